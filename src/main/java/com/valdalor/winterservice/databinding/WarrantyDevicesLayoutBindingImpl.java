/*
 * Binds a WarrantyDoc to a layout that holds one RecyclerView, handing the doc's device list to
 * BindingUtilsKt.setDevices. setDoc or invalidateAll marks a dirty bit and requests a rebind.
 * executeBindings then snapshots and clears the bits under the lock and passes the list through
 * whenever either bit is set.
 */
package com.valdalor.winterservice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valdalor.winterservice.BR;

public class WarrantyDevicesLayoutBindingImpl extends WarrantyDevicesLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // There are no id-only views, so every view mapBindings must find carries a binding
        // marker.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;

    public WarrantyDevicesLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root LinearLayout at 0 and the RecyclerView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WarrantyDevicesLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                );
        // The RecyclerView is the base class's devices field, so its marker is cleared through
        // that field.
        this.devices.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 stands for a full rebind and is covered by the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        if (BR.doc == variableId) {
            setDoc((com.valdalor.winterservice.model.WarrantyDoc) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDoc(@Nullable com.valdalor.winterservice.model.WarrantyDoc Doc) {
        this.mDoc = Doc;
        synchronized(this) {
            // Example: after setDoc the flags read 0x1, 0x1 & 0x3 is non-zero, and the next pass
            // reads doc.getDevices() again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.doc);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields (count 0), no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.valdalor.winterservice.model.Device> docDevices = null;
        com.valdalor.winterservice.model.WarrantyDoc doc = mDoc;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null doc leaves the list null, and setDevices still receives that null instead
                // of being skipped.
                if (doc != null) {
                    // read doc.devices
                    docDevices = doc.getDevices();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.setDevices(this.devices, docDevices);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): doc
        flag 1 (0x2L): null
    flag mapping end*/
}
