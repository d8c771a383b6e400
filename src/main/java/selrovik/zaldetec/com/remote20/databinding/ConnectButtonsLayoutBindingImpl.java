/*
 * Implements connect_buttons_layout's bindings: five variables feed a plan title, a
 * renew-instructions text, the card payment button's visibility and two click callbacks. Each
 * setter stores its value, sets one dirty bit and requests a rebind; executeBindings takes and
 * clears the bits and refreshes only the view groups whose mask matches. The mower is also
 * observed in slot 0, so its own changes set the same bit as setMower. The view model and mower
 * are read only when a button is clicked.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.bindingmodels.UiBindingAdapterKt;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class ConnectButtonsLayoutBindingImpl extends ConnectButtonsLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    /**
     * Source id 1 goes to the redeem button and id 2 to payWithCard, and _internalCallbackOnClick
     * switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    /**
     * The root at bindings index 0 has no base-class field, so it is kept here to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ConnectButtonsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConnectButtonsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 observed local field: only the mower is registered, in slot 0, and the other
        // variables are plain values.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.guideText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payWithCard.setTag(null);
        this.redeem.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback102 = new OnClickListener(this, 2);
        mCallback101 = new OnClickListener(this, 1);
        // Comes after both callbacks exist, because the first pass sets them on the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone refreshes every view, since each mask in executeBindings includes it.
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
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false.
        if (222 == variableId) {
            setMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) variable);
        }
        else if (163 == variableId) {
            setInfinity((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setApp((selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor) variable);
        }
        else if (353 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel) variable);
        }
        else if (250 == variableId) {
            setPlanOption((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMower(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower) {
        // Registers the new mower in slot 0, replacing any earlier one, so later changes to it
        // arrive through onFieldChange.
        updateRegistration(0, Mower);
        this.mMower = Mower;
        synchronized(this) {
            // No view group in executeBindings tests 0x1, because the mower is read only at click
            // time; this bit only marks a pending rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }
    @Override
    public void setInfinity(@Nullable java.lang.Boolean Infinity) {
        this.mInfinity = Infinity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public void setApp(@Nullable selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor App) {
        this.mApp = App;
        // 0x4 is in masks 0x34 and 0x24, so a new app refreshes the guide text and the card
        // button's visibility.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in no mask; the view model is used only by the click handler.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }
    @Override
    public void setPlanOption(int PlanOption) {
        this.mPlanOption = PlanOption;
        synchronized(this) {
            // 0x10 is in mask 0x34 only, so a new plan option redraws just the guide text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMower(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means changes made during this pass trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean infinity = mInfinity;
        ApplicationFunctionalityDescriptor app = mApp;
        java.lang.String infinityPlanTitle = null;
        boolean appHasCreditCardPaymentSupport = false;
        int planOption = mPlanOption;

        if ((dirtyFlags & 0x22L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(infinity)
                boolean safeUnboxInfinity = androidx.databinding.ViewDataBinding.safeUnbox(infinity);
            // The 0x80 or 0x40 bit only records on the local copy which string was picked; nothing
            // later in this method tests it.
            if((dirtyFlags & 0x22L) != 0) {
                if(safeUnboxInfinity) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read infinity ? @string/infinity_plan : @string/standard_plan
                infinityPlanTitle = ((safeUnboxInfinity) ? (title.getResources().getString(R.string.infinity_plan)) : (title.getResources().getString(R.string.standard_plan)));
        }
        // 0x34 is app, planOption and full refresh; for example, with no app set, false and the
        // current plan option go to setPlanRenewInstructions.
        if ((dirtyFlags & 0x34L) != 0) {

                if (app != null) {
                    // read app.hasCreditCardPaymentSupport
                    appHasCreditCardPaymentSupport = app.getHasCreditCardPaymentSupport();
                }

            UiBindingAdapterKt.setPlanRenewInstructions(this.guideText, appHasCreditCardPaymentSupport, planOption);
        }
        // 0x24 is a subset of 0x34, so whenever this runs, the branch above has already computed
        // the card-support flag.
        if ((dirtyFlags & 0x24L) != 0) {

            BindingUtilsKt.updateVisibility(this.payWithCard, appHasCreditCardPaymentSupport);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.payWithCard.setOnClickListener(mCallback102);
            this.redeem.setOnClickListener(mCallback101);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.title, infinityPlanTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mower
        MowerBindingModel mower = mMower;
        // viewModel
        MainViewModel viewModel = mViewModel;
        // infinity
        java.lang.Boolean infinity = mInfinity;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The values are read at click time and may be null; a null view model makes either click
        // a no-op.
        switch(sourceId) {
            case 2: {
                //  (viewModel != null)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.payWithCard(infinity, mower);
                }
                break;
            }
            case 1: {
                //  (viewModel != null)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.redeemCode(mower);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): mower
        flag 1 (0x2L): infinity
        flag 2 (0x4L): app
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): planOption
        flag 5 (0x20L): null
        flag 6 (0x40L): infinity ? @string/infinity_plan : @string/standard_plan
        flag 7 (0x80L): infinity ? @string/infinity_plan : @string/standard_plan
    flag mapping end*/
}
