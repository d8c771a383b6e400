/*
 * Declares the typed view fields and the bindable model for the boolean_layout layout, leaving
 * setModel abstract. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.boolean_layout. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

public abstract class BooleanLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final TextView description;
    @NonNull
    public final MaterialButton disabled;
    @NonNull
    public final MaterialButton enable;
    @NonNull
    public final TextView title;
    @Bindable
    protected Defs.BooleanModel mModel;
    /**
     * Stores the views passed in; _localFieldCount goes to the base class as the number of
     * observable local fields to track.
     */
    protected BooleanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout buttonsLayout, TextView description, MaterialButton disabled,
            MaterialButton enable, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonsLayout = buttonsLayout;
        this.description = description;
        this.disabled = disabled;
        this.enable = enable;
        this.title = title;
    }
    public abstract void setModel(@Nullable Defs.BooleanModel model);
    @Nullable
    public Defs.BooleanModel getModel() {
        return mModel;
    }
    @NonNull
    public static BooleanLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BooleanLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BooleanLayoutBinding>inflateInternal(inflater, R.layout.boolean_layout, root, attachToRoot, component);
    }
    @NonNull
    public static BooleanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BooleanLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root view gets no parent layout
        // parameters.
        return ViewDataBinding.<BooleanLayoutBinding>inflateInternal(inflater, R.layout.boolean_layout, null, false, component);
    }
    public static BooleanLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BooleanLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes R.layout.boolean_layout so the lookup builds the binding for this layout, then
        // narrows the result to this type.
        return (BooleanLayoutBinding)bind(component, view, R.layout.boolean_layout);
    }
}
