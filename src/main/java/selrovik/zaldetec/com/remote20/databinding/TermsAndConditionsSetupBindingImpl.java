/*
 * Binds the terms-and-conditions setup layout to a TermsAndConditionsViewModel. Nine buttons get
 * click listeners that forward to view model actions, and two expand/collapse buttons follow the
 * view model's two LiveData<Boolean> flags. All state goes through mDirtyFlags: setViewModel,
 * invalidateAll and LiveData changes set bits and request a rebind. executeBindings then takes a
 * snapshot of the bits, clears them, and updates only the views tied to the bits that were set.
 * Each click comes back through _internalCallbackOnClick, keyed by the source id given to its
 * OnClickListener.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.R;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;
import selrovik.zaldetec.com.remote20.navigation.terms_and_conditions.TermsAndConditionsViewModel;

public class TermsAndConditionsSetupBindingImpl extends TermsAndConditionsSetupBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that have no binding expressions to slots 12 through 19 of the
        // bindings array. Slots 0 through 11 hold the bound views, which mapBindings finds by tag
        // rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.term_ll, 13);
        sViewsWithIds.put(R.id.privacy_terms_title, 14);
        sViewsWithIds.put(R.id.terms_setup, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.mkt_title, 17);
        sViewsWithIds.put(R.id.mkt_setup, 18);
        sViewsWithIds.put(R.id.loading_ll, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback67;
    private final View.OnClickListener mCallback62;
    private final View.OnClickListener mCallback68;
    private final View.OnClickListener mCallback63;
    private final View.OnClickListener mCallback65;
    private final View.OnClickListener mCallback64;
    private final View.OnClickListener mCallback60;
    private final View.OnClickListener mCallback66;
    private final View.OnClickListener mCallback61;

    public TermsAndConditionsSetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array, covering slots 0 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private TermsAndConditionsSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: showMktDetail as field 0 and
        // showPrivacyDetail as field 1, matching the cases in onFieldChange. The casts pick each
        // view out of its slot, so the slot numbers must line up with sViewsWithIds and the layout
        // tags.
        super(bindingComponent, root, 2
            , (View) bindings[16]
            , (FrameLayout) bindings[19]
            , (RadioButton) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (RadioGroup) bindings[18]
            , (MaterialButton) bindings[8]
            , (TextView) bindings[17]
            , (RadioButton) bindings[10]
            , (MaterialButton) bindings[3]
            , (TextView) bindings[14]
            , (MaterialButton) bindings[11]
            , (LinearLayout) bindings[13]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (RadioGroup) bindings[15]
            , (TextView) bindings[12]
            );
        // These tags were only needed to locate the bound views during mapBindings, so they are
        // cleared now that the views are held in fields.
        this.mktAccept.setTag(null);
        this.mktLabel.setTag(null);
        this.mktMoreInfo.setTag(null);
        this.mktShowDetail.setTag(null);
        this.mtkDecline.setTag(null);
        this.privacyShowDetail.setTag(null);
        this.saveBtn.setTag(null);
        this.termsAccept.setTag(null);
        this.termsDecline.setTag(null);
        this.termsLabel.setTag(null);
        this.termsMoreInfo.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 8);
        mCallback62 = new OnClickListener(this, 3);
        mCallback68 = new OnClickListener(this, 9);
        mCallback63 = new OnClickListener(this, 4);
        mCallback65 = new OnClickListener(this, 6);
        mCallback64 = new OnClickListener(this, 5);
        mCallback60 = new OnClickListener(this, 1);
        mCallback66 = new OnClickListener(this, 7);
        mCallback61 = new OnClickListener(this, 2);
        // Sets bit 0x8, so the first executeBindings also does the one-time listener and text
        // setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones initial value. That is
                // enough because the masks 0xd and 0xe both contain 0x8, so both detail sections
                // are rebuilt as well.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 353, the same id notified in setViewModel, is accepted. Any other id
        // returns false so the caller learns the variable is not part of this layout.
        if (353 == variableId) {
            setViewModel((TermsAndConditionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TermsAndConditionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is contained in both 0xd and 0xe. A new view model therefore makes both
            // sections re-read and re-register their LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateLiveDataRegistration calls in executeBindings: 0 for
        // showMktDetail and 1 for showPrivacyDetail. Unknown ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowMktDetail((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowPrivacyDetail((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowMktDetail(LiveData<java.lang.Boolean> ViewModelShowMktDetail, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks the marketing section dirty (bit
        // 0x1). Returning true tells the caller a rebind is needed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowPrivacyDetail(LiveData<java.lang.Boolean> ViewModelShowPrivacyDetail, int fieldId) {
        // Same pattern as the marketing flag, but it sets bit 0x2 for the privacy section.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // The bits are read and cleared under the lock, so a change arriving while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The false defaults mean a null view model, a null LiveData or a null value all end in
        // the collapsed state, with the down arrow and visibility false.
        java.lang.Boolean showMktDetailGetValue = false;
        LiveData<java.lang.Boolean> showMktDetail = null;
        Drawable mktShowDetailIcon = null;
        java.lang.Boolean showPrivacyDetailGetValue = false;
        TermsAndConditionsViewModel viewModel = mViewModel;
        LiveData<java.lang.Boolean> showPrivacyDetail = null;
        Drawable privacyShowDetailIcon = null;
        Context mktShowDetailContext = null;
        Context privacyShowDetailContext = null;

        // 0xf matches any of the four input bits: 0x1 marketing value, 0x2 privacy value, 0x4 view
        // model, 0x8 full invalidation.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is 0x1, 0x4 and 0x8 together: the marketing section is recomputed when its
                // own LiveData, the view model or everything changed.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showMktDetail
                            showMktDetail = viewModel.getShowMktDetail();
                        }
                        // Re-points local field 0 at whichever LiveData is current, so later value
                        // changes reach onChangeViewModelShowMktDetail.
                        updateLiveDataRegistration(0, showMktDetail);


                        if (showMktDetail != null) {
                            // read viewModel.showMktDetail.getValue()
                            showMktDetailGetValue = showMktDetail.getValue();
                        }


                        // read safeUnbox(viewModel.showMktDetail.getValue())
                        showMktDetailGetValue = ViewDataBinding.safeUnbox(showMktDetailGetValue);

                    if((dirtyFlags & 0xdL) != 0) {
                        if(showMktDetailGetValue) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read showMktDetailGetValue ? @drawable/ic_keyboard_arrow_up_black_24dp : @drawable/ic_keyboard_arrow_down_black_24dp
                        mktShowDetailContext = mktShowDetail.getContext();
                        // true gives the up arrow and false the down arrow. The drawable is loaded
                        // through the button's own context with AppCompatResources.
                        mktShowDetailIcon = ((showMktDetailGetValue) ? (AppCompatResources.getDrawable(mktShowDetailContext, R.drawable.ic_keyboard_arrow_up_black_24dp)) : (AppCompatResources.getDrawable(mktShowDetailContext, R.drawable.ic_keyboard_arrow_down_black_24dp)));
                }
                // 0xe is 0x2, 0x4 and 0x8 together: the privacy section's counterpart of 0xd.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showPrivacyDetail
                            showPrivacyDetail = viewModel.getShowPrivacyDetail();
                        }
                        // Keeps local field 1 observing the current showPrivacyDetail LiveData.
                        updateLiveDataRegistration(1, showPrivacyDetail);


                        if (showPrivacyDetail != null) {
                            // read viewModel.showPrivacyDetail.getValue()
                            showPrivacyDetailGetValue = showPrivacyDetail.getValue();
                        }


                        // read safeUnbox(viewModel.showPrivacyDetail.getValue())
                        showPrivacyDetailGetValue = ViewDataBinding.safeUnbox(showPrivacyDetailGetValue);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(showPrivacyDetailGetValue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read showPrivacyDetailGetValue ? @drawable/ic_keyboard_arrow_up_black_24dp : @drawable/ic_keyboard_arrow_down_black_24dp
                        privacyShowDetailContext = privacyShowDetail.getContext();
                        privacyShowDetailIcon = ((showPrivacyDetailGetValue) ? (AppCompatResources.getDrawable(privacyShowDetailContext, R.drawable.ic_keyboard_arrow_up_black_24dp)) : (AppCompatResources.getDrawable(privacyShowDetailContext, R.drawable.ic_keyboard_arrow_down_black_24dp)));
                }
        }


            // Only a full invalidation (bit 0x8) installs listeners and the static texts, so these
            // run once after construction or after invalidateAll, not on every flag change.
            if ((dirtyFlags & 0x8L) != 0) {

              this.mktAccept.setOnClickListener(mCallback66);

              // The label wraps the more_info string in parentheses with spaces. For example, a
              // string "More info" becomes "( More info )".
              TextViewBindingAdapter.setText(this.mktMoreInfo, "( " + mktMoreInfo.getResources().getString(R.string.more_info) + " )");

              this.mktMoreInfo.setOnClickListener(mCallback64);

              this.mktShowDetail.setOnClickListener(mCallback65);

              this.mtkDecline.setOnClickListener(mCallback67);

              this.privacyShowDetail.setOnClickListener(mCallback61);

              this.saveBtn.setOnClickListener(mCallback68);

              this.termsAccept.setOnClickListener(mCallback62);

              this.termsDecline.setOnClickListener(mCallback63);

              TextViewBindingAdapter.setText(this.termsMoreInfo, "( " + termsMoreInfo.getResources().getString(R.string.more_info) + " )");

              this.termsMoreInfo.setOnClickListener(mCallback60);
            }
            // The marketing flag drives both mktLabel's visibility and the mktShowDetail arrow, so
            // the two always agree.
            if ((dirtyFlags & 0xdL) != 0) {

              BindingUtilsKt.updateVisibility(this.mktLabel, showMktDetailGetValue);

                this.mktShowDetail.setIcon(mktShowDetailIcon);
            }
            // The privacy toggle's flag controls termsLabel's visibility.
            if ((dirtyFlags & 0xeL) != 0) {

                this.privacyShowDetail.setIcon(privacyShowDetailIcon);

              BindingUtilsKt.updateVisibility(this.termsLabel, showPrivacyDetailGetValue);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Every case copies mViewModel into a local before the null check, so a concurrent
        // setViewModel(null) cannot clear it between the check and the call. With no view model
        // the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                TermsAndConditionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 1 is termsMoreInfo. The clicked view is passed through, and id 5
                    // calls the same method with mktMoreInfo.
                    viewModel.showTerms(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                TermsAndConditionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 2 is privacyShowDetail. Toggling the flag in the view model comes
                    // back here as a showPrivacyDetail change (bit 0x2) that updates the arrow and
                    // termsLabel.
                    viewModel.togglePrivacyDetail();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                TermsAndConditionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 3 is termsAccept.
                    viewModel.setPrivacyTerms(true);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                TermsAndConditionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 4 is termsDecline, the counterpart of id 3 with false.
                    viewModel.setPrivacyTerms(false);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                TermsAndConditionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 5 is mktMoreInfo.
                    viewModel.showTerms(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                TermsAndConditionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 6 is mktShowDetail. The resulting showMktDetail change sets bit
                    // 0x1, which refreshes the arrow and mktLabel.
                    viewModel.toggleMktDetail();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                TermsAndConditionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 7 is mktAccept.
                    viewModel.setMktTerms(true);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                TermsAndConditionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 8 is mtkDecline.
                    viewModel.setMktTerms(false);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                TermsAndConditionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 9 is saveBtn.
                    viewModel.acceptTerms();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
