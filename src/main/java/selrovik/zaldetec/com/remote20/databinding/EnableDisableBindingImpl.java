/*
 * Binds a Defs.BooleanModel to a layout whose root LinearLayout includes boolean_layout, and
 * passes the model through to that included binding. Setting the model or a full change
 * notification from it sets bit 0x1, and invalidateAll sets 0x2. executeBindings forwards the
 * model to the child when either bit is set and then flushes the child's own pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach the child, so both bindings
 * stay in step.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class EnableDisableBindingImpl extends EnableDisableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The root in slot 0 includes boolean_layout, and its binding fills slot 1 of the
        // two-entry array given to mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"boolean_layout"},
            new int[] {1},
            new int[] {R.layout.boolean_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.BooleanLayoutBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public EnableDisableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EnableDisableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the model itself, is observed in slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (selrovik.zaldetec.com.remote20.databinding.BooleanLayoutBinding) bindings[1];
        // Registers the included binding as contained in this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full refresh covers both layouts.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 212 is the id that setModel reports through notifyPropertyChanged, and other ids return
        // false.
        if (212 == variableId) {
            setModel((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel Model) {
        // Moves the slot-0 observation to the new model, so notifications from a model set earlier
        // no longer mark this binding dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }
    private boolean onChangeModel(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel Model, int fieldId) {
        // Only fieldId 0 marks the model dirty, and changes reported for any other field id return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel) object, fieldId);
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
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel model = mModel;

        // 0x3 = 0x1 (model set or changed) | 0x2 (full refresh).
        if ((dirtyFlags & 0x3L) != 0) {
                this.mboundView0.setModel(model);
        }
        // Runs every pass, so the child flushes dirty state set by its own observers even when
        // this binding has nothing to update.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
