/*
 * Keeps the installation settings sheet in step with an InstallationModel. setInstallation, or a
 * property change reported by the model, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then reads only the model values those bits cover and applies them: it shows or
 * hides the BLE marker and step beyond wire panels, hands the sliders, toggle group and mower
 * image to UiMenuBindingAdapterKt helpers, and updates the two value labels. A change in
 * bleMarkerText or wireShiftText rewrites just its own label. The included header binding shares
 * the lifecycle owner, gets its fixed label and hidden buttons on the first pass, and has its
 * pending work run at the end of each pass.
 */
package com.valdalor.usermenulibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdalor.usermenulibrary.BR;
import com.valdalor.usermenulibrary.R;

import it.valsavik.ambrogiolibrary.adapters.BindAdapter;

public class InstallationSettingsLayoutBindingImpl extends InstallationSettingsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 26 slots; the ConstraintLayout at slot 1 includes sheet_header_layout, whose binding is
        // slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"sheet_header_layout"},
            new int[] {10},
            new int[] {com.valdalor.usermenulibrary.R.layout.sheet_header_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 11 to 25 are views found only by id; they receive no bound values.
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.step_beyond_wire_icon, 11);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.step_beyond_wire_label, 12);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.step_beyond_wire_help, 13);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.min, 14);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.med, 15);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.max, 16);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.ble_icon, 17);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.title, 18);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.airmarker_description_tv, 19);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.dashline, 20);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.wire_shify_setup, 21);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.wire_shift_icon, 22);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.wire_shift_label, 23);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.wire_shift_description_tv, 24);
        sViewsWithIds.put(com.valdalor.usermenulibrary.R.id.wire_dashline, 25);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public InstallationSettingsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 26-entry array, indexed as declared in the
        // static block and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private InstallationSettingsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot map: 0 NestedScrollView root, 1 inner ConstraintLayout, 2 stepBeyondWireSetup, 3
        // stepBeyondWireGrp, 4 bleMarkerSetup, 5 value, 6 seekbar, 7 mower, 8 wireShiftValue, 9
        // wireShiftSlider, 10 header. The argument order must match the superclass constructor,
        // and the 2 counts the observable slots: 0 for the header and 1 for the model.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.slider.Slider) bindings[6]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.slider.Slider) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            );
        // Clears the tags read during mapping on the views that carry bound values.
        this.bleMarkerSetup.setTag(null);
        // Makes this binding the header's container.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mower.setTag(null);
        this.seekbar.setTag(null);
        this.stepBeyondWireGrp.setTag(null);
        this.stepBeyondWireSetup.setTag(null);
        this.value.setTag(null);
        this.wireShiftSlider.setTag(null);
        this.wireShiftValue.setTag(null);
        // Records this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone suffices because each mask tested in executeBindings (0x1e, 0x16, 0x1a,
            // 0x12, 0x10) includes it, so the first pass reads and applies every model value.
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
        // Pending work in the header alone keeps this binding pending.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.installation is accepted; any other id returns false and nothing is stored.
        if (com.valdalor.usermenulibrary.BR.installation == variableId) {
            setInstallation((com.valdalor.usermenulibrary.definitions.am4000.defs.InstallationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInstallation(@Nullable com.valdalor.usermenulibrary.definitions.am4000.defs.InstallationModel Installation) {
        // Uses slot 1, the reverse of the grass sensibility binding, where the model is slot 0;
        // onFieldChange below must dispatch with the same numbering.
        updateRegistration(1, Installation);
        this.mInstallation = Installation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.valdalor.usermenulibrary.BR.installation);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the header and slot 1 the installation, matching the registration in
        // setInstallation.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeInstallation((com.valdalor.usermenulibrary.definitions.am4000.defs.InstallationModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // No mask in executeBindings includes 0x1, so a header change leads only to
                    // the executeBindingsOn(header) call at the end of the pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInstallation(com.valdalor.usermenulibrary.definitions.am4000.defs.InstallationModel Installation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.bleMarkerText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.wireShiftText) {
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
            // Snapshot and clear under the lock, so bits set while binding runs are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int installationProgramId = 0;
        java.lang.String installationBleMarkerText = null;
        com.valdalor.usermenulibrary.definitions.am4000.defs.InstallationModel installation = mInstallation;
        java.lang.String installationWireShiftText = null;
        boolean installationBleMarkerAvailable = false;
        boolean installationStepBeyondWireAvailable = false;

        if ((dirtyFlags & 0x1eL) != 0) {


                // Worked case with only 0x4 set: 0x4 & 0x1e is nonzero, 0x4 & 0x16 is nonzero so
                // bleMarkerText is read, and 0x4 & 0x1a is zero so wireShiftText is not. The 0x12
                // and 0x10 blocks are skipped, so only the value label is rewritten.
                if ((dirtyFlags & 0x16L) != 0 && installation != null) {
                    // read installation.bleMarkerText
                    installationBleMarkerText = installation.getBleMarkerText();
                }
                if ((dirtyFlags & 0x1aL) != 0 && installation != null) {
                    // read installation.wireShiftText
                    installationWireShiftText = installation.getWireShiftText();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // A null model leaves both flags false and programId 0, and these defaults are
                // still applied below.
                if (installation != null) {
                    // read installation.bleMarkerAvailable
                    installationBleMarkerAvailable = installation.getBleMarkerAvailable();
                    // read installation.stepBeyondWireAvailable
                    installationStepBeyondWireAvailable = installation.getStepBeyondWireAvailable();
                    // read installation.programId
                    installationProgramId = installation.getProgramId();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The header buttons and label are fixed and are set only on the initial pass (0x10).
            this.header.setHideButtons(true);
            this.header.setLabel(getRoot().getResources().getString(R.string.installation_settings));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // BindAdapter.visibilityConversion turns each availability flag into the value passed
            // to setVisibility.
            this.bleMarkerSetup.setVisibility(BindAdapter.visibilityConversion(installationBleMarkerAvailable));
            com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setWireImage(this.mower, installationProgramId);
            // The seekbar and toggle group each get the whole model through the setupInstallation
            // overload for their view type. They are reconfigured only when 0x2 or 0x10 is set,
            // never on a text-only change.
            com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setupInstallation(this.seekbar, installation);
            com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setupInstallation(this.stepBeyondWireGrp, installation);
            this.stepBeyondWireSetup.setVisibility(BindAdapter.visibilityConversion(installationStepBeyondWireAvailable));
            com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setupWireShift(this.wireShiftSlider, installation);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, installationBleMarkerText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Rewritten on 0x8, 0x2 or 0x10, and never on a bleMarkerText-only change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wireShiftValue, installationWireShiftText);
        }
        // Flushes the header's bindings last, so the label and hidden buttons set above are
        // applied in this pass.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: header
        0x2L: installation
        0x4L: installation.bleMarkerText
        0x8L: installation.wireShiftText
        0x10L: initial bindings
    */
}
