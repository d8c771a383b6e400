/*
 * Binds the base station distance layout so that the robot image follows the program id of the
 * mower view model's current MowerBindingModel. It observes two things: the LiveData holding the
 * model (local field 0) and the model object itself (local field 1). A change to either, a new
 * view model or a full refresh makes executeBindings re-read the chain and reset the image. A null
 * at any step from view model to LiveData to value falls back to program id 0.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class BaseStationDistanceLayoutBindingImpl extends BaseStationDistanceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Title, message, the toggle group, its four buttons and the action button are found by id
        // in slots 2 to 9. The root (slot 0) and the robot image (slot 1) are found by binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.toggleButton, 4);
        sViewsWithIds.put(R.id.button1, 5);
        sViewsWithIds.put(R.id.button2, 6);
        sViewsWithIds.put(R.id.button3, 7);
        sViewsWithIds.put(R.id.button4, 8);
        sViewsWithIds.put(R.id.action_btn, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BaseStationDistanceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BaseStationDistanceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed local fields: slot 0 for the LiveData and slot 1 for its current
        // value.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The robot image is the only view that executeBindings writes; the tag used to locate it
        // is cleared here.
        this.robotImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 LiveData changed, 0x2 model value changed, 0x4 view model set, 0x8
                // model field 259 changed, 0x10 full refresh.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false; a wrong type fails with ClassCastException.
        boolean variableSet = true;
        if (223 == variableId) {
            setMowerViewModel((selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMowerViewModel(@Nullable selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel MowerViewModel) {
        // Replacing the view model only marks 0x4; slots 0 and 1 keep the old LiveData and model
        // until executeBindings registers the new chain.
        this.mMowerViewModel = MowerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the LiveData and field 1 is its value, matching the slot numbers given to the
        // register calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeMowerBindingModel((androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel>) object, fieldId);
            case 1 :
                return onChangeMowerBindingModelValue((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMowerBindingModel(androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> MowerBindingModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMowerBindingModelValue(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel MowerBindingModelValue, int fieldId) {
        // Only field ids 0 and 259 are acted on; any other property change on the model returns
        // false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 259) {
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
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel mowerViewModel = mMowerViewModel;
        androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> mowerViewModelMowerBindingModel = null;
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel mowerViewModelMowerBindingModelGetValue = null;
        int programId = 0;
        int mowerViewModelMowerBindingModelGetValueProgramId = 0;

        // Mask 0x1f covers all five bits, so any recorded change re-reads the whole chain.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (mowerViewModel != null) {
                // read mowerViewModel.mowerBindingModel
                mowerViewModelMowerBindingModel = mowerViewModel.getMowerBindingModel();
            }
            // Points slot 0 at the current LiveData, or at none when it is null. LiveData updates
            // are observed only while a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, mowerViewModelMowerBindingModel);


            if (mowerViewModelMowerBindingModel != null) {
                // read mowerViewModel.mowerBindingModel.getValue()
                mowerViewModelMowerBindingModelGetValue = mowerViewModelMowerBindingModel.getValue();
            }
            // Watches the current model object so its change notifications (fields 0 and 259)
            // reach onChangeMowerBindingModelValue; null clears the slot.
            updateRegistration(1, mowerViewModelMowerBindingModelGetValue);


            if (mowerViewModelMowerBindingModelGetValue != null) {
                // read mowerViewModel.mowerBindingModel.getValue().programId
                mowerViewModelMowerBindingModelGetValueProgramId = mowerViewModelMowerBindingModelGetValue.getProgramId();
            }
            // For example, with no view model every read is skipped and programId stays 0.
            programId = mowerViewModelMowerBindingModelGetValueProgramId;
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // The image is reset on every pass that has any bit set; the third argument is always
            // 0.
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.setImageFromProgramId(this.robotImage, programId, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
