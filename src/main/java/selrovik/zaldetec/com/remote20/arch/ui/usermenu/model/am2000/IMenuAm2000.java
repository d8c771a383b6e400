/*
 * Declares what a settings menu for one configuration type offers: one list adapter per menu
 * section, the edited configuration of type T, and save, which returns it as bytes.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000;

import it.valsavik.ambrogiolibrary.adapters.CustomRecyclerAdapter;
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IMenuAm2000<T extends GenericConfig> {
    int ConfigHeaderOffset = 3;
    int ProgramIdIndex = 0;
    int ConfigVersionIndex = 1;

    /**
     * Source-only annotation whose constants are the ids of top-level menu entries; NO_PARENT (-1)
     * marks an entry at the root.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MenuIds {
        int NO_PARENT = -1;
        int SETUP = 1;
        int SCHEDULE = 2;
        int SECONDARY_AREA = 3;
        int SECURITY = 4;
        int LANG_OPTIONS = 5;
        int SMS_ALERT = 6;
    }

    CustomRecyclerAdapter getSetup();

    CustomRecyclerAdapter getSchedule();

    CustomRecyclerAdapter getSecondaryArea();

    CustomRecyclerAdapter getLangOptions();

    CustomRecyclerAdapter getSecurity();

    CustomRecyclerAdapter getPhoneOptions();

    byte[] save();

    T getConfig();
}
