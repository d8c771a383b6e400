/*
 * Holds a single string constant shared across the menu library.
 */
package com.valdalor.usermenulibrary

const val WRITE_TO_ROBOT = "_WRITE_TO_ROBOT_"
