package com.valdalor.usermenulibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdalor.usermenulibrary.R;

public class EcomodeSetupLayoutBindingImpl extends EcomodeSetupLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: 0 is the root, 1 the help text, 2 the included header, and 3 to 5 the
        // views found by id. The header include sits inside slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"sheet_header_layout"},
            new int[] {2},
            new int[] {R.layout.sheet_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ecomode_grp, 3);
        sViewsWithIds.put(R.id.disabled, 4);
        sViewsWithIds.put(R.id.enabled, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EcomodeSetupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EcomodeSetupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, watches the header binding. The cast indices must match the
        // slot table, e.g. ecomodeGrp is slot 3, disabled slot 4 and enabled slot 5.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (SheetHeaderLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Links the header as a child binding of this one.
        setContainedBinding(this.header);
        this.helpMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the full refresh and the only bit that reloads the strings.
                mDirtyFlags = 0x2L;
        }
        // The header keeps its own flags, so a full refresh has to reach it as well.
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
        // Pending work in the header counts as pending here.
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

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header's lifecycle owner in step with this binding's.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((SheetHeaderLayoutBinding) object, fieldId);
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidResourcesGetStringHeaderLabelAndroid = null;
        java.lang.String androidResourcesGetStringHelpMessageAndroid = null;
        android.content.res.Resources headerLabelAndroidResourcesNull = null;
        android.content.res.Resources helpMessageAndroidResourcesNull = null;
        java.lang.CharSequence helpMessageAndroidResourcesGetStringAreaEcomodeHelpAndroid = null;

        // Both strings come from resources and are read only on a full refresh; a header change
        // (0x1) does not reload them. The help text is parsed as HTML before it is shown.
        if ((dirtyFlags & 0x2L) != 0) {

                // read @android/resources.getString(R.string.eco_mode)
                headerLabelAndroidResourcesNull = getRoot().getResources();
                androidResourcesGetStringHeaderLabelAndroid = headerLabelAndroidResourcesNull.getString(R.string.eco_mode);
                // read @android/resources.getString(R.string.area_ecomode_help)
                helpMessageAndroidResourcesNull = helpMessage.getResources();
                androidResourcesGetStringHelpMessageAndroid = helpMessageAndroidResourcesNull.getString(R.string.area_ecomode_help);
                // read @android/resources.getString(R.string.area_ecomode_help).fromHtml()
                helpMessageAndroidResourcesGetStringAreaEcomodeHelpAndroid = android.text.Html.fromHtml(androidResourcesGetStringHelpMessageAndroid);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.header.setLabel(androidResourcesGetStringHeaderLabelAndroid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helpMessage, helpMessageAndroidResourcesGetStringAreaEcomodeHelpAndroid);
        }

        // Runs last so the header picks up the label set above in the same pass.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
        flag mapping end*/
}
