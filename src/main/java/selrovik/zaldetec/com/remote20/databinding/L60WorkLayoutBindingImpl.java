package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

/**
 * No expressions: the views are found by id and the included layouts by their tags.
 */
public class L60WorkLayoutBindingImpl extends L60WorkLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"l60_work_main_layout", "l60_advanced_layout"},
            new int[] {2, 3},
            new int[] {R.layout.l60_work_main_layout, R.layout.l60_advanced_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public L60WorkLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private L60WorkLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (selrovik.zaldetec.com.remote20.databinding.L60AdvancedLayoutBinding) bindings[3]
            , (selrovik.zaldetec.com.remote20.databinding.L60WorkMainLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        setContainedBinding(this.main);
        setContainedBinding(this.advanced);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        main.invalidateAll();
        advanced.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (main.hasPendingBindings()) {
            return true;
        }
        if (advanced.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(main);
        executeBindingsOn(advanced);
    }
}
