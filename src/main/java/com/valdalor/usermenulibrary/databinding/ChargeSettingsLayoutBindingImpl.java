package com.valdalor.usermenulibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.am4000.defs.OnWireModel;
import com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt;

/**
 * Binds the charge settings sheet: an included header plus a wire toggle group and a distance
 * text, driven by an OnWireModel and an option count. Dirty bits record which inputs changed, so
 * executeBindings touches only the views that depend on them.
 */
public class ChargeSettingsLayoutBindingImpl extends ChargeSettingsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 13 must equal the count passed to mapBindings. The constructor reads slots 0 to 12
        // by index.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The header layout is included inside the view at slot 1, and its binding lands in slot
        // 4.
        sIncludes.setIncludes(1, 
            new String[] {"sheet_header_layout"},
            new int[] {4},
            new int[] {R.layout.sheet_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView13, 5);
        sViewsWithIds.put(R.id.textView7, 6);
        sViewsWithIds.put(R.id.textView9, 7);
        sViewsWithIds.put(R.id.textView12, 8);
        sViewsWithIds.put(R.id.wire_max, 9);
        sViewsWithIds.put(R.id.wire_med, 10);
        sViewsWithIds.put(R.id.wire_min, 11);
        sViewsWithIds.put(R.id.wire_disabled, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ChargeSettingsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ChargeSettingsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the header and 1 is Wire. These match the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (SheetHeaderLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[3]
            );
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textView10.setTag(null);
        this.wireSettingsGrp.setTag(null);
        setRootTag(root);
        // Runs the first full refresh. It replaces the all-ones starting value of mDirtyFlags with
        // 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x10 alone passes the 0x1a and 0x16 checks, so
                // every view and the header label get rebound.
                mDirtyFlags = 0x10L;
        }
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
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.valdalor.usermenulibrary.BR.wire == variableId) {
            setWire((OnWireModel) variable);
        }
        else if (com.valdalor.usermenulibrary.BR.wireOptionsCount == variableId) {
            // The variable must be a non-null Integer, because it is unboxed to int.
            setWireOptionsCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWire(@Nullable OnWireModel Wire) {
        // Stops observing the previous model and observes this one as local field 1, so later
        // changes reach onChangeWire.
        updateRegistration(1, Wire);
        this.mWire = Wire;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.valdalor.usermenulibrary.BR.wire);
        super.requestRebind();
    }
    @Override
    public void setWireOptionsCount(int WireOptionsCount) {
        this.mWireOptionsCount = WireOptionsCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.valdalor.usermenulibrary.BR.wireOptionsCount);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((SheetHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeWire((OnWireModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(SheetHeaderLayoutBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWire(OnWireModel Wire, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.valdalor.usermenulibrary.BR.distanceValue) {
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
        synchronized(this) {
            // The flags are read and cleared under the lock. Changes made while binding then set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnWireModel wire = mWire;
        int wireOptionsCount = mWireOptionsCount;
        // This stays 0 when wire is null.
        int wireDistanceValue = 0;

        // 0x1e = 0x2|0x4|0x8|0x10. The inner 0x1a = 0x2|0x8|0x10 narrows this to the inputs
        // distanceValue depends on.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {

                if (wire != null) {
                    // read wire.distanceValue
                    wireDistanceValue = wire.getDistanceValue();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            header.setLabel(getRoot().getResources().getString(R.string.charge_settings));
            header.setHideButtons(false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.textView10.setText(wireDistanceValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // 0x16 = 0x2|0x4|0x10. This reruns on a new model, a new count or a full refresh, and
            // is still called when wire is null.
            UiMenuBindingAdapterKt.wireSetup(this.wireSettingsGrp, wire, wireOptionsCount);
        }
        // Runs after setLabel and setHideButtons above, so the header shows them in this same
        // pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): Wire
        flag 2 (0x4L): WireOptionsCount
        flag 3 (0x8L): Wire.distanceValue
        flag 4 (0x10L): null
      flag mapping end*/
}
