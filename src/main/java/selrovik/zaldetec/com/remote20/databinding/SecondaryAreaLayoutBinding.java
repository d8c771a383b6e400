/*
 * Declares the view and variable surface for secondary_area_layout: four views exposed as final
 * fields, a bindable mArea that subclasses set, and static factories. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The overloads without a component
 * fill it in from DataBindingUtil.getDefaultComponent().
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SecondaryAreaLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView areaName;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline5;
    @NonNull
    public final android.widget.TextView percent;
    @NonNull
    public final android.view.View view2;
    /**
     * _localFieldCount tells the base class how many observable objects the subclass may register.
     * The views are assigned once here and are never replaced.
     */
    protected SecondaryAreaLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView areaName
        , androidx.constraintlayout.widget.Guideline guideline5
        , android.widget.TextView percent
        , android.view.View view2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaName = areaName;
        this.guideline5 = guideline5;
        this.percent = percent;
        this.view2 = view2;
    }
    /**
     * Subclasses store the model in mArea and schedule a rebind. getArea just returns what was
     * last stored, or null before any set.
     */
    public abstract void setArea(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel Area);
    @Nullable
    public selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel getArea() {
        return mArea;
    }
    @NonNull
    public static SecondaryAreaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SecondaryAreaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SecondaryAreaLayoutBinding>inflateInternal(inflater
            , selrovik.zaldetec.com.remote20.R.layout.secondary_area_layout, root, attachToRoot, component);
    }
    @NonNull
    public static SecondaryAreaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SecondaryAreaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false inflates a detached view tree, for callers that add
        // it to a parent themselves.
        return ViewDataBinding.<SecondaryAreaLayoutBinding>inflateInternal(inflater
            , selrovik.zaldetec.com.remote20.R.layout.secondary_area_layout, null, false, component);
    }
    public static SecondaryAreaLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SecondaryAreaLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a secondary_area_layout inflation, since bind
        // looks up the binding by that layout id.
        return (SecondaryAreaLayoutBinding)bind(component, view, selrovik.zaldetec.com.remote20.R.layout.secondary_area_layout);
    }
    @Bindable
    protected selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel mArea;
}
