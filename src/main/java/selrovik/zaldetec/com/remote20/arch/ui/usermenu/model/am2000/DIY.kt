/*
 * Maps a DIY configuration version to its menu implementation and to its list of top-level menu
 * entries. Versions 1 and 2 get different implementations but share one item list, and any other
 * version gives null from both lookups.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000

import android.content.Context
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.diy.Config1MenuImpl
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.diy.Config2MenuImpl
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef

object DIY {

    @JvmStatic
    fun getMenuImpl(context : Context?, configVersion: Int, configData: ByteArray): IMenuAm2000<*>? {
        // Each implementation receives the raw configData bytes unchanged; nothing here checks
        // their length or content.
        return when(configVersion) {
            1 -> Config1MenuImpl(context, configData)
            2 -> Config2MenuImpl(context, configData)
            else -> null
        }
    }

    private val config1MenuItems = listOf(
        MenuItemDef(1, -1, R.string.setup, R.string.setup_desc, 0, R.drawable.general_settings),
        MenuItemDef(2, -1, R.string.schedule, R.string.schedule_descr, 0, R.drawable.robot_settings),
        MenuItemDef(3, -1, R.string.secondary_area, R.string.secondary_area_desc, 0, R.drawable.garden_settings)
    )

    @JvmStatic
    fun getMenuItems( configVersion: Int) : List<MenuItemDef>? {
        return when(configVersion) {
            // Version 2 reuses the version 1 list, so both versions show the same three entries.
            1, 2 -> config1MenuItems
            else -> null
        }
    }
}
