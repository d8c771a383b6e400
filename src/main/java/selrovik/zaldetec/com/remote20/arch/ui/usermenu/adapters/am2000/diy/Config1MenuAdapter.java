package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.diy;

import android.content.Context;
import android.view.ViewGroup;

import com.zaldetec.valdalor.commons.definitions.protocols.diy.structs.Settings;

import it.valsavik.ambrogiolibrary.adapters.CustomRecyclerAdapter;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigsAreaDefs;

import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.viewholders.Am2000ViewHolders;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

/**
 * Adapter for the DIY menus. Each row is a Defs.MenuModel, and the view holder for a row is picked
 * from that model's getType().
 */
public class Config1MenuAdapter extends CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> {
    List<Defs.MenuModel> mItems;

    /***
     * Costruttore
     *  @param items DataBase da amministrare
     */
    Config1MenuAdapter(ArrayList<Defs.MenuModel> items) {
        // The caller's list is kept as is, not copied, so later changes to it show up in the
        // adapter.
        this.mItems = items;
    }
    /***
     * Metodo per la creazione del ViewHolder
     *
     * @param viewGroup ViewGroup contenitore della vista da creare
     * @param viewType  Tipo di view
     * @return BaseHolder generato
     */
    @Override
    public BaseHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Supported view types are 0 enable/disable, 1 list, 2 secondary area and 6 schedule. Any
        // other type gets a null holder, so every model put in mItems must report one of these
        // four.
        switch (viewType) {
            case 1:
                return Am2000ViewHolders.ListVH.create(viewGroup);
            case 0:
                return Am2000ViewHolders.EnableDisableVH.create(viewGroup);
            case 2:
                return Am2000ViewHolders.SecondaryAreaVH.create(viewGroup);
            case 6:
                return Am2000ViewHolders.ScheduleDIYVH.create(viewGroup);
            default:
                return null;
        }
    }
    /***
     * Metodo che recupera di quale tipo deve essere la prossima cella
     *
     * @param position Localizzazione dell'item
     * @return Tipo di view
     */
    @Override
    public int getItemViewType(int position) {
        // A null or empty list falls back to the base type. No row is requested then anyway, since
        // getItemCount() returns 0.
        if (mItems != null && mItems.size() > 0) {
            return mItems.get(position).getType();
        }
        return super.getItemViewType(position);
    }
    /***
     * Metodo di binding del model sul viewholder
     *
     * @param holder il viewholder con valorizzato il model in input
     * @param index  indice del model all'interno della lista
     */
    @Override
    public void onBindViewHolder(BaseHolder holder, int index) {
        // Only reached for positions below getItemCount(), so mItems is non-null here.
        holder.bindTo(mItems.get(index), null);
    }
    /***
     * Metodo che recupera la dimensione dei dati della lista
     *
     * @return Dimensione del database
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (mItems != null ? mItems.size() : 0);
    }
    /***
     * Metodo che recupera l'intero database caricato nell'adapter
     *
     * @return Database
     */
    @Override
    public List<Defs.MenuModel> getItems() {
        // Returns the live list, not a copy.
        return mItems;
    }
    /***
     * Metodo che recupera un item dal database
     *
     * @param position Posizione dell'oggetto da recuperare
     * @return L'item desiderato
     */
    @Override
    public Defs.MenuModel getItemAt(int position) {
        // Returns null only when the list itself is null. An index out of range still throws from
        // get().
        return (mItems != null ? mItems.get(position) : null);
    }
    /***
     * Metodo che restituisce un Config1MenuAdapter con tutti gli elementi della sezione Setup
     * @param context gestione contesto
     * @param rain_sensor_config voce di menù relativa a rain_sensor_config
     * @param work_mode voce di menù relativa alla modalità di lavoro
     * @return il Config1MenuAdapter creato
     */
    public static Config1MenuAdapter SetupMenuAdapter(final Context context, final ConfigDefs.ByteItem rain_sensor_config, final ConfigDefs.ByteItem work_mode) {
        // The order of the add() calls is the row order: rain sensor first, then work mode.
        return new Config1MenuAdapter(new ArrayList<Defs.MenuModel>() {{
            add(new Defs.BooleanModel(context,
                    R.string.config_rain_sensor_mode,
                    R.string.rain_sensor,
                    R.array.enable_disable_values,
                    R.array.diyrain_options_detail,
                    R.array.enable_disable_values,
                    rain_sensor_config,
                    true));
            // Unlike the rain sensor row above, this one passes false as the last argument.
            add(new Defs.BooleanModel(context,
                    R.string.config_workmode_auto,
                    R.string.workmode,
                    R.array.workmode_values,
                    R.array.diyworkmode_options_detail,
                    R.array.workmode_values,
                    work_mode,
                    false));
        }});
    }

    /***
     * Metodo che restituisce un Config1MenuAdapter con tutti gli item della sezione Schedule
     * @param context gestione contesto
     * @return il Config1MenuAdapter creato
     */
    public static Config1MenuAdapter ScheduleMenuAdapter(final Context context, final Settings.Schedule schedule) {
        return new Config1MenuAdapter(new ArrayList<Defs.MenuModel>() {{
            add(new Defs.ScheduleDIYModel(context,
                    R.string.schedule,
                    R.string.schedule,
                    schedule));
        }});
    }

    /***
     * Metodo che restituisce un Config1MenuAdapter con tutti gli item della sezione Area Secondaria
     * @param context gestione contesto
     * @return il Config1MenuAdapter creato
     */
    public static Config1MenuAdapter SecondaryAreaMenuAdapter(final Context context, final ConfigsAreaDefs.SecondaryAreaItemInterface[] areas) {
        // One manager is built over the whole array and shared by every area row.
        final Defs.SecondaryAreaManager manager = new Defs.SecondaryAreaManager(areas);
        return new Config1MenuAdapter(new ArrayList<Defs.MenuModel>() {{
            // i is the area index given to each row. It counts from 0 in array order, so areas[0]
            // is row 0.
            int i = 0;
            for (ConfigsAreaDefs.SecondaryAreaItemInterface saii : areas) {
                add(new Defs.SecondaryAreaModel(context,
                        0,
                        R.string.area_label,
                        i,
                        android.R.color.transparent,
                        R.color.colorAccent,
                        saii,
                        false,
                        true,
                        manager));
                i++;
            }
        }});
    }
}
