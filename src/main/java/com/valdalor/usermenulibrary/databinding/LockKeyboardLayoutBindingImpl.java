package com.valdalor.usermenulibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt;

/**
 * Binds the SecurityModel to the toggle group and fills in the included sheet header. Dirty bits:
 * 0x1 is the model, 0x2 is the header and 0x4 is a full rebind.
 */
public class LockKeyboardLayoutBindingImpl extends LockKeyboardLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six views are tracked. Index 0 (the root) includes sheet_header_layout, and that
        // include's binding lands at index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"sheet_header_layout"},
            new int[] {2},
            new int[] {R.layout.sheet_header_layout});
        // Views with an id but no expressions are mapped to indices 3–5, which the constructor
        // casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.off, 4);
        sViewsWithIds.put(R.id.on, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButtonToggleGroup mboundView1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LockKeyboardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LockKeyboardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 holds the model and 1 holds the header binding.
        super(bindingComponent, root, 2
            , (com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.button.MaterialButtonToggleGroup) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, because the header step (0x4) and the model step (0x5) both
                // accept it.
                mDirtyFlags = 0x4L;
        }
        // The header keeps its own dirty flags, so it has to be invalidated separately.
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
        // Pending header work also counts, since executeBindings runs it through
        // executeBindingsOn.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.valdalor.usermenulibrary.BR.model == variableId) {
            setModel((com.valdalor.usermenulibrary.definitions.am4000.defs.SecurityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.valdalor.usermenulibrary.definitions.am4000.defs.SecurityModel Model) {
        // Moves the slot-0 observer to the new model. Passing null only drops the old observer.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.valdalor.usermenulibrary.BR.model);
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
                return onChangeModel((com.valdalor.usermenulibrary.definitions.am4000.defs.SecurityModel) object, fieldId);
            case 1 :
                return onChangeHeader((com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.valdalor.usermenulibrary.definitions.am4000.defs.SecurityModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeader(com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 updates no view in this binding. The header rebinds itself in
                        // executeBindingsOn.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change that arrives during a pass
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdalor.usermenulibrary.definitions.am4000.defs.SecurityModel model = mModel;

        // The header label and hidden buttons never change, so they are set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            android.content.res.Resources headerViewResources = getRoot().getResources();
            header.setLabel(headerViewResources.getString(R.string.lock_keyboard));
            header.setHideButtons(true);
        }
        // 0x5 means the model changed or a full rebind is running. The model may be null here.
        if ((dirtyFlags & 0x5L) != 0) {

            UiMenuBindingAdapterKt.setLockKeyboard(this.mboundView1, model);
        }
        // Runs after this binding's own views, so the header shows its new label in the same pass.
        executeBindingsOn(header);
    }
}
