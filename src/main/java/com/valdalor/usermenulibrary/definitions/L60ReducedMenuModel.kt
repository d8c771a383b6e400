/*
 * Reduced menu data made of two auto functions, an eco default, security and grass settings; every
 * instance hands the same four-item companion list to PdbMenu.
 */
package com.valdalor.usermenulibrary.definitions

import com.valdalor.usermenulibrary.definitions.am4000.defs.SecurityModel

data class L60ReducedMenuModel(
    val f1: AutoFunctionModel,
    val f2: AutoFunctionModel,
    var ecoDefault: Boolean,
    val security: SecurityModel,
    val grassSettings: GrassSensibilityModel
) : PdbMenu(items) {
    /**
     * Declared outside the primary constructor, so equals, copy and toString ignore it.
     */
    val wireOptionsCount = 0
    companion object {
        val items: List<MenuItem> = listOf(
            MenuItem.L60RobotSettings,
            MenuItem.Security,
            MenuItem.DateAndTime,
            MenuItem.FactoryReset
        )
    }
}
