/*
 * Keeps the history timeline views in step with a history view model through three LiveData
 * values: help visibility, range string and main-animation flag. Changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits, re-reads the
 * dirty inputs and writes the affected views. Two extra bits, 0x20 and 0x40, are set during the
 * pass from the help value to decide whether the results button depends on the animation flag.
 * Clicking the date text opens the view model's date range picker.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class HistoryTimelineFragmentBindingImpl extends HistoryTimelineFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the events label has an id without a binding expression, so it is placed at slot 7,
        // after the six bound views at slots 1 to 6 and the root at slot 0.
        sViewsWithIds.put(R.id.events_label, 7);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    public HistoryTimelineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7, match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HistoryTimelineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three LiveData registrations in executeBindings: help visibility at
        // index 0, range string at 1 and animation at 2.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.dateRange.setTag(null);
        this.image.setTag(null);
        this.mainAnimation.setTag(null);
        this.mainContent.setTag(null);
        this.results.setTag(null);
        this.results0.setTag(null);
        this.timeline.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 1);
        // The click wrapper exists before this call because the first full pass attaches it to
        // dateRange.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, which every mask in executeBindings contains except the
                // conditional bits 0x20 and 0x40. A full pass therefore re-reads all three
                // LiveData values.
                mDirtyFlags = 0x10L;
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
        // This binding has one variable. Any id other than 353 returns false and changes nothing.
        if (353 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.authenticated.connect.BaseHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.authenticated.connect.BaseHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 matches masks 0x1d, 0x1a and 0x1c, so a new view model re-reads and
            // re-registers all three LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each index matches an updateLiveDataRegistration call: 0 help, 1 range string, 2
        // animation. An unknown index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHelpVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRangeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsMainAnimationVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHelpVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHelpVisibility, int fieldId) {
        // Only fieldId 0 counts as a change to the help LiveData. The three handlers set bits 0x1,
        // 0x2 and 0x4 respectively.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRangeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelRangeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMainAnimationVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsMainAnimationVisible, int fieldId) {
        if (fieldId == 0) {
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
        // Snapshot and clear happen under the lock used by the setters and change handlers, so
        // bits set during the pass trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHelpVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsMainAnimationVisible = null;
        boolean viewModelHelpVisibilityBooleanNotViewModelHelpVisibilityBoolean = false;
        selrovik.zaldetec.com.remote20.authenticated.connect.BaseHistoryViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRangeString = null;
        boolean viewModelIsMainAnimationVisibleBoolean = false;
        java.lang.String viewModelRangeStringGetValue = null;
        boolean viewModelHelpVisibilityBooleanViewModelHelpVisibilityGetValue1 = false;
        java.lang.Boolean viewModelIsMainAnimationVisibleGetValue1 = null;
        boolean viewModelIsMainAnimationVisibleBooleanNotViewModelIsMainAnimationVisibleBoolean = false;
        java.lang.Boolean viewModelHelpVisibilityGetValue = null;
        boolean resultsVisible = false;

        // Mask 0x1f covers the five base bits. The conditional bits 0x20 and 0x40 are only set
        // inside this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs for the help bit, the animation bit, the view model bit or a full pass. The
            // animation bit is included because resultsVisible depends on both values.
            if ((dirtyFlags & 0x1dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHelpVisibility()
                    viewModelHelpVisibility = viewModel.getHelpVisibility();
                }
                updateLiveDataRegistration(0, viewModelHelpVisibility);


                if (viewModelHelpVisibility != null) {
                    // read viewModel.getHelpVisibility().getValue()
                    viewModelHelpVisibilityGetValue = viewModelHelpVisibility.getValue();
                }
                // read viewModel.getHelpVisibility().getValue() == true
                viewModelHelpVisibilityBooleanViewModelHelpVisibilityGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHelpVisibilityGetValue);


                // read !(viewModel.getHelpVisibility().getValue() == true)
                viewModelHelpVisibilityBooleanNotViewModelHelpVisibilityBoolean = !viewModelHelpVisibilityBooleanViewModelHelpVisibilityGetValue1;

                // Records which side of the help value was seen. Bit 0x40 (help false or null)
                // later forces the animation flag to be read so resultsVisible can use it; bit
                // 0x20 needs nothing more.
                if(viewModelHelpVisibilityBooleanNotViewModelHelpVisibilityBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Mask 0x1a covers only the range string, view model and full-pass bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getRangeString()
                    viewModelRangeString = viewModel.getRangeString();
                }
                updateLiveDataRegistration(1, viewModelRangeString);


                if (viewModelRangeString != null) {
                    // read viewModel.getRangeString().getValue()
                    viewModelRangeStringGetValue = viewModelRangeString.getValue();
                }
            }
            // Mask 0x1c covers the animation, view model and full-pass bits. safeUnbox below
            // treats a null value as false, so the timeline shows and the main animation hides.
            if ((dirtyFlags & 0x1cL) != 0) {
                if(viewModel != null) {
                    viewModelIsMainAnimationVisible = viewModel.isMainAnimationVisible();
                } else {
                    viewModelIsMainAnimationVisible = null;
                }

                updateLiveDataRegistration(2, viewModelIsMainAnimationVisible);

                if (viewModelIsMainAnimationVisible != null) {
                    viewModelIsMainAnimationVisibleGetValue1 = viewModelIsMainAnimationVisible.getValue();
                }


                viewModelIsMainAnimationVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMainAnimationVisibleGetValue1);


                // read !viewModel.isMainAnimationVisible().getValue()
                viewModelIsMainAnimationVisibleBooleanNotViewModelIsMainAnimationVisibleBoolean = !viewModelIsMainAnimationVisibleBoolean;
            }
        }
            // Needed when only help changed. Example: dirty is 0x1, so 0x1c misses and the
            // animation was not read. Help false adds 0x40, making dirty 0x41, and this block
            // reads the flag so resultsVisible uses its real value instead of the default false.
            if ((dirtyFlags & 0x40L) != 0) {

                    if (viewModel != null) {
                        viewModelIsMainAnimationVisible = viewModel.isMainAnimationVisible();
                    } else {
                        viewModelIsMainAnimationVisible = null;
                    }

                // Registers the same LiveData at index 2 as the 0x1c block. Repeating it for the
                // same object keeps a single observer.
                updateLiveDataRegistration(2, viewModelIsMainAnimationVisible);


                    if (viewModelIsMainAnimationVisible != null) {
                        viewModelIsMainAnimationVisibleGetValue1 = viewModelIsMainAnimationVisible.getValue();
                    }

                    // read !viewModel.isMainAnimationVisible().getValue()
                    viewModelIsMainAnimationVisibleBooleanNotViewModelIsMainAnimationVisibleBoolean = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMainAnimationVisibleGetValue1));
            }

        // Example: help false and animation false give true ? true, so results shows. If help is
        // true, the result is false without looking at the animation.
        if ((dirtyFlags & 0x1dL) != 0) {
            // results are shown only when neither the help nor the main animation is visible
            resultsVisible = ((viewModelHelpVisibilityBooleanNotViewModelHelpVisibilityBoolean) ? (viewModelIsMainAnimationVisibleBooleanNotViewModelIsMainAnimationVisibleBoolean) : (false));

            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.results, resultsVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateRange, viewModelRangeStringGetValue);
        }
        // Only a full pass carries 0x10, so dateRange gets its click listener once per
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.dateRange.setOnClickListener(mCallback25);
        }
        // image and results0 follow the help value directly. When help is null or false, both are
        // hidden, while results may still show through the rule above.
        if ((dirtyFlags & 0x19L) != 0) {
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.image, viewModelHelpVisibilityBooleanViewModelHelpVisibilityGetValue1);
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.results0, viewModelHelpVisibilityBooleanViewModelHelpVisibilityGetValue1);
        }
        // mainAnimation takes the flag and timeline its negation, so exactly one of the two is
        // shown after each matching pass.
        if ((dirtyFlags & 0x1cL) != 0) {
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.mainAnimation, viewModelIsMainAnimationVisibleBoolean);
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.timeline, viewModelIsMainAnimationVisibleBooleanNotViewModelIsMainAnimationVisibleBoolean);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        selrovik.zaldetec.com.remote20.authenticated.connect.BaseHistoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Checking the local copy means a click with no view model set does nothing. sourceId is
        // ignored because only one click wrapper, id 1, exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onShowDateRangePicker();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.helpVisibility
        flag 1 (0x2L): viewModel.rangeString
        flag 2 (0x4L): viewModel.isMainAnimationVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.helpVisibility.getValue() is true
        flag 6 (0x40L): viewModel.helpVisibility.getValue() is false
    flag mapping end*/
}
