/*
 * Connects the support sheet's views to a RemoteSupportViewModel. It observes five LiveData values
 * and records each change as a bit in mDirtyFlags, so executeBindings reads only the values whose
 * bits are set before pushing them into the views. The loading value switches the done button
 * against the progress indicator, validEmail drives the delete button, invalidEmail and
 * requireField drive the email field's error, and dealerEmail fills the text box. Typed text flows
 * back into dealerEmail through an inverse listener. The three buttons reach the view model
 * through numbered click wrappers handled in _internalCallbackOnClick, and every read or callback
 * skips the view model while mViewModel is null.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.R;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

/**
 * Implements the click listener callback so the three button wrappers made in the constructor can
 * route taps to _internalCallbackOnClick by source id.
 */
public class RemoteSupportSheetLayoutBindingImpl extends RemoteSupportSheetLayoutBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views that carry no binding expression to their index in the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // title, message and bottom_group therefore land at indices 7, 8 and 9, the slots the
        // constructor casts them from.
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.message, 8);
        sViewsWithIds.put(R.id.bottom_group, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Email text box; it shows dealerEmail and reports edits through
     * mboundView3androidTextAttrChanged.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    // listeners
    private final View.OnClickListener mCallback49;
    /**
     * Wrapper for deleteBtn, built with source id 2, so a tap calls removeSupportEmail.
     */
    private final View.OnClickListener mCallback50;
    /**
     * Wrapper for doneBtn, source id 3, which submits the current dealerEmail value.
     */
    private final View.OnClickListener mCallback51;

    /**
     * mapBindings walks root and fills a 10-slot array (indices 0 to 9) with the views, which the
     * private constructor then casts by index.
     */
    public RemoteSupportSheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private RemoteSupportSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots this binding can observe, indices 0 to 4 in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these views, so the tags no longer hold
        // binding markers.
        this.closeBtn.setTag(null);
        this.deleteBtn.setTag(null);
        this.doneBtn.setTag(null);
        this.emailInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.progress.setTag(null);
        // Links root to this binding so it can later be looked up from the root view.
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 1);
        // Each wrapper carries a source id: 1 is closeBtn, 2 deleteBtn and 3 doneBtn, matching the
        // cases in _internalCallbackOnClick.
        mCallback50 = new OnClickListener(this, 2);
        mCallback51 = new OnClickListener(this, 3);
        // Runs last, so the first pass sees the mapped views and listeners already in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x40 alone instead of ORing. Every mask tested in
            // executeBindings includes 0x40, so the next pass rereads all values and also
            // reattaches the listeners that only 0x40 triggers. The field starts as all ones, and
            // the constructor's call here overwrites that.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change not yet applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 353 is the id this binding uses for its view model and also passes to
        // notifyPropertyChanged; any other id changes nothing and returns false.
        if (353 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.authenticated.support.RemoteSupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.authenticated.support.RemoteSupportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every read mask but is not 0x40, so a new view model makes all five
            // LiveData be fetched and re-registered against it while the listeners stay as they
            // are. Example: dirty is 0x20, and 0x20 ANDed with 0x61, 0x6a, 0x64 and 0x70 is
            // nonzero each time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 loading, 1 invalidEmail,
        // 2 validEmail, 3 requireField, 4 dealerEmail. Renumbering one side without the other
        // would mark the wrong bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelInvalidEmail((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelValidEmail((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelRequireField((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDealerEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Unknown slot: nothing is marked dirty.
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, counts; returning true reports
        // that the binding is now dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInvalidEmail(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelInvalidEmail, int fieldId) {
        // Bit 0x2 is read by the error block together with requireField.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidEmail(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelValidEmail, int fieldId) {
        // Bit 0x4 feeds only the delete button's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRequireField(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRequireField, int fieldId) {
        // Bit 0x8 shares the error block with invalidEmail.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDealerEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDealerEmail, int fieldId) {
        // Bit 0x10 rereads dealerEmail and rewrites the text box, including after the box's own
        // edit was written back.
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
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInvalidEmailGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        java.lang.Boolean viewModelRequireFieldGetValue = null;
        java.lang.Boolean viewModelInvalidEmailGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelInvalidEmail = null;
        java.lang.String viewModelDealerEmailGetValue = null;
        boolean viewModelNotLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRequireField = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDealerEmail = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelValidEmailGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelValidEmail = null;
        java.lang.Boolean viewModelValidEmailGetValue = null;
        // Reads mViewModel once, so the whole pass uses one instance even if it is replaced
        // meanwhile.
        selrovik.zaldetec.com.remote20.authenticated.support.RemoteSupportViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRequireFieldGetValue = false;

        // 0x7f covers all seven flags, so any set flag enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is loading (0x1), view model (0x20) or full invalidation (0x40).
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // With a null view model this registers null, and slot 0 then observes
                    // nothing.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);

                // safeUnbox turns a null Boolean into false, so an unset loading value counts as
                // not loading and viewModelNotLoading becomes true.
                viewModelNotLoading = !androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue;
            }
            // 0x6a is invalidEmail (0x2), requireField (0x8), 0x20 or 0x40. Both values are reread
            // together because the error adapter takes both, so a change to either must pass the
            // other's current value too.
            if ((dirtyFlags & 0x6aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.invalidEmail
                        viewModelInvalidEmail = viewModel.getInvalidEmail();
                        // read viewModel.requireField
                        viewModelRequireField = viewModel.getRequireField();
                    }
                    updateLiveDataRegistration(1, viewModelInvalidEmail);
                    updateLiveDataRegistration(3, viewModelRequireField);


                    if (viewModelInvalidEmail != null) {
                        // read viewModel.invalidEmail.getValue()
                        viewModelInvalidEmailGetValue = viewModelInvalidEmail.getValue();
                    }
                    if (viewModelRequireField != null) {
                        // read viewModel.requireField.getValue()
                        viewModelRequireFieldGetValue = viewModelRequireField.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.invalidEmail.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelInvalidEmailGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInvalidEmailGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.requireField.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRequireFieldGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRequireFieldGetValue);
            }
            // 0x64 is validEmail (0x4), 0x20 or 0x40.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.validEmail
                        viewModelValidEmail = viewModel.getValidEmail();
                    }
                    updateLiveDataRegistration(2, viewModelValidEmail);


                    if (viewModelValidEmail != null) {
                        // read viewModel.validEmail.getValue()
                        viewModelValidEmailGetValue = viewModelValidEmail.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.validEmail.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelValidEmailGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelValidEmailGetValue);
            }
            // 0x70 is dealerEmail (0x10), 0x20 or 0x40. The String is not unboxed, so a null value
            // reaches setText as null.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.dealerEmail
                        viewModelDealerEmail = viewModel.getDealerEmail();
                    }
                    updateLiveDataRegistration(4, viewModelDealerEmail);


                    if (viewModelDealerEmail != null) {
                        // read viewModel.dealerEmail.getValue()
                        viewModelDealerEmailGetValue = viewModelDealerEmail.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Delete button visibility follows validEmail, with null counted as false.
            BindingUtilsKt.updateVisibility(this.deleteBtn, androidxDatabindingViewDataBindingSafeUnboxViewModelValidEmailGetValue);
        }
        // Only invalidateAll sets 0x40, so the click listeners and text watcher are installed once
        // per full invalidation, not on every value change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.closeBtn.setOnClickListener(mCallback49);
            this.deleteBtn.setOnClickListener(mCallback50);
            this.doneBtn.setOnClickListener(mCallback51);
            // Only the attribute-changed listener is installed; the before, on and after text
            // hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        // doneBtn gets the negation of loading and progress gets loading itself, so exactly one of
        // the two receives true. Example: loading true gives doneBtn false and progress true.
        if ((dirtyFlags & 0x61L) != 0) {

            BindingUtilsKt.updateVisibility(this.doneBtn, viewModelNotLoading);
            BindingUtilsKt.updateVisibility(this.progress, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x6aL) != 0) {

            // The adapter takes requireField first, then invalidEmail.
            selrovik.zaldetec.com.remote20.bindingmodels.UiBindingAdapterKt.supportEmailErrorBinding(this.emailInput, androidxDatabindingViewDataBindingSafeUnboxViewModelRequireFieldGetValue, androidxDatabindingViewDataBindingSafeUnboxViewModelInvalidEmailGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Edits typed into the box are written to dealerEmail by the inverse listener, whose
            // change sets 0x10 and comes back here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDealerEmailGetValue);
        }
    }
    // writes the edited text back into viewModel.dealerEmail
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the box's text as a String at the moment of the change.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            selrovik.zaldetec.com.remote20.authenticated.support.RemoteSupportViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model, or below with no dealerEmail LiveData, the edit is not stored
            // anywhere.
            if (viewModelJavaLangObjectNull) {




                // read viewModel.dealerEmail
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDealerEmail = null;
                viewModelDealerEmail = viewModel.getDealerEmail();

                boolean javaLangObjectNull = false;



                javaLangObjectNull = (viewModelDealerEmail) != (null);
                if (javaLangObjectNull) {





                    // setValue updates dealerEmail at once and fires onChangeViewModelDealerEmail,
                    // which marks 0x10 for a rebind.
                    viewModelDealerEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * sourceId is the number each click wrapper was built with; ids without a case are ignored,
     * and the clicked view argument is not used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Delete button.
            case 2: {
                // viewModel
                selrovik.zaldetec.com.remote20.authenticated.support.RemoteSupportViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.removeSupportEmail();
                }
                break;
            }
            // Done button: submits dealerEmail's current value, which may be null if the LiveData
            // holds none. If getDealerEmail returns null, setSupportEmail is not called at all.
            case 3: {
                // viewModel
                selrovik.zaldetec.com.remote20.authenticated.support.RemoteSupportViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // read viewModel.dealerEmail
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDealerEmail = null;
                    java.lang.String viewModelDealerEmailGetValue = null;
                    viewModelDealerEmail = viewModel.getDealerEmail();

                    boolean javaLangObjectNull = false;

                    if (viewModelDealerEmail != null) {
                        // read viewModel.dealerEmail.getValue()
                        viewModelDealerEmailGetValue = viewModelDealerEmail.getValue();
                    }

                    javaLangObjectNull = (viewModelDealerEmail) != (null);
                    if (javaLangObjectNull) {




                        viewModel.setSupportEmail(((java.lang.String) (viewModelDealerEmailGetValue)));
                    }
                }
                break;
            }
            // Close button, source id 1.
            case 1: {
                // viewModel
                selrovik.zaldetec.com.remote20.authenticated.support.RemoteSupportViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.invalidEmail
        flag 2 (0x4L): viewModel.validEmail
        flag 3 (0x8L): viewModel.requireField
        flag 4 (0x10L): viewModel.dealerEmail
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
