/*
 * Groups two function modes, the eco and security lock switches, grass sensitivity and two raw
 * integer flag fields into one settings record.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020

data class ReducedMenuModel(
    val f1 : L60FunctionMode,
    val f2 : L60FunctionMode,
    val ecomode : Boolean,
    val securityLock : Boolean,
    val grassSettings : GrassSensitivityModel,
    val flags : Int,
    val flags1 : Int
)
