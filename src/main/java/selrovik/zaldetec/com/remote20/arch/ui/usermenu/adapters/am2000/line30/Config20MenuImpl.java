/*
 * Adapts a Config20 settings model into the user-menu recycler adapters, one adapter per menu
 * section. Each getter pulls named items out of config.getConfig(), narrows them by the low byte
 * of mProgramId, and passes them to the shared Config19MenuAdapter builders. getSetup also writes
 * zero into items that some models lack, so it changes the config as well as reading it.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.line30;

import android.content.Context;

import it.valsavik.ambrogiolibrary.adapters.CustomRecyclerAdapter;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigsAreaDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.l30.Config20;

import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.ConfigMenuBaseImpl;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

public class Config20MenuImpl extends ConfigMenuBaseImpl<Config20> {

    public Config20MenuImpl(Context context, byte[] config_buffer) {
        super(context, config_buffer);
    }

    @Override
    protected Config20 buildConfig(byte[] raw_data) {
        // Wraps the raw config bytes in the Config20 model whose named items the getters below
        // read and, in getSetup, change.
        return new Config20(raw_data);
    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSetup() {
        boolean is_line_200 = (mProgramId & 0xFF) == 96;
        boolean is_line_20 = (mProgramId & 0xFF) == 233 || (mProgramId & 0xFF) ==  72;
        // The zero is written into the model, and the item is then passed as null, so the setup
        // menu does not show auto setup and the model holds 0 for it.
        if (is_line_200 || is_line_20) {
            //Line 200 and line 20 have no auto setup
            ((ConfigDefs.ByteItem) config.getConfig().get("enable_autosetup")).setValue(((byte) 0));
        }
        if (is_line_200) {
            //Line 200 has no vmeter_to_recharge
            ((ConfigDefs.ByteItem) config.getConfig().get("vmeter_to_recharge")).setValue(((byte) 0));
        }
         return Config19MenuAdapter.SetupMenuAdapter(
                 mContext,
                 (ConfigDefs.ByteItem) config.getConfig().get("rain_sensor_mode"),
                 is_line_200 || is_line_20 ? null : (ConfigDefs.ByteItem) config.getConfig().get("enable_autosetup"),
                 is_line_200 ? null : (ConfigDefs.ByteItem) config.getConfig().get("vmeter_to_recharge"));

    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSchedule() {
        ConfigDefs.ScheduleL30 schedule_conf = (ConfigDefs.ScheduleL30) config.getConfig().get("schedule");
        return Config19MenuAdapter.ScheduleMenuAdapter(
                mContext,
                schedule_conf.getValue());
    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSecondaryArea() {
        boolean is_line_200 = ((mProgramId & 0xFF) == 96) || ((mProgramId & 0xFF) == 116) ||((mProgramId & 0xFF) == 140);

        int num_sec_area = 3;

        if(((mProgramId & 0xFF) == 116) || ((mProgramId & 0xFF) == 233) || ((mProgramId & 0xFF) == 72)) {
            num_sec_area=1;
        }

        if(((mProgramId & 0xFF) == 117) || ((mProgramId & 0xFF) == 234) || ((mProgramId & 0xFF) == 140)) {
            num_sec_area=2;
        }

        ConfigsAreaDefs.SecondaryAreaItemInterface[] secondary_area = new ConfigsAreaDefs.SecondaryAreaItemInterface[num_sec_area];

        for(int i=0; i < num_sec_area; ++i) {
            // Keys run from "Secondary Area 0" up to the count minus one. Each of those keys must
            // be present in the config, because getValue is called on the item without a null
            // check.
            String key = String.format("Secondary Area %d", i);
            secondary_area[i] = ((ConfigsAreaDefs.SecondaryAreaItemInterface)((ConfigDefs.ConfigItem) config.getConfig().get(key)).getValue());
        }
        // Any non-zero distance_format byte selects the metric display.
        boolean is_format_metric_system = ((ConfigDefs.ByteItem) config.getConfig().get("distance_format")).getValue().byteValue() != 0;
        return Config19MenuAdapter.SecondaryAreaMenuAdapter(
                mContext,
                secondary_area,
                is_format_metric_system,
                is_line_200);
    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSecurity() {
        return Config19MenuAdapter.SecurityMenuAdapter(
                mContext,
                (ConfigDefs.ByteItem)config.getConfig().get("ask_password_at_startup"),
                (ConfigDefs.ByteItem)config.getConfig().get("lock_keyboard"));
    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getPhoneOptions() {
        // This config offers no phone options, so callers get null rather than an adapter.
        return null;
    }

    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getLangOptions() {
        return Config19MenuAdapter.LangOptionsMenuAdapter(
                mContext,
                (ConfigDefs.ByteItem)config.getConfig().get("language"),
                (ConfigDefs.ByteItem)config.getConfig().get("date_format"),
                (ConfigDefs.ByteItem)config.getConfig().get("time_format"),
                (ConfigDefs.ByteItem)config.getConfig().get("distance_format"));
    }

    @Override
    public Config20 getConfig() {
        return config;
    }
}
