package com.valdalor.usermenulibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel;

/**
 * Labels the header and forwards the bound cycle into the included cycle time binding.
 */
public class CycleSetupLayoutBindingImpl extends CycleSetupLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes sit directly under the root (slot 0): the header at slot 1 and the cycle
        // time layout at slot 2. No other view carries an id, so sViewsWithIds is null.
        sIncludes.setIncludes(0, 
            new String[] {"sheet_header_layout", "cycle_time_layout"},
            new int[] {1, 2},
            new int[] {R.layout.sheet_header_layout, R.layout.cycle_time_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CycleSetupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CycleSetupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 header, 1 cycleSetup, 2 cycle, the same as in onFieldChange. Slot
        // 2 is passed first because the base constructor takes cycleSetup before header.
        super(bindingComponent, root, 3
            , (CycleTimeLayoutBinding) bindings[2]
            , (SheetHeaderLayoutBinding) bindings[1]
            );
        setContainedBinding(this.cycleSetup);
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set. It applies the header label and, through the 0xc check, pushes
                // cycle into cycleSetup.
                mDirtyFlags = 0x8L;
        }
        // The child bindings are invalidated too, so a full refresh rebinds them as well.
        header.invalidateAll();
        cycleSetup.invalidateAll();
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
        if (cycleSetup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.valdalor.usermenulibrary.BR.cycle == variableId) {
            setCycle((TimeCycleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCycle(@Nullable TimeCycleViewModel Cycle) {
        // Observed as local field 2, so a change on the model (fieldId 0) sets 0x4.
        updateRegistration(2, Cycle);
        this.mCycle = Cycle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.valdalor.usermenulibrary.BR.cycle);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        cycleSetup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((SheetHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeCycleSetup((CycleTimeLayoutBinding) object, fieldId);
            case 2 :
                return onChangeCycle((TimeCycleViewModel) object, fieldId);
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
    private boolean onChangeCycleSetup(CycleTimeLayoutBinding CycleSetup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCycle(TimeCycleViewModel Cycle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        TimeCycleViewModel cycle = mCycle;

        if ((dirtyFlags & 0x8L) != 0) {
            header.setLabel(getRoot().getResources().getString(R.string.time));
        }
        // 0xc = 0x4|0x8, meaning a new cycle or a full refresh. Header or cycleSetup changes (0x1,
        // 0x2) set no view here, but the children still execute below.
        if ((dirtyFlags & 0xcL) != 0) {

            this.cycleSetup.setCycle(cycle);
        }
        // The children run after setCycle, so cycleSetup binds the new cycle in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(header);
        androidx.databinding.ViewDataBinding.executeBindingsOn(cycleSetup);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): cycleSetup
        flag 2 (0x4L): cycle
        flag 3 (0x8L): null
      flag mapping end*/
}
