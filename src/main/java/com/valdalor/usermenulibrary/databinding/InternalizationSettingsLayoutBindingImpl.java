package com.valdalor.usermenulibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdalor.usermenulibrary.definitions.am4000.defs.UnitsModel;

/**
 * Binds a UnitsModel to the language and units sheet. Dirty bits: 0x1 units, 0x2 header, 0x4
 * invalidate all.
 */
public class InternalizationSettingsLayoutBindingImpl extends InternalizationSettingsLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 view slots (0..20). The header is included inside slot 1 and its binding lands in
        // slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"sheet_header_layout"},
            new int[] {6},
            new int[] {com.valdalor.usermenulibrary.R.layout.sheet_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.lang_icon, 7);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.lang_title, 8);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.lang_settings_help, 9);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.units_icon, 10);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.units_title, 11);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.date_format_label, 12);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.ddmm, 13);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.mmdd, 14);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.time_format_label, 15);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.h12, 16);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.h24, 17);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.distance_format_label, 18);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.mt, 19);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.ft, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public InternalizationSettingsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 must equal the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private InternalizationSettingsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields, but here slot 0 is units and slot 1 is the header, the reverse
        // of the installation binding. onFieldChange follows this order.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.dateFormatGrp.setTag(null);
        this.distanceFormatGrp.setTag(null);
        setContainedBinding(this.header);
        this.langRecycler.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.timeFormatGrp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone runs both branches, because the 0x5 mask includes it.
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
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 322 is the units variable id. Any other id returns false.
        if (com.valdalor.usermenulibrary.BR.units == variableId) {
            setUnits((UnitsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnits(@Nullable UnitsModel Units) {
        // Slot 0 observes the units model, so a catch-all change reaches onChangeUnits.
        updateRegistration(0, Units);
        this.mUnits = Units;
        synchronized(this) {
            // Setting 0x1 re-runs all four format and language adapters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.valdalor.usermenulibrary.BR.units);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUnits((UnitsModel) object, fieldId);
            case 1 :
                return onChangeHeader((com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnits(UnitsModel Units, int fieldId) {
        // Only fieldId 0 marks units dirty. A change to a single UnitsModel property returns false
        // and does not rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding HeaderLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No branch in executeBindings tests 0x2. It only makes a pass run, which
                    // reaches the header through executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during binding are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdalor.usermenulibrary.definitions.am4000.defs.UnitsModel units = mUnits;
        // 0x5 means a new units model or a full invalidate. Each adapter receives units, which may
        // be null.
        if ((dirtyFlags & 0x5L) != 0) {

            com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setDateFormat(this.dateFormatGrp, units);
            com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setDistanceFormat(this.distanceFormatGrp, units);
            com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setLanguage(this.langRecycler, units);
            com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setTimeFormat(this.timeFormatGrp, units);
        }
        // The header label and hidden buttons are static and are set only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.header.setLabel(getRoot().getResources().getString(com.valdalor.usermenulibrary.R.string.lang_settings));
            this.header.setHideButtons(true);
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): units
        flag 1 (0x2L): header
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
