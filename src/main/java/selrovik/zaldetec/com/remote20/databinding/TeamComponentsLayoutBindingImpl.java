package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import selrovik.zaldetec.com.remote20.R;

/**
 * The team members page: the progress bar shows while loading is true.
 */
public class TeamComponentsLayoutBindingImpl extends TeamComponentsLayoutBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_btn, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.search_ll, 4);
        sViewsWithIds.put(R.id.search_txt, 5);
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.top_ll, 7);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public TeamComponentsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TeamComponentsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (com.google.android.material.button.MaterialButton) bindings[1],
            (androidx.recyclerview.widget.RecyclerView) bindings[2],
            (android.widget.ProgressBar) bindings[3],
            (com.google.android.material.textfield.TextInputLayout) bindings[4],
            (com.google.android.material.textfield.TextInputEditText) bindings[5],
            (android.view.View) bindings[6],
            (android.widget.LinearLayout) bindings[7]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (353 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.team.viewmodel.TeamListViewModel) variable);
            return true;
        }
        if (198 == variableId) {
            setLoading((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.team.viewmodel.TeamListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.progress.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mLoading) ? View.VISIBLE : View.GONE);
        }
    }
}
