package com.valdalor.usermenulibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valdalor.usermenulibrary.BR;
import com.valdalor.usermenulibrary.R;

/**
 * Binds the rain mode group and the delay slider to the rain model through the "rainDelay"
 * adapters. Dirty bits: 0x1 header, 0x2 rainsensor, 0x4 full pass.
 */
public class RainSettingsLayoutBindingImpl extends RainSettingsLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the group and 2 the slider (tagged), 3 the header include, 4 to 7
        // the views found by id.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"sheet_header_layout"},
            new int[] {3},
            new int[] {R.layout.sheet_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 4);
        sViewsWithIds.put(R.id.off, 5);
        sViewsWithIds.put(R.id.on, 6);
        sViewsWithIds.put(R.id.delay, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RainSettingsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RainSettingsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[1]
            , (com.google.android.material.slider.Slider) bindings[2]
            );
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rainGrp.setTag(null);
        this.rainSlider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        return header.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.rainsensor == variableId) {
            setRainsensor((com.valdalor.usermenulibrary.definitions.am4000.defs.RainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRainsensor(@Nullable com.valdalor.usermenulibrary.definitions.am4000.defs.RainModel Rainsensor) {
        updateRegistration(1, Rainsensor);
        this.mRainsensor = Rainsensor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rainsensor);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (fieldId 0) rebinds: the adapters already follow the model
        // while the user moves the controls.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= (localFieldId == 0) ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdalor.usermenulibrary.definitions.am4000.defs.RainModel rainsensor = mRainsensor;
        if ((dirtyFlags & 0x4L) != 0) {
            this.header.setLabel(getRoot().getResources().getString(R.string.rain_settings));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setRainDelay(this.rainGrp, rainsensor);
            com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setRainDelay(this.rainSlider, rainsensor);
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): rainsensor
        flag 2 (0x4L): null
    flag mapping end*/
}
