/*
 * Keeps the map control screen in step with a TeamHomeViewModel. Four LiveData values drive the
 * help row's visibility, the help text, the map selector list and the range slider, and one button
 * calls userHelpDone. setViewModel sets bit 0x10; executeBindings then reads each LiveData,
 * registers it in local slot 0 to 3 and binds its current value. Later changes to a LiveData
 * arrive through onFieldChange, which sets only that value's bit so the next pass rebinds just
 * those views. The 0x20 bit from invalidateAll runs every block and attaches the click listener.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;

public class TeamMapControlFragmentBindingImpl extends TeamMapControlFragmentBinding implements com.valdalor.usermenulibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // slider_ll has no expression, so it gets slot 6, which the constructor passes as
        // sliderLl.
        sViewsWithIds.put(R.id.slider_ll, 6);
    }
    // views
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView3;
    /**
     * Source id 1 is the only callback, so every click on mboundView3 lands in the same branch of
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback99;

    public TeamMapControlFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 5 are the tagged views and 6 is slider_ll.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TeamMapControlFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four LiveData slots handled in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.slider.RangeSlider) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.cloudMapSlider.setTag(null);
        this.help.setTag(null);
        this.helpLl.setTag(null);
        this.mapControlLl.setTag(null);
        this.mapSelectorRv.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback99 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All four block masks (0x31, 0x32, 0x34 and 0x38) contain 0x20, as does the
                // listener check, so this pass rebinds every view.
                mDirtyFlags = 0x20L;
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
        // 353 is the only variable id this layout accepts; any other id returns false.
        if (353 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.team.viewmodel.TeamHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.team.viewmodel.TeamHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every LiveData mask, so swapping the model re-reads and re-registers
            // all four LiveData values on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, so each cast
        // matches the LiveData registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowHelp((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMapRange((androidx.lifecycle.LiveData<java.util.List<java.lang.Float>>) object, fieldId);
            case 2 :
                return onChangeViewModelHelpMessage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTeamComponents((androidx.lifecycle.LiveData<java.util.List<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowHelp(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowHelp, int fieldId) {
        // fieldId 0 is handled as a change to the whole value. Returning true lets the base class
        // schedule a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMapRange(androidx.lifecycle.LiveData<java.util.List<java.lang.Float>> ViewModelMapRange, int fieldId) {
        // Slot 1 maps to bit 0x2, so only the slider block reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHelpMessage(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelHelpMessage, int fieldId) {
        // Slot 2 maps to bit 0x4, which reruns the help text block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamComponents(androidx.lifecycle.LiveData<java.util.List<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel>> ViewModelTeamComponents, int fieldId) {
        // Slot 3 maps to bit 0x8, which rebinds the map selector list.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and reset atomically, so a LiveData change that arrives during
            // this pass sets bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<java.lang.Float>> viewModelMapRange = null;
        int safeUnboxViewModelHelpMessage = 0;
        androidx.lifecycle.LiveData<java.util.List<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel>> viewModelTeamComponents = null;
        java.lang.Integer viewModelHelpMessageGetValue = null;
        boolean safeUnboxViewModelShowHelp = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelHelpMessage = null;
        java.util.List<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> viewModelTeamComponentsGetValue = null;
        selrovik.zaldetec.com.remote20.team.viewmodel.TeamHomeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowHelp = null;
        java.lang.Boolean viewModelShowHelpGetValue = null;
        java.lang.Float viewModelMapRangeGet1 = null;
        java.util.List<java.lang.Float> viewModelMapRangeGetValue = null;
        java.lang.Float viewModelMapRangeGet0 = null;
        float safeUnboxViewModelMapRangeGet1 = 0f;
        float safeUnboxViewModelMapRangeGet0 = 0f;

        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showHelp
                    viewModelShowHelp = viewModel.getShowHelp();
                }
                // Registration happens even when the LiveData is null, so the object watched in
                // slot 0 always follows the current model.
                updateLiveDataRegistration(0, viewModelShowHelp);


                if (viewModelShowHelp != null) {
                    // read viewModel.showHelp.getValue()
                    viewModelShowHelpGetValue = viewModelShowHelp.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showHelp.getValue())
                safeUnboxViewModelShowHelp = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowHelpGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mapRange
                        viewModelMapRange = viewModel.getMapRange();
                    }
                    updateLiveDataRegistration(1, viewModelMapRange);


                    if (viewModelMapRange != null) {
                        // read viewModel.mapRange.getValue()
                        viewModelMapRangeGetValue = viewModelMapRange.getValue();
                    }


                    // Index 0 is the lower bound and index 1 is the upper bound. For example,
                    // [10.0, 80.0] gives valueFrom 10 and valueTo 80, and a null list leaves both
                    // at 0f.
                    if (viewModelMapRangeGetValue != null) {
                        // read viewModel.mapRange.getValue()[0]
                        viewModelMapRangeGet0 = getFromList(viewModelMapRangeGetValue, 0);
                        // read viewModel.mapRange.getValue()[1]
                        viewModelMapRangeGet1 = getFromList(viewModelMapRangeGetValue, 1);
                    }


                    safeUnboxViewModelMapRangeGet0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMapRangeGet0);
                    safeUnboxViewModelMapRangeGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMapRangeGet1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.helpMessage
                        viewModelHelpMessage = viewModel.getHelpMessage();
                    }
                    updateLiveDataRegistration(2, viewModelHelpMessage);


                    if (viewModelHelpMessage != null) {
                        // read viewModel.helpMessage.getValue()
                        viewModelHelpMessageGetValue = viewModelHelpMessage.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.helpMessage.getValue())
                    safeUnboxViewModelHelpMessage = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHelpMessageGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.teamComponents
                        viewModelTeamComponents = viewModel.getTeamComponents();
                    }
                    // Slot 3 follows the current model's teamComponents, in the same way as the
                    // other three slots.
                    updateLiveDataRegistration(3, viewModelTeamComponents);


                    if (viewModelTeamComponents != null) {
                        // read viewModel.teamComponents.getValue()
                        viewModelTeamComponentsGetValue = viewModelTeamComponents.getValue();
                    }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Receives the unboxed showHelp value, which is false when the model or its value is
            // missing.
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.helpLl, safeUnboxViewModelShowHelp);
        }

        if ((dirtyFlags & 0x34L) != 0) {
            this.help.setText(safeUnboxViewModelHelpMessage);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The list handed to setGarage is null when the model, the LiveData or its value is
            // null.
            selrovik.zaldetec.com.remote20.team.pages.TeamHomeKt.setGarage(this.mapSelectorRv, viewModelTeamComponentsGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The bounds are set before setValues, so the values are applied against the new
            // range, and the same list also supplies the thumb values.
            this.cloudMapSlider.setValueFrom(safeUnboxViewModelMapRangeGet0);
            this.cloudMapSlider.setValueTo(safeUnboxViewModelMapRangeGet1);
            this.cloudMapSlider.setValues(viewModelMapRangeGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only the invalidateAll pass sets 0x20 here, so the listener is attached once.
            this.mboundView3.setOnClickListener(mCallback99);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        selrovik.zaldetec.com.remote20.team.viewmodel.TeamHomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because only one callback exists; a null model makes the click a
        // no-op.
        if (viewModelJavaLangObjectNull) {

            viewModel.userHelpDone();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showHelp
        flag 1 (0x2L): viewModel.mapRange
        flag 2 (0x4L): viewModel.helpMessage
        flag 3 (0x8L): viewModel.teamComponents
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
