/*
 * Maps the inflated blade height views into an index-addressed array, passes them to the parent
 * constructor and pushes fixed values into the included header. All state is one dirty-flag word:
 * 0x1 marks a header change and 0x2 marks a full bind. invalidateAll sets the full-bind bit and
 * schedules a rebind. executeBindings later snapshots and clears the word, sets the header label
 * and hides its buttons only when 0x2 is set, then runs the header's own pending bindings. No
 * variables are accepted.
 */
package com.valdalor.usermenulibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdalor.usermenulibrary.BR;
import com.valdalor.usermenulibrary.R;

public class BladeHeightLayoutBindingImpl extends BladeHeightLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root ConstraintLayout, 1 the included header, and 2–6 the views in
        // sViewsWithIds; the casts in the private constructor depend on this numbering.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"sheet_header_layout"},
            new int[] {1},
            new int[] {R.layout.sheet_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seek_bar_container, 2);
        sViewsWithIds.put(R.id.seek_bar, 3);
        sViewsWithIds.put(R.id.value_txt, 4);
        sViewsWithIds.put(R.id.save_btn, 5);
        sViewsWithIds.put(R.id.reset_btn, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BladeHeightLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an Object[7] using the indices declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BladeHeightLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, the header binding, handled by onFieldChange.
        super(bindingComponent, root, 1
            , (com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Links header to this binding as its container so their rebinds are coordinated.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root view; setRootTag then associates this binding with
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first pass with the full-bind bit so the header values get applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a pending 0x1 header bit can be dropped because
                // header.invalidateAll below rebinds the header anyway.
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
        // Pending work in the included header counts as pending here too.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
        // Only a whole-object change on the header sets 0x1; any specific field id returns false
        // and marks nothing.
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
            // Snapshot and clear under the lock, so bits set while binding runs are kept for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after invalidateAll dirtyFlags is 0x2, so the label and hidden buttons
        // are set; a later header-only change gives 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.header.setLabel(getRoot().getResources().getString(R.string.blade_height));
            this.header.setHideButtons(true);
        }
        // Runs after the header setters above so their values take effect in this same pass.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
