/*
 * Binds a mower view model to a home-menu layout, showing the mower's name in the title text and
 * an image chosen from its program id. Change callbacks only set bits in mDirtyFlags, and
 * requestRebind later runs executeBindings, which takes and clears those bits and rewrites only
 * the views whose masks match. Two objects are observed: local field 1 watches the view model's
 * LiveData holder and local field 0 watches the MowerBindingModel value inside it. Both are
 * registered again on every pass, so swapping either object moves the listeners.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;

public class MenuHomeLayoutBindingImpl extends MenuHomeLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views found by resource id rather than by tag, mapped to their slot in the bindings
     * array; descr lands at index 3, which the constructor passes as the first TextView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.descr, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MenuHomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 4 covers the root at 0, the title at 1, the image at 2 and descr at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MenuHomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two registration slots that onFieldChange switches
        // on.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags only served to locate these views during mapBindings, so they are cleared once
        // the views are held.
        this.mboundView0.setTag(null);
        this.mowerImage.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones mDirtyFlags with the full-rebind bit and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are dropped. That is harmless
                // because 0x20 lies in both view masks, 0x2f and 0x37, and so rebinds every view.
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
        // Only id 353 belongs to this layout; returning false for any other id tells the caller
        // the variable was not applied.
        if (353 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both view masks, so a new view model refreshes both the name and the
            // image and moves both registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMowerBindingModelGetValue((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
            case 1 :
                return onChangeViewModelMowerBindingModel((androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles changes on the MowerBindingModel object itself. Field id 0 sets 0x1, which both
     * views depend on, while 224 sets 0x8 and 259 sets 0x10, and each of those two reaches only
     * one view's mask.
     */
    private boolean onChangeViewModelMowerBindingModelGetValue(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel ViewModelMowerBindingModelGetValue, int fieldId) {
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
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Runs when the LiveData emits; 0x2 is in both masks, so both views are refreshed from the new
     * value.
     */
    private boolean onChangeViewModelMowerBindingModel(androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> ViewModelMowerBindingModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change raised while views are being
        // written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelMowerBindingModelProgramId = 0;
        java.lang.String viewModelMowerBindingModelName = null;
        selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> viewModelMowerBindingModel = null;
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel viewModelMowerBindingModelGetValue = null;

        // 0x3f covers every bit this binding uses, so the reads run whenever anything is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.mowerBindingModel
                    viewModelMowerBindingModel = viewModel.getMowerBindingModel();
                }
                // This is called even with null so a replaced or removed LiveData loses its
                // observer. It must come before getValue so the holder being read is the one
                // observed.
                updateLiveDataRegistration(1, viewModelMowerBindingModel);


                if (viewModelMowerBindingModel != null) {
                    // read viewModel.mowerBindingModel.getValue()
                    viewModelMowerBindingModelGetValue = viewModelMowerBindingModel.getValue();
                }
                // Observes the current value for property changes; passing null drops the previous
                // value's registration.
                updateRegistration(0, viewModelMowerBindingModelGetValue);


                // 0x2f is every bit except 0x10. Example: a change with field id 224 leaves
                // dirtyFlags at 0x8. Because 0x8 & 0x2f is non-zero the name is read and set, but
                // 0x8 & 0x37 is zero, so the image is untouched.
                if ((dirtyFlags & 0x2fL) != 0) {

                        if (viewModelMowerBindingModelGetValue != null) {
                            // read viewModel.mowerBindingModel.getValue().name
                            viewModelMowerBindingModelName = viewModelMowerBindingModelGetValue.getName();
                        }
                }
                // 0x37 is every bit except 0x8, so a change with field id 259 (0x10) refreshes
                // only the image.
                if ((dirtyFlags & 0x37L) != 0) {

                        if (viewModelMowerBindingModelGetValue != null) {
                            // read viewModel.mowerBindingModel.getValue().programId
                            viewModelMowerBindingModelProgramId = viewModelMowerBindingModelGetValue.getProgramId();
                        }
                }
        }
        if ((dirtyFlags & 0x37L) != 0) {

            // With no view model, holder or value, programId stays 0 and is still handed to the
            // adapter.
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.setImageFromProgramId(this.mowerImage, viewModelMowerBindingModelProgramId, 0);
        }
        if ((dirtyFlags & 0x2fL) != 0) {

            // The name handed over is null when no value is available.
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.setRobotName(this.title, viewModelMowerBindingModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
