/*
 * Wraps a single Cycle time window as one function mode.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020

data class L60FunctionMode(val cycle: Cycle)
