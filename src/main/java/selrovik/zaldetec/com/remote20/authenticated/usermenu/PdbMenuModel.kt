/*
 * Holds one robot program's user-menu state and builds the top-level menu list for PdbMenu from
 * the robot config. The menu list is built before the object exists, so only the config affects
 * which entries appear. The companion converts between seconds of the day and hours and minutes,
 * and supplies weekday string ids, counts and blade-height bounds.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu

import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.InstallationModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecurityModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SoundModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.UnitsModel

data class PdbMenuModel(
    val programId: Int,
    val robotCfg: RobotConfig,
    var profiles: List<ProfileMenuModel>,
    var areas: List<SecondaryAreaViewModel>,
    val sound: SoundModel,
    val security: SecurityModel,
    val installation: InstallationModel,
    var units: UnitsModel,
    var activeProfile: Int) : PdbMenu(PdbMenuModel.getItems(robotCfg)) {

    val wireOptionsCount: Int
        get() = if (robotCfg.hasWireDistanceLimit) 3 else 4

    companion object {

        /**
         * Index 0 is Monday and index 6 is Sunday, so the day indexes used with this array must
         * follow the same Monday-first order.
         */
        val weekdayIds = intArrayOf(
                R.string.monday,
                R.string.tuesday,
                R.string.wednesday,
                R.string.thursday,
                R.string.friday,
                R.string.saturday,
                R.string.sunday)

        const val CYCLE_COUNT = 4
        const val PROFILE_COUNT = 3

        /**
         * Integer division drops the remainder, so 5430 gives 1.
         */
        fun getHour(time: Int) = time / 3600

        /**
         * Subtracts the whole hours and divides what is left by 60, dropping any seconds: 5430
         * gives (5430 - 3600) / 60 = 30.
         */
        fun getMinutes(time: Int): Int {
            val hours = getHour(time)
            return (time - hours * 3600) / 60
        }

        /**
         * Inverse of getHour and getMinutes: 1 and 30 give 5400. Inputs are not range-checked, so
         * 25 and 90 still give a value.
         */
        fun formatTime(hh: Int, mm: Int): Int {
            return hh * 3600 + mm * 60
        }

        const val BLADE_MIN_HEIGHT = 20
        const val BLADE_MAX_HEIGHT = 65

        const val HC_BLADE_MIN_HEIGHT = 70
        const val HC_BLADE_MAX_HEIGHT = 95

        const val THREE_BLADE_MIN_HEIGHT = 25
        const val THREE_BLADE_MAX_HEIGHT = 70

        const val QUAD_BLADE_MIN_HEIGHT = 25
        const val QUAD_BLADE_MAX_HEIGHT = 70

        fun getItems(robotCfg: RobotConfig): List<MenuItem> {
            // The RobotSettings child list is changed in place, so it is refilled from `all`
            // first. Without this, a BladeHeight entry removed in an earlier call would stay
            // missing for robots that have blade height.
            MenuItem.RobotSettings.child.run { clear(); addAll(MenuItem.RobotSettings.all) }
            val ret = listOf<MenuItem>(
                    MenuItem.DateAndTime,
                    MenuItem.RobotSettings,
                    MenuItem.Garden,
                    MenuItem.Installation,
                    MenuItem.InternationalSettings,
                    MenuItem.Security,
                    MenuItem.Sound,
                    MenuItem.FactoryReset)
            // Robots without adjustable blade height lose that entry from the robot settings submenu
            if (!robotCfg.hasBladeHeight) {
                ret.firstOrNull { it == MenuItem.RobotSettings }?.child?.remove(MenuItem.BladeHeight)
            }

            return ret
        }
    }
}
