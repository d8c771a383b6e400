package selrovik.zaldetec.com.remote20.ar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.ar.ArViewModel;
import selrovik.zaldetec.com.remote20.ar.R;

/**
 * Holds the view model; no view reads it through an expression (the fragment observes it).
 */
public class ArMainContainerLayoutBindingImpl extends ArMainContainerLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.help, 1);
        sViewsWithIds.put(R.id.x_value, 2);
        sViewsWithIds.put(R.id.y_value, 3);
        sViewsWithIds.put(R.id.z_value, 4);
    }

    public ArMainContainerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ArMainContainerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.slider.Slider) bindings[2]
            , (com.google.android.material.slider.Slider) bindings[3]
            , (com.google.android.material.slider.Slider) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewModel == variableId) {
            setViewModel((ArViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ArViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
