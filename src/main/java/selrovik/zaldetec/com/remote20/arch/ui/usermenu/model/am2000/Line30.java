/*
 * Plays the same role as Line200 for a second family: getMenuImpl maps 19 and 20 to the line30
 * Config19MenuImpl and Config20MenuImpl, and getMenuItems maps both to the same four-entry list.
 * Any other number yields null. The Config20MenuImpl here is the line30 class, not the one that
 * Line200 returns for 20.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.line30.Config19MenuImpl;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.line30.Config20MenuImpl;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef;

class Line30 {

    private static List<MenuItemDef> getConfig19MenuItems() {
        // Unlike the Line200 list there is no SMS_ALERT entry, and each entry has its own
        // description string. Every entry is a root-level NO_LEAF item in a fresh list built on
        // each call.
        return new ArrayList<MenuItemDef>() {
            {
                add(new MenuItemDef(IMenuAm2000.MenuIds.SETUP, IMenuAm2000.MenuIds.NO_PARENT, R.string.setup, R.string.setup_desc, MenuItemDef.NO_LEAF, R.drawable.general_settings));
                add(new MenuItemDef(IMenuAm2000.MenuIds.SCHEDULE, IMenuAm2000.MenuIds.NO_PARENT, R.string.schedule, R.string.schedule_descr, MenuItemDef.NO_LEAF, R.drawable.robot_settings));
                add(new MenuItemDef(IMenuAm2000.MenuIds.SECONDARY_AREA, IMenuAm2000.MenuIds.NO_PARENT, R.string.secondary_area, R.string.secondary_area_desc, MenuItemDef.NO_LEAF, R.drawable.garden_settings));
                add(new MenuItemDef(IMenuAm2000.MenuIds.LANG_OPTIONS, IMenuAm2000.MenuIds.NO_PARENT, R.string.lang_options, R.string.lang_options_descr, MenuItemDef.NO_LEAF, R.drawable.language));
            }
        };
    }

    public static IMenuAm2000 getMenuImpl(Context context, int version, byte[] tes00) {
        switch (version) {
            case 19:
                return new Config19MenuImpl(context, tes00);
            case 20:
                return new Config20MenuImpl(context, tes00);
            default:
                return null;
        }
    }

    /**
     * Version 20 gets the same list as 19, even though getMenuImpl gives each version its own
     * implementation.
     */
    public static List<MenuItemDef> getMenuItems(int version) {
        switch (version) {
            case 19:
            case 20:
                return getConfig19MenuItems();
            default:
                return null;
        }
    }
}
