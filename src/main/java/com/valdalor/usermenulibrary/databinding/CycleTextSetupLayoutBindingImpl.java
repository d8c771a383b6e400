/*
 * Binds a cycle setup layout to two objects and one included header. A TimeCycleViewModel supplies
 * the start and stop times, a CycleSetupViewModel supplies three LiveData<Boolean> flags, and the
 * header is a SheetHeaderLayoutBinding. Setters and change callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, reads only the values
 * whose bits are set, writes formatted times and visibilities into the views, and then runs the
 * header's bindings. Observed objects sit in local field slots 0–4, which onFieldChange routes to
 * one handler each.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdalor.usermenulibrary.BR;
import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel;
import com.valdalor.usermenulibrary.ui.advanced.pages.CycleSetupViewModel;
import com.valdalor.usermenulibrary.utils.DateTimeUtils;

import it.valsavik.ambrogiolibrary.adapters.BindAdapter;

public class CycleTextSetupLayoutBindingImpl extends CycleTextSetupLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 24 matches the slot count passed to mapBindings; slot 0, the root, includes
        // sheet_header_layout at slot 7, which the constructor passes in as the header.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"sheet_header_layout"},
            new int[] {7},
            new int[] { com.valdalor.usermenulibrary.R.layout.sheet_header_layout});
        // Gives fixed slots 8–23 to views that have ids but no expressions, so mapBindings can
        // place them; slots 0–7 are the root, the bound views and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.duration, 8);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.tvHours, 9);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.tvHoursLabel, 10);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.tvMins, 11);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.tvMinsLabel, 12);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.llhours, 13);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.llMins, 14);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.cycle_labels, 15);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.start_labels, 16);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.start_time_label, 17);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.stop_labels, 18);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.stop_time_label, 19);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.time_slider, 20);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.buttons, 21);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.reset_btn, 22);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.h24_btn, 23);
    }
    /**
     * Root view; only its tag is reset, and no expression writes to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Card whose visibility follows viewModel.startLabelVisible (dirty mask 0x130).
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView2;
    /**
     * Card whose visibility follows viewModel.stopLabelVisible (dirty mask 0x122).
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView5;

    public CycleTextSetupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 24-entry array, which the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CycleTextSetupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, matching cases 0–4 in onFieldChange.
        // Arguments must follow the superclass parameter order; several share a type, so a swapped
        // index would attach the wrong view without any error.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.slider.RangeSlider) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Bound views have their tags reset to null once they are located in the array.
        this.durationTimeLl.setTag(null);
        // Registers the included header so that its changes reach onChangeHeader through slot 0.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.card.MaterialCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.google.android.material.card.MaterialCardView) bindings[5];
        this.mboundView5.setTag(null);
        this.separator.setTag(null);
        this.startTime.setTag(null);
        this.stopTime.setTag(null);
        // Associates this binding with the root view so that a lookup from the root view finds it.
        setRootTag(root);
        // Schedules the first full bind; no variable is set yet, so times format from 0 and flags
        // unbox to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone is enough: every mask tested in
                // executeBindings contains 0x100, so every block runs on the next pass.
                mDirtyFlags = 0x100L;
        }
        // The header keeps its own dirty flags, so it must be invalidated separately for a full
        // refresh.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if either this binding or the included header has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than cycle and viewModel, so a caller can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.cycle == variableId) {
            setCycle((TimeCycleViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CycleSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCycle(@Nullable TimeCycleViewModel Cycle) {
        // Moves observation in slot 3 to the new cycle, so its later property changes arrive as
        // onFieldChange case 3.
        updateRegistration(3, Cycle);
        this.mCycle = Cycle;
        synchronized(this) {
            // 0x8 appears in both time masks, 0x188 and 0x148, so setting a new cycle reformats
            // both start and stop.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.cycle);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CycleSetupViewModel ViewModel) {
        // The view model itself is not observed; its three LiveData fields are registered during
        // executeBindings. 0x20 lies in 0x122, 0x124 and 0x130, so a new view model re-fetches and
        // re-registers all three.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the header as well, so LiveData observation there follows the same
        // lifecycle as here.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration;
        // returning true asks for a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelStopLabelVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSliding((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeCycle((TimeCycleViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelStartLabelVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification from the header marks it dirty; any other field id is ignored.
     */
    private boolean onChangeHeader(com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStopLabelVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStopLabelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSliding(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSliding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCycle(TimeCycleViewModel Cycle, int fieldId) {
        // A whole-cycle change sets 0x8 and reformats both times. A startTime change sets only
        // 0x40, which lies in 0x148 but not in 0x188, so only the start text is redone; stopTime's
        // 0x80 works the other way round.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.startTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.stopTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartLabelVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStartLabelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ciclesStopTimeAndroidStringTimeToString = null;
        int ciclesStartTime = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStopLabelVisible = null;
        java.lang.String ciclesStartTimeAndroidStringTimeToString = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSliding = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStartLabelVisible = null;
        boolean viewModelStopLabelVisibleGetValue = false;
        TimeCycleViewModel cycle = mCycle;
        boolean viewModelSlidingGetValueBooleanTrueView8 = false;
        CycleSetupViewModel viewModel = mViewModel;
        int ciclesStopTime = 0;
        java.lang.Boolean viewModelStopLabelVisibleGetValueBoolean1 = null;
        java.lang.Boolean viewModelSlidingGetValue = null;
        boolean viewModelStartLabelVisibleGetValue = false;
        java.lang.Boolean viewModelStartLabelVisibleGetValueBoolean1 = null;

        // 0x1c8 is cycle, startTime, stopTime and invalidateAll, the union of the two time masks
        // below.
        if ((dirtyFlags & 0x1c8L) != 0) {
            if ((dirtyFlags & 0x188L) != 0) {
                // When cycle is null the time stays 0, so the text becomes formatTime(0) rather
                // than empty; the same holds for the start time.
                if (cycle != null) {
                    // read cycle.stopTime
                    ciclesStopTime = cycle.getStopTime();
                }
                // read DateTimeUtils.formatTime(cycle.stopTime)
                ciclesStopTimeAndroidStringTimeToString = DateTimeUtils.formatTime(ciclesStopTime);
            }
            if ((dirtyFlags & 0x148L) != 0) {
                if (cycle != null) {
                    // read cycle.startTime
                    ciclesStartTime = cycle.getStartTime();
                }
                // read DateTimeUtils.formatTime(cycle.startTime)
                ciclesStartTimeAndroidStringTimeToString = DateTimeUtils.formatTime(ciclesStartTime);
            }
        }
        // 0x136 is the three LiveData bits, viewModel and invalidateAll, the union of the three
        // masks below.
        if ((dirtyFlags & 0x136L) != 0) {


            if ((dirtyFlags & 0x122L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stopLabelVisible
                        viewModelStopLabelVisible = viewModel.getStopLabelVisible();
                    }
                    // Runs even when the LiveData is null, so slot 1 always tracks the view
                    // model's current LiveData.
                    updateLiveDataRegistration(1, viewModelStopLabelVisible);


                    // A null view model, a null LiveData or a null value all unbox through
                    // safeUnbox to false.
                    if (viewModelStopLabelVisible != null) {
                        // read viewModel.stopLabelVisible.getValue()
                        viewModelStopLabelVisibleGetValueBoolean1 = viewModelStopLabelVisible.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.stopLabelVisible.getValue())
                    viewModelStopLabelVisibleGetValue = ViewDataBinding.safeUnbox(viewModelStopLabelVisibleGetValueBoolean1);
            }
            if ((dirtyFlags & 0x124L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sliding
                        viewModelSliding = viewModel.getSliding();
                    }
                    updateLiveDataRegistration(2, viewModelSliding);


                    // The result is inverted: a true sliding gives false for the duration row and
                    // the separator, and a missing value gives true.
                    if (viewModelSliding != null) {
                        // read viewModel.sliding.getValue()
                        viewModelSlidingGetValue = viewModelSliding.getValue();
                    }


                    // read !(ViewDataBinding.safeUnbox(viewModel.sliding.getValue()))
                    viewModelSlidingGetValueBooleanTrueView8 = !ViewDataBinding.safeUnbox(viewModelSlidingGetValue);
            }
            if ((dirtyFlags & 0x130L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startLabelVisible
                        viewModelStartLabelVisible = viewModel.getStartLabelVisible();
                    }
                    updateLiveDataRegistration(4, viewModelStartLabelVisible);


                    if (viewModelStartLabelVisible != null) {
                        // read viewModel.startLabelVisible.getValue()
                        viewModelStartLabelVisibleGetValueBoolean1 = viewModelStartLabelVisible.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.startLabelVisible.getValue())
                    viewModelStartLabelVisibleGetValue = ViewDataBinding.safeUnbox(viewModelStartLabelVisibleGetValueBoolean1);
            }
        }
        // 0x124 is sliding, viewModel and invalidateAll, the same mask that computed the inverted
        // sliding value.
        if ((dirtyFlags & 0x124L) != 0) {

            this.durationTimeLl.setVisibility(BindAdapter.visibilityConversion(viewModelSlidingGetValueBooleanTrueView8));
            this.separator.setVisibility(BindAdapter.visibilityConversion(viewModelSlidingGetValueBooleanTrueView8));
        }
        // The header label is a constant string resource, so it is set only on a full
        // invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

            this.header.setLabel(getRoot().getResources().getString(R.string.time));
        }
        if ((dirtyFlags & 0x130L) != 0) {

            this.mboundView2.setVisibility(BindAdapter.visibilityConversion(viewModelStartLabelVisibleGetValue));
        }
        if ((dirtyFlags & 0x122L) != 0) {

            this.mboundView5.setVisibility(BindAdapter.visibilityConversion(viewModelStopLabelVisibleGetValue));
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, ciclesStartTimeAndroidStringTimeToString);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stopTime, ciclesStopTimeAndroidStringTimeToString);
        }
        // Runs the header's own pending bindings after this binding's views have been updated.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): viewModel.stopLabelVisible
        flag 2 (0x4L): viewModel.sliding
        flag 3 (0x8L): cycle
        flag 4 (0x10L): viewModel.startLabelVisible
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): cycle.startTime
        flag 7 (0x80L): cycle.stopTime
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
