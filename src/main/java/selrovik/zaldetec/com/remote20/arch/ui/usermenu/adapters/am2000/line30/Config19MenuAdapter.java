/*
 * Adapter for the configuration submenus of another model line, with the same list-backed
 * structure as the line200 adapter. The static factories build fixed lists of Defs.MenuModel rows
 * from config items, and the adapter maps each row's type to a view holder. Only type codes 0 to 3
 * are handled here, and no phone-menu factory is defined. In the setup menu both auto-setup and
 * back-to-recharge rows are optional. The schedule uses ScheduleL30Model, and the area rows take a
 * caller-supplied basic flag.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.line30;

import android.content.Context;
import android.view.ViewGroup;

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
 * Rows are fixed at construction by the static factories and never changed here.
 */
public class Config19MenuAdapter extends CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> {
    /**
     * Null only if a null list is passed in, in which case the count is 0 and getItemAt returns
     * null.
     */
    List<Defs.MenuModel> mItems;
    /**
     * Package-private; instances come from the static factories, and the list reference is kept as
     * given.
     */
    Config19MenuAdapter(ArrayList<Defs.MenuModel> itemPair){
        mItems = itemPair;
    }

    @Override
    public List<Defs.MenuModel> getItems() {
        return mItems;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Only codes 0 to 3 get a holder; models reporting any other type, such as the rain sensor
        // or phone types the line200 adapter also maps, get null here.
        switch (type){
            case 0:
                return Am2000ViewHolders.EnableDisableVH.create(parent);
            case 1:
                return Am2000ViewHolders.ListVH.create(parent);
            case 2:
                return Am2000ViewHolders.SecondaryAreaVH.create(parent);
            case 3:
                return Am2000ViewHolders.ScheduleL30VH.create(parent);

            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The fallback to super applies only to a null or empty list, where getItemCount is
        // already 0.
        if(mItems != null && mItems.size()>0)
            return mItems.get(position).getType();
        else
            return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseHolder baseHolder,  int position) {
        // Relies on mItems being non-null for any position RecyclerView binds; the extra bindTo
        // argument is always null.
        baseHolder.bindTo(mItems.get(position),null);
    }

    @Override
    public int getItemCount() {
        return mItems!=null?mItems.size():0;
    }

    @Override
    public Defs.MenuModel getItemAt(int idx) {
        return mItems!=null?mItems.get(idx):null;
    }

    /**
     * Yields one to three rows: the rain sensor always, then auto-setup and back-to-recharge only
     * for non-null items. Config19MenuImpl.getSetup passes null to hide either row for some
     * program ids.
     */
    public static Config19MenuAdapter SetupMenuAdapter(final Context context, final ConfigDefs.ByteItem rain_sensor, final ConfigDefs.ByteItem autosetup, final ConfigDefs.ByteItem vmeter_to_recharge) {
        // Double-brace initialisation; the anonymous subclass initializer captures the final
        // parameters.
        return new Config19MenuAdapter(new ArrayList<Defs.MenuModel>(){{

            // Uses the L30 rain sensor model with the plain disable/enable value and option
            // arrays, unlike line200's dedicated rain arrays.
            add(new Defs.L30RainSensorModel(context, R.string.config_rain_sensor_mode,
                    R.string.rain_sensor,
                    R.array.disable_enable_values,
                    R.array.rain_options_detail,
                    R.array.disable_enable_option,
                    rain_sensor));

            if(autosetup!=null)
                add(new Defs.BooleanModel(context, R.string.config_enable_autosetup,
                        R.string.auto_setup,
                        R.array.disable_enable_values,
                        R.array.auto_setup_details,
                        R.array.disable_enable_option,
                        autosetup, false));
            // Unlike the line200 variant, this row is optional and uses the _l30 value and detail
            // arrays with a false flag.
            if(vmeter_to_recharge!=null)
                add(new Defs.BooleanModel(context, R.string.config_vmeter_to_recharge,
                        R.string.back_to_recharge,
                        R.array.back_to_recharge_values_l30,
                        R.array.back_to_recharge_details_l30,
                        R.array.back_to_recharge_values_l30,
                        vmeter_to_recharge,
                        false));

        }});
    }

    /**
     * One schedule row built from the item alone, with no border argument.
     */
    public static Config19MenuAdapter ScheduleMenuAdapter(final Context context, final ConfigDefs.ScheduleItem schedule) {
        return new Config19MenuAdapter(new ArrayList<Defs.MenuModel>(){{
            add(new Defs.ScheduleL30Model(context, R.string.schedule,
                    R.string.schedule, schedule));

        }});
    }

    /**
     * Two toggle rows, startup password then keyboard lock, in display order.
     */
    public static Config19MenuAdapter SecurityMenuAdapter(final Context context,

                                                          final ConfigDefs.ByteItem password_at_startup, final ConfigDefs.ByteItem lock_keyboard) {
        return new Config19MenuAdapter(new ArrayList<Defs.MenuModel>(){{




            add(new Defs.BooleanModel(context, R.string.config_ask_password_at_startup,
                    R.string.start_password,
                    R.array.disable_enable_values,
                    R.array.start_password_detail,
                    R.array.disable_enable_option,
                    password_at_startup, false));
            add(new Defs.BooleanModel(context, R.string.config_lock_keyboard,
                    R.string.lock_keyboard,
                    R.array.disable_enable_values,
                    R.array.lock_keyboard_detail,
                    R.array.disable_enable_option,
                    lock_keyboard, false));

        }});
    }



    /**
     * Language list row followed by date, time and distance format toggles; list order is display
     * order.
     */
    public static Config19MenuAdapter LangOptionsMenuAdapter(final Context context, final ConfigDefs.ByteItem language, final ConfigDefs.ByteItem date_format, final ConfigDefs.ByteItem time_format, final ConfigDefs.ByteItem distance_format) {
        return new Config19MenuAdapter(new ArrayList<Defs.MenuModel>(){{




            add(new Defs.LanguagesListModel(context, R.string.config_language,
                    R.string.language,
                    R.array.language_values,
                    R.array.language_drawable,
                    R.array.language_values,
                    language));
            add(new Defs.BooleanModel(context, R.string.config_date_format,
                    R.string.date_format,
                    R.array.date_format_values,
                    R.array.date_format_detail,
                    R.array.date_format_values,
                    date_format, false));
            add(new Defs.BooleanModel(context, R.string.config_time_format,
                    R.string.time_format,
                    R.array.time_format_values,
                    R.array.time_format_detail,
                    R.array.time_format_values,
                    time_format, false));
            add(new Defs.BooleanModel(context, R.string.config_distance_format,
                    R.string.distance_format,
                    R.array.distance_format_values,
                    R.array.distance_format_detail,
                    R.array.distance_format_values,
                    distance_format, false));

        }});
    }

    /**
     * Like the line200 factory, but basic is passed to every row instead of a fixed false.
     */
    public static Config19MenuAdapter SecondaryAreaMenuAdapter(final Context context, final ConfigsAreaDefs.SecondaryAreaItemInterface[] areas, final boolean meters, final boolean basic) {

        // A single manager over all the areas is shared by every row.
        final Defs.SecondaryAreaManager manager = new Defs.SecondaryAreaManager(areas);

        return new Config19MenuAdapter(new ArrayList<Defs.MenuModel>(){{

            int index = 0;
            // One row per area, indexed from 0 in array order; an empty array produces an adapter
            // with no rows.
            for(ConfigsAreaDefs.SecondaryAreaItemInterface saii: areas){
                add(new Defs.SecondaryAreaModel(context,
                        0,
                        R.string.area_label,
                        index++,
                        android.R.color.transparent,
                        R.color.colorAccent,
                        saii,
                        meters, basic, manager));

            }

        }});
    }
}
