/*
 * Keeps a Defs.ScheduleL30Model and the schedule_layout views in step in both directions.
 * setSchedule, model property notifications and invalidateAll set bits in mDirtyFlags under
 * synchronized(this) and request a rebind. executeBindings then takes and clears those bits and
 * updates only the views they select. Taps on the two cycle time bars reach
 * _internalCallbackOnClick through numbered click wrappers and call cycleSettings on the model.
 * The two InverseBindingListener fields copy the week views' day values back into the model.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;
import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class ScheduleLayoutBindingImpl extends ScheduleLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 and 8 of the 9-slot bindings array are filled by id for titleWeek and titleBorder;
     * every other slot is located by a layout tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleWeek, 7);
        sViewsWithIds.put(R.id.titleBorder, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public ScheduleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ScheduleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable objects this binding may watch; the Schedule model is
        // the only one, registered as local field 0.
        super(bindingComponent, root, 1
            , (it.valsavik.ambrogiolibrary.customview.CycleTimeBar) bindings[2]
            , (it.valsavik.ambrogiolibrary.customview.CycleTimeBar) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (it.valsavik.ambrogiolibrary.customview.WeekView) bindings[6]
            , (it.valsavik.ambrogiolibrary.customview.WeekView) bindings[5]
            );
        this.cycleTimeBar1.setTag(null);
        this.cycleTimeBar2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        this.titleCycle2.setTag(null);
        this.weekClean.setTag(null);
        this.weekView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new OnClickListener(this, 2);
        mCallback34 = new OnClickListener(this, 1);
        // Every mask tested in executeBindings includes 0x8, so the flag set here makes the first
        // pass bind all views and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, since 0x8 alone already selects every update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Schedule
        if (294 == variableId) {
            // The cast means a non-ScheduleL30Model under this id throws ClassCastException; a
            // null is accepted and binds the default values.
            setSchedule((Defs.ScheduleL30Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchedule(@Nullable Defs.ScheduleL30Model Schedule) {
        // Moves change tracking to the new model; from then on its property notifications come
        // back through onFieldChange with local field 0.
        updateRegistration(0, Schedule);
        this.mSchedule = Schedule;
        synchronized(this) {
            // 0x1 marks the whole model as changed, and all three data masks 0xd, 0x9 and 0xb
            // contain it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSchedule((Defs.ScheduleL30Model) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSchedule(Defs.ScheduleL30Model Schedule, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // workingDays
        else if (fieldId == 367) {
            synchronized(this) {
                    // Example: a workingDays notification sets 0x2; of the masks only 0xb contains
                    // it, so only weekView2 is refreshed on the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // borderCleanDays
        else if (fieldId == 43) {
            synchronized(this) {
                    // 0x4 belongs only to mask 0xd, so only weekClean is refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags together under the lock keeps any change that lands
            // mid-pass for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model these stay 0 and null, so the week views are set to 0 and the bars to
        // null cycles.
        int workingDays1 = 0;
        Defs.ScheduleL30Model schedule = mSchedule;
        int[] scheduleCycle0 = null;
        int[] scheduleCycle1 = null;
        int borderCleanDays1 = 0;
        int workingDays = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (schedule != null) {
                    // read Schedule.borderCleanDays
                    borderCleanDays1 = schedule.getBorderCleanDays();
                }
            }
            // 0x9 holds no single-property bit, so a workingDays or borderCleanDays change leaves
            // both cycle bars as they are.
            if ((dirtyFlags & 0x9L) != 0) {
                if (schedule != null) {
                    // read Schedule.cycle
                    scheduleCycle0 = schedule.getCycle(0);
                    // read Schedule.cycle
                    scheduleCycle1 = schedule.getCycle(1);
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (schedule != null) {
                    // read Schedule.workingDays
                    workingDays1 = schedule.getWorkingDays();
                }
            }
            workingDays = workingDays1;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindAdapterKt.setTimeIntervall(this.cycleTimeBar1, scheduleCycle0);
            BindAdapterKt.setTimeIntervall(this.cycleTimeBar2, scheduleCycle1);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Click wiring and titles use no model data, so they run only when invalidateAll has
            // set 0x8.
            this.cycleTimeBar1.setOnClickListener(mCallback34);
            this.cycleTimeBar2.setOnClickListener(mCallback35);
            // Sets the working_cycle string plus "#1" here, and plus "#2" on titleCycle2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, textView2.getResources().getString(R.string.working_cycle) + String.format("#%d", 1));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleCycle2, titleCycle2.getResources().getString(R.string.working_cycle) + String.format("#%d", 2));
            it.valsavik.ambrogiolibrary.customview.WeekViewBindingAdapter.setListeners(this.weekClean, null, (androidx.databinding.InverseBindingListener) weekCleanweekDaysAttrChanged);
            it.valsavik.ambrogiolibrary.customview.WeekViewBindingAdapter.setListeners(this.weekView2, null, (androidx.databinding.InverseBindingListener) weekView2weekDaysAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.weekClean.setWeekDays(borderCleanDays1);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.weekView2.setWeekDays(workingDays);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 comes from cycleTimeBar1 and asks for cycle 0, case 2 from cycleTimeBar2 for
        // cycle 1; the model is read once into a local, and the click is ignored when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Schedule
                Defs.ScheduleL30Model schedule = mSchedule;
                // Schedule != null
                boolean scheduleJavaLangObjectNull = false;

                scheduleJavaLangObjectNull = (schedule) != (null);
                if (scheduleJavaLangObjectNull) {
                    schedule.cycleSettings(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Schedule
                Defs.ScheduleL30Model schedule = mSchedule;
                // Schedule != null
                boolean scheduleJavaLangObjectNull = false;

                scheduleJavaLangObjectNull = (schedule) != (null);
                if (scheduleJavaLangObjectNull) {
                    schedule.cycleSettings(callbackArg_0, 1);
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener weekCleanweekDaysAttrChanged = new InverseBindingListener() {
        // Fires when weekClean's days change and stores them with setBorderCleanDays; the view
        // value is read even when no model is bound, then discarded.
        @Override
        public void onChange() {
            // Inverse of Schedule.borderCleanDays
            //         is Schedule.setBorderCleanDays((int) callbackArg_0)
            // localize variables for thread safety
            // Schedule
            Defs.ScheduleL30Model schedule = mSchedule;
            // Schedule != null
            boolean scheduleJavaLangObjectNull = false;
            // weekClean.getWeekDays()
            int weekCleangetWeekDays = weekClean.getWeekDays();

            scheduleJavaLangObjectNull = (schedule) != (null);
            if (scheduleJavaLangObjectNull) {
                schedule.setBorderCleanDays(weekCleangetWeekDays);
            }
        }
    };
    private InverseBindingListener weekView2weekDaysAttrChanged = new InverseBindingListener() {
        // Mirrors the listener above for weekView2, writing its days to workingDays only while a
        // model is bound.
        @Override
        public void onChange() {
            // Inverse of Schedule.workingDays
            //         is Schedule.setWorkingDays((int) callbackArg_0)
            // localize variables for thread safety
            // Schedule
            Defs.ScheduleL30Model schedule = mSchedule;
            // Schedule != null
            boolean scheduleJavaLangObjectNull = false;
            // weekView2.getWeekDays()
            int weekView2getWeekDays = weekView2.getWeekDays();

            scheduleJavaLangObjectNull = (schedule) != (null);
            if (scheduleJavaLangObjectNull) {
                schedule.setWorkingDays(weekView2getWeekDays);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Schedule
        flag 1 (0x2L): Schedule.workingDays
        flag 2 (0x4L): Schedule.borderCleanDays
        flag 3 (0x8L): null
    flag mapping end*/
}
