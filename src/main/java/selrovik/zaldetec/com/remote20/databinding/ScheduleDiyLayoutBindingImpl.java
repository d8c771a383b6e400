/*
 * Binds a Defs.ScheduleDIYModel to a layout with two cycle time bars, two week-day views and two
 * cycle titles, and keeps them in step in both directions. Setters and model property
 * notifications only set bits in mDirtyFlags and request a rebind. executeBindings later reads the
 * model once, clears the bits and writes only the views those bits select. Clicks on either time
 * bar go through numbered OnClickListener wrappers into the model's cycleSettings. Day edits in
 * the week views flow back into the model through the two InverseBindingListener fields. Every
 * read and write of mDirtyFlags is done under synchronized(this).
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

public class ScheduleDiyLayoutBindingImpl extends ScheduleDiyLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only titleWeek and titleBorder are found by id, at slots 7 and 8 of the bindings array; the
     * other slots come from the views' layout tags.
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
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;

    public ScheduleDiyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ScheduleDiyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed object, the Schedule model at local
        // field 0; slot 5 becomes weekView2 and slot 6 becomes weekClean.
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
        mCallback74 = new OnClickListener(this, 1);
        // The source ids are what _internalCallbackOnClick switches on; executeBindings puts id 1
        // on cycleTimeBar1 and id 2 on cycleTimeBar2.
        mCallback75 = new OnClickListener(this, 2);
        // Only flag 0x8 is set here, yet every mask in executeBindings contains 0x8, so the first
        // pass fills every view and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // changes made before the next pass collapse into one.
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
            // A matching id is cast to the model type, so an object of another type under that id
            // throws ClassCastException; any other id returns false and changes nothing.
            setSchedule((Defs.ScheduleDIYModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchedule(@Nullable Defs.ScheduleDIYModel Schedule) {
        // Observes the new model as local field 0 and drops the earlier registration, so the new
        // model's property changes reach onFieldChange.
        updateRegistration(0, Schedule);
        this.mSchedule = Schedule;
        synchronized(this) {
            // Flag 0x1 stands for the whole model and lies in masks 0xd, 0x9 and 0xb, so the next
            // pass rereads every property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class request a rebind; the only local field is 0, and
        // property ids that onChangeSchedule does not list return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSchedule((Defs.ScheduleDIYModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSchedule(Defs.ScheduleDIYModel Schedule, int fieldId) {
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
                    // Example: a workingDays change sets only 0x2, and only mask 0xb tests it, so
                    // the next pass rereads workingDays and refreshes weekView2 alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // borderCleanDays
        else if (fieldId == 43) {
            synchronized(this) {
                    // 0x4 is tested only by mask 0xd, so just borderCleanDays is reread and
                    // weekClean refreshed.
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
            // Copying and clearing under the lock means a change arriving during this pass sets
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model is null: both week views get 0 and both time bars
        // get null arrays.
        int workingDays1 = 0;
        Defs.ScheduleDIYModel schedule = mSchedule;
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
            // 0x9 is 0x1 plus 0x8 with no per-property bit, so the cycle arrays are reread only
            // for a new model or after invalidateAll, never for a single field change.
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
            // Listeners and titles depend on no model value, so they are set only on a pass with
            // 0x8 set.
            this.cycleTimeBar1.setOnClickListener(mCallback74);
            this.cycleTimeBar2.setOnClickListener(mCallback75);
            // Example: the text is the working_cycle string followed by "#1"; titleCycle2 gets the
            // same string followed by "#2".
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
        // Id 1 from cycleTimeBar1 opens cycle 0 and id 2 from cycleTimeBar2 opens cycle 1,
        // matching the cycles drawn in executeBindings; with no model bound a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Schedule
                Defs.ScheduleDIYModel schedule = mSchedule;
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
                Defs.ScheduleDIYModel schedule = mSchedule;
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
        // weekClean calls this when its days change; it writes the view value into
        // borderCleanDays, the reverse of the 0xd branch, and does nothing while no model is
        // bound.
        @Override
        public void onChange() {
            // Inverse of Schedule.borderCleanDays
            //         is Schedule.setBorderCleanDays((int) callbackArg_0)
            // localize variables for thread safety
            // Schedule
            Defs.ScheduleDIYModel schedule = mSchedule;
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
        // The same write-back for weekView2 into workingDays, the reverse of the 0xb branch.
        @Override
        public void onChange() {
            // Inverse of Schedule.workingDays
            //         is Schedule.setWorkingDays((int) callbackArg_0)
            // localize variables for thread safety
            // Schedule
            Defs.ScheduleDIYModel schedule = mSchedule;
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
