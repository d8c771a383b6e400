/*
 * Declares the view references and the bindable ClosedArea variable for closed_area_setup_layout,
 * leaving setWork to a subclass that reacts to the new value. The static inflate and bind
 * overloads resolve the default DataBindingUtil component when none is given. Each overload ends
 * in either inflateInternal or the shared bind with this layout's resource id. Callers get typed
 * access to the cancel and send buttons, two labels and three Guidelines, while getWork returns
 * whatever setWork last stored.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.ClosedArea;

public abstract class ClosedAreaSetupLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton cancel;
    @NonNull
    public final Guideline h40guide;
    @NonNull
    public final MaterialButton send;
    @NonNull
    public final TextView slogan;
    @NonNull
    public final TextView textView23;
    @NonNull
    public final Guideline v25guide;
    @NonNull
    public final Guideline v75guide;
    @Bindable
    protected ClosedArea mWork;

    /**
     * All seven views come from the subclass after mapping and are final from here on.
     */
    protected ClosedAreaSetupLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton cancel, Guideline h40guide,
            MaterialButton send, TextView slogan, TextView textView23, Guideline v25guide,
            Guideline v75guide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.h40guide = h40guide;
        this.send = send;
        this.slogan = slogan;
        this.textView23 = textView23;
        this.v25guide = v25guide;
        this.v75guide = v75guide;
    }
    /**
     * getWork reads mWork, so an implementation has to store the value there for getWork to return
     * it.
     */
    public abstract void setWork(@Nullable ClosedArea work);
    @Nullable
    public ClosedArea getWork() {
        // Returns null before any setWork call.
        return mWork;
    }
    @NonNull
    public static ClosedAreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ClosedAreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view is added to root or root only lends layout
        // parameters.
        return ViewDataBinding.<ClosedAreaSetupLayoutBinding>inflateInternal(inflater, R.layout.closed_area_setup_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ClosedAreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload above but with no parent, by way of the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ClosedAreaSetupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false give a detached view with no parent layout parameters.
        return ViewDataBinding.<ClosedAreaSetupLayoutBinding>inflateInternal(inflater, R.layout.closed_area_setup_layout, null, false, component);
    }
    @NonNull
    public static ClosedAreaSetupLayoutBinding bind(@NonNull View view) {
        // For views already inflated from this layout; fills in the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ClosedAreaSetupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The shared bind returns the base type, so the result is cast to this layout's binding
        // class.
        return (ClosedAreaSetupLayoutBinding)bind(component, view, R.layout.closed_area_setup_layout);
    }
}
