/*
 * Binds the mower features screen to a MainViewModel. The selected mower, read from
 * viewModel.selectedMower, supplies the title, the robot image, both feature lists and the
 * visibility of the connect and mower-feature sections. Two observer slots chain the data: slot 1
 * watches the LiveData itself and slot 0 watches its current MowerBindingModel, and both feed bits
 * into mDirtyFlags through onFieldChange. executeBindings takes those bits, reads the LiveData
 * again and updates only the views whose masks overlap. The manual and update buttons share
 * _internalCallbackOnClick, which passes the currently selected mower to the view model according
 * to the source id.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class MowerFeaturesFragmentBindingImpl extends MowerFeaturesFragmentBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that only have ids get slots 9 to 13 of the bindings array; the tagged views fill
     * slots 0 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.center, 10);
        sViewsWithIds.put(R.id.header_guide2, 11);
        sViewsWithIds.put(R.id.descr, 12);
        sViewsWithIds.put(R.id.shortcut, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public MowerFeaturesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot used (13) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MowerFeaturesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 2 matches the cases in onFieldChange; the five id-only views (center, descr,
        // headerGuide2, scrollView, shortcut) get no setTag(null) below because they were found by
        // id, not by tag.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        this.connectFeature.setTag(null);
        this.connectFeaturesRv.setTag(null);
        this.featuresRv.setTag(null);
        this.manualBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mowerFeature.setTag(null);
        this.robotImage.setTag(null);
        this.title.setTag(null);
        this.updateBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 appears in every mask, so this assignment forces a full bind.
                mDirtyFlags = 0x80L;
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
        // 353 is the only variable this layout accepts; any other id returns false.
        if (353 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 appears in masks 0xff, 0xc7, 0x8f, 0xb7 and 0x87, so a new view model
            // refreshes every data-driven view, and the click listeners pick it up at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the MowerBindingModel value and slot 1 the LiveData holding it;
        // executeBindings registers both again on each pass.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedMowerGetValue((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedMower((androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedMowerGetValue(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel ViewModelSelectedMowerGetValue, int fieldId) {
        // fieldId 0 marks the whole mower. 224 sets 0x8 (title), 143 and 176 set 0x10 and 0x20
        // (both feed the features visibility through 0xb7), and 135 sets 0x40 (connect visibility
        // through 0xc7); any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 224) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 143) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedMower(androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> ViewModelSelectedMower, int fieldId) {
        // A swap of the LiveData value arrives as fieldId 0 and sets 0x2; ids 143, 176 and 135 are
        // also accepted here and set the same bits as in the value callback.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 143) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change during binding sets fresh
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ViewModelSelectedMowerGetValueHasRemoteMenuBoolean = false;
        boolean ViewModelSelectedMowerGetValueHasConnectBoolean = false;
        selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel ViewModel = mViewModel;
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel ViewModelSelectedMowerGetValue = null;
        androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> ViewModelSelectedMower = null;
        java.lang.String ViewModelSelectedMowerGetValueName = null;
        boolean ViewModelSelectedMowerGetValueIsL60v2018 = false;
        boolean ViewModelSelectedMowerGetValueHasRemoteMenuOrIsL60v2018 = false;

        // 0xff covers every input bit, so any change reads the LiveData again and registers its
        // current value in slot 0; when the selected mower is replaced, the property observer
        // moves to the new object.
        if ((dirtyFlags & 0xffL) != 0) {

                if (ViewModel != null) {
                    // read viewModel.selectedMower
                    ViewModelSelectedMower = ViewModel.getSelectedMower();
                }
                updateLiveDataRegistration(1, ViewModelSelectedMower);


                // read viewModel.selectedMower.getValue()
                ViewModelSelectedMowerGetValue = (ViewModelSelectedMower != null) ? ViewModelSelectedMower.getValue() : null;
                updateRegistration(0, ViewModelSelectedMowerGetValue);

            // Mask 0xc7 is full bind, property 135, view model, LiveData or whole mower; with no
            // mower hasConnect stays false and the connect section is hidden.
            if((dirtyFlags & 0xc7L) != 0) {

                    if (ViewModelSelectedMowerGetValue != null) {
                        // read viewModel.selectedMower.getValue().hasConnect
                        ViewModelSelectedMowerGetValueHasConnectBoolean = ViewModelSelectedMowerGetValue.getHasConnect();
                    }
            }
            if((dirtyFlags & 0x8fL) != 0) {

                    if (ViewModelSelectedMowerGetValue != null) {
                        // read viewModel.selectedMower.getValue().name
                        ViewModelSelectedMowerGetValueName = ViewModelSelectedMowerGetValue.getName();
                    }
            }
            // 0xb7 picks up properties 143 and 176. Bits 0x100 and 0x200 exist only in this local
            // copy and record which side of hasRemoteMenu ? true : isL60v2018() is needed, so
            // isL60v2018() is called only when hasRemoteMenu is false.
            if((dirtyFlags & 0xb7L) != 0) {

                    if (ViewModelSelectedMowerGetValue != null) {
                        // read viewModel.selectedMower.getValue().hasRemoteMenu
                        ViewModelSelectedMowerGetValueHasRemoteMenuBoolean = ViewModelSelectedMowerGetValue.getHasRemoteMenu();
                    }
                    if(ViewModelSelectedMowerGetValueHasRemoteMenuBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (ViewModelSelectedMowerGetValue != null) {
                    // read viewModel.selectedMower.getValue().isL60v2018()
                    ViewModelSelectedMowerGetValueIsL60v2018 = ViewModelSelectedMowerGetValue.isL60v2018();
                }
        }
        // Example: property 176 fires while hasRemoteMenu is false. dirty is 0x20, 0xb7 matches
        // and 0x100 gets set; isL60v2018() returning true then makes featuresRv and mowerFeature
        // visible. With hasRemoteMenu true the result is true and isL60v2018() is never called.
        if ((dirtyFlags & 0xb7L) != 0) {
                // read viewModel.selectedMower.getValue().hasRemoteMenu ? true : viewModel.selectedMower.getValue().isL60v2018()
                ViewModelSelectedMowerGetValueHasRemoteMenuOrIsL60v2018 = ((ViewModelSelectedMowerGetValueHasRemoteMenuBoolean) ? (true) : (ViewModelSelectedMowerGetValueIsL60v2018));
        }

        if ((dirtyFlags & 0xc7L) != 0) {

            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.connectFeature, ViewModelSelectedMowerGetValueHasConnectBoolean);
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.connectFeaturesRv, ViewModelSelectedMowerGetValueHasConnectBoolean);
        }
        // Runs only on a full bind or a change of view model, LiveData or whole mower (0x87), so
        // per-property changes leave the lists and image as they are; these helpers may receive a
        // null mower.
        if ((dirtyFlags & 0x87L) != 0) {

            selrovik.zaldetec.com.remote20.authenticated.detail.features.MowerFeaturesFragmentKt.setupConnectFeatures(this.connectFeaturesRv, ViewModelSelectedMowerGetValue, ViewModel);
            selrovik.zaldetec.com.remote20.authenticated.detail.features.MowerFeaturesFragmentKt.setupMowerFeatures(this.featuresRv, ViewModelSelectedMowerGetValue, ViewModel);
            selrovik.zaldetec.com.remote20.authenticated.detail.features.MowerFeaturesFragmentKt.setBackgroundMower(this.robotImage, ViewModelSelectedMowerGetValue);
        }
        if ((dirtyFlags & 0xb7L) != 0) {

            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.featuresRv, ViewModelSelectedMowerGetValueHasRemoteMenuOrIsL60v2018);
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.mowerFeature, ViewModelSelectedMowerGetValueHasRemoteMenuOrIsL60v2018);
        }
        // The listeners are attached only on a full bind, because they read the view model at
        // click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.manualBtn.setOnClickListener(mCallback2);
            this.updateBtn.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x8fL) != 0) {

            // The name read under mask 0x8f is passed to setRobotName, and is null when no mower
            // is selected.
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.setRobotName(this.title, ViewModelSelectedMowerGetValueName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId selects the button. Each case reads the view model and its selectedMower at
        // click time and passes the current value, which may be null; with no view model or no
        // LiveData the click does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel ViewModel = mViewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> ViewModelSelectedMower = ViewModel.getSelectedMower();
                    if (ViewModelSelectedMower != null) {

                        ViewModel.showMowerManuals(ViewModelSelectedMower.getValue());
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel ViewModel = mViewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> ViewModelSelectedMower = ViewModel.getSelectedMower();
                    if (ViewModelSelectedMower != null) {

                        ViewModel.updateMowerRequest(ViewModelSelectedMower.getValue());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
