/*
 * Binds an InstallationModel to the installation settings sheet: a BLE marker row, a mower image,
 * a slider, a step toggle group, a wire shift slider with its value text, and an included sheet
 * header. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits under the lock and pushes just the values that the set
 * bits cover into the views. The header binding sits in observed slot 0 and the model in slot 1.
 * Every pass ends by running the header's own pending bindings.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.InstallationModel;

public class InstallationSettingsLayoutBindingImpl extends InstallationSettingsLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bound-view array has 24 slots, and the layout at slot 1 includes
        // sheet_header_layout, whose binding is put in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"sheet_header_layout"},
            new int[] {9},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.sheet_header_layout});
        // These views have ids but no binding expressions, so mapBindings puts them in fixed slots
        // 10 to 23 by id; the constructor reads them back from those same indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.step_beyond_wire_setup, 10);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.step_beyond_wire_icon, 11);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.step_beyond_wire_label, 12);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.step_beyond_wire_help, 13);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.min, 14);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.med, 15);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.max, 16);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.ble_icon, 17);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.title, 18);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.dashline, 19);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.wire_shify_setup, 20);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.wire_shift_icon, 21);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.wire_shift_label, 22);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.wire_dashline, 23);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public InstallationSettingsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 24-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private InstallationSettingsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is the header binding and slot 1 is
        // the installation model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.slider.Slider) bindings[5]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.slider.Slider) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            );
        // Views that carry binding expressions have their layout tags cleared once the array has
        // located them.
        this.bleMarkerSetup.setTag(null);
        // Registering the header as a contained binding is what delivers its changes to
        // onFieldChange slot 0.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mower.setTag(null);
        this.seekbar.setTag(null);
        this.stepBeyondWireGrp.setTag(null);
        this.value.setTag(null);
        this.wireShiftSlider.setTag(null);
        this.wireShiftValue.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit set, so the first executeBindings runs every branch,
        // including the one-time header setup.
        invalidateAll();
    }

    /**
     * Assigns 0x10 rather than OR-ing it in. No pending bit is lost that matters, because 0x10 is
     * inside every mask that executeBindings tests. The header is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if the included header still has
     * work of its own.
     */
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
        if (157 == variableId) {
            setInstallation((InstallationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInstallation(@Nullable InstallationModel Installation) {
        updateRegistration(1, Installation);
        this.mInstallation = Installation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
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
                return onChangeHeader((selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeInstallation((InstallationModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, marks the header. Its bit 0x1 is in none of
     * the masks in executeBindings, so it only leads to executeBindingsOn(header).
     */
    private boolean onChangeHeader(selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding HeaderLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Picks the narrowest dirty bit for each fieldId. For example, 36 sets 0x4, which is matched
     * by masks 0x1e and 0x16 only, so just bleMarkerText is re-read and the value text reset.
     * Likewise 345 sets 0x8, which matches 0x1a, and 0 sets 0x2, which matches everything. Any
     * other id returns false and triggers no rebind.
     */
    private boolean onChangeInstallation(InstallationModel Installation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 345) {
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
        // Flags are copied and cleared together under the lock, so a change that arrives during
        // this pass sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when installation is null. In that case the BLE row
        // receives visibilityConversion(false), the texts are set to null and the adapters receive
        // a null model.
        int installationProgramId = 0;
        java.lang.String installationBleMarkerText = null;
        java.lang.String installationWireShiftText = null;
        boolean installationBleMarkerAvailable = false;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.InstallationModel installation = mInstallation;

        // 0x1e is the union of 0x2, 0x4, 0x8 and 0x10, so the model getters are skipped entirely
        // when only the header bit 0x1 is set.
        if ((dirtyFlags & 0x1eL) != 0) {

            if ((dirtyFlags & 0x16L) != 0) {
                if (installation != null) {
                    // read installation.bleMarkerText
                    installationBleMarkerText = installation.getBleMarkerText();
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (installation != null) {
                    // read installation.bleMarkerAvailable
                    installationBleMarkerAvailable = installation.getBleMarkerAvailable();
                    // read installation.programId
                    installationProgramId = installation.getProgramId();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (installation != null) {
                    // read installation.wireShiftText
                    installationWireShiftText = installation.getWireShiftText();
                }
            }
        }
        // 0x12 means model replaced or invalidate-all. For example, a fieldId 36 change leaves
        // only 0x4, and 0x12 & 0x4 is 0, so visibility, the wire image and both sliders are left
        // as they are.
        if ((dirtyFlags & 0x12L) != 0) {

            this.bleMarkerSetup.setVisibility(selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.visibilityConversion(installationBleMarkerAvailable));
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.setWireImage(this.mower, installationProgramId);
            selrovik.zaldetec.com.remote20.authenticated.usermenu.UiMenuBindingAdapterKt.setupInstallation(this.seekbar, installation);
            selrovik.zaldetec.com.remote20.authenticated.usermenu.UiMenuBindingAdapterKt.setupInstallation(this.stepBeyondWireGrp, installation);
            selrovik.zaldetec.com.remote20.authenticated.usermenu.UiMenuBindingAdapterKt.setupWireShift(this.wireShiftSlider, installation);
        }
        // Only invalidateAll sets 0x10, so the header label and hidden buttons are applied once
        // and not on each model change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.header.setHideButtons(true);
            this.header.setLabel(getRoot().getResources().getString(selrovik.zaldetec.com.remote20.R.string.installation_settings));
        }
        // Either bleMarkerText bit 0x4, a new model (0x2) or invalidate-all re-applies the value
        // text.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, installationBleMarkerText);
        }
        // 0x1a is 0x2, 0x8 and 0x10, so the wire shift text refreshes on its own property change
        // without touching the BLE text.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wireShiftValue, installationWireShiftText);
        }
        // Runs the header's own pending bindings at the end of every pass, even when this binding
        // had no bits for it.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): installation
        flag 2 (0x4L): installation.bleMarkerText
        flag 3 (0x8L): installation.wireShiftText
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
