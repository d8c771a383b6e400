/*
 * Enables or disables the robot update button from the mower model's hasUpdate value. Setting the
 * mower, or a change event from it, ORs bits into mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears those bits under the lock, then calls setEnabled.
 * invalidateAll at the end of the constructor makes the button state apply at least once, disabled
 * if no mower is set by the time that pass runs.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;

public class UpdateSelectionLayoutBindingImpl extends UpdateSelectionLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // IDs fill slots 2 through 5; slot 0 is the root and slot 1 the robot update button, both
        // found by binding tags.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.trasmitter_update_btn, 4);
        sViewsWithIds.put(R.id.or, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public UpdateSelectionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, robot update button and the four ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UpdateSelectionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for the mower; the casts pick views by bindings index
        // and must stay aligned with the ID table above.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.robotUpdateBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit with no variable behind it; it lies inside the 0x7 mask, forcing
                // a full pass.
                mDirtyFlags = 0x4L;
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
        // 222: mower
        if (222 == variableId) {
            setMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMower(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower) {
        // Moves the slot 0 listener to the new model; a null model just drops it.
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
                return onChangeMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMower(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 147: hasUpdate
        else if (fieldId == 147) {
            // Marks only its own bit, which the 0x7 mask in executeBindings still catches.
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
        // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when no mower is set, so the button ends up disabled.
        boolean mowerHasUpdate = false;
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel mower = mMower;
        // Any of the three bits rereads the flag. Example: a hasUpdate change sets 0x2, 0x2 & 0x7
        // = 2, and the button follows the new value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (mower != null) {
                    // read mower.hasUpdate
                    mowerHasUpdate = mower.getHasUpdate();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.robotUpdateBtn.setEnabled(mowerHasUpdate);
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mower
        flag 1 (0x2L): mower.hasUpdate
        flag 2 (0x4L): null
    flag mapping end*/
}
