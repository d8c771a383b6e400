/*
 * Picks the menu implementation and the top-level menu entries for one family of robot programs,
 * keyed by program id or version. getMenuImpl maps 20 and 21 to separate Config*MenuImpl classes
 * from the line200 adapters and hands them the raw tes00 bytes. getMenuItems maps both numbers to
 * the same five-entry list. Any other number yields null from either method, so callers must
 * handle that case.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.line200.Config20MenuImpl;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.line200.Config21MenuImpl;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef;

class Line200 {

    private static List<MenuItemDef> getConfig20MenuItems() {
        // Double-brace initialization builds a new anonymous ArrayList subclass on each call, so a
        // caller can change its list without affecting later calls. All five entries sit at the
        // root and use NO_LEAF, so none of them is a leaf.
        return new ArrayList<MenuItemDef>() {
            {
                add(new MenuItemDef(IMenuAm2000.MenuIds.SETUP, IMenuAm2000.MenuIds.NO_PARENT, R.string.setup, R.string.setup_desc, MenuItemDef.NO_LEAF, R.drawable.settings_general));
                add(new MenuItemDef(IMenuAm2000.MenuIds.SCHEDULE, IMenuAm2000.MenuIds.NO_PARENT, R.string.schedule, R.string.setup_desc, MenuItemDef.NO_LEAF, R.drawable.work));
                add(new MenuItemDef(IMenuAm2000.MenuIds.SECONDARY_AREA, IMenuAm2000.MenuIds.NO_PARENT, R.string.secondary_area, R.string.setup_desc, MenuItemDef.NO_LEAF, R.drawable.garden_settings));
                add(new MenuItemDef(IMenuAm2000.MenuIds.LANG_OPTIONS, IMenuAm2000.MenuIds.NO_PARENT, R.string.lang_options, R.string.setup_desc, MenuItemDef.NO_LEAF, R.drawable.language));
                add(new MenuItemDef(IMenuAm2000.MenuIds.SMS_ALERT, IMenuAm2000.MenuIds.NO_PARENT, R.string.sms_alert, R.string.sms_alert_desc, MenuItemDef.NO_LEAF, R.drawable.gsm));
            }
        };
    }

    public static IMenuAm2000 getMenuImpl(Context context, int programId, byte[] tes00) {
        switch (programId) {
            case 20:
                return new Config20MenuImpl(context, tes00);
            case 21:
                return new Config21MenuImpl(context, tes00);
            default:
                return null;
        }
    }

    public static List<MenuItemDef> getMenuItems(int version) {
        switch (version) {
            case 20:
            case 21:
                return getConfig20MenuItems();
            default:
                return null;
        }
    }
}
