/*
 * Fills the joystick overlay binding from an inflated view tree. A static table maps the four
 * button ids to slots 1 to 4, and mapBindings collects five views with the root in slot 0. The
 * constructor hands those views to the parent. With no observed fields and no values to push, its
 * update cycle only clears the dirty flags.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import selrovik.zaldetec.com.remote20.R;

public class OverlayJoystickLayoutBindingImpl extends OverlayJoystickLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The constructor reads views by these slot numbers (bump_left 4, bump_right 3, left_arrow
        // 1, right_arrow 2), so this table and those indices must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_arrow, 1);
        sViewsWithIds.put(R.id.right_arrow, 2);
        sViewsWithIds.put(R.id.bump_right, 3);
        sViewsWithIds.put(R.id.bump_left, 4);
    }
    private long mDirtyFlags = -1L;

    public OverlayJoystickLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OverlayJoystickLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are declared, so onFieldChange has nothing to mark and returns
        // false.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[4]
            , (AppCompatImageButton) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageButton) bindings[1]
            , (AppCompatImageButton) bindings[2]
            );
        this.joystick.setTag(null);
        // setRootTag marks the root with this binding so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets a single bit. Any nonzero value only makes hasPendingBindings report true until
     * executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view values are bound, so a pass does nothing but reset the flags under the lock.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
