/*
 * Drives the paged warranty document list from a WarrantyLiteViewModel. Five LiveData values (no
 * data, next enabled, header text, prev enabled, loading) set the button states, the page label,
 * and which of the list, empty message or spinner is visible. A change arrives through
 * setViewModel, invalidateAll, or onFieldChange when a registered LiveData emits, and each of
 * these only ORs a bit into mDirtyFlags and requests a rebind. executeBindings then snapshots the
 * bits, re-reads and re-registers only the LiveData those bits touch, and writes only the views
 * they affect. Clicks on the previous, next and reload buttons reach _internalCallbackOnClick
 * through three listener objects, which call the view model only when one is set.
 */
package com.valdalor.winterservice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.valdalor.winterservice.BR;
import com.valdalor.winterservice.R;
import com.valdalor.winterservice.generated.callback.OnClickListener;
import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;
import com.valdalor.winterservice.ui.list.WarrantyLiteViewModel;

public class WarrantyFragmentBindingImpl extends WarrantyFragmentBinding implements com.valdalor.winterservice.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views in slots 8 to 10 have no expression and only reach the base class fields.
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.loading_ll, 9);
        sViewsWithIds.put(R.id.no_result, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView7;
    /**
     * The listeners are built once and attached only on a full rebind; since they read mViewModel
     * at click time, a new view model needs no new listener.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    public WarrantyFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: root 0, prevPageBtn 1, pageIndex 2, nextPageBtn 3, docsList 4, spinner 5,
        // noResultLl 6, reload button 7, and the id-only views 8 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WarrantyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per LiveData, numbered 0 to 4 to match onFieldChange and the
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.docsList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.google.android.material.button.MaterialButton) bindings[7];
        this.mboundView7.setTag(null);
        this.nextPageBtn.setTag(null);
        this.noResultLl.setTag(null);
        this.pageIndex.setTag(null);
        this.prevPageBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 is
        // previous page, 2 is next page, 3 is reload.
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // This call must come after the listener setup, because the pass it schedules attaches
        // those listeners under flag 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 stands for everything: every mask in executeBindings except the derived
                // 0x500 includes it, so all LiveData are re-read and the listeners re-attached.
                mDirtyFlags = 0x40L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.valdalor.winterservice.ui.list.WarrantyLiteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valdalor.winterservice.ui.list.WarrantyLiteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 appears in every value mask (0x62, 0x64, 0x68, 0x71, 0x70) but is not 0x40, so
            // a new view model re-reads all LiveData without re-attaching listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration, and returning true
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoDataAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNextEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHeaderText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPrevEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoDataAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNoDataAvailable, int fieldId) {
        // Only a whole-value change (BR._all) marks the flag; any other field id returns false and
        // requests nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNextEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderText(androidx.lifecycle.LiveData<java.lang.String> ViewModelHeaderText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrevEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPrevEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // isLoading's bit 0x10 shares the 0x71 mask with noDataAvailable's 0x1,
                    // because both decide whether the list and the empty message are visible.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock: a LiveData emission during the pass sets a new
            // bit and triggers another rebind.
            mDirtyFlags = 0;
        }
        WarrantyLiteViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelNextEnabled = null;
        boolean viewModelNextEnabledGetValue = false;
        LiveData<String> viewModelHeaderText = null;
        String viewModelHeaderTextGetValue = null;
        LiveData<Boolean> viewModelPrevEnabled = null;
        boolean viewModelPrevEnabledGetValue = false;
        LiveData<Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingGetValue = false;
        boolean viewModelIsLoadingNot = false;
        LiveData<Boolean> viewModelNoDataAvailable = null;
        boolean viewModelNoDataAvailableGetValue = false;
        boolean showList = false;
        boolean showNoResult = false;

        // 0x7f covers flags 0 to 6; the derived flags 7 to 10 are only set inside this block.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x62 is a full rebind, a new view model, or a nextEnabled change.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nextEnabled
                    viewModelNextEnabled = viewModel.getNextEnabled();
                }
                // Ties slot 1 to whatever LiveData the view model now returns, so its next
                // emission reaches onFieldChange as local id 1; with a null view model the slot is
                // given null.
                updateLiveDataRegistration(1, viewModelNextEnabled);
                // read safeUnbox(viewModel.nextEnabled.getValue())
                viewModelNextEnabledGetValue = ViewDataBinding.safeUnbox(viewModelNextEnabled != null ? viewModelNextEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.headerText
                    viewModelHeaderText = viewModel.getHeaderText();
                }
                updateLiveDataRegistration(2, viewModelHeaderText);
                if (viewModelHeaderText != null) {
                    // read viewModel.headerText.getValue()
                    viewModelHeaderTextGetValue = viewModelHeaderText.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.prevEnabled
                    viewModelPrevEnabled = viewModel.getPrevEnabled();
                }
                updateLiveDataRegistration(3, viewModelPrevEnabled);
                // read safeUnbox(viewModel.prevEnabled.getValue())
                viewModelPrevEnabledGetValue = ViewDataBinding.safeUnbox(viewModelPrevEnabled != null ? viewModelPrevEnabled.getValue() : null);
            }
            // This block runs when loading, no-data, the view model or everything changed; for
            // example, if only noDataAvailable emits, the flags are 0x1, and 0x1 & 0x71 is
            // non-zero.
            if ((dirtyFlags & 0x71L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(4, viewModelIsLoading);
                // read safeUnbox(viewModel.isLoading.getValue())
                viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                // safeUnbox turns a null value into false, so a loading flag that is unset counts
                // as not loading.
                viewModelIsLoadingNot = !viewModelIsLoadingGetValue;
                // noDataAvailable is only read while nothing is loading
                if (viewModelIsLoadingNot) {
                    // When not loading, flags 0x100 and 0x400 tell the next block to read
                    // noDataAvailable for both the list and the empty message.
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
                else {
                    // While loading, 0x80 and 0x200 fall outside the 0x500 mask, so
                    // noDataAvailable is neither read nor re-registered.
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // This block is reached only through the derived flags, which means only in a pass that
        // also went through the 0x71 block while not loading.
        if ((dirtyFlags & 0x500L) != 0) {
            if (viewModel != null) {
                // read viewModel.noDataAvailable
                viewModelNoDataAvailable = viewModel.getNoDataAvailable();
            }
            updateLiveDataRegistration(0, viewModelNoDataAvailable);
            // read safeUnbox(viewModel.noDataAvailable.getValue())
            viewModelNoDataAvailableGetValue = ViewDataBinding.safeUnbox(viewModelNoDataAvailable != null ? viewModelNoDataAvailable.getValue() : null);
            if ((dirtyFlags & 0x100L) != 0) {
                // Example: not loading with noDataAvailable true gives showList false and
                // showNoResult true.
                showList = !viewModelNoDataAvailableGetValue;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                showNoResult = viewModelNoDataAvailableGetValue;
            }
        }
        // While loading, both values stay false whatever noDataAvailable holds, which leaves the
        // spinner as the only visible state.
        if ((dirtyFlags & 0x71L) != 0) {
            // read !isLoading ? !noDataAvailable : false
            showList = viewModelIsLoadingNot ? showList : false;
            // read !isLoading ? noDataAvailable : false
            showNoResult = viewModelIsLoadingNot ? showNoResult : false;
        }
        if ((dirtyFlags & 0x71L) != 0) {

            // pageIndex follows showList; with a null view model nothing reads as loading or
            // empty, so the list and page label show and the empty message hides.
            BindingUtilsKt.updateVisibility(this.docsList, showList);
            BindingUtilsKt.updateVisibility(this.noResultLl, showNoResult);
            BindingUtilsKt.updateVisibility(this.pageIndex, showList);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The spinner depends only on isLoading; a noDataAvailable change (0x1) is outside
            // 0x70 and leaves it as it is.
            BindingUtilsKt.updateVisibility(this.mboundView5, viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full rebind (0x40); mboundView7 triggers reload through source id
            // 3.
            this.mboundView7.setOnClickListener(mCallback3);
            this.nextPageBtn.setOnClickListener(mCallback2);
            this.prevPageBtn.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // With a null view model or a null value, safeUnbox gives false and the button is
            // disabled; prevPageBtn below behaves the same.
            this.nextPageBtn.setEnabled(viewModelNextEnabledGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A null header gives the page label null text.
            TextViewBindingAdapter.setText(this.pageIndex, viewModelHeaderTextGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.prevPageBtn.setEnabled(viewModelPrevEnabledGetValue);
        }
    }
    /**
     * Handles all three buttons; mViewModel is read once, so each branch tests and calls the same
     * instance.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valdalor.winterservice.ui.list.WarrantyLiteViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click does nothing.
                if (viewModelJavaLangObjectNull) {

                    viewModel.nextPage();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.prevPage();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The reload button (mboundView7) takes this path.
                    viewModel.forceReload();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noDataAvailable
        flag 1 (0x2L): viewModel.nextEnabled
        flag 2 (0x4L): viewModel.headerText
        flag 3 (0x8L): viewModel.prevEnabled
        flag 4 (0x10L): viewModel.isLoading
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): !viewModel.isLoading.getValue() ? !viewModel.noDataAvailable.getValue() : false
        flag 8 (0x100L): !viewModel.isLoading.getValue() ? !viewModel.noDataAvailable.getValue() : false
        flag 9 (0x200L): !viewModel.isLoading.getValue() ? viewModel.noDataAvailable.getValue() : false
        flag 10 (0x400L): !viewModel.isLoading.getValue() ? viewModel.noDataAvailable.getValue() : false
    flag mapping end*/
}
