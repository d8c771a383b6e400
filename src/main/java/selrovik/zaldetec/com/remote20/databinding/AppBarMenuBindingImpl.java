/*
 * Binds app_bar_menu. The constructor takes the root LinearLayout, the included home-menu binding
 * and the toolbar from an array built by mapBindings. Invalidation, pending-binding checks and the
 * lifecycle owner are forwarded to the included binding. mDirtyFlags starts with all bits set:
 * invalidateAll sets 0x2, and a change reported by the included binding sets 0x1. This class
 * stores no bound variables, so executeBindings only clears the flags and runs the included
 * binding.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class AppBarMenuBindingImpl extends AppBarMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots are mapped. Slot 0, the root, holds one include named
        // am2000_homemenu_layout, stored at slot 1 and inflated from that layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"am2000_homemenu_layout"},
            new int[] {1},
            new int[] {R.layout.am2000_homemenu_layout});
        sViewsWithIds = new SparseIntArray();
        // The toolbar is found by its ID and stored at slot 2, matching the cast in the private
        // constructor.
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AppBarMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the three-slot array used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppBarMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives the included binding local field 0, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 1
            , (selrovik.zaldetec.com.remote20.databinding.Am2000HomemenuLayoutBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Registers the included binding so its changes reach onFieldChange and its rebinds are
        // driven from this one.
        setContainedBinding(this.container);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits, including the initial all-ones
                // value, are replaced by 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        // Propagates to the included binding so both layouts rebind on the same pass.
        container.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (container.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable ID without storing anything.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes its LiveData with the same owner.
        container.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContainer((selrovik.zaldetec.com.remote20.databinding.Am2000HomemenuLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field ID 0 sets bit 0x1 and returns true, which tells the base class to schedule a rebind;
     * other field IDs are ignored.
     */
    private boolean onChangeContainer(selrovik.zaldetec.com.remote20.databinding.Am2000HomemenuLayoutBinding Container, int fieldId) {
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the included binding runs, so changes
            // arriving during the run set fresh bits.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings now, as part of this pass.
        executeBindingsOn(container);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): container
        flag 1 (0x2L): null
    flag mapping end*/
}
