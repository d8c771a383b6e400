/*
 * Binds cycle_time_layout to one TimeCycleViewModel and shows its start and stop times, formatted
 * by DateTimeUtils.formatTime, in two text views. setCycle and the cycle's property callbacks OR
 * bits into mDirtyFlags and request a rebind. executeBindings takes and clears the bits and
 * rewrites only the texts whose masks match, while invalidateAll's 0x8 bit forces both texts.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdalor.usermenulibrary.BR;
import com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel;
import com.valdalor.usermenulibrary.utils.DateTimeUtils;

public class CycleTimeLayoutBindingImpl extends CycleTimeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the 13 views with ids take slots 3–15, and slots 0–2 are
        // the root and the two bound text views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.guide, 3);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.start_time_label, 4);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.stop_time_label, 5);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.timePicker, 6);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.invalid_time, 7);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.tvHours, 8);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.tvHoursLabel, 9);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.tvMins, 10);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.tvMinsLabel, 11);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.llhours, 12);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.llMins, 13);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.reset_btn, 14);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.h24_btn, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CycleTimeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 16 slots, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CycleTimeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the cycle in slot 0. Arguments follow the superclass order,
        // with indices taken from the static map.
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
        // Root layout; it is stored and untagged but nothing binds to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startTime.setTag(null);
        this.stopTime.setTag(null);
        setRootTag(root);
        // Schedules the first bind; with no cycle yet, both texts become formatTime(0).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both 0xb and 0xd, so a full invalidation rewrites both time texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Unlike the header-based binding, there is no included binding to check, so only this
        // binding's bits matter.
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
        // Only the cycle id is accepted; every other id returns false.
        if (BR.cycle == variableId) {
            setCycle((TimeCycleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCycle(@Nullable TimeCycleViewModel Cycle) {
        // Re-points slot 0 at the new cycle so that later property changes come in through
        // onChangeCycle.
        updateRegistration(0, Cycle);
        this.mCycle = Cycle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cycle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCycle((TimeCycleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCycle(TimeCycleViewModel Cycle, int fieldId) {
        // For example, a startTime change sets 0x2: 0x2 & 0xb is nonzero but 0x2 & 0xd is zero, so
        // only the start text is rewritten. Field ids other than these three return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.startTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.stopTime) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared together under the lock, so a change arriving mid-pass
            // leaves bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String ciclesStopTimeAndroidStringTimeToString = null;
        int ciclesStartTime = 0;
        java.lang.String ciclesStartTimeAndroidStringTimeToString = null;
        int ciclesStopTime = 0;
        TimeCycleViewModel cycle = mCycle;

        // 0xf is every flag; nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is cycle, stopTime and invalidateAll.
            if ((dirtyFlags & 0xdL) != 0) {
                // With a null cycle, ciclesStopTime stays 0 and the text becomes formatTime(0).
                if (cycle != null) {
                    // read cycle.stopTime
                    ciclesStopTime = cycle.getStopTime();
                }
                // read DateTimeUtils.formatTime(cycle.stopTime)
                ciclesStopTimeAndroidStringTimeToString = DateTimeUtils.formatTime(ciclesStopTime);
            }
            // 0xb is cycle, startTime and invalidateAll; a null cycle likewise yields
            // formatTime(0).
            if ((dirtyFlags & 0xbL) != 0) {
                if (cycle != null) {
                    // read cycle.startTime
                    ciclesStartTime = cycle.getStartTime();
                }
                // read DateTimeUtils.formatTime(cycle.startTime)
                ciclesStartTimeAndroidStringTimeToString = DateTimeUtils.formatTime(ciclesStartTime);
            }
        }
        // Writes only when the start text was recomputed above under the same mask, so the value
        // is never the unset null.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, ciclesStartTimeAndroidStringTimeToString);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stopTime, ciclesStopTimeAndroidStringTimeToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cycle
        flag 1 (0x2L): cycle.startTime
        flag 2 (0x4L): cycle.stopTime
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
