/*
 * Binds the plan-renewal layout to a mower model, an app descriptor and the main view model, and
 * turns two button taps into renewal requests. Setters and observed-change callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, and
 * refreshes only the views whose inputs changed: the guide text from the app's credit-card
 * support, and the pay-with-card visibility from the view model's infinitySupported LiveData
 * combined with the app's own flag. Both buttons share one click dispatcher, which tells them
 * apart by a source id.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.R;

/**
 * Implements the callback listener interface so the two click listeners created in the constructor
 * both route into _internalCallbackOnClick.
 */
public class ConnectPlanRenewLayoutBindingImpl extends ConnectPlanRenewLayoutBinding implements com.valdalor.usermenulibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback82;
    private final android.view.View.OnClickListener mCallback83;

    public ConnectPlanRenewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the four views under root into an array, with index 0 as the root ConstraintLayout,
        // before passing it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConnectPlanRenewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for the mower model and slot 1 for
        // the infinitySupported LiveData. Array index 1 is the guide text, index 3 is payWithCard
        // and index 2 is redeem.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.guideText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payWithCard.setTag(null);
        this.redeem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback82 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 1);
        mCallback83 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings fills the text, sets the visibility
        // and attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 lies inside every mask executeBindings tests, so a
                // full pass recomputes all views whatever bits were set before.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one for a value that no view reads, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than these three, so the caller can tell that this layout
        // has no such variable.
        if (222 == variableId) {
            setMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) variable);
        }
        else if (9 == variableId) {
            setApp((selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor) variable);
        }
        else if (353 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMower(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower) {
        // Observes the new mower as local field 0, so its property changes reach onFieldChange. A
        // previously observed mower stops being observed.
        updateRegistration(0, Mower);
        this.mMower = Mower;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(222);
        // Flag 0x1 is in none of executeBindings' masks; the mower is read from mMower only when a
        // button is tapped.
        super.requestRebind();
    }
    @Override
    public void setApp(@Nullable selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor App) {
        this.mApp = App;
        synchronized(this) {
            // 0x4 falls inside both the 0x14 and 0x1e masks, so a new app refreshes both the guide
            // text and the pay-with-card visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies only in the 0x1e mask, so a new view model re-resolves the LiveData chain
            // and its registration, and leaves the guide text alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the binding base class that a dirty bit was set and a rebind is
        // needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
            case 1 :
                return onChangeViewModelFirebaseIotControllerInfinitySupported((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMower(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the mower dirty; any other property id of the mower is ignored
            // and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFirebaseIotControllerInfinitySupported(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFirebaseIotControllerInfinitySupported, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x2 is inside the 0x1e mask, so a new LiveData value recomputes the
                        // pay-with-card visibility on the next pass.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the same lock the setters use, so a
            // change arriving during this pass sets fresh bits for the next one instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel mower = mMower;
        selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor app = mApp;
        selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel viewModel = mViewModel;
        java.lang.String appHasCreditCardPaymentSupportGuideTextString = null;
        boolean appHasCreditCardPaymentSupport = false;
        boolean appHasInfinitySupport = false;
        com.zaldetec.valdalor.commons.firebase.FirebaseIoTController viewModelFirebaseIotController = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFirebaseIotControllerInfinitySupported = null;
        boolean viewModelFirebaseIotControllerInfinitySupportBooleanValue = false;
        java.lang.Boolean viewModelFirebaseIotControllerInfinitySupportValue = null;
        boolean viewModelFirebaseIotControllerInfinitySupportBooleanValueAppHasInfinitySupportBooleanFalse = false;

        // Runs when the app changed (0x4) or on a full invalidation (0x10).
        if ((dirtyFlags & 0x14L) != 0) {



                // A null app leaves the flag false, so the guide text falls back to the
                // no-credit-card string.
                if (app != null) {
                    // read app.hasCreditCardPaymentSupport
                    appHasCreditCardPaymentSupport = app.getHasCreditCardPaymentSupport();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(appHasCreditCardPaymentSupport) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }



                // read app.hasCreditCardPaymentSupport ? @string/want_to_renew_connect : @string/want_to_renew_connect_no_credit_card
                appHasCreditCardPaymentSupportGuideTextString = ((appHasCreditCardPaymentSupport) ? (guideText.getResources().getString(R.string.want_to_renew_connect)) : (guideText.getResources().getString(R.string.want_to_renew_connect_no_credit_card)));
        }
        // 0x1e covers the LiveData value, the app, the view model and a full invalidation; any of
        // them recomputes the visibility.
        if ((dirtyFlags & 0x1eL) != 0) {



                if (viewModel != null) {
                    // read viewModel.firebaseIotController
                    viewModelFirebaseIotController = viewModel.getFirebaseIotController();
                }


                // A null view model or a null controller leaves the LiveData null, which ends the
                // chain here.
                if (viewModelFirebaseIotController != null) {
                    // read viewModel.firebaseIotController.infinitySupported
                    viewModelFirebaseIotControllerInfinitySupported = viewModelFirebaseIotController.getInfinitySupported();
                }
            // Observes the current LiveData as local field 1. Passing null drops any earlier
            // observation, so a replaced controller no longer drives this view.
            updateLiveDataRegistration(1, viewModelFirebaseIotControllerInfinitySupported);


                if (viewModelFirebaseIotControllerInfinitySupported != null) {
                    // read viewModel.firebaseIotController.infinitySupported.getValue()
                    viewModelFirebaseIotControllerInfinitySupportValue = viewModelFirebaseIotControllerInfinitySupported.getValue();
                }


                // read viewModel.firebaseIotController.infinitySupported.getValue().booleanValue()
                viewModelFirebaseIotControllerInfinitySupportBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFirebaseIotControllerInfinitySupportValue);
            // Bit 0x40 records a true value in the local copy and gates the app read below, so the
            // app's infinity flag is read only when the LiveData is true.
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewModelFirebaseIotControllerInfinitySupportBooleanValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (app != null) {
                    // read app.hasInfinitySupport
                    appHasInfinitySupport = app.getHasInfinitySupport();
                }
        }
        if ((dirtyFlags & 0x1eL) != 0) {

                // read viewModel.firebaseIotController.infinitySupported.getValue().booleanValue() ? app.hasInfinitySupport : false
                viewModelFirebaseIotControllerInfinitySupportBooleanValueAppHasInfinitySupportBooleanFalse = ((viewModelFirebaseIotControllerInfinitySupportBooleanValue) ? (appHasInfinitySupport) : (false));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guideText, appHasCreditCardPaymentSupportGuideTextString);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Receives the combined boolean, which is true only when both the controller and the
            // app report infinity support.
            BindingUtilsKt.updateVisibility(this.payWithCard, viewModelFirebaseIotControllerInfinitySupportBooleanValueAppHasInfinitySupportBooleanFalse);
        }
        // Listeners never change, so they are attached only on a full invalidation, which happens
        // at least once from the constructor.
        if ((dirtyFlags & 0x10L) != 0) {

            this.payWithCard.setOnClickListener(mCallback83);
            this.redeem.setOnClickListener(mCallback82);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null view model makes either tap do nothing. mMower is passed as it stands and may be
        // null.
        switch(sourceId) {
            case 1: {
                // mower
                selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel mower = mMower;
                // viewModel
                selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // redeem (source 1) requests renewal with false.
                    viewModel.renewConnect(false, mower);
                }
                break;
            }
            case 2: {
                // mower
                selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel mower = mMower;
                // viewModel
                selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // payWithCard (source 2) requests renewal with true.
                    viewModel.renewConnect(true, mower);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mower
        flag 1 (0x2L): viewModel.firebaseIotController.infinitySupported
        flag 2 (0x4L): app
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.firebaseIotController.infinitySupported.getValue().booleanValue() ? app.hasInfinitySupport : false
        flag 6 (0x40L): viewModel.firebaseIotController.infinitySupported.getValue().booleanValue() ? app.hasInfinitySupport : false
        flag 7 (0x80L): app.hasCreditCardPaymentSupport ? @string/want_to_renew_connect : @string/want_to_renew_connect_no_credit_card
        flag 8 (0x100L): app.hasCreditCardPaymentSupport ? @string/want_to_renew_connect : @string/want_to_renew_connect_no_credit_card
    flag mapping end*/
}
