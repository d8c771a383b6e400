/*
 * Binds a single Material chip to three values: a text label, a click handler and a disabled flag
 * that is inverted into the chip's enabled state. Each setter stores its value, sets its own bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and pushes to the chip only the properties whose bits are set. A full invalidation sets
 * a separate bit that every mask in executeBindings includes, so all three properties are pushed
 * on the first pass.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DayCopyLayoutBindingImpl extends DayCopyLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.google.android.material.chip.Chip mboundView0;

    public DayCopyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view, so bindings[0] is the root chip that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DayCopyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.google.android.material.chip.Chip) bindings[0];
        // Removes the tag the layout used to mark the chip for binding, which leaves the view's
        // tag free for other use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with only the full-invalidation bit 0x8, which is
        // enough because every mask in executeBindings includes it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a setter after the last executeBindings, means the
            // chip still lags the stored values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unmatched ids return false so the caller knows this binding has no such variable. Id 85
        // is unboxed into setDisabled, so a null value for it throws NullPointerException.
        if (181 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (58 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (85 == variableId) {
            setDisabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setDisabled(boolean Disabled) {
        this.mDisabled = Disabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs after the copy
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        boolean disabled = mDisabled;
        boolean disabledNot = false;

        // Mask 0xc is the disabled bit 0x4 plus the full bit 0x8; for example, disabled = true
        // gives enabled = false.
        if ((dirtyFlags & 0xcL) != 0) {
            // read disabled = !Disabled
            disabledNot = !(disabled);
        }
        // Mask 0x9 is label 0x1 or full 0x8, so changing only the click handler leaves the chip
        // text untouched.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, label);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView0.setEnabled(disabledNot);
        }
        // Mask 0xa is clickHandler 0x2 or full 0x8; a null handler is passed through and removes
        // the chip's click listener.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView0.setOnClickListener(clickHandler);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): disabled
        flag 3 (0x8L): null
        flag mapping end*/
}
