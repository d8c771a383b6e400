/*
 * Binds the welcome wizard layout to a MowerBindingModel so that the robot image follows the
 * model's program id. The constructor maps the inflated view tree into a six-slot array, passes
 * the views to the base class and schedules a full rebind. setMower, or setVariable with the mower
 * id, registers the model for change events; onFieldChange then sets bits in mDirtyFlags.
 * executeBindings reads and clears those bits under the object's lock and calls
 * setImageFromProgramId on robotImage.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class WizardWelcomeLayoutBindingImpl extends WizardWelcomeLayoutBinding {

    /**
     * The layout includes no other layouts, so no include table is needed.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root and slot 1 is
        // the robot image, which has no entry here and is located through its binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.next, 4);
        sViewsWithIds.put(R.id.view_manual, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WizardWelcomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the robot image and the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WizardWelcomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot, the one that setMower registers the mower in.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the robot image carried tags only so they could be located while mapping,
        // so both tags are reset to null here.
        this.mboundView0.setTag(null);
        this.robotImage.setTag(null);
        setRootTag(root);
        // Marks everything pending, so the first executeBindings sets the image even if no mower
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the full-invalidation bit; assigning it replaces any bits already
                // pending instead of adding to them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that the setters and change handlers use to
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the mower's returns false, so the caller can tell that this layout has
        // no such variable.
        boolean variableSet = true;
        // 222: id of the "mower" variable
        if (222 == variableId) {
            setMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMower(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower) {
        // Registering in slot 0 moves the change listener from any previous model to the new one,
        // so later property changes arrive at onFieldChange with localFieldId 0; a null model only
        // unregisters.
        updateRegistration(0, Mower);
        this.mMower = Mower;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered; every other slot id falls through and returns
                // false.
                return onChangeMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMower(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel MowerBindingModel, int fieldId) {
        // 0: whole object changed, 259: programId changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting inside the lock means that a change arriving during the bind sets
        // fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null mower the id stays 0, and the image adapter is still called with 0.
        int programIdMower = 0;
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower = mMower;

        // 0x7L covers all three flags, so a replaced mower, a changed programId or a full
        // invalidation all re-read the id; for example setMower leaves 0x1, and 0x1 & 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {
                if (Mower != null) {
                    // read Mower.programId
                    programIdMower = Mower.getProgramId();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.setImageFromProgramId(this.robotImage, programIdMower, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mower
        flag 1 (0x2L): programId
        flag 2 (0x4L): null
    flag mapping end*/
}
