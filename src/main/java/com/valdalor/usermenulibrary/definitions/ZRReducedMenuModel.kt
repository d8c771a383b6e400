/*
 * Builds a menu model whose item list comes from the robot configuration before the PdbMenu
 * superclass is constructed, and carries the program's settings models alongside it.
 */
package com.valdalor.usermenulibrary.definitions

import com.valdalor.usermenulibrary.definitions.am4000.defs.SecurityModel

import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig

data class ZRReducedMenuModel ( val programId: Int,
                                val robotCfg: RobotConfig,
                                var ecoDefault: Boolean = false,
                                val autoFn: AutoFunctionModel,
                                val security: SecurityModel,
                                val grassSensibility: GrassSensibilityModel ) : PdbMenu( getItems(robotCfg) )
{
  val wireOptionsCount: Int
    get() = if ( robotCfg.hasWireDistanceLimit ) 3 else 4

  companion object
  {
    // Sits in the companion because the superclass constructor argument is evaluated before any
    // instance member exists; returns a new list of six items, or five when the grass sensor
    // configuration is invalid.
    fun getItems( robotCfg: RobotConfig ) : MutableList<MenuItem> {
      val menuItems = mutableListOf<MenuItem>(
          MenuItem.ZrRobotSettings,
          MenuItem.GrassSettings,
          MenuItem.Security,
          MenuItem.DateAndTime,
          MenuItem.ZrEnableStation,
          MenuItem.FactoryReset
        )

      // Grass settings are removed rather than disabled, so every item after it moves up one
      // index.
      if (!robotCfg.hasValidGrassSensorConfiguration)
        menuItems.remove( MenuItem.GrassSettings )

      return menuItems
    }
  }
}
