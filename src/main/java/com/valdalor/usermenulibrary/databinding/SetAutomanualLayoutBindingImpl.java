/*
 * Concrete binding for set_automanual_layout that nests a SheetHeaderLayoutBinding for the
 * included header. The header is registered in observable slot 0, so its own changes reach
 * onFieldChange here. invalidateAll, hasPendingBindings and setLifecycleOwner are all forwarded to
 * the header as well. On a full rebind the header label is set to the workmode string, and every
 * pass ends by running the header's own pending bindings.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdalor.usermenulibrary.BR;
import com.valdalor.usermenulibrary.R;

public class SetAutomanualLayoutBindingImpl extends SetAutomanualLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 6 is the size of the bindings array; the include at root slot 0 puts the
        // sheet_header_layout binding into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"sheet_header_layout"},
            new int[] {1},
            new int[] {R.layout.sheet_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.help_message, 2);
        sViewsWithIds.put(R.id.automanual_grp, 3);
        sViewsWithIds.put(R.id.auto, 4);
        sViewsWithIds.put(R.id.manual, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // 0x1 header, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public SetAutomanualLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SetAutomanualLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0, which setContainedBinding uses for the header.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[3]
            , (com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        // Registers the header in slot 0, so its changes arrive in onFieldChange with localFieldId
        // 0.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; the header is then invalidated separately so both
                // bindings redraw everything.
                mDirtyFlags = 0x2L;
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
        // Pending work in the header counts as pending here, because this binding's
        // executeBindings is what runs it.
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
        // Forwards the owner so the header can follow the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding Header, int fieldId) {
        // Any header change sets 0x1, which schedules a pass; that pass only runs the header's own
        // bindings and does not reset its label.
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
        java.lang.String headerLabelJavaLangStringWorkmode = null;

        // The label is read and pushed only on a full rebind, so a header flagged by 0x1 alone
        // keeps whatever label it has.
        if ((dirtyFlags & 0x2L) != 0) {

                    // read @string/workmode
                    headerLabelJavaLangStringWorkmode = getRoot().getResources().getString(R.string.workmode);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.header.setLabel(headerLabelJavaLangStringWorkmode);
        }
        // Runs the header's pending bindings after its label is set, so the header draws the new
        // label in the same pass.
        executeBindingsOn(header);
    }
}
