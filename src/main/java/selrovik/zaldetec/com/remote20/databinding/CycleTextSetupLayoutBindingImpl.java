/*
 * Keeps the cycle text setup layout in step with a TimeCycleViewModel and a CycleSetupViewModel.
 * It formats the cycle's start and stop times into two TextViews, shows or hides two cards and a
 * duration row with its separator from the view model's LiveData booleans, and sets a fixed label
 * on an included header. Setters and change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, recomputes only the values whose bits
 * are set, and then runs the included header's own bindings. The header is a child binding, so
 * invalidation, pending checks and the lifecycle owner are all passed on to it.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

/**
 * Observed slots are 0 for the header, 1 for the stop-label LiveData, 2 for the sliding LiveData,
 * 3 for the cycle and 4 for the start-label LiveData; the registration calls and the switch in
 * onFieldChange must use the same numbers.
 */
public class CycleTextSetupLayoutBindingImpl extends CycleTextSetupLayoutBinding {

    /**
     * Declares that the root, binding index 0, includes sheet_header_layout, and that its binding
     * lands at index 7 of the 24-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to slots 8 to 23, so mapBindings can
     * put them where the private constructor expects them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"sheet_header_layout"},
            new int[] {7},
            new int[] {R.layout.sheet_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.duration, 8);
        sViewsWithIds.put(R.id.tvHours, 9);
        sViewsWithIds.put(R.id.tvHoursLabel, 10);
        sViewsWithIds.put(R.id.tvMins, 11);
        sViewsWithIds.put(R.id.tvMinsLabel, 12);
        sViewsWithIds.put(R.id.llhours, 13);
        sViewsWithIds.put(R.id.llMins, 14);
        sViewsWithIds.put(R.id.cycle_labels, 15);
        sViewsWithIds.put(R.id.start_labels, 16);
        sViewsWithIds.put(R.id.start_time_label, 17);
        sViewsWithIds.put(R.id.stop_labels, 18);
        sViewsWithIds.put(R.id.stop_time_label, 19);
        sViewsWithIds.put(R.id.time_slider, 20);
        sViewsWithIds.put(R.id.buttons, 21);
        sViewsWithIds.put(R.id.reset_btn, 22);
        sViewsWithIds.put(R.id.h24_btn, 23);
    }
    /**
     * Root view at slot 0; apart from clearing its tag, this class does nothing else with it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Card at slot 2, whose visibility follows the view model's start-label LiveData.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView2;
    /**
     * Card at slot 5, whose visibility follows the stop-label LiveData.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView5;

    public CycleTextSetupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 24-entry array using the layout
        // tags and the sViewsWithIds slots; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CycleTextSetupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed slots. The array entries are cast in the order in which
        // the superclass constructor lists its view fields, so moving a view to another slot means
        // changing both sides together.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (SheetHeaderLayoutBinding) bindings[7]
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
        // Each view with a binding expression carried a layout tag that mapBindings used to place
        // it; here and below, that tag is reset to null once the view is captured.
        this.durationTimeLl.setTag(null);
        // Registers the header as a child binding so that it is rebound together with this one.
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
        // Ties the root view to this binding so that lookups from the root find it.
        setRootTag(root);
        // Forces the first full bind. mDirtyFlags starts at -1, and invalidateAll replaces it with
        // 0x100, which is part of every mask in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x100 alone already passes every branch in
                // executeBindings; it is also the only bit that sets the header label.
                mDirtyFlags = 0x100L;
        }
        // The header is invalidated as well, so a full rebind also refreshes the included layout.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Counts as pending if any local bit is set; otherwise the answer depends on the
            // header's own pending work.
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
        boolean variableSet = true;
        // 64 and 334 are the same ids that setCycle and setViewModel pass to
        // notifyPropertyChanged. Any other id changes nothing and returns false, and a value of
        // the wrong type fails the cast with ClassCastException.
        if (64 == variableId) {
            setCycle((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel) variable);
        }
        else if (334 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.authenticated.usermenu.pages.CycleSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCycle(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel Cycle) {
        // Registering the cycle in slot 3 sends its property-change callbacks to onChangeCycle.
        updateRegistration(3, Cycle);
        this.mCycle = Cycle;
        synchronized(this) {
            // Bit 0x8 makes executeBindings reformat both the start time and the stop time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.authenticated.usermenu.pages.CycleSetupViewModel ViewModel) {
        // Unlike the cycle, the view model itself is not observed; only its three LiveData objects
        // are registered, and that happens in executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 re-reads all three LiveData values but leaves the time texts alone. For
            // example, with only 0x20 set, 0x20 & 0x136 is nonzero while 0x20 & 0x1c8 is zero.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the header observes its LiveData with the same owner; LiveData changes
        // reach onFieldChange only while an owner is set.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration. Returning true tells the base class that
        // the change matters and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((SheetHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelStopLabelVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSliding((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeCycle((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelStartLabelVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(SheetHeaderLayoutBinding Header, int fieldId) {
        // No mask in executeBindings tests bit 0x1, so it only makes the binding count as pending;
        // the header then gets rebound through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStopLabelVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStopLabelVisible, int fieldId) {
        // Bit 0x2 belongs to mask 0x122, which refreshes only the stop card's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSliding(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSliding, int fieldId) {
        // Bit 0x4 belongs to mask 0x124, which updates durationTimeLl and separator together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCycle(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel Cycle, int fieldId) {
        // A change with field id 0 sets 0x8 and redoes both times. Ids 293 and 302 set 0x40 or
        // 0x80, so only the start time or only the stop time is reformatted.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 293) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 302) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Any other property id of the cycle is ignored and causes no rebind.
        return false;
    }
    private boolean onChangeViewModelStartLabelVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStartLabelVisible, int fieldId) {
        // Bit 0x10 belongs to mask 0x130, which updates only the start card.
        if (fieldId == 0) {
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
        // The flags are copied and cleared under the lock. A change that arrives during binding
        // then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String cycleStopTime = null;
        java.lang.String cycleStartTime = null;
        // Both variables are read once into locals, so a setter running at the same time cannot
        // swap them in the middle of the pass.
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel cycle = mCycle;
        selrovik.zaldetec.com.remote20.authenticated.usermenu.pages.CycleSetupViewModel viewModel = mViewModel;
        boolean viewModelStartLabelVisibleGetValue = false;
        boolean viewModelStopLabelVisibleGetValue = false;
        boolean notViewModelSliding = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStartLabelVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStopLabelVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSliding = null;
        java.lang.Boolean viewModelSlidingGetValue = null;
        java.lang.Boolean viewModelStartLabelVisibleGetValue1 = null;
        java.lang.Boolean viewModelStopLabelVisibleGetValue1 = null;

        // 0x1c8 is 0x100 | 0x80 | 0x40 | 0x8: a full invalidate, either time property, or a new
        // cycle.
        if ((dirtyFlags & 0x1c8L) != 0) {
            // 0x188 leaves out the start-time bit 0x40. With no cycle, the stop time is formatted
            // from 0.
            if ((dirtyFlags & 0x188L) != 0) {
                // read cycle.getStopTime()
                cycleStopTime = selrovik.zaldetec.com.remote20.Utils.DateTimeUtils.formatTime(cycle != null ? cycle.getStopTime() : 0);
            }
            // 0x148 is the start-time counterpart: a full invalidate, bit 0x40, or a new cycle.
            if ((dirtyFlags & 0x148L) != 0) {
                // read cycle.getStartTime()
                cycleStartTime = selrovik.zaldetec.com.remote20.Utils.DateTimeUtils.formatTime(cycle != null ? cycle.getStartTime() : 0);
            }
        }
        // 0x136 gathers a full invalidate, a new view model and the three LiveData bits.
        if ((dirtyFlags & 0x136L) != 0) {
            if ((dirtyFlags & 0x122L) != 0) {
                // Registration runs even when the LiveData stays null, so slot 1 is updated for
                // every new view model, including none.
                if (viewModel != null) {
                    // read viewModel.getStopLabelVisible()
                    viewModelStopLabelVisible = viewModel.getStopLabelVisible();
                }
                updateLiveDataRegistration(1, viewModelStopLabelVisible);
                // A null LiveData or a null value leaves the Boolean null, and safeUnbox then
                // turns it into false.
                if (viewModelStopLabelVisible != null) {
                    // read viewModel.getStopLabelVisible().getValue()
                    viewModelStopLabelVisibleGetValue1 = viewModelStopLabelVisible.getValue();
                }
                // read ViewDataBinding.safeUnbox(viewModel.getStopLabelVisible().getValue())
                viewModelStopLabelVisibleGetValue = ViewDataBinding.safeUnbox(viewModelStopLabelVisibleGetValue1);
            }
            if ((dirtyFlags & 0x124L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSliding()
                    viewModelSliding = viewModel.getSliding();
                }
                // The sliding value is negated, so a null or false value gives notViewModelSliding
                // true.
                updateLiveDataRegistration(2, viewModelSliding);
                if (viewModelSliding != null) {
                    // read viewModel.getSliding().getValue()
                    viewModelSlidingGetValue = viewModelSliding.getValue();
                }
                // read !ViewDataBinding.safeUnbox(viewModel.getSliding().getValue())
                notViewModelSliding = !ViewDataBinding.safeUnbox(viewModelSlidingGetValue);
            }
            if ((dirtyFlags & 0x130L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getStartLabelVisible()
                    viewModelStartLabelVisible = viewModel.getStartLabelVisible();
                }
                // Slot 4 takes the start-label LiveData, with the same null handling as the stop
                // label.
                updateLiveDataRegistration(4, viewModelStartLabelVisible);
                if (viewModelStartLabelVisible != null) {
                    // read viewModel.getStartLabelVisible().getValue()
                    viewModelStartLabelVisibleGetValue1 = viewModelStartLabelVisible.getValue();
                }
                // read ViewDataBinding.safeUnbox(viewModel.getStartLabelVisible().getValue())
                viewModelStartLabelVisibleGetValue = ViewDataBinding.safeUnbox(viewModelStartLabelVisibleGetValue1);
            }
        }
        if ((dirtyFlags & 0x124L) != 0) {
            // durationTimeLl and the separator share one visibility, driven by the inverse of
            // sliding; both change only under mask 0x124.
            this.durationTimeLl.setVisibility(selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.visibilityConversion(notViewModelSliding));
            this.separator.setVisibility(selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.visibilityConversion(notViewModelSliding));
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The label is a fixed string resource, so it is set only on a full invalidate
            // (0x100); no other bit affects it.
            header.setLabel(getRoot().getResources().getString(R.string.time));
        }
        if ((dirtyFlags & 0x130L) != 0) {
            this.mboundView2.setVisibility(selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.visibilityConversion(viewModelStartLabelVisibleGetValue));
        }
        if ((dirtyFlags & 0x122L) != 0) {
            this.mboundView5.setVisibility(selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.visibilityConversion(viewModelStopLabelVisibleGetValue));
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // The write uses the same mask that computed cycleStartTime, so the text is never set
            // from the still-null value of a skipped computation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, cycleStartTime);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stopTime, cycleStopTime);
        }
        // Runs the header's pending bindings after this layout's, within the same pass.
        executeBindingsOn(header);
    }
    /**
     * Bits are 0x1 header, 0x2 stop-label LiveData, 0x4 sliding LiveData, 0x8 cycle set, 0x10
     * start-label LiveData, 0x20 view model set, 0x40 cycle property 293, 0x80 cycle property 302
     * and 0x100 full invalidate. Starting at -1 sets every bit until the constructor's
     * invalidateAll replaces the value.
     */
    private  long mDirtyFlags = -1L;
}
