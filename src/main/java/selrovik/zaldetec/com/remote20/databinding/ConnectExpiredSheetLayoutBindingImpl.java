/*
 * Keeps the expired-plan sheet in step with ConnectExpiredViewModel. Four LiveData values from the
 * model are observed as local fields 0 to 3, and each change sets a bit in mDirtyFlags. A rebind
 * then runs executeBindings, which reads only the values whose bits are set, re-registers their
 * observers, and writes the plan title, the plan description and the visibility of payLl and
 * planButtons. Four click listeners share _internalCallbackOnClick, which tells the buttons apart
 * by id and forwards each tap to a model method. Until a model is set through setUiViewModel or
 * setVariable, taps do nothing and values read as false or 0.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.rinnovo.ConnectExpiredViewModel;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that one method serves every button callback built in the
 * constructor.
 */
public class ConnectExpiredSheetLayoutBindingImpl extends ConnectExpiredSheetLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression are mapped by id to slots 10 and 11 of the
        // bindings array; the other views are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_text, 10);
        sViewsWithIds.put(R.id.separator, 11);
    }
    /**
     * Bits: 0x1 infinitySupported, 0x2 isInfinityPlan, 0x4 isPlanSelected, 0x8 selectedPlan, 0x10
     * the view model itself, 0x20 full invalidation. The field starts with all bits set until the
     * constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback128;
    /**
     * Callback ids are 1 stdPlanBtn, 2 infinityBtn, 3 redeem and 4 payWithCard, matching the cases
     * in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback130;
    private final View.OnClickListener mCallback129;
    private final View.OnClickListener mCallback131;

    public ConnectExpiredSheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 12-slot array, with slot 0
        // holding the NestedScrollView root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ConnectExpiredSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData fields observed; array indices must match the layout's
        // slots, e.g. bindings[1] is title and bindings[10] is guideText.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.view.View) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find each view; setRootTag then ties root to
        // this binding so the binding can be recovered from it.
        this.infinityBtn.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.payLl.setTag(null);
        this.payWithCard.setTag(null);
        this.planButtons.setTag(null);
        this.planDescription.setTag(null);
        this.planTitle.setTag(null);
        this.redeem.setTag(null);
        this.stdPlanBtn.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback128 = new OnClickListener(this, 1);
        mCallback130 = new OnClickListener(this, 3);
        mCallback129 = new OnClickListener(this, 2);
        mCallback131 = new OnClickListener(this, 4);
        // Sets the full-invalidation bit so the first executeBindings attaches the listeners and
        // sets the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here because 0x20 is in every mask
                // executeBindings tests, so every value is read again.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters and field-change handlers write them
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 340: binding id of uiViewModel
        if (340 == variableId) {
            setUiViewModel((ConnectExpiredViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiViewModel(@Nullable ConnectExpiredViewModel UiViewModel) {
        this.mUiViewModel = UiViewModel;
        synchronized(this) {
            // Because 0x10 is in masks 0x31, 0x32, 0x34 and 0x38, a new model forces all four
            // LiveData values to be read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(340);
        // Only schedules the rebind; the views change when executeBindings runs, not before this
        // method returns.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration, so 0 to 3 map to
        // infinitySupported, isInfinityPlan, isPlanSelected and selectedPlan.
        switch (localFieldId) {
            case 0 :
                return onChangeUiViewModelInfinitySupported((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeUiViewModelIsInfinityPlan((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeUiViewModelIsPlanSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeUiViewModelSelectedPlan((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiViewModelInfinitySupported(androidx.lifecycle.LiveData<java.lang.Boolean> UiViewModelInfinitySupported, int fieldId) {
        // A LiveData change reports fieldId 0; returning true makes ViewDataBinding schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiViewModelIsInfinityPlan(androidx.lifecycle.LiveData<java.lang.Boolean> UiViewModelIsInfinityPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiViewModelIsPlanSelected(androidx.lifecycle.LiveData<java.lang.Boolean> UiViewModelIsPlanSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiViewModelSelectedPlan(androidx.lifecycle.LiveData<java.lang.Integer> UiViewModelSelectedPlan, int fieldId) {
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
        // Copies and clears the flags under the lock, so a change that arrives mid-pass sets bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int uiViewModelSelectedPlanGetValue = 0;
        boolean uiViewModelIsInfinityPlanGetValue = false;
        java.lang.String uiViewModelIsInfinityPlanPlanTitleAndroidStringInfinityPlanUiViewModelIsPlanSelectedAndroidStringStandardPlan = null;
        java.lang.String uiViewModelSelectedPlanGetValueInt0PlanRenewOptions1GetValueInt1PlanRenewOptions2UiViewModelSelectedPlanGetValueInt2PlanDescriptionAndroidStringPlanRenewOptions = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> uiViewModelInfinitySupported = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> uiViewModelIsInfinityPlan = null;
        androidx.lifecycle.LiveData<java.lang.Integer> uiViewModelSelectedPlan = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> uiViewModelIsPlanSelected = null;
        ConnectExpiredViewModel uiViewModel = mUiViewModel;
        boolean uiViewModelInfinitySupportedGetValueInt0 = false;
        boolean uiViewModelIsPlanSelectedGetValueInt2 = false;

        // 0x3f covers every input bit, and each inner block reads one LiveData. Example: a change
        // to isInfinityPlan alone gives 0x2, which passes only the 0x32 test, so only planTitle is
        // rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {


            if((dirtyFlags & 0x31L) != 0) {

                if (uiViewModel != null) {
                    // read uiViewModel.infinitySupported
                    uiViewModelInfinitySupported = uiViewModel.getInfinitySupported();
                }
                // Registering, even with null, moves the observer to the current model's LiveData
                // and drops the old one; safeUnbox then turns a null value or missing LiveData
                // into false.
                updateLiveDataRegistration(0, uiViewModelInfinitySupported);


                // read androidx.databinding.ViewDataBinding.safeUnbox(uiViewModel.infinitySupported.getValue())
                uiViewModelInfinitySupportedGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox((uiViewModelInfinitySupported != null) ? uiViewModelInfinitySupported.getValue() : null);
            }
            if((dirtyFlags & 0x32L) != 0) {



                    if (uiViewModel != null) {
                        // read uiViewModel.isInfinityPlan
                        uiViewModelIsInfinityPlan = uiViewModel.isInfinityPlan();
                    }
                    updateLiveDataRegistration(1, uiViewModelIsInfinityPlan);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(uiViewModel.isInfinityPlan.getValue())
                    uiViewModelIsInfinityPlanGetValue = androidx.databinding.ViewDataBinding.safeUnbox((uiViewModelIsInfinityPlan != null) ? uiViewModelIsInfinityPlan.getValue() : null);
                // Records in local bits 0x80 (infinity) or 0x40 (standard) which title string is
                // chosen.
                if((dirtyFlags & 0x32L) != 0) {
                    if(uiViewModelIsInfinityPlanGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read uiViewModel.isInfinityPlan.getValue() ? @string/infinity_plan : @string/standard_plan
                    uiViewModelIsInfinityPlanPlanTitleAndroidStringInfinityPlanUiViewModelIsPlanSelectedAndroidStringStandardPlan = ((uiViewModelIsInfinityPlanGetValue) ? (planTitle.getResources().getString(R.string.infinity_plan)) : (planTitle.getResources().getString(R.string.standard_plan)));
            }
            if((dirtyFlags & 0x34L) != 0) {



                    if (uiViewModel != null) {
                        // read uiViewModel.isPlanSelected
                        uiViewModelIsPlanSelected = uiViewModel.isPlanSelected();
                    }
                    updateLiveDataRegistration(2, uiViewModelIsPlanSelected);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(uiViewModel.isPlanSelected.getValue())
                    uiViewModelIsPlanSelectedGetValueInt2 = androidx.databinding.ViewDataBinding.safeUnbox((uiViewModelIsPlanSelected != null) ? uiViewModelIsPlanSelected.getValue() : null);
            }
            // A null or missing selectedPlan unboxes to 0, so the first entry of
            // plan_renew_options is shown; getFromArray yields null for an index outside the
            // array, which leaves planDescription with null text.
            if((dirtyFlags & 0x38L) != 0) {



                    if (uiViewModel != null) {
                        // read uiViewModel.selectedPlan
                        uiViewModelSelectedPlan = uiViewModel.getSelectedPlan();
                    }
                    updateLiveDataRegistration(3, uiViewModelSelectedPlan);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(uiViewModel.selectedPlan.getValue())
                    uiViewModelSelectedPlanGetValue = androidx.databinding.ViewDataBinding.safeUnbox((uiViewModelSelectedPlan != null) ? uiViewModelSelectedPlan.getValue() : null);


                    // read @array/plan_renew_options[androidx.databinding.ViewDataBinding.safeUnbox(uiViewModel.selectedPlan.getValue())]
                    uiViewModelSelectedPlanGetValueInt0PlanRenewOptions1GetValueInt1PlanRenewOptions2UiViewModelSelectedPlanGetValueInt2PlanDescriptionAndroidStringPlanRenewOptions = getFromArray(planDescription.getResources().getStringArray(R.array.plan_renew_options), uiViewModelSelectedPlanGetValue);
            }
        }
        // Listeners and the title are set only on full invalidation, because none of them depends
        // on model values; the title is the expired-plan string followed by "!".
        if ((dirtyFlags & 0x20L) != 0) {

            this.infinityBtn.setOnClickListener(mCallback129);
            this.payWithCard.setOnClickListener(mCallback131);
            this.redeem.setOnClickListener(mCallback130);
            this.stdPlanBtn.setOnClickListener(mCallback128);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ((title.getResources().getString(R.string.your_data_plan_is_expired)) + "!"));
        }
        // payLl's visibility follows isPlanSelected, which reads as false when the model or value
        // is missing.
        if ((dirtyFlags & 0x34L) != 0) {

            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.payLl, uiViewModelIsPlanSelectedGetValueInt2);
        }
        // planButtons' visibility follows infinitySupported, which reads as false when absent.
        if ((dirtyFlags & 0x31L) != 0) {

            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.planButtons, uiViewModelInfinitySupportedGetValueInt0);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planDescription, uiViewModelSelectedPlanGetValueInt0PlanRenewOptions1GetValueInt1PlanRenewOptions2UiViewModelSelectedPlanGetValueInt2PlanDescriptionAndroidStringPlanRenewOptions);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planTitle, uiViewModelIsInfinityPlanPlanTitleAndroidStringInfinityPlanUiViewModelIsPlanSelectedAndroidStringStandardPlan);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with; every case reads mUiViewModel
        // once into a local and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // uiViewModel != null
                boolean uiViewModelJavaLangObjectNull = false;
                // uiViewModel
                ConnectExpiredViewModel uiViewModel = mUiViewModel;



                uiViewModelJavaLangObjectNull = (uiViewModel) != (null);
                if (uiViewModelJavaLangObjectNull) {



                    uiViewModel.setStdPlan();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // uiViewModel != null
                boolean uiViewModelJavaLangObjectNull = false;
                // uiViewModel
                ConnectExpiredViewModel uiViewModel = mUiViewModel;



                uiViewModelJavaLangObjectNull = (uiViewModel) != (null);
                if (uiViewModelJavaLangObjectNull) {



                    uiViewModel.setInfinityPlan();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // uiViewModel != null
                boolean uiViewModelJavaLangObjectNull = false;
                // uiViewModel
                ConnectExpiredViewModel uiViewModel = mUiViewModel;



                uiViewModelJavaLangObjectNull = (uiViewModel) != (null);
                if (uiViewModelJavaLangObjectNull) {



                    uiViewModel.voucherPayment();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // uiViewModelIsInfinityPlan.getValue()
                boolean uiViewModelIsInfinityPlanGetValue = false;
                // uiViewModel.isInfinityPlan
                androidx.lifecycle.LiveData<java.lang.Boolean> uiViewModelIsInfinityPlan = null;
                // uiViewModelIsInfinityPlan != null
                boolean uiViewModelIsInfinityPlanJavaLangObjectNull = false;
                // uiViewModel
                ConnectExpiredViewModel uiViewModel = mUiViewModel;
                // uiViewModel != null
                boolean uiViewModelJavaLangObjectNull = false;



                // For payWithCard, the current isInfinityPlan value is passed to
                // creditCardPayment; nothing is called when the model or its isInfinityPlan
                // LiveData is null.
                uiViewModelJavaLangObjectNull = (uiViewModel) != (null);
                if (uiViewModelJavaLangObjectNull) {


                    // read uiViewModel.isInfinityPlan
                    uiViewModelIsInfinityPlan = uiViewModel.isInfinityPlan();


                    uiViewModelIsInfinityPlanJavaLangObjectNull = (uiViewModelIsInfinityPlan) != (null);
                    if (uiViewModelIsInfinityPlanJavaLangObjectNull) {


                        // read uiViewModelIsInfinityPlan.getValue()
                        uiViewModelIsInfinityPlanGetValue = uiViewModelIsInfinityPlan.getValue();


                        uiViewModel.creditCardPayment(uiViewModelIsInfinityPlanGetValue);
                    }
                }
                break;
            }
        }
    }
}
