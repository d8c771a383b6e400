/*
 * Wraps a raw config byte array as a Config19 through buildConfig, then serves one adapter per
 * submenu. Each getter looks up items in config.getConfig() by string key, casts them to their
 * concrete item types and passes them to the matching Config19MenuAdapter factory. The low byte of
 * mProgramId decides which setup rows are shown, how many secondary areas are read and whether
 * they are basic. getPhoneOptions returns null.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.line30;

import android.content.Context;

import it.valsavik.ambrogiolibrary.adapters.CustomRecyclerAdapter;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigsAreaDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.l30.Config19;

import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.ConfigMenuBaseImpl;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

public class Config19MenuImpl extends ConfigMenuBaseImpl<Config19> {

    public Config19MenuImpl(Context context, byte[] config) {
        super(context, config);

    }

    @Override
    protected Config19 buildConfig(byte[] bytes) {
        return new Config19(bytes);
    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSetup() {

        // Only the low byte of mProgramId matters. Constants of 0x80 and above are compared
        // without the (byte) cast, because a cast byte is negative and would never equal those int
        // literals.
        boolean is_single_zone = ((byte)(mProgramId & (0xFF)))==0x60;
        boolean substrate = ((mProgramId & (0xFF))==0xE9 || (mProgramId & (0xFF))==0x48);
        // For single-zone (0x60) or the 0xE9/0x48 ids, auto-setup is first written as 0 in the
        // config and then passed as null, so its row is hidden; single-zone also zeroes and hides
        // back-to-recharge. For example, low byte 0xE9 clears and hides auto-setup but keeps
        // back-to-recharge.
        if(is_single_zone || substrate){
            ((ConfigDefs.ByteItem) config.getConfig().get("enable_autosetup")).setValue(((byte) 0));
        }
        if(is_single_zone){
            ((ConfigDefs.ByteItem) config.getConfig().get("vmeter_to_recharge")).setValue(((byte) 0));
        }

        return Config19MenuAdapter.SetupMenuAdapter(mContext,
                (ConfigDefs.ByteItem) config.getConfig().get("rain_sensor_mode"),
                (is_single_zone || substrate)?null:(ConfigDefs.ByteItem) config.getConfig().get("enable_autosetup"),
                is_single_zone?null:(ConfigDefs.ByteItem) config.getConfig().get("vmeter_to_recharge"));
    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSchedule() {
        // The stored item is cast to ScheduleL30, and its getValue result is what the schedule row
        // edits.
        ConfigDefs.ScheduleL30 schedule = (ConfigDefs.ScheduleL30) config.getConfig().get("schedule");
        return Config19MenuAdapter.ScheduleMenuAdapter(mContext, schedule.getValue());
    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSecondaryArea() {
        // Areas are basic for low bytes 0x60, 0x74 and 0x8C.
        boolean basic = (byte) (mProgramId & (0xFF)) == 0x60
                || (mProgramId & (0xFF)) == 0x74
                || (mProgramId & (0xFF)) == 0x8C;

        // Defaults to three areas; 0x74, 0xE9 and 0x48 give one, and 0x75, 0xEA and 0x8C give two.
        // The two sets are disjoint, so the order of the checks does not matter. For example, 0x8C
        // gives two basic areas.
        int sec_areas = 3;
        if((byte) (mProgramId & (0xFF)) == 0x74
                || (mProgramId & (0xFF)) == 0xE9
                || (byte) (mProgramId & (0xFF)) == 0x48)
            sec_areas = 1;
        if((byte) (mProgramId & (0xFF)) == 0x75
                || (mProgramId & (0xFF)) == 0xEA
                || (mProgramId & (0xFF)) == 0x8C)
            sec_areas = 2;
        final ConfigsAreaDefs.SecondaryAreaItemInterface[] saiis = new ConfigsAreaDefs.SecondaryAreaItemInterface[sec_areas];
        for(int i = 0; i < sec_areas; i++){
            // Keys run "Secondary Area 0" up to sec_areas minus one, and each must map to a
            // ConfigItem whose value is a secondary-area item.
            String str = String.format("Secondary Area %d", i);
            saiis[i] = (ConfigsAreaDefs.SecondaryAreaItemInterface) ((ConfigDefs.ConfigItem) config.getConfig().get(str)).getValue();
        }

        // Any nonzero distance_format byte means the area rows show meters.
        boolean meters = ((ConfigDefs.ByteItem) config.getConfig().get("distance_format")).getValue() != 0;

        return Config19MenuAdapter.SecondaryAreaMenuAdapter(mContext, saiis, meters, basic);
    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSecurity() {
        return Config19MenuAdapter.SecurityMenuAdapter(mContext,
                (ConfigDefs.ByteItem) config.getConfig().get("ask_password_at_startup"),
                (ConfigDefs.ByteItem) config.getConfig().get("lock_keyboard"));
    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getLangOptions() {
        return Config19MenuAdapter.LangOptionsMenuAdapter(mContext,
                (ConfigDefs.ByteItem) config.getConfig().get("language"),
                (ConfigDefs.ByteItem) config.getConfig().get("date_format"),
                (ConfigDefs.ByteItem) config.getConfig().get("time_format"),
                (ConfigDefs.ByteItem) config.getConfig().get("distance_format"));
    }

    @Override
    public Config19 getConfig() {
        return config;
    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getPhoneOptions() {
        return null;
    }
}
