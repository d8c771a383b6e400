/*
 * Keeps two TextViews of the cycle time layout showing the formatted start and stop times of a
 * TimeCycleViewModel. setCycle and the cycle's change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and rewrites only the text
 * whose bits are set. The other views, including the time picker and the buttons, are only looked
 * up and handed to the base class.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;

public class CycleTimeLayoutBindingImpl extends CycleTimeLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so the binding array holds only this layout's own 16
        // views.
        sIncludes = null;
        // Slots 3 to 15 are views without expressions. Slots 0 to 2 hold the root and the two time
        // texts, which are found by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide, 3);
        sViewsWithIds.put(R.id.start_time_label, 4);
        sViewsWithIds.put(R.id.stop_time_label, 5);
        sViewsWithIds.put(R.id.timePicker, 6);
        sViewsWithIds.put(R.id.invalid_time, 7);
        sViewsWithIds.put(R.id.tvHours, 8);
        sViewsWithIds.put(R.id.tvHoursLabel, 9);
        sViewsWithIds.put(R.id.tvMins, 10);
        sViewsWithIds.put(R.id.tvMinsLabel, 11);
        sViewsWithIds.put(R.id.llhours, 12);
        sViewsWithIds.put(R.id.llMins, 13);
        sViewsWithIds.put(R.id.reset_btn, 14);
        sViewsWithIds.put(R.id.h24_btn, 15);
    }
    /**
     * Root view at slot 0; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CycleTimeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CycleTimeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means slot 0, the cycle, is the only observed object.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.appsci.sleep.timepicker.SleepTimePicker) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // The root and the two time texts carried layout tags used to place them, and each tag is
        // reset to null once the view is captured.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startTime.setTag(null);
        this.stopTime.setTag(null);
        setRootTag(root);
        // Starts the first full bind. mDirtyFlags begins at -1 and is replaced by 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both text masks, so a full invalidate rewrites both times.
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
        // 64 matches the id that setCycle passes to notifyPropertyChanged; any other id changes
        // nothing and returns false.
        if (64 == variableId) {
            setCycle((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCycle(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel Cycle) {
        // Registering in slot 0 sends the cycle's property changes to onChangeCycle.
        updateRegistration(0, Cycle);
        this.mCycle = Cycle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCycle((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCycle(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel Cycle, int fieldId) {
        // Field id 0 sets 0x1 and redoes both times, while 293 sets 0x2 for the start time only
        // and 302 sets 0x4 for the stop time only. For example, after a 302 change only 0x4 is
        // set; 0x4 & 0xd is nonzero while 0x4 & 0xb is zero, so only stopTime is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 293) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 302) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change made during binding
        // schedules a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String cycleStopTime = null;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
        java.lang.String cycleStartTime = null;

        // 0xf covers every bit, so this outer test skips work only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8 | 0x4 | 0x1. With a null cycle, formatTime receives 0.
            if ((dirtyFlags & 0xdL) != 0) {
                // read cycle.getStopTime()
                cycleStopTime = selrovik.zaldetec.com.remote20.Utils.DateTimeUtils.formatTime(cycle != null ? cycle.getStopTime() : 0);
            }
            // 0xb is 0x8 | 0x2 | 0x1, the start-time set.
            if ((dirtyFlags & 0xbL) != 0) {
                // read cycle.getStartTime()
                cycleStartTime = selrovik.zaldetec.com.remote20.Utils.DateTimeUtils.formatTime(cycle != null ? cycle.getStartTime() : 0);
            }
        }
        // Uses the same mask that computed cycleStartTime, so a skipped computation never writes
        // its null into the view.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, cycleStartTime);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stopTime, cycleStopTime);
        }
    }
    /**
     * Bits are 0x1 cycle set, 0x2 cycle property 293, 0x4 cycle property 302 and 0x8 full
     * invalidate.
     */
    private  long mDirtyFlags = -1L;
}
