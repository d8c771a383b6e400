package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

/**
 * The abstract side of the enable_disable layout binding. It holds a single BooleanModel, which
 * subclasses must forward through setModel.
 */
public abstract class EnableDisableBinding extends ViewDataBinding {

    //variables
    /**
     * Bindable model variable, passed on to the included boolean_layout.
     * @see androidx.databinding.Bindable
     * @see ViewDataBinding.requestRebind
     * @see ViewDataBinding.setVariable
     */
    @Bindable
    protected Defs.BooleanModel mModel;

    /**
     * Creates an instance of the data binding.
     *
     * @param _bindingComponent returned by [DataBindingUtil.getDefaultComponent]
     * @param _root The root view associated with this binding.
     * @param _localFieldCount Number of local fields.
     * @see DataBindingUtil
     */
    protected EnableDisableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The local field count comes from the subclass, which passes 1 for the model.
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Getter for the variable model.
     */
    @Nullable
    public Defs.BooleanModel getModel() {
        // Returns the last model set, or null before any setModel call or after setModel(null).
        return mModel;
    }
    /**
     * Setter for the variable model.
     */
    public abstract void setModel(@Nullable Defs.BooleanModel model);
    /**
     * Inflate an instance of the view.
     *
     * @param inflater required by the system to instantiate the view.
     * @param root The view to inflate to.
     * @param attachToRoot Determines if an inflated view is attached to the root or remains inflated.
     *
     * @return An instance of the view.
     * @see DataBindingUtil
     */
    @NonNull
    public static EnableDisableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
    boolean attachToRoot) {
        // Uses the default binding component. The next overload does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflate an instance of the view.
     *
     * @param inflater required by the system to instantiate the view.
     * @param root The view to inflate to.
     * @param attachToRoot Determines if an inflated view is attached to the root or remains inflated.
     * @param bindingComponent returned by [DataBindingUtil]
     *
     * @return An instance of the view.
     * @see DataBindingUtil
     */
    @Deprecated
    @NonNull
    public static EnableDisableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
    boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<EnableDisableBinding>inflateInternal(inflater, R.layout.enable_disable, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflate an instance of the view.
     *
     * @param inflater The layout inflater.
     *
     * @return An instance of the view.
     * @see DataBindingUtil
     */
    @NonNull
    public static EnableDisableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflate an instance of the view.
     *
     * @param inflater required by the system to instantiate the view.
     * @param bindingComponent returned by [DataBindingUtil.getDefaultComponent]
     *
     * @return An instance of the view.
     * @see DataBindingUtil
     */
    @Deprecated
    @NonNull
    public static EnableDisableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The result has no parent. The caller must attach getRoot() itself.
        return ViewDataBinding.<EnableDisableBinding>inflateInternal(inflater, R.layout.enable_disable, null, false, bindingComponent);
    }
    /**
     * Binds an instance of the view.
     *
     * @param view The view that contains the binding.
     *
     * @return An instance of the view.
     * @see DataBindingUtil
     */
    @NonNull
    public static EnableDisableBinding bind(@NonNull View view) {
        // view must be the root of an enable_disable layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an instance of the view.
     *
     * @param view The view that contains the binding.
     * @param bindingComponent returned by [DataBindingUtil.getDefaultComponent]
     *
     * @return An instance of the view.
     * @see DataBindingUtil
     */
    @Deprecated
    @NonNull
    public static EnableDisableBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only because the layout id is enable_disable.
        return (EnableDisableBinding)bind(bindingComponent, view, R.layout.enable_disable);
    }
}
