/*
 * Keeps the views of a charge settings layout in step with a RobotChargeViewModel through four
 * LiveData values: showAlert, message, title and isLoading. Setting the view model or a change in
 * any of those LiveData values sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits, re-reads only the values whose bits are set, re-registers
 * their LiveData in slots 0 to 3, and then writes text and visibility onto the views.
 * onFieldChange turns a change in slot N into bit 1<<N, so the slot numbers must match between
 * updateLiveDataRegistration and onFieldChange. Every read or write of the flags is synchronized
 * on the binding.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.customviews.PagerIndicator;
import selrovik.zaldetec.com.remote20.nemo.RobotChargeViewModel;

public class NemoChargeSettingsLayoutBindingImpl extends NemoChargeSettingsLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The pager and the pager indicator are located by id and land at indexes 6 and 7 of the
        // bindings array, after the six views at indexes 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pager, 6);
        sViewsWithIds.put(R.id.pager_indicator, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x20.
     */
    private long mDirtyFlags = -1L;

    public NemoChargeSettingsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eight slots: indexes 0 to 5 hold the views wired in the private
        // constructor, and indexes 6 and 7 hold the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NemoChargeSettingsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, one for each LiveData slot 0 to 3 used in
        // executeBindings.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (selrovik.zaldetec.com.remote20.customviews.PagerIndicator) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each view taken from the bindings array has its tag reset to null once it is held in a
        // field.
        this.closeBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.message.setTag(null);
        this.progress.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces the first full bind. Without it, no value would reach the views until a view
        // model or a LiveData value changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, but every section mask in executeBindings (0x31, 0x32,
                // 0x34, 0x38) includes it, so all four values are re-read and every bound view is
                // rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the view model bit 0x10, means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewModel also reports through notifyPropertyChanged is accepted.
        // Any other id returns false and leaves the binding unchanged.
        if (353 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.nemo.RobotChargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.nemo.RobotChargeViewModel ViewModel) {
        // The field is written outside the lock. Bit 0x10, set next, is part of every section
        // mask, so a new or null view model causes all four LiveData to be fetched and registered
        // again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is showAlert, 1 is
        // message, 2 is title and 3 is isLoading. An unknown slot returns false and asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowAlert((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowAlert(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowAlert, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the slot dirty. Returning
        // true tells the base class that a rebind is needed. The three handlers below follow the
        // same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written therefore sets fresh bits and leads to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowAlert = false;
        java.lang.String viewModelMessageUtilsNullStringMessage = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
        java.lang.String viewModelMessageUtilsNullStringMessageJavaLangStringValueString = null;
        java.lang.String viewModelTitle = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelIsLoadingGetValueBoolean = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessage = null;
        java.lang.Boolean viewModelShowAlertGetValue = null;

        selrovik.zaldetec.com.remote20.nemo.RobotChargeViewModel viewModel = mViewModel;
        boolean viewModelTitleJavaLangObjectNull = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading1 = null;
        boolean viewModelMessageJavaLangObjectNull = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowAlert1 = null;


        // 0x3f covers bits 0 to 5. Nothing is read or written when none of them is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each section runs for its own LiveData bit, the view model bit (0x10) or the
            // invalidate-all bit (0x20). For example, a message change alone gives dirtyFlags 0x2.
            // Then 0x2 & 0x32 is non-zero, while 0x31, 0x34 and 0x38 all give zero, so only the
            // message text is set.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAlert
                        viewModelShowAlert1 = viewModel.getShowAlert();
                    }
                    // Slot 0 is re-registered with the current LiveData. With no view model it is
                    // given null, so the LiveData held before is no longer observed.
                    updateLiveDataRegistration(0, viewModelShowAlert1);


                    // safeUnbox turns a null Boolean into false. A missing view model, LiveData or
                    // value therefore sends false for the alert frame.
                    if (viewModelShowAlert1 != null) {
                        // read viewModel.showAlert.getValue()
                        viewModelShowAlertGetValue = viewModelShowAlert1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showAlert.getValue())
                    viewModelShowAlert = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowAlertGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    updateLiveDataRegistration(1, viewModelMessage);


                    // A null message, whether from no view model, no LiveData or no value, falls
                    // back to the null_string resource read through the message view's resources.
                    if (viewModelMessage != null) {
                        // read viewModel.message.getValue()
                        viewModelMessageUtilsNullStringMessageJavaLangStringValueString = viewModelMessage.getValue();
                    }


                    // read viewModel.message.getValue() == null
                    viewModelMessageJavaLangObjectNull = (viewModelMessageUtilsNullStringMessageJavaLangStringValueString) == (null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelMessageJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.message.getValue() == null ? @android:string/null_string : viewModel.message.getValue()
                    viewModelMessageUtilsNullStringMessage = ((viewModelMessageUtilsNullStringMessageJavaLangStringValueString) == (null)) ? (message.getResources().getString(R.string.null_string)) : (viewModelMessageUtilsNullStringMessageJavaLangStringValueString);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle1 = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(2, viewModelTitle1);


                    // The title's visibility flag is true only when the title value is non-null.
                    // The text is still set when the value is null.
                    if (viewModelTitle1 != null) {
                        // read viewModel.title.getValue()
                        viewModelTitle = viewModelTitle1.getValue();
                    }


                    // read viewModel.title.getValue() != null
                    viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading1 = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(3, viewModelIsLoading1);


                    // A null isLoading unboxes to false, which gives the progress bar false and
                    // the close button true.
                    if (viewModelIsLoading1 != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    viewModelIsLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    androidXDatabindingViewDataBindingSafeUnboxViewModelIsLoading = !viewModelIsLoadingGetValueBoolean;
            }
        }

        // Views are written only after every needed value has been computed, using the same
        // section masks as the reading pass above.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessageUtilsNullStringMessage);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                // The close button and the progress bar always receive opposite booleans. For
                // example, isLoading true gives closeBtn false and progress true.
                com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.closeBtn, androidXDatabindingViewDataBindingSafeUnboxViewModelIsLoading);
                com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.progress, viewModelIsLoadingGetValueBoolean);
            }
            if ((dirtyFlags & 0x31L) != 0) {

                com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.mboundView1, viewModelShowAlert);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.title, viewModelTitleJavaLangObjectNull);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showAlert
        flag 1 (0x2L): viewModel.message
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.isLoading
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): viewModel.message.getValue() == null ? @android:string/null_string : viewModel.message.getValue()
        flag 7 (0x80L): viewModel.message.getValue() == null ? @android:string/null_string : viewModel.message.getValue()
    flag mapping end*/
}
