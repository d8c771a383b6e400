/*
 * Declares the abstract binding for the item layout that shows one AtomizerInfo. It holds the
 * bindable info value and offers static inflate and bind factories that obtain a concrete binding
 * for that layout through DataBindingUtil.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldetec.valdalor.commons.definitions.AtomizerInfo;

public abstract class ZdefenderItemLayoutBinding extends ViewDataBinding {

    /**
     * Holds the AtomizerInfo last given to setInfo; subclasses assign it, and getInfo returns it.
     */
    @Bindable
    protected AtomizerInfo mInfo;

    protected ZdefenderItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the value, observe it and schedule a rebind; null is accepted.
     */
    public abstract void setInfo(@Nullable AtomizerInfo info);

    @Nullable
    public AtomizerInfo getInfo() {
        return mInfo;
    }

    /**
     * Inflates the item layout with the default binding component; the view is attached to root
     * only when attachToRoot is true.
     */
    @NonNull
    public static ZdefenderItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ZdefenderItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ZdefenderItemLayoutBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.zdefender_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ZdefenderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ZdefenderItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout is inflated detached.
        return ViewDataBinding.<ZdefenderItemLayoutBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.zdefender_item_layout, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout in a binding, using the default component.
     */
    public static ZdefenderItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ZdefenderItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ZdefenderItemLayoutBinding)bind(component, view, selrovik.zaldetec.com.remote20.R.layout.zdefender_item_layout);
    }
}
