/*
 * Holds the editable state of a reduced robot menu, hands PdbMenu a fixed list of four entries,
 * and derives the number of wire options from the robot configuration.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu

import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecurityModel

data class ZRReducedMenuModel(
    val programId: Int,
    val robotCfg: RobotConfig,
    var ecoDefault: Boolean = false,
    val autoFn: AutoFunctionModel,
    val security: SecurityModel
) : PdbMenu(items) {
    /**
     * For example, a robot whose config reports a wire distance limit gets 3 options; any other
     * robot gets 4.
     */
    fun getWireOptionsCount() = when (robotCfg.hasWireDistanceLimit) {
        true -> 3
        false -> 4
    }

    companion object {
        val items = listOf(
            MenuItem.ZrRobotSettings,
            MenuItem.Security,
            MenuItem.DateAndTime,
            MenuItem.FactoryReset,
        )
    }
}
