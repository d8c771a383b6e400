/*
 * Builds the RecyclerView adapters for the configuration submenus. Each static factory turns the
 * config items it is given into a fixed list of Defs.MenuModel rows, each tied to string and array
 * resource ids. The adapter then reads that list for the row count, the view type and the binding.
 * Each row's getType picks one of six view holders, and onBindViewHolder hands the model to that
 * holder.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.line200;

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
 * Rows are built once by the factories below; nothing in this class adds, removes or reorders them
 * afterwards.
 */
public class ConfigMenuAdapter extends CustomRecyclerAdapter<Defs.MenuModel, BaseHolder> {
    /**
     * May be null only if a null list is passed in; then getItemCount gives 0 and getItemAt gives
     * null.
     */
    List<Defs.MenuModel> mItems;
    /**
     * Package-private, so callers outside this package get instances only through the static
     * factories; the list reference is stored as given.
     */
    ConfigMenuAdapter(ArrayList<Defs.MenuModel> itemPair){
        mItems = itemPair;
    }

    @Override
    public List<Defs.MenuModel> getItems() {
        return mItems;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Type codes 0 to 5 each map to one view holder; any other code returns null, so every
        // model used here must report a type in that range.
        switch (type){
            case 0:
                return Am2000ViewHolders.EnableDisableVH.create(parent);
            case 1:
                return Am2000ViewHolders.ListVH.create(parent);
            case 2:
                return Am2000ViewHolders.SecondaryAreaVH.create(parent);
            case 3:
                return Am2000ViewHolders.ScheduleL30VH.create(parent);
            case 4:
                return Am2000ViewHolders.RainSersorVH.create(parent);
            case 5:
                return Am2000ViewHolders.PhoneVH.create(parent);
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a non-empty list the row's own type decides the holder; the fallback to super only
        // covers a null or empty list, where the count is 0 and no position should be asked for.
        if(mItems != null && mItems.size()>0)
            return mItems.get(position).getType();
        else
            return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseHolder baseHolder,  int position) {
        // Assumes mItems is non-null, which holds whenever getItemCount has reported a position;
        // the second bindTo argument is always null here.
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
     * Yields two or three rows: rain sensor first, auto-setup only when autosetup is non-null, and
     * back-to-recharge always last. For example, a null autosetup gives rain sensor then
     * back-to-recharge.
     */
    public static ConfigMenuAdapter SetupMenuAdapter(final Context context, final ConfigDefs.ByteItem rain_sensor, final ConfigDefs.ByteItem autosetup, final ConfigDefs.ByteItem vmeter_to_recharge) {
        // Double-brace initialisation: an anonymous ArrayList subclass whose initializer calls
        // add, which is why the captured parameters are final.
        return new ConfigMenuAdapter(new ArrayList<Defs.MenuModel>(){{
            add(new Defs.RainSensorModel(context, R.string.config_rain_sensor_mode,
                    R.string.rain_sensor,
                    R.array.rain_values_line200,
                    R.array.rain_options_detail_line200,
                    R.array.rain_values_line200,
                    rain_sensor));
            if(autosetup!=null)
                add(new Defs.BooleanModel(context, R.string.config_enable_autosetup,
                        R.string.auto_setup,
                        R.array.disable_enable_values,
                        R.array.auto_setup_details,
                        R.array.disable_enable_option,
                        autosetup, false));
            // This row passes the same back_to_recharge_values array in all three array slots and
            // true as the last flag, where the other BooleanModel rows here pass false.
            add(new Defs.BooleanModel(context, R.string.config_vmeter_to_recharge,
                    R.string.back_to_recharge,
                    R.array.back_to_recharge_values,
                    R.array.back_to_recharge_values,
                    R.array.back_to_recharge_values,
                    vmeter_to_recharge,
                    true));




        }});
    }

    /**
     * A single schedule row; border is passed through to the model with the schedule item.
     */
    public static ConfigMenuAdapter ScheduleMenuAdapter(final Context context, final ConfigDefs.ScheduleItem schedule, final ConfigDefs.ByteItem border) {
        return new ConfigMenuAdapter(new ArrayList<Defs.MenuModel>(){{
            add(new Defs.ScheduleModel(context, R.string.schedule,
                    R.string.schedule, schedule, border));

        }});
    }

    /**
     * Two toggle rows, in the order startup password then keyboard lock; list order is display
     * order.
     */
    public static ConfigMenuAdapter SecurityMenuAdapter(final Context context,

                                                        final ConfigDefs.ByteItem password_at_startup, final ConfigDefs.ByteItem lock_keyboard) {
        return new ConfigMenuAdapter(new ArrayList<Defs.MenuModel>(){{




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
     * Four rows: a language list with per-value drawables, then date, time and distance format
     * toggles, in that on-screen order.
     */
    public static ConfigMenuAdapter LangOptionsMenuAdapter(final Context context, final ConfigDefs.ByteItem language, final ConfigDefs.ByteItem date_format, final ConfigDefs.ByteItem time_format, final ConfigDefs.ByteItem distance_format) {
        return new ConfigMenuAdapter(new ArrayList<Defs.MenuModel>(){{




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

    public static ConfigMenuAdapter SecondaryAreaMenuAdapter(final Context context, final ConfigsAreaDefs.SecondaryAreaItemInterface[] areas, final boolean meters) {

        // One manager is built from the whole array and shared by every area row, so all rows see
        // the same set of areas.
        final Defs.SecondaryAreaManager manager = new Defs.SecondaryAreaManager(areas);

        return new ConfigMenuAdapter(new ArrayList<Defs.MenuModel>(){{

            int index = 0;
            // Adds one row per array element, with index counting from 0, so a row's index matches
            // its area's position in the array. For example, three areas give indices 0, 1 and 2;
            // an empty array gives an adapter with no rows.
            for(ConfigsAreaDefs.SecondaryAreaItemInterface saii: areas){
                // The flag before the manager is fixed at false here, unlike the line30 variant,
                // which takes it as a parameter.
                add(new Defs.SecondaryAreaModel(context,
                        0,
                        R.string.area_label,
                        index++,
                        android.R.color.transparent,
                        R.color.colorAccent,
                        saii,
                        meters,false, manager));

            }

        }});
    }

    /**
     * Daily-report toggle followed by two phone rows taken from pis[0] and pis[1]; pis must hold
     * at least two elements or indexing throws, and any further elements are ignored.
     */
    public static ConfigMenuAdapter SmsMenuAdapter(final Context context, final ConfigDefs.ByteItem daily_report, ConfigDefs.PhoneItem[] pis) {
        return new ConfigMenuAdapter(new ArrayList<Defs.MenuModel>(){{
            add(new Defs.BooleanModel(context, R.string.config_daily_report,
                    R.string.daily_report,
                    R.array.disable_enable_values,
                    R.array.disable_enable_values,
                    R.array.disable_enable_values,
                    daily_report, false));
            // PhoneModel takes Resources rather than a Context, hence context.getResources().
            add(new Defs.PhoneModel(context.getResources(), R.string.phone_1,0, R.string.null_string, pis[0]));
            add(new Defs.PhoneModel(context.getResources(), R.string.phone_2,0, R.string.null_string, pis[1]));
        }});
    }


}
