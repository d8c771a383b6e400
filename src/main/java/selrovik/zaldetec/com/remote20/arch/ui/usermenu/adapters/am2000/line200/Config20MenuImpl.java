package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.line200;

import android.content.Context;

import it.valsavik.ambrogiolibrary.adapters.CustomRecyclerAdapter;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigsAreaDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.l200.Config20;

import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.ConfigMenuBaseImpl;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

public class Config20MenuImpl extends ConfigMenuBaseImpl<Config20> {

    /**
     * Costruttore da classe base
     * @param context
     * @param rawData
     */
    public Config20MenuImpl(Context context,byte[] rawData){
        super(context,rawData);
    }

    /**
     * Metodo di creazione dell'oggetto Config20
     * @param data Array di byte in ingresso
     * @return Un oggetto Config20.
     */
    @Override
    protected Config20 buildConfig(byte[] data) {
        // Built straight from the bytes. Unlike the DIY builders, nothing is caught here.
        return new Config20(data);
    }

    /**
     * Metodo che restituisce un adapter con tutti i valori della sezione Setup
     * @return l'adapter creato
     */
    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSetup() {
        // For program id 122 null is passed in place of the autosetup item. How that row appears
        // then depends on how ConfigMenuAdapter treats null.
        return ConfigMenuAdapter.SetupMenuAdapter(mContext,
                (ConfigDefs.ByteItem) config.getConfig().get("rain_sensor_mode"),
                // Autosetup
                (mProgramId == 122 ? null : (ConfigDefs.ByteItem) config.getConfig().get("enable_autosetup")),
                (ConfigDefs.ByteItem) config.getConfig().get("follow_wire_to_recharge")
                );
    }

    /**
     * Metodo che restituisce un adapter con tutti i valori della sezione Schedule
     * @return l'adapter creato
     */
    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSchedule() {
        // The border_mask item goes to the schedule menu together with the schedule value.
        ConfigDefs.Schedule schedule = (ConfigDefs.Schedule) config.getConfig().get("schedule");
        ConfigDefs.ByteItem borderMaskItem = (ConfigDefs.ByteItem) config.getConfig().get("border_mask");
        return ConfigMenuAdapter.ScheduleMenuAdapter(mContext, schedule.getValue(), borderMaskItem);
    }

    /**
     * Metodo che restituisce un adapter con tutti i valori della sezione SecondaryArea
     * @return l'adapter creato
     */
    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSecondaryArea() {
        // Program id 122 has only 2 secondary areas
        int areaItems = mProgramId == 122 ? 2 : 3;
        // Keys are "Secondary Area 0" up to "Secondary Area 2", or only up to "Secondary Area 1"
        // for program 122. Each value is cast to SecondaryAreaItemInterface, so a missing key
        // throws a NullPointerException.
        ConfigsAreaDefs.SecondaryAreaItemInterface[] saiis = new ConfigsAreaDefs.SecondaryAreaItemInterface[areaItems];
        for (int i = 0; i < areaItems; i++) {
            String area_id = String.format( "Secondary Area %d", i);
            saiis[i] = (ConfigsAreaDefs.SecondaryAreaItemInterface) ((ConfigDefs.ConfigItem) config.getConfig().get(area_id)).getValue();
        }

        // A distance_format byte of 0 gives false and any other value gives true. For example, 1
        // means show meters.
        boolean show_meters = ( ((ConfigDefs.ByteItem)(config.getConfig().get("distance_format"))).getValue() != 0 );
        return ConfigMenuAdapter.SecondaryAreaMenuAdapter(mContext, saiis, show_meters );
    }

    /**
     * Metodo che restituisce un adapter con tutti i valori per il menu Sicurezza
     * @return l'adapter creato
     */
    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSecurity() {
        return ConfigMenuAdapter.SecurityMenuAdapter(mContext,
                (ConfigDefs.ByteItem) config.getConfig().get("ask_password_at_startup"),
                (ConfigDefs.ByteItem)config.getConfig().get("lock_keyboard"));
    }

    /**
     * Metodo che restituisce un adapter con tutti i valori  per il menu FormatoDateOra
     * @return l'adapter creato
     */
    @Override
     public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getLangOptions() {
        // All four items come from the same config map. distance_format is also read by
        // getSecondaryArea(), so both screens follow the same setting.
        return ConfigMenuAdapter.LangOptionsMenuAdapter(mContext,
                (ConfigDefs.ByteItem)config.getConfig().get("language"),
                (ConfigDefs.ByteItem) config.getConfig().get("date_format"),
                (ConfigDefs.ByteItem) config.getConfig().get("time_format"),
                (ConfigDefs.ByteItem) config.getConfig().get("distance_format"));

    }

    /**
     * Metodo che restituisce un adapter con tutti i valori per il menu Telefonia
     * @return l'adapter creato
     */
    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getPhoneOptions(){
        // Exactly two phone slots exist, keyed "Phone number 1" and "Phone number 2". The array
        // order sets the order passed to SmsMenuAdapter.
        return ConfigMenuAdapter.SmsMenuAdapter(mContext,
                 (ConfigDefs.ByteItem) config.getConfig().get("daily_report"),
                 new ConfigDefs.PhoneItem[] {
                    (ConfigDefs.PhoneItem) config.getConfig().get("Phone number 1"),
                    (ConfigDefs.PhoneItem) config.getConfig().get("Phone number 2")
                });
    }

    /**
     * Getter dell'oggetto Config
     * @return Config
     */
    @Override
    public Config20 getConfig(){
        return config;
    }
}
