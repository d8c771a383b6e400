/*
 * Binds one Device to a list-item card by writing its name, software revision and serial into
 * three text views. Setting the device or calling invalidateAll records a dirty bit and requests a
 * rebind. executeBindings later takes and clears those bits under the object's lock and, if either
 * bit is set, pushes all three strings to the views. No LiveData or observable field is watched,
 * so only setDevice or invalidateAll can cause a refresh.
 */
package com.valdalor.winterservice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.valdalor.winterservice.BR;
import com.valdalor.winterservice.R;

public class WarrantyDeviceListItemBindingImpl extends WarrantyDeviceListItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // These three ids belong to views that the base class keeps but that have no expression of
        // their own; they take slots 4 to 6, after the four bound views in slots 0 to 3.
        sViewsWithIds.put(R.id.name_ll, 4);
        sViewsWithIds.put(R.id.revision_ll, 5);
        sViewsWithIds.put(R.id.serial_ll, 6);
    }

    @NonNull
    private final MaterialCardView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public WarrantyDeviceListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root card at 0, the three text views at 1 to 3, and the id-only layouts
        // at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WarrantyDeviceListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing in this layout is observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value with flag 0x2, so the first pass binds
        // whatever device is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x2 alone already passes the
                // 0x3 test in executeBindings and forces every binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the initial all-ones value, means the views lag behind
            // the variable.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.device == variableId) {
            // For an unknown variable id the binding stays unchanged and the method returns false,
            // so the caller can tell the value was not used.
            setDevice((com.valdalor.winterservice.model.Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.valdalor.winterservice.model.Device Device) {
        this.mDevice = Device;
        synchronized(this) {
            // Example: flags of 0 become 0x1, and 0x1 & 0x3 is non-zero, so the next pass rewrites
            // all three texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step means a setDevice that arrives
            // during the pass sets a fresh bit and gets its own rebind instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxDeviceSwRev = null;
        com.valdalor.winterservice.model.Device device = mDevice;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxDeviceName = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxDeviceDeviceSerial = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null device the three strings stay null, and the views receive null text
                // instead of keeping the previous row's values.
                if (device != null) {
                    // read device.swRev
                    androidXDatabindingViewDataBindingSafeUnboxDeviceSwRev = device.getSwRev();
                    // read device.name
                    androidXDatabindingViewDataBindingSafeUnboxDeviceName = device.getName();
                    // read device.deviceSerial
                    androidXDatabindingViewDataBindingSafeUnboxDeviceDeviceSerial = device.getDeviceSerial();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidXDatabindingViewDataBindingSafeUnboxDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidXDatabindingViewDataBindingSafeUnboxDeviceSwRev);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidXDatabindingViewDataBindingSafeUnboxDeviceDeviceSerial);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): null
    flag mapping end*/
}
