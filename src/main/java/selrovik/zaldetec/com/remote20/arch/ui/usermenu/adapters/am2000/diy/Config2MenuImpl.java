package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.diy;

import android.content.Context;

import com.zaldetec.valdalor.commons.definitions.protocols.diy.structs.v2.DIY;

import it.valsavik.ambrogiolibrary.adapters.CustomRecyclerAdapter;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigsAreaDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.DIYConfigDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.diy.Config2;

import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.ConfigMenuBaseImpl;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

/**
 * Menu provider for DIY configuration version 2. It builds from the v2 DIY struct but reuses
 * Config1MenuAdapter for every menu, so its screens match version 1.
 */
public class Config2MenuImpl extends ConfigMenuBaseImpl<Config2> {

    /**
     * COSTRUTTORE DA CLASSE BASE
     * @param context
     * @param rawData
     */
    public Config2MenuImpl(Context context, byte[] rawData){
        super(context,rawData);
    }

    /**
     * Metodo di creazione dell'oggetto DIY Config2
     * @param data Array di byte in ingresso
     * @return Un oggetto Config2, o null in caso di errore.
     */
    @Override
    protected Config2 buildConfig(byte[] data) {
        // If building DIY.DIYConfig throws IllegalAccessException or InstantiationException, the
        // error is only printed and null is returned.
        Config2 mConfig = null;
        try {
            mConfig = new Config2(new DIY.DIYConfig(data));
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return mConfig;
    }

    /**
     * Metodo che restituisce un adapter con tutti i valori della sezione Setup
     * @return l'adapter creato
     */
    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSetup() {
        // Same keys and order as version 1: "disable_rain_sensor" goes to the rain sensor row and
        // "workmode_auto" to the work mode row.
        return Config1MenuAdapter.SetupMenuAdapter(mContext,
                (ConfigDefs.ByteItem) config.getConfig().get("disable_rain_sensor"),
                (ConfigDefs.ByteItem) config.getConfig().get("workmode_auto")
                );
    }

    /**
     * Metodo che restituisce un adapter con tutti i valori della sezione Schedule
     * @return l'adapter creato
     */
    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSchedule() {
        // If the "schedule" key is absent, schedule is null and getValue() throws a
        // NullPointerException.
        DIYConfigDefs.ScheduleItem schedule = (DIYConfigDefs.ScheduleItem)config.getConfig().get("schedule");
        return Config1MenuAdapter.ScheduleMenuAdapter(mContext, schedule.getValue());
    }

    /**
     * Metodo che restituisce un adapter con tutti i valori della sezione SecondaryArea
     * @return l'adapter creato
     */
    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSecondaryArea() {
        // Only one secondary area exists. The loop reads the key "config_area_0" and wraps it with
        // the version and index 0.
        ConfigsAreaDefs.SecondaryAreaItemInterface[] saiis = new ConfigsAreaDefs.SecondaryAreaItemInterface[1];
        for (int i = 0; i < 1; i++) {
            String areaKey = String.format("config_area_%d", i);
            DIYConfigDefs.ConfigArea configArea = (DIYConfigDefs.ConfigArea) config.getConfig().get(areaKey);
            saiis[i] = new ConfigsAreaDefs.ConfigAreaDIY(mConfigVersion,i,configArea.getValue());
        }
        return Config1MenuAdapter.SecondaryAreaMenuAdapter(mContext, saiis );
    }

    /**
     * Menu FormatoDateOra non disponibile
     * @return null
     */
    @Override
     public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getLangOptions() {
        // Null tells the caller this menu is not available for this configuration.
        return null;
    }

    /**
     * Menu Telefonia non disponibile
     * @return null
     */
    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getPhoneOptions(){
        return null;
    }

    /**
     * Menu Sicurezza non disponibile
     * @return null
     */
    @Override
    public CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> getSecurity() {
        return null;
    }

    /**
     * Getter dell'oggetto Config
     * @return Config
     */
    @Override
    public Config2 getConfig(){
        return config;
    }
}
