/*
 * Drives the menu list screen. The hierarchy is mapped into three slots: the root
 * ConstraintLayout, the included sheet header binding and the menu RecyclerView. The header is
 * registered as a contained binding, so invalidation, pending-binding checks, lifecycle owner
 * changes and binding execution all reach it as well. On a full rebind the header label is set to
 * the settings string, and then the header's own bindings are run.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdalor.usermenulibrary.BR;
import com.valdalor.usermenulibrary.R;

public class Am4000MenuListLayoutBindingImpl extends Am4000MenuListLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Array size 3 matches the three binding slots. The include at root index 0 places the
        // sheet_header_layout binding in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"sheet_header_layout"},
            new int[] {1},
            new int[] {R.layout.sheet_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView carries no binding tag, so its id maps it to slot 2.
        sViewsWithIds.put(R.id.menu_list, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public Am4000MenuListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots, with index 0 as the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private Am4000MenuListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the header binding, which onFieldChange
        // handles below.
        super(bindingComponent, root, 1
            , (com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registers the header as a child binding so its changes and rebinds are tied to this one.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the header so both bindings redraw completely on the next pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the header has unapplied changes, even when this binding's own
        // flags are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the lifecycle owner on to the header so LiveData in the header layout follows the
     * same lifecycle.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the header registered in the constructor; any other id is ignored.
                return onChangeHeader((com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding Header, int fieldId) {
        // Only a whole-binding change (BR._all) marks the header dirty; changes to single header
        // properties are not tracked here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerLabelAndroidStringSettingsHeaderGetRootResources = null;
        // The label string is resolved only on a full rebind (0x2); a header-only change (0x1)
        // keeps the label already set.
        if ((dirtyFlags & 0x2L) != 0) {
                // read R.string.settings
                headerLabelAndroidStringSettingsHeaderGetRootResources = getRoot().getResources().getString(R.string.settings);
        }

        if ((dirtyFlags & 0x2L) != 0) {

            this.header.setLabel(headerLabelAndroidStringSettingsHeaderGetRootResources);
        }
        // Runs the header's pending bindings right away, so its label change reaches its views in
        // this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(header);
    }
    // dirty flag: 0x1 header, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
