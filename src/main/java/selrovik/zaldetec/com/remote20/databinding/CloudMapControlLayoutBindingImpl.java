/*
 * Binds a map-control layout to a TrackerViewModel. Four LiveData values from the view model drive
 * the help container's visibility, the help text, the slider container's visibility, and the range
 * slider's bounds and values. The button at bindings index 3 calls userHelpDone. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits and refreshes just the views whose group mask matches. The
 * constructor maps six views, clears their tags, creates the click callback and then calls
 * invalidateAll, so the first pass binds everything.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class CloudMapControlLayoutBindingImpl extends CloudMapControlLayoutBinding implements OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings collects only the tagged views and no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    /**
     * The button at bindings index 3 has no field in the base class, so this class keeps it; the
     * first binding pass sets mCallback81 on it.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView3;
    /**
     * Wraps this binding with source id 1, and clicks come back through _internalCallbackOnClick,
     * which does not check the id since this is its only callback.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    /**
     * Holds one bit per entry of the flag mapping at the end of the class; invalidateAll in the
     * constructor replaces the -1 start value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public CloudMapControlLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of view slots, indices 0 to 5, and the casts in the private
        // constructor depend on that index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CloudMapControlLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, the slots 0 to 3 that executeBindings
        // registers and onFieldChange receives.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.slider.RangeSlider) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Clears the tags the layout used so mapBindings could locate each view; from here on the
        // views are reached through fields.
        this.cloudMapLl.setTag(null);
        this.cloudMapSlider.setTag(null);
        this.help.setTag(null);
        this.helpLl.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        this.sliderLl.setTag(null);
        // Stores this binding on the root view once the per-view tags are cleared.
        setRootTag(root);
        // listeners
        mCallback81 = new OnClickListener(this, 1);
        // Must follow the callback assignment, because the first executeBindings installs
        // mCallback81 on the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, since 0x20 alone is enough: every group mask in executeBindings
        // contains it (for example 0x20 & 0x31 is nonzero), so all views are refreshed.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x20, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 353 is the id for viewModel, the same id notifyPropertyChanged reports; any other id
        // returns false to say this layout has no such variable.
        if (353 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.maps.TrackerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.maps.TrackerViewModel ViewModel) {
        // Bit 0x10 is in all four group masks, so a new view model re-reads and re-registers all
        // four LiveData values on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; slots
        // 0 to 3 map to dirty bits 0x1, 0x2, 0x4 and 0x8, and an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowHelp((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowKeepOutSetup((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMapRange((androidx.lifecycle.LiveData<java.util.List<java.lang.Float>>) object, fieldId);
            case 3 :
                return onChangeViewModelHelpMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowHelp(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowHelp, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowKeepOutSetup(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowKeepOutSetup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMapRange(androidx.lifecycle.LiveData<java.util.List<java.lang.Float>> ViewModelMapRange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHelpMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelHelpMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the view model or a LiveData value is null: false
        // visibility, null help text and 0f slider bounds.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowHelp = null;
        java.lang.Float viewModelMapRangeGetValue1 = null;
        float viewModelMapRangeGetValue0 = 0f;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowKeepOutSetup = null;
        selrovik.zaldetec.com.remote20.maps.TrackerViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Float>> viewModelMapRange = null;
        java.lang.Float viewModelMapRangeGetValue = null;
        float viewModelMapRangeGetValueObjectViewDataBindingsafeUnbox = 0f;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHelpMessage = null;
        java.lang.String viewModelHelpMessageGetValue = null;
        java.lang.Boolean viewModelShowHelpGetValue = null;
        java.lang.Boolean viewModelShowKeepOutSetupGetValue = null;
        java.util.List<java.lang.Float> viewModelMapRangeGetValue2 = null;
        boolean viewModelShowHelpViewModelShowHelpGetValueBooleanFalse = false;
        boolean viewModelShowKeepOutSetupViewModelShowKeepOutSetupGetValueBooleanFalse = false;

        // 0x3f covers all six flags; each inner check tests one LiveData bit together with 0x10
        // for the view model and 0x20 for a full refresh.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is showHelp 0x1 plus viewModel 0x10 plus full refresh 0x20.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showHelp
                        viewModelShowHelp = viewModel.getShowHelp();
                    }
                    // Runs even when viewModelShowHelp is null, so slot 0 always follows the
                    // current view model's LiveData rather than an earlier one.
                    updateLiveDataRegistration(0, viewModelShowHelp);


                    if (viewModelShowHelp != null) {
                        // read viewModel.showHelp.getValue()
                        viewModelShowHelpGetValue = viewModelShowHelp.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showHelp.getValue())
                    viewModelShowHelpViewModelShowHelpGetValueBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowHelpGetValue);
            }
            // 0x32 adds the showKeepOutSetup bit 0x2 to the same view-model and refresh bits.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showKeepOutSetup
                        viewModelShowKeepOutSetup = viewModel.getShowKeepOutSetup();
                    }
                    updateLiveDataRegistration(1, viewModelShowKeepOutSetup);


                    if (viewModelShowKeepOutSetup != null) {
                        // read viewModel.showKeepOutSetup.getValue()
                        viewModelShowKeepOutSetupGetValue = viewModelShowKeepOutSetup.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showKeepOutSetup.getValue())
                    viewModelShowKeepOutSetupViewModelShowKeepOutSetupGetValueBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowKeepOutSetupGetValue);
            }
            // 0x34 covers the mapRange bit 0x4; the list's first two entries become the slider
            // bounds.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mapRange
                        viewModelMapRange = viewModel.getMapRange();
                    }
                    updateLiveDataRegistration(2, viewModelMapRange);


                    if (viewModelMapRange != null) {
                        // read viewModel.mapRange.getValue()
                        viewModelMapRangeGetValue2 = viewModelMapRange.getValue();
                    }


                    // Entry 0 is the lower bound and entry 1 the upper bound, and safeUnbox turns
                    // a null entry into 0f; for example, a list of 2.0 and 8.0 gives bounds 2.0 to
                    // 8.0.
                    if (viewModelMapRangeGetValue2 != null) {
                        // read viewModel.mapRange.getValue().get(0)
                        viewModelMapRangeGetValue1 = getFromList(viewModelMapRangeGetValue2, 0);
                        // read viewModel.mapRange.getValue().get(1)
                        viewModelMapRangeGetValue = getFromList(viewModelMapRangeGetValue2, 1);
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mapRange.getValue().get(0))
                    viewModelMapRangeGetValue0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMapRangeGetValue1);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mapRange.getValue().get(1))
                    viewModelMapRangeGetValueObjectViewDataBindingsafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMapRangeGetValue);
            }
            // 0x38 covers the helpMessage bit 0x8; the string is not unboxed, so a null message
            // reaches setText as null.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.helpMessage
                        viewModelHelpMessage = viewModel.getHelpMessage();
                    }
                    updateLiveDataRegistration(3, viewModelHelpMessage);


                    if (viewModelHelpMessage != null) {
                        // read viewModel.helpMessage.getValue()
                        viewModelHelpMessageGetValue = viewModelHelpMessage.getValue();
                    }
            }
        }
        // Only the full-refresh bit attaches the click listener, so it is set once per
        // invalidateAll rather than on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView3.setOnClickListener(mCallback81);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null showHelp value was unboxed to false before reaching updateVisibility.
            BindingUtilsKt.updateVisibility(this.helpLl, viewModelShowHelpViewModelShowHelpGetValueBooleanFalse);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            BindingUtilsKt.updateVisibility(this.sliderLl, viewModelShowKeepOutSetupViewModelShowKeepOutSetupGetValueBooleanFalse);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.help, viewModelHelpMessageGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Bounds are set before the values from the same list. With entries 2.0 and 8.0 the
            // slider runs from 2.0 to 8.0 with thumbs at both ends, and any further entries also
            // become thumb values.
            this.cloudMapSlider.setValueFrom(viewModelMapRangeGetValue0);
            this.cloudMapSlider.setValueTo(viewModelMapRangeGetValueObjectViewDataBindingsafeUnbox);
            this.cloudMapSlider.setValues(viewModelMapRangeGetValue2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        selrovik.zaldetec.com.remote20.maps.TrackerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local; when it is null the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.userHelpDone();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showHelp
        flag 1 (0x2L): viewModel.showKeepOutSetup
        flag 2 (0x4L): viewModel.mapRange
        flag 3 (0x8L): viewModel.helpMessage
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
