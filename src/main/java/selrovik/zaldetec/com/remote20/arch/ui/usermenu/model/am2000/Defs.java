/*
 * Holds the observable view-models behind a settings menu, each wrapping a config field or a plain
 * value and exposing bindable getters whose text comes from string or string-array resources,
 * looked up again on each call. On change, a model writes back to its field and fires data-binding
 * notifications. Bit, boolean and rain models turn an integer into labels by array index. The list
 * model drives a RecyclerView adapter from a selection index. Schedule models run a two-step
 * time-picker flow (start, then stop) with validation and a backup used to undo. Secondary-area
 * models edit an area against a backup, and a shared manager caps the summed percentage across
 * areas.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zaldetec.valdalor.commons.definitions.protocols.diy.structs.Settings;
import com.zaldetec.valdalor.commons.definitions.protocols.diy.structs.TimeType;

import it.valsavik.ambrogiolibrary.commonutilities.UnsignedUtils;
import it.valsavik.ambrogiolibrary.customview.utility.ItemClickSupport;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigsAreaDefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel;

public class Defs {

    /**
     * Integer type codes stored in mType and returned by getType; the values are not in
     * declaration order, since SECONDARY_AREA is 2 and is declared after 5.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MenuModelType {
        int BIT_TYPE = 0;
        int LIST_TYPE = 1;
        int SCHEDULE_L30 = 3;
        int RAIN_TYPE = 4;
        int PHONE_TYPE = 5;
        int SECONDARY_AREA = 2;
        int SCHEDULE_DIY = 6;
    }

    /**
     * Step of the schedule time-picker flow: IDLE before cycleSettings runs, START_TIME while the
     * start picker is open, END_TIME while the stop picker is open.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleStatus {
        int IDLE = 0;
        int START_TIME = 1;
        int END_TIME = 2;
    }

    /**
     * Keeps name and tag as string resource ids and resolves them through res on every call. mType
     * stays 0, which equals BIT_TYPE, unless a subclass assigns it.
     */
    public static class MenuModel extends BaseObservable {
        final int mTag;
        int mName;
        int mType;
        Resources res;

        @Bindable
        public String getName() {
            return res.getString(mName);
        }

        public int getType() {
            return mType;
        }

        /**
         * Arguments run (res, name, tag), while the public subclass constructors take (tag, name)
         * and swap them when they delegate here.
         */
        MenuModel(Resources res, int nameStringResId, int tagStringResId) {
            this.res = res;
            mName = nameStringResId;
            mTag = tagStringResId;
        }

        public String getTag() {
            return res.getString(mTag);
        }
    }

    /**
     * An integer value indexes three string arrays: value labels, descriptions and options. When a
     * field is given, setValue writes the value through to it as a byte.
     */
    static class GenericBitModel<T extends ConfigDefs.ConfigItem> extends MenuModel {
        int mValuesStringArrayResId;
        int mDescStringArrayResId;
        T mField;
        int mOptionsStringArrayResId;
        /**
         * Index into the string arrays. The int constructor sets it directly; with the field
         * constructor, BitModel fills it from the field.
         */
        public int value;

        GenericBitModel(Resources res, int nameStringResId, int tagStringResId) {
            super(res, nameStringResId, tagStringResId);
        }

        public GenericBitModel(Context context, int tag, int name, int valuesStringArrayResId, int descStringArrayResId, int optionsStringArrayResId, T field) {
            this(context.getResources(), name, tag);
            this.mValuesStringArrayResId = valuesStringArrayResId;
            this.mDescStringArrayResId = descStringArrayResId;
            this.mOptionsStringArrayResId = optionsStringArrayResId;
            mName = name;
            mField = field;
        }

        public GenericBitModel(Context context, int tag, int name, int valuesStringArrayResId, int descStringArrayResId, int optionsStringArrayResId, int value) {
            this(context.getResources(), name, tag);
            this.mValuesStringArrayResId = valuesStringArrayResId;
            this.mDescStringArrayResId = descStringArrayResId;
            this.mOptionsStringArrayResId = optionsStringArrayResId;
            mName = name;
            this.value = value;
        }

        @Bindable
        public int getValue() {
            return value;
        }

        /**
         * Returns null when option is at or past the end of the array, or when the array resource
         * is missing; that exception is printed and swallowed.
         */
        protected String getStringFromArray(int stringsResId, int option) {
            String text = null;
            try {
                final String[] strings = res.getStringArray(stringsResId);
                if (option < strings.length) text = strings[option];
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            return text;
        }

        /**
         * Same lookup, using the current value as the index; for example, a three-entry array with
         * value 5 yields null.
         */
        protected String getStringFromArray(int stringsResId) {
            String text = null;
            try {
                final String[] strings = res.getStringArray(stringsResId);
                if (value < strings.length)
                    text = strings[value];
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            return text;
        }

        @Bindable
        public String getStringValue() {
            return getStringFromArray(mValuesStringArrayResId);
        }

        @Bindable
        public String getDescription() {
            return getStringFromArray(mDescStringArrayResId);
        }

        public String getOption(int index) {
            return getStringFromArray(mOptionsStringArrayResId, index);
        }

        /**
         * Acts only on a real change. The field receives a truncating byte cast, so 300 is stored
         * as 44. Only stringValue and description are notified, not value itself.
         */
        public void setValue(int value) {
            if (this.value != value) {
                this.value = value;
                if (mField != null) mField.setValue((byte) value);
                notifyPropertyChanged(BR.stringValue);
                notifyPropertyChanged(BR.description);
            }
        }
    }

    public static class BitModel extends GenericBitModel<ConfigDefs.ByteItem> {

        public BitModel(Context context, int tag, int name, int valuesStringArrayResId, int descStringArrayResId, int optionsStringArrayResId, ConfigDefs.ByteItem field) {
            super(context, tag, name, valuesStringArrayResId, descStringArrayResId, optionsStringArrayResId, field);
            // The unsigned conversion turns a stored byte of -1 into 255 rather than -1, so the
            // value can index the arrays. Without a field the value starts at 0.
            this.value = mField != null ? UnsignedUtils.unsignedValue(mField.getValue()) : 0;
        }

        public BitModel(Context context, int tag, int name, int valuesStringArrayResId, int descStringArrayResId, int optionsStringArrayResId, int value) {
            super(context, tag, name, valuesStringArrayResId, descStringArrayResId, optionsStringArrayResId, value);
        }

        /**
         * Only this constructor sets BIT_TYPE explicitly; the others keep the default 0, which is
         * the same code.
         */
        BitModel(Resources res, int nameStringResId, int tagStringResId) {
            super(res, nameStringResId, tagStringResId);
            mType = MenuModelType.BIT_TYPE;
        }
    }

    /**
     * Collapses the value to index 0 or 1 for labels. When negated, the true state is stored as 0
     * and the false state as 1.
     */
    public static class BooleanModel extends BitModel {
        final boolean negated;

        public BooleanModel(Context context, int tag, int name, int valuesStringArrayResId, int descStringArrayResId, int optionsStringArrayResId, ConfigDefs.ByteItem field, boolean negate) {
            super(context, tag, name, valuesStringArrayResId, descStringArrayResId, optionsStringArrayResId, field);
            this.negated = negate;
        }

        BooleanModel(Resources res, int nameStringResId, int tagStringResId) {
            super(res, nameStringResId, tagStringResId);
            this.negated = false;
        }

        public BooleanModel(Context context, int tag, int name, int valuesStringArrayResId, int descStringArrayResId, int optionsStringArrayResId, int value, boolean negate) {
            super(context, tag, name, valuesStringArrayResId, descStringArrayResId, optionsStringArrayResId, value);
            this.negated = negate;
        }

        public BooleanModel(Context context, int tag, int name, int valuesStringArrayResId, int descStringArrayResId, int optionsStringArrayResId, boolean value, boolean negate) {
            super(context, tag, name, valuesStringArrayResId, descStringArrayResId, optionsStringArrayResId, value ? 1 : 0);
            this.negated = negate;
        }

        @Override
        @Bindable
        public String getStringValue() {
            // Any positive value selects entry 1: a value of 2 still shows the second label, and 0
            // or a negative value shows the first.
            return getStringFromArray(mValuesStringArrayResId, value > 0 ? 1 : 0);
        }

        @Override
        @Bindable
        public String getDescription() {
            return getStringFromArray(mDescStringArrayResId, value > 0 ? 1 : 0);
        }

        /**
         * Maps any positive index to "true". When negated, the true option reads array entry 0 and
         * the false option reads entry 1.
         */
        @Override
        public String getOption(int index) {
            return negated ? super.getOption(index > 0 ? 0 : 1) :
                    super.getOption(index > 0 ? 1 : 0);
        }

        /**
         * A negated model stores the inverse, so setValue(1) stores 0 and setValue(0) stores 1.
         * notifyChange then runs even when nothing changed, refreshing every binding, including
         * isTrue, which the parent's targeted notifications do not cover.
         */
        @Override
        public void setValue(int value) {
            if (negated)
                super.setValue(value > 0 ? 0 : 1);
            else
                super.setValue(value);
            notifyChange();
        }

        @Bindable
        public String getFalseOption() {
            return getOption(0);
        }

        @Bindable
        public String getTrueOption() {
            return getOption(1);
        }

        public void setTrue() {
            setValue(1);
        }

        public void setFalse() {
            setValue(0);
        }

        /**
         * Reads the stored value the same way setValue writes it. Trace with negated: setTrue
         * calls setValue(1), the parent stores 0, and this returns true.
         */
        @Bindable
        public boolean getIsTrue() {
            return negated ? (getValue() == 0) ? true : false :
                    (getValue() != 0) ? true : false;
        }
    }

    /**
     * Boolean-style model whose enabled state is stored as ENABLE (2) instead of 1, while its
     * labels still use index 0 or 1. Every constructor ends with negated set to false.
     */
    public static class L30RainSensorModel extends BooleanModel {

        private static final int ENABLE = 2;

        public L30RainSensorModel(Context context, int tag, int name, int valuesStringArrayResId, int descStringArrayResId, int optionsStringArrayResId, int value) {
            super(context, tag, name, valuesStringArrayResId, descStringArrayResId, optionsStringArrayResId, value, false);
        }

        public L30RainSensorModel(Context context, int tag, int name, int valuesStringArrayResId, int descStringArrayResId, int optionsStringArrayResId, ConfigDefs.ByteItem field) {
            super(context, tag, name, valuesStringArrayResId, descStringArrayResId, optionsStringArrayResId, field, false);
        }

        L30RainSensorModel(Resources res, int nameStringResId, int tagStringResId) {
            super(res, nameStringResId, tagStringResId);
        }

        @Override
        public String getStringValue() {
            return super.getStringFromArray(mValuesStringArrayResId, value > 0 ? 1 : 0);
        }

        @Override
        public String getDescription() {
            return super.getStringFromArray(mDescStringArrayResId, value > 0 ? 1 : 0);
        }

        /**
         * Maps any positive index to 1 before the boolean lookup, which with negated false applies
         * the same mapping.
         */
        @Override
        public String getOption(int index) {
            return super.getOption(index > 0 ? 1 : 0);
        }

        @Override
        public void setValue(int value) {
            // Any nonzero input is stored as 2 and zero stays 0. For example, setTrue becomes
            // setValue(1), which stores 2, and getIsTrue then reports true.
            super.setValue(value != 0 ? ENABLE : value);
        }
    }

    /**
     * Three-state value used directly as an array index: DISABLE 0, PAUSE 1, RESTART 2. Every
     * constructor sets RAIN_TYPE.
     */
    public static class RainSensorModel extends BitModel {
        private final int DISABLE = 0;
        private final int PAUSE = 1;
        private final int RESTART = 2;

        public RainSensorModel(Context context, int tag, int name, int valuesStringArrayResId, int descStringArrayResId, int optionsStringArrayResId, int value) {
            super(context, tag, name, valuesStringArrayResId, descStringArrayResId, optionsStringArrayResId, value);
            mType = MenuModelType.RAIN_TYPE;
        }

        public RainSensorModel(Context context, int tag, int name, int valuesStringArrayResId, int descStringArrayResId, int optionsStringArrayResId, ConfigDefs.ByteItem field) {
            super(context, tag, name, valuesStringArrayResId, descStringArrayResId, optionsStringArrayResId, field);
            mType = MenuModelType.RAIN_TYPE;
        }

        RainSensorModel(Resources res, int nameStringResId, int tagStringResId) {
            super(res, nameStringResId, tagStringResId);
            mType = MenuModelType.RAIN_TYPE;
        }

        /**
         * Unlike the boolean models, the raw value indexes the array, so each of the three states
         * gets its own label; an index past the end gives null.
         */
        @Override
        public String getStringValue() {
            return getStringFromArray(mValuesStringArrayResId, value);
        }

        @Override
        public String getDescription() {
            return getStringFromArray(mDescStringArrayResId, value);
        }

        @Override
        public String getOption(int index) {
            return super.getOption(index);
        }

        /**
         * Calls notifyChange after the parent's targeted notifications, even when the value was
         * unchanged, so every bound view refreshes.
         */
        @Override
        public void setValue(int value) {
            super.setValue(value);
            notifyChange();
        }

        public void disable() {
            setValue(DISABLE);
        }

        public void pause() {
            setValue(PAUSE);
        }

        public void restart() {
            setValue(RESTART);
        }
    }


    /**
     * Selection-based model that is also the row click listener: clicking position p selects p,
     * and subclasses push the index into their field through setFieldValue.
     */
    public static abstract class ListModel extends MenuModel implements ItemClickSupport.OnItemClickListener {
        int mValuesStringArrayResId;
        int mDrawableArrayResId;
        int mDescStringArrayResId;
        int mSelectionIndex;
        /**
         * Built and assigned by the subclass; this class only returns it.
         */
        RecyclerView.Adapter<BaseHolder> adapter;

        ListModel(Resources res, int nameStringResId, int tagStringResId) {
            super(res, nameStringResId, tagStringResId);
            mType = MenuModelType.LIST_TYPE;
        }

        protected abstract void setFieldValue(int value);

        @Bindable
        public int getSelectionIndex() {
            return mSelectionIndex;
        }

        /**
         * Only a real change acts, so clicking the selected row again does nothing. The field is
         * written before the notification, so observers already see the stored value.
         */
        public void setSelectionIndex(int value) {
            if (mSelectionIndex != value) {
                mSelectionIndex = value;
                setFieldValue(mSelectionIndex);
                notifyPropertyChanged(BR.selectionIndex);
            }
        }

        /**
         * Delegates with name and tag swapped to the resource constructor, which sets LIST_TYPE.
         */
        public ListModel(Context context, int tag, int name, int itemLayout, int valuesStringArrayResId, int drawableArrayResId, int descStringArrayResId) {
            this(context.getResources(), name, tag);
            mValuesStringArrayResId = valuesStringArrayResId;
            mDrawableArrayResId = drawableArrayResId;
            mDescStringArrayResId = descStringArrayResId;
        }

        public RecyclerView.Adapter<BaseHolder> getAdapter() {
            return adapter;
        }

        @Override
        public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            setSelectionIndex(position);
        }
    }

    /**
     * Wraps a PhoneItem: stringValue is the item's toHuman(null, 0) text and phone is its raw
     * string.
     */
    public static class PhoneModel extends MenuModel {
        ConfigDefs.PhoneItem phone;
        int descResId;

        public PhoneModel(Resources res, int nameStringResId, int tagStringResId, int decrStringResId, ConfigDefs.PhoneItem phone) {
            super(res, nameStringResId, tagStringResId);
            this.mType = MenuModelType.PHONE_TYPE;
            this.phone = phone;
            this.descResId = decrStringResId;
        }

        @Bindable
        public String getStringValue() {
            return phone.toHuman(null, 0);
        }

        @Bindable
        public String getPhone() {
            return phone.getValue();
        }

        /**
         * Ignores null and unchanged input. notifyChange refreshes phone and stringValue together,
         * since both come from the same item.
         */
        public void setPhone(String value) {
            if (value != null && !getPhone().contentEquals(value)) {
                phone.setValue(value);
                notifyChange();
            }
        }

        /**
         * Always returns null.
         */
        @Bindable
        public String getDescription() {
            return null;
        }
    }

    /**
     * Edits two working cycles, each a start and stop in seconds of day, plus a working-day mask
     * and a clean mask. The pickers write straight into mSchedule. A cloned backup lets a rejected
     * or cancelled cycle be undone, and save refreshes that backup.
     */
    public static class ScheduleL30Model extends MenuModel implements TimePickerDialog.OnTimeSetListener, DialogInterface.OnCancelListener {
        protected ConfigDefs.ScheduleItem mSchedule;
        /**
         * Clone of the last accepted schedule. restore copies back only the times of the cycle
         * being edited.
         */
        protected ConfigDefs.ScheduleItem scheduleBackup;
        protected static final int NO_INDEX = -1;
        int mStatus;
        int mCycleIndex;

        /**
         * A null schedule leaves both mSchedule and the backup null; ScheduleModel passes null
         * here and then assigns them itself.
         */
        public ScheduleL30Model(Context context, int tag, int name, ConfigDefs.ScheduleItem schedule) {
            super(context.getResources(), name, tag);
            this.mType = MenuModelType.SCHEDULE_L30;
            if (schedule != null) {
                mSchedule = schedule;
                this.scheduleBackup = (ConfigDefs.ScheduleItem) schedule.clone();
            }
            mStatus = ScheduleStatus.IDLE;
            mCycleIndex = NO_INDEX;
        }

        /**
         * Returns {start, stop} in seconds, where 08:30 is 30600.
         */
        public int[] getCycle(int index) {
            return new int[]{mSchedule.getStartTime(index).toSeconds(), mSchedule.getStopTime(index).toSeconds()};
        }

        public int[] getFirstCycle() {
            return getCycle(0);
        }


        public int[] getSecondCycle() {
            return getCycle(1);
        }

        /**
         * Flattened as start0, stop0, start1, stop1; setCycle notifies this property.
         */
        @Bindable
        public int[] getCycles() {
            return new int[]{mSchedule.getStartTime(0).toSeconds(),
                    mSchedule.getStopTime(0).toSeconds(),
                    mSchedule.getStartTime(1).toSeconds(),
                    mSchedule.getStopTime(1).toSeconds()};
        }

        /**
         * Writes both times and notifies only cycles, not workingDays or borderCleanDays.
         */
        public void setCycle(int index, int start, int stop) {
            mSchedule.setStartTime(index, start);
            mSchedule.setStopTime(index, stop);
            notifyPropertyChanged(BR.cycles);
        }

        @Bindable
        public int getWorkingDays() {
            return mSchedule.getWeek();
        }

        /**
         * Compares the low byte. On change, the existing clean mask is intersected with the new
         * week so clean days stay within working days; for example, week 0x1F with clean 0x21
         * leads to setBorderCleanDays(0x01).
         */
        public void setWorkingDays(int value) {
            if (mSchedule.getWeek() != (byte) (value & 0xff)) {
                mSchedule.setWeek((byte) (value & 0xff));
                notifyPropertyChanged(BR.workingDays);
                byte clean = (byte) ((byte) value & (byte) (mSchedule.getCleanMask() & 0xff));
                setBorderCleanDays(clean);
            }
        }

        @Bindable
        public int getBorderCleanDays() {
            return mSchedule.getCleanMask();
        }

        /**
         * The requested mask is ANDed with the working days, and any dropped bit only logs a debug
         * message. With week 0x1F, a request of 0x60 stores 0x00.
         */
        public void setBorderCleanDays(int value) {
            if (mSchedule.getCleanMask() != (byte) (value & 0xff)) {
                byte clean = (byte) ((byte) getWorkingDays() & (byte) (value & 0xff));
                if (clean != (byte) (value & 0xff)) {
                    Log.d("SCHEDULE", "il giorno non e abilitato!!!");
                }
                mSchedule.setCleanMask(clean);
                notifyPropertyChanged(BR.borderCleanDays);
            }
        }

        /**
         * The first cycle must have a positive length, and the second must either be empty or
         * start after the first ends. Trace: 28800–43200 then 43200–50400 overlaps at 43200, so
         * cycle 2 is cleared to 0,0 and false is returned. A negative second length also clears
         * cycle 2, while an empty first cycle with a non-negative second returns false and changes
         * nothing.
         */
        protected boolean validate() {
            int[] first = getFirstCycle();
            int[] second = getSecondCycle();
            int firstDelta = first[1] - first[0];
            int secondDelta = second[1] - second[0];
            if (firstDelta > 0 && secondDelta >= 0) {
                if (secondDelta > 0 && second[0] <= first[1]) {
                    setCycle(1, 0, 0);
                    return false;
                }
                return true;
            } else if (secondDelta < 0) {
                setCycle(1, 0, 0);
                return false;
            }
            return false;
        }

        /**
         * The first call moves IDLE to START_TIME, and the picker opens at the current start or
         * stop time. 30600 seconds opens at 8:30; seconds are dropped. mCycleIndex is recorded for
         * onTimeSet to use.
         */
        public void cycleSettings(View view, int cycleIndex) {
            int[] cycle = getCycle(cycleIndex);
            if (mStatus == ScheduleStatus.IDLE) mStatus = ScheduleStatus.START_TIME;
            int hour = cycle[mStatus == ScheduleStatus.START_TIME ? 0 : 1] / 3600;
            int minute = (cycle[mStatus == ScheduleStatus.START_TIME ? 0 : 1] - (hour * 3600)) / 60;
            Context context = view.getContext();
            final Resources res = context.getResources();
            String turnDescription = res.getString(R.string.working_cycle) + " #" + (cycleIndex + 1) + " - " +
                    " (" + (mStatus == ScheduleStatus.START_TIME ? res.getString(R.string.start_time) :
                    res.getString(R.string.stop_time)) + ")";
            final TimePickerDialog timeDialog = new TimePickerDialog(context, this, hour, minute, DateFormat.is24HourFormat(context));
            timeDialog.setTitle(turnDescription);
            // Cancelling either picker runs onCancel, which restores the cycle from the backup and
            // resets the flow.
            timeDialog.setOnCancelListener(this);
            timeDialog.show();
            mCycleIndex = cycleIndex;
        }

        /**
         * In START_TIME, the start is written into the schedule at once, the state moves to
         * END_TIME and the stop picker opens. In END_TIME, the stop is written and checked: a
         * failing cycle is restored from the backup and an alert is shown, and a passing one is
         * saved. Both paths then reset.
         */
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            if (mStatus == ScheduleStatus.START_TIME) {
                mStatus = ScheduleStatus.END_TIME;
                // Stored as hour*3600 + minute*60, so 14:45 becomes 53100.
                mSchedule.setStartTime(mCycleIndex, hourOfDay * 3600 + minute * 60);
                cycleSettings(view, mCycleIndex);
            } else if (mStatus == ScheduleStatus.END_TIME) {
                mSchedule.setStopTime(mCycleIndex, hourOfDay * 3600 + minute * 60);
                if (!validate()) {
                    Context context = view.getContext();
                    final Resources res = context.getResources();
                    String message = res.getString(R.string.wrong_cycle) + "\n";
                    message += res.getString(R.string.schedule_reset);
                    restore();
                    new MaterialAlertDialogBuilder(context)
                            .setTitle(R.string.attention)
                            .setMessage(message)
                            .setIcon(R.drawable.info)
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                            .show();
                } else {
                    save();
                }
                reset();
            }
        }

        /**
         * Returns to IDLE so the next cycleSettings call begins with the start-time step.
         */
        protected void reset() {
            mStatus = ScheduleStatus.IDLE;
            mCycleIndex = NO_INDEX;
        }

        /**
         * Depends on mCycleIndex, so it must run before reset sets the index to -1. Only the
         * edited cycle's two times come back from the backup.
         */
        protected void restore() {
            mSchedule.setStartTime(mCycleIndex, scheduleBackup.getStartTime(mCycleIndex));
            mSchedule.setStopTime(mCycleIndex, scheduleBackup.getStopTime(mCycleIndex));
            notifyChange();
        }

        /**
         * The whole schedule becomes the new backup, so later restores return to this state.
         */
        protected void save() {
            scheduleBackup = (ConfigDefs.ScheduleItem) mSchedule.clone();
            notifyChange();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            restore();
            reset();
        }
    }

    /**
     * Variant that keeps the border-clean days in a separate ByteItem, backed up and restored
     * together with the schedule. Built with the four-argument constructor it has no border item,
     * and the border overrides act as ScheduleL30Model's, on the schedule's clean mask.
     */
    public static class ScheduleModel extends ScheduleL30Model {
        ConfigDefs.ByteItem mBorder;
        /**
         * Border byte as it stood at construction or at the last save.
         */
        byte mBorderBackup;

        /**
         * Passes null up so the parent skips its own clone, then sets the schedule, border and
         * backups here. A non-null schedule needs a non-null border, since its value is read
         * immediately.
         */
        public ScheduleModel(Context context, int tag, int name, ConfigDefs.ScheduleItem schedule, ConfigDefs.ByteItem border) {
            super(context, tag, name, null);
            this.mType = MenuModelType.SCHEDULE_L30;
            if (schedule != null) {
                mSchedule = schedule;
                mBorder = border;
                this.scheduleBackup = (ConfigDefs.ScheduleItem) schedule.clone();
                mBorderBackup = border.getValue();
            }
            mStatus = ScheduleStatus.IDLE;
            mCycleIndex = NO_INDEX;
        }

        public ScheduleModel(Context context, int tag, int name, ConfigDefs.ScheduleItem schedule) {
            super(context, tag, name, schedule);
        }

        @Override
        public void setWorkingDays(int value) {
            // Without a border item, the parent's clean-mask behaviour applies.
            if (mBorder == null) { super.setWorkingDays(value); return; }
            if (mSchedule.getWeek() != (byte) (value & 0xff)) {
                mSchedule.setWeek((byte) (value & 0xff));
                notifyPropertyChanged(BR.workingDays);
                // The same intersection as the parent, taken against the border byte instead of
                // the schedule's clean mask.
                byte clean = (byte) ((byte) value & (byte) (mBorder.getValue() & 0xff));
                setBorderCleanDays(clean);
            }
        }

        @Override
        public int getBorderCleanDays() {
            if (mBorder == null) return super.getBorderCleanDays();
            return mBorder.getValue();
        }

        @Override
        public void setBorderCleanDays(int value) {
            // Working days filter the requested days exactly as in the parent, but the result is
            // written to the border item.
            if (mBorder == null) { super.setBorderCleanDays(value); return; }
            if (mBorder.getValue() != (byte) (value & 0xff)) {
                byte clean = (byte) ((byte) getWorkingDays() & (byte) (value & 0xff));
                if (clean != (byte) (value & 0xff)) {
                    Log.d("SCHEDULE", "il giorno non e abilitato!!!");
                }
                mBorder.setValue(clean);
                notifyPropertyChanged(BR.borderCleanDays);
            }
        }

        /**
         * Besides the edited cycle's times, the whole border byte goes back to its backup.
         */
        @Override
        protected void restore() {
            mSchedule.setStartTime(mCycleIndex, scheduleBackup.getStartTime(mCycleIndex));
            mSchedule.setStopTime(mCycleIndex, scheduleBackup.getStopTime(mCycleIndex));
            if (mBorder != null) mBorder.setValue(mBorderBackup);
            notifyChange();
        }

        /**
         * Both the schedule clone and the border byte become the new backups.
         */
        @Override
        protected void save() {
            scheduleBackup = (ConfigDefs.ScheduleItem) mSchedule.clone();
            if (mBorder != null) mBorderBackup = mBorder.getValue();
            notifyChange();
        }
    }

    /**
     * Same two-step picker flow over a Settings.Schedule whose times are TimeType hour, minute and
     * second fields. Picked times wait in start and stop and reach the schedule only in save, so a
     * rejected cycle leaves the schedule as it was. The dialog cannot be cancelled, so the flow
     * ends only through onTimeSet.
     */
    public static class ScheduleDIYModel extends MenuModel implements TimePickerDialog.OnTimeSetListener {
        protected Settings.Schedule mSchedule;
        /**
         * Built by decoding the schedule's own encoding. If construction throws, the backup stays
         * null and the exception is printed.
         */
        protected Settings.Schedule scheduleBackup;
        protected static final int NO_INDEX = -1;
        int mStatus;
        int mCycleIndex;
        /**
         * Pending times in seconds for the cycle being edited, cleared by reset.
         */
        private int start;
        private int stop;

        public ScheduleDIYModel(Context context, int tag, int name, Settings.Schedule schedule) {
            super(context.getResources(), name, tag);
            this.mType = MenuModelType.SCHEDULE_DIY;
            if (schedule != null) {
                mSchedule = schedule;
                try {
                    this.scheduleBackup = new Settings.Schedule(schedule.encode());
                } catch (InstantiationException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            mStatus = ScheduleStatus.IDLE;
            mCycleIndex = NO_INDEX;
        }

        /**
         * Adds the three fields, so 7:05:30 becomes 25530.
         */
        public int toSeconds(TimeType timeType) {
            return (timeType.hourArg * 3600) + (timeType.minArg * 60) + timeType.secArg;
        }

        /**
         * Splits seconds into fields cast to byte: 25530 gives hour 7, minute (25530-25200)/60 = 5
         * and second 30.
         */
        public void fromSeconds(TimeType timeType, int seconds) {
            timeType.hourArg = (byte) (seconds / 3600);
            timeType.minArg = (byte) ((seconds - (timeType.hourArg * 3600)) / 60);
            timeType.secArg = (byte) (seconds % 60);
        }

        public int[] getCycle(int cycleIndex) {
            return new int[]{toSeconds(mSchedule.startArg.getItem(cycleIndex)),
                    toSeconds(mSchedule.stopArg.getItem(cycleIndex))};
        }

        public int[] getFirstCycle() {
            return getCycle(0);
        }

        public int[] getSecondCycle() {
            return getCycle(1);
        }

        @Bindable
        public int[] getCycles() {
            return new int[]{toSeconds(mSchedule.startArg.getItem(0)),
                    toSeconds(mSchedule.stopArg.getItem(0)),
                    toSeconds(mSchedule.startArg.getItem(1)),
                    toSeconds(mSchedule.stopArg.getItem(1))};
        }

        public void setCycle(int cycleIndex, int start, int stop) {
            fromSeconds(mSchedule.startArg.getItem(cycleIndex), start);
            fromSeconds(mSchedule.stopArg.getItem(cycleIndex), stop);
            notifyPropertyChanged(BR.cycles);
        }

        /**
         * The mask gives 0 to 255 even when the stored byte is negative.
         */
        @Bindable
        public int getWorkingDays() {
            return mSchedule.workWeekMaskArg & 0xff;
        }

        /**
         * On change, clean days that are no longer working days are dropped through
         * updateBorderCutMask.
         */
        public void setWorkingDays(int value) {
            if (mSchedule.workWeekMaskArg != (byte) (value & 0xff)) {
                mSchedule.workWeekMaskArg = (byte) (value & 0xff);
                notifyPropertyChanged(BR.workingDays);
                updateBorderCutMask();
            }
        }

        @Bindable
        public int getBorderCleanDays() {
            return mSchedule.borderCutWeekMaskArg & 0xff;
        }

        /**
         * Notifies only when bits are actually dropped; for example, border 0x21 with week 0x1F
         * becomes 0x01.
         */
        public void updateBorderCutMask() {
            byte clean = (byte) (mSchedule.borderCutWeekMaskArg & mSchedule.workWeekMaskArg);
            if (clean != mSchedule.borderCutWeekMaskArg) {

                mSchedule.borderCutWeekMaskArg = clean;
                notifyPropertyChanged(BR.borderCleanDays);
            }
        }

        /**
         * Keeps only requested days that are also working days, logging at debug level when some
         * are dropped.
         */
        public void setBorderCleanDays(int value) {
            if (mSchedule.borderCutWeekMaskArg != (byte) (value & 0xff)) {
                byte clean = (byte) ((byte) mSchedule.workWeekMaskArg & (byte) (value & 0xff));
                if (clean != (byte) (value & 0xff)) {
                    Log.d("SCHEDULE", "il giorno non e abilitato!!!");
                }
                mSchedule.borderCutWeekMaskArg = clean;
                notifyPropertyChanged(BR.borderCleanDays);
            }
        }


        /**
         * Substitutes the pending {start, stop} for the cycle being edited, because the schedule
         * still holds the old times. An overlapping second cycle is cleared in the schedule
         * itself. A negative length returns false without clearing anything; for example, editing
         * index 1 with 43200 then 36000 fails.
         */
        protected boolean validate() {
            int[] first = getFirstCycle();
            int[] second = getSecondCycle();
            if (mCycleIndex == 0)
                first = new int[]{start, stop};
            else
                second = new int[]{start, stop};
            int firstDelta = first[1] - first[0];
            int secondDelta = second[1] - second[0];
            if (firstDelta > 0 && secondDelta >= 0) {
                if (secondDelta > 0 && second[0] <= first[1]) {
                    setCycle(1, 0, 0);
                    return false;
                }
                return true;
            } else {
                return false;
            }
        }

        /**
         * Uses the literals 1 and 2 for START_TIME and END_TIME. Hour and minute come from the
         * stored cycle, not from the pending values.
         */
        public void cycleSettings(View view, int cycleIndex) {
            int[] cycle = getCycle(cycleIndex);
            if (mStatus == ScheduleStatus.IDLE) mStatus = 1;
            int hour = cycle[mStatus == 1 ? 0 : 1] / 3600;
            int minute = (cycle[mStatus == 1 ? 0 : 1] - (hour * 3600)) / 60;
            Context context = view.getContext();
            final Resources res = context.getResources();
            String turnDescription = res.getString(R.string.working_cycle) + " #" + (cycleIndex + 1) + " - " +
                    " (" + (mStatus == 1 ? res.getString(R.string.start_time) :
                    res.getString(R.string.stop_time)) + ")";
            final TimePickerDialog timeDialog = new TimePickerDialog(context, this, hour, minute, DateFormat.is24HourFormat(context));
            timeDialog.setTitle(turnDescription);
            // With no cancel path, each started edit finishes through onTimeSet, either saved or
            // discarded.
            timeDialog.setCancelable(false);
            timeDialog.show();
            mCycleIndex = cycleIndex;
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            if (mStatus == 1) {
                mStatus = 2;
                // Held only in start; the schedule is not touched until save.
                start = hourOfDay * 3600 + minute * 60;
                cycleSettings(view, mCycleIndex);
            } else if (mStatus == 2) {
                // The stop time is also held aside, and validate reads both pending values.
                stop = hourOfDay * 3600 + minute * 60;
                if (!validate()) {
                    Context context = view.getContext();
                    final Resources res = context.getResources();
                    String message = res.getString(R.string.wrong_cycle) + "\n";
                    message += res.getString(R.string.schedule_reset);
                    restore();
                    new MaterialAlertDialogBuilder(context)
                            .setTitle(R.string.attention)
                            .setMessage(message)
                            .setIcon(R.drawable.info)
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                            .show();
                } else {
                    save();
                }
                reset();
            }
        }

        /**
         * Clearing start and stop keeps an old pending time out of the next edit.
         */
        protected void reset() {
            mStatus = ScheduleStatus.IDLE;
            mCycleIndex = NO_INDEX;
            start = 0;
            stop = 0;
        }

        /**
         * Nothing needs undoing, since pending times never reached the schedule; it only refreshes
         * bindings.
         */
        protected void restore() {
            notifyChange();
        }

        /**
         * Writes the pending times into both the schedule and the backup for mCycleIndex, so it
         * must run before reset clears the index and the times.
         */
        protected void save() {
            fromSeconds(mSchedule.startArg.getItem(mCycleIndex), start);
            fromSeconds(mSchedule.stopArg.getItem(mCycleIndex), stop);
            fromSeconds(scheduleBackup.startArg.getItem(mCycleIndex), start);
            fromSeconds(scheduleBackup.stopArg.getItem(mCycleIndex), stop);
            notifyChange();
        }
    }

    /**
     * Edits one area's percentage, distance, direction and follow-wire flag. Percentage and
     * distance go straight into the area. Direction and follow-wire live in BooleanModels until
     * save copies them across. discard rolls everything back from a clone taken at construction or
     * at the last save.
     */
    public static class SecondaryAreaModel extends MenuModel {
        /**
         * Distance moves in steps of 5 meters and percentage in steps of 10; the factor converts
         * meters to feet.
         */
        private static final float DISTANCE_STEP = 5.f;
        private static final float PERCENT_STEP = 10.f;
        private static final float METERS_TO_FEETS_K = 3.28084f;
        int mBackgroundColor, mFillColor;
        ConfigsAreaDefs.SecondaryAreaItemInterface mArea;
        ConfigsAreaDefs.SecondaryAreaItemInterface mAreaBackup;
        boolean mEdited;
        boolean mFeets;
        boolean mSelected;
        boolean isDiy;
        int mAreaIndex;
        BooleanModel mFollowire, mDirection;
        SecondaryAreaManager mManager;

        public SecondaryAreaModel(Context context, int tag, int name, int index, int bgColor, int fillColor, ConfigsAreaDefs.SecondaryAreaItemInterface pArea, boolean useFeets, boolean isDiy, SecondaryAreaManager manager) {
            super(context.getResources(), name, tag);
            this.mType = MenuModelType.SECONDARY_AREA;
            mBackgroundColor = bgColor;
            mFillColor = fillColor;
            mArea = pArea;
            // One-based for display, so index 0 is shown as #1.
            mAreaIndex = index + 1;
            mAreaBackup = (ConfigsAreaDefs.SecondaryAreaItemInterface) pArea.clone();
            mFeets = useFeets;
            mSelected = false;
            mManager = manager;
            this.isDiy = isDiy;
            // Both toggles start from the area's current flags, with negate false, so stored 1
            // means true.
            this.mDirection = new BooleanModel(context, R.string.null_string, R.string.direction, R.array.direction_values, R.array.direction_details, R.array.direction_values, mArea.isAnticlockwise(), false);
            this.mFollowire = new BooleanModel(context, R.string.null_string, R.string.mode, R.array.back_to_recharge_values, R.array.area_mode_details, R.array.back_to_recharge_values, mArea.isFollow_wire_to_area(), false);
        }

        /**
         * Appends the one-based index to the resource name, for example "#1" for index 0.
         */
        @Override
        public String getName() {
            return super.getName() + String.format("#%d", mAreaIndex);
        }

        @Bindable
        public boolean getSelected() {
            return mSelected;
        }

        public void setSelected(boolean value) {
            if (mSelected != value) {
                mSelected = value;
                notifyPropertyChanged(BR.selected);
            }
        }

        @Bindable
        public boolean getEdited() {
            return mEdited;
        }

        public void setEdited(boolean value) {
            if (mEdited != value) {
                mEdited = value;
                notifyPropertyChanged(BR.edited);
            }
        }

        @Bindable
        public int getBackgroundColor() {
            // The color resource id is resolved on each call.
            return res.getColor(mBackgroundColor);
        }

        @Bindable
        public int getFillColor() {
            return res.getColor(mFillColor);
        }

        /**
         * Returns a fraction, so 30 gives 0.3f.
         */
        @Bindable
        public float getPercentage() {
            return mArea.getPercentage() / 100f;
        }

        public void setPercentage(int value) {
            if (mArea.getPercentage() != value) {
                mArea.setPercentage(value);
                notifyPropertyChanged(BR.percentage);
            }
        }

        /**
         * Feet are truncated: 10 m × 3.28084 = 32.8 shows as 32. getRealDistance always stays in
         * meters.
         */
        @Bindable
        public int getDistance() {
            return mFeets ? (int) (mArea.getMeters() * METERS_TO_FEETS_K) : (int) mArea.getMeters();
        }

        public int getRealDistance() {
            return mArea.getMeters();
        }

        /**
         * Stored as a short and notified only on change.
         */
        public void setDistance(int value) {
            if (mArea.getMeters() != value) {
                mArea.setMeters((short) value);
                notifyPropertyChanged(BR.distance);
            }
        }

        /**
         * Steps down by 10 while the value is above 0, so 30 becomes 20.
         */
        public void percentageDec() {
            if (mArea.getPercentage() > 0) {
                setPercentage((int) (mArea.getPercentage() - PERCENT_STEP));
            }
        }

        /**
         * The manager sums every area's percentage first; at a total of 100 (for example 40+30+30)
         * a toast is shown instead of an increase. This area must also be below 100.
         */
        public void percentageInc(View view) {
            if (mManager.isPercentageIncEnabled()) {
                if (mArea.getPercentage() < 100) {
                    setPercentage((int) (mArea.getPercentage() + PERCENT_STEP));
                }
            } else {
                Toast.makeText(view.getContext(), R.string.max_area_percentage, Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Steps down by 5 meters while the distance is above 0.
         */
        public void distanceDec() {
            if (mArea.getMeters() > 0) {
                setDistance((int) (mArea.getMeters() - DISTANCE_STEP));
            }
        }

        /**
         * Steps up by 5 meters while the distance is below 10000.
         */
        public void distanceInc() {
            if (mArea.getMeters() < 10000) {
                setDistance((int) (mArea.getMeters() + DISTANCE_STEP));
            }
        }

        /**
         * Restores the area from the backup and resets both toggles to match, so the UI shows the
         * restored flags. Then it clears the edited and selected flags.
         */
        public void discard() {
            mArea.setFollowWire(mAreaBackup.isFollow_wire_to_area());
            mArea.setPercentage(mAreaBackup.getPercentage());
            mArea.setMeters(mAreaBackup.getMeters());
            mArea.setAnticlockwise(mAreaBackup.isAnticlockwise());
            mDirection.setValue(mAreaBackup.isAnticlockwise() ? 1 : 0);
            mFollowire.setValue(mAreaBackup.isFollow_wire_to_area() ? 1 : 0);
            setEdited(false);
            setSelected(false);
            notifyChange();
        }

        /**
         * Copies the toggles into the area before cloning, so the new backup includes them.
         */
        public void save() {
            mArea.setAnticlockwise(mDirection.getValue() != 0);
            mArea.setFollowWire(mFollowire.getValue() != 0);
            mAreaBackup = (ConfigsAreaDefs.SecondaryAreaItemInterface) mArea.clone();
            setEdited(false);
            setSelected(false);
            notifyChange();
        }

        public void nullClick() {
        }

        public void edit() {
            setEdited(true);
        }

        @Bindable
        public BooleanModel getDirection() {
            return mDirection;
        }

        @Bindable
        public BooleanModel getFollowwire() {
            return mFollowire;
        }

        /**
         * Reports whether the area supports the follow-wire setting.
         */
        @Bindable
        public boolean getHasWireSettings() {
            return mArea.hasFollowire();
        }

        @Bindable
        public boolean getIsDiy() {
            return this.isDiy;
        }
    }

    /**
     * Shares the area array with the area models. The total is recomputed on each query because
     * the models write percentages straight into these same objects.
     */
    public static class SecondaryAreaManager {
        ConfigsAreaDefs.SecondaryAreaItemInterface[] mAreas;
        int mTotalAmount;

        public SecondaryAreaManager(ConfigsAreaDefs.SecondaryAreaItemInterface[] pAreas) {
            mAreas = pAreas;
            refreshPercentage();
        }

        private void refreshPercentage() {
            mTotalAmount = 0;
            for (ConfigsAreaDefs.SecondaryAreaItemInterface area : mAreas) {
                mTotalAmount += area.getPercentage();
            }
        }

        /**
         * True only while the summed percentages stay under 100.
         */
        boolean isPercentageIncEnabled() {
            refreshPercentage();
            return mTotalAmount < 100;
        }
    }

    /**
     * The selection index starts from the ByteItem's unsigned value. A property callback keeps the
     * adapter's selected row in step with that index.
     */
    public static class LanguagesListModel extends ListModel {
        ConfigDefs.ByteItem mField;

        public LanguagesListModel(Context context, int tag, int name, int valuesStringArrayResId, int drawableArrayResId, int descStringArrayResId, ConfigDefs.ByteItem field) {
            super(context, tag, name, R.layout.language_item_layout, valuesStringArrayResId, drawableArrayResId, descStringArrayResId);
            mField = field;
            mSelectionIndex = field != null ? UnsignedUtils.unsignedValue(field.getValue()) : 0;
            // Built after mSelectionIndex is set, so the first render marks the stored language as
            // selected.
            adapter = buildAdapter();
            // Keeps the adapter rows in step with setSelectionIndex, which notifies selectionIndex.
            addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // selection index property id
                    if (propertyId == BR.selectionIndex) {
                        ((LanguageAdapter) adapter).updateSelection(mSelectionIndex);
                    }
                }
            });
        }

        /**
         * Pairs each name with the drawable at the same index, flagging the current selection. A
         * count mismatch or a missing resource is caught and returns null. The TypedArray is
         * recycled in finally, even on a mismatch.
         */
        public RecyclerView.Adapter<BaseHolder> buildAdapter() {
            try {
                List<LangModel.LanguageItemModel> list = new ArrayList<>();
                String[] names = res.getStringArray(mValuesStringArrayResId);
                TypedArray flags = res.obtainTypedArray(mDrawableArrayResId);
                try {
                    if (names.length != flags.length()) {
                        throw new Exception("Counter Exception: the resources amount is not equal!");
                    }
                    for (int i = 0; i < names.length; i++) {
                        list.add(new LangModel.LanguageItemModel(names[i], flags.getDrawable(i), i == getSelectionIndex()));
                    }
                } finally {
                    flags.recycle();
                }
                return new LanguageAdapter(list);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void setFieldValue(int value) {
            // Stores the low byte of the selected position.
            mField.setValue((byte) (value & 0xFF));
        }

        /**
         * Shows one row per language, each bound to its item model.
         */
        public static class LanguageAdapter extends RecyclerView.Adapter<BaseHolder> {

            List<LangModel.LanguageItemModel> languages;

            LanguageAdapter(List<LangModel.LanguageItemModel> languageList) {
                languages = languageList;
            }


            @Override
            public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return LangModel.LanguageItemVH.create(parent);
            }

            @Override
            public void onBindViewHolder(BaseHolder holder, int position) {
                holder.bindTo(languages.get(position), null);
            }

            @Override
            public int getItemCount() {
                return languages != null ? languages.size() : 0;
            }


            /**
             * Marks only the row at the given index as selected; an out-of-range index clears
             * every row. Row refresh depends on each item's setSelected, since no adapter notify
             * is issued here.
             */
            public void updateSelection(int mSelectionIndex) {
                for (int i = 0; i < languages.size(); i++) {
                    languages.get(i).setSelected(i == mSelectionIndex);
                }
            }
        }
    }
}
