/*
 * Base for menu models, carrying the top-level entries fixed at construction.
 */
package com.valdalor.usermenulibrary.definitions

sealed class PdbMenu(val items: List<MenuItem>)
