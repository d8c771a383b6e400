/*
 * Holds one robot's settings session: its config and the editable sub-models for profiles, areas,
 * sound, security, installation, units, auto/manual and grass sensitivity. The top-level entry
 * list is built once during construction by passing robotCfg to getItems, which starts from a
 * fixed list and prunes it by config flags. The companion also converts seconds of the day to
 * hours and minutes and back, and holds count and blade height range constants.
 */
package com.valdalor.usermenulibrary.definitions

import com.valdalor.usermenulibrary.R
import com.valdalor.usermenulibrary.definitions.am4000.defs.AutoManualModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.InstallationModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.SecurityModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.SoundModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.UnitsModel

import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig

data class PdbMenuModel(
    val programId: Int,
    val robotCfg: RobotConfig,
    var profiles: List<ProfileMenuModel>,
    var areas: List<SecondaryAreaViewModel>,
    val sound: SoundModel,
    val security: SecurityModel,
    val installation: InstallationModel,
    var units: UnitsModel,
    var activeProfile: Int,
    var autoManual: AutoManualModel,
    var grassSensibility: GrassSensibilityModel
): PdbMenu(items = getItems(robotCfg)) {

    companion object {
        /**
         * Index 0 is Monday and index 6 is Sunday.
         */
        val weekdayIds = intArrayOf(R.string.monday, R.string.tuesday, R.string.wednesday, R.string.thursday, R.string.friday, R.string.saturday, R.string.sunday)

        /**
         * Child removals edit the shared RobotSettings object, whose children are all put back
         * first for this config.
         */
        fun getItems(robotCfg: RobotConfig): List<MenuItem> {
            // Without this reset, a child removed for an earlier config, such as BladeHeight,
            // would stay missing for a later config that has it.
            MenuItem.RobotSettings.child.run { clear(); addAll(MenuItem.RobotSettings.all) }
            val items = mutableListOf<MenuItem>(
                MenuItem.DateAndTime,
                MenuItem.RobotSettings,
                MenuItem.Garden,
                MenuItem.GrassSettings,
                MenuItem.Installation,
                MenuItem.InternationalSettings,
                MenuItem.Security,
                MenuItem.Sound,
                MenuItem.FactoryReset)

            //Condition for Blade Height
            if (robotCfg.hasBladeHeight == false) {
                // Only a value equal to false removes BladeHeight; RobotSettings is always in
                // items at this point, so find does not return null.
                val item = items.find { it == MenuItem.RobotSettings }
                item?.let { itRobotSettings ->
                    itRobotSettings.child.remove(MenuItem.BladeHeight)
                }
            }

            // GrassSettings is kept only when the robot is ZR and its grass sensor configuration
            // is valid.
            if(!robotCfg.isZR || !robotCfg.hasValidGrassSensorConfiguration){
                items.remove(MenuItem.GrassSettings)
            }

            // Together with the next check, exactly one of AutoManual and InternationalSettings is
            // dropped: a display removes AutoManual, no display removes InternationalSettings.
            if(robotCfg.hasDisplay){
                val item = items.find { it == MenuItem.RobotSettings }
                item?.let { itRobotSettings ->
                    itRobotSettings.child.remove(MenuItem.AutoManual)
                }
            }

            if(!robotCfg.hasDisplay){
                items.remove(MenuItem.InternationalSettings)
            }
            return items
        }

        const val CYCLE_COUNT = 4
        const val PROFILE_COUNT = 3
        const val QUAD_BLADE_MIN_HEIGHT = 25
        const val QUAD_BLADE_MAX_HEIGHT = 70
        const val THREE_BLADE_MIN_HEIGHT = 25
        const val THREE_BLADE_MAX_HEIGHT = 70
        const val BLADE_MIN_HEIGHT = 20
        const val BLADE_MAX_HEIGHT = 65
        const val HC_BLADE_MIN_HEIGHT = 70
        const val HC_BLADE_MAX_HEIGHT = 95



        fun getHour(time: Int): Int {
            // Integer division drops the remaining seconds; 45000 gives 12.
            return time / 3600
        }
        fun getMinutes(time: Int): Int {
            // For 45000: 45000 - 12*3600 = 1800, and 1800 / 60 = 30.
            return (time - getHour(time) * 3600) / 60
        }
        // Seconds of the day, minutes rounded to the nearest multiple of 5
        fun formatTime(hh: Int, mm: Int): Int {
            val mmRemainder: Int = mm % 5
            // Remainders 3 and 4 round up and 0 to 2 round down: 13 becomes 15 and 12 becomes 10,
            // while 23:58 carries into the next hour and gives 86400.
            if (mmRemainder > 2) {
                return hh * 3600 + (mm + (5 - mmRemainder)) * 60
            }
            return hh * 3600 + (mm - mmRemainder) * 60
        }
    }

    val wireOptionsCount: Int get() = if(robotCfg.hasWireDistanceLimit) 3 else 4
}
