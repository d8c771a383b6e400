/*
 * Groups two auto functions, an eco default, security and grass settings for a reduced menu, whose
 * entries are the fixed four-item list from the companion passed to PdbMenu.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecurityModel

data class L60ReducedMenuModel(
    val f1: AutoFunctionModel,
    val f2: AutoFunctionModel,
    var ecoDefault: Boolean,
    val security: SecurityModel,
    val grassSettings: GrassSensibilityModel
) : PdbMenu(items) {

    var wireOptionsCount = 0
        private set

    companion object {
        /**
         * The companion is initialized with the class, so every instance passes this same list to
         * the PdbMenu constructor.
         */
        val items: List<MenuItem> = listOf(
            MenuItem.L60RobotSettings,
            MenuItem.Security,
            MenuItem.DateAndTime,
            MenuItem.FactoryReset
        )
    }
}
