/*
 * Base binding for the btlist_item row: it holds the image view, the two text views and the
 * MowerBindingModel they display. setDevice is left to a subclass, which stores the model in
 * mDevice and updates the views; getDevice returns that field. Every static inflate and bind
 * overload resolves through ViewDataBinding with R.layout.btlist_item. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent().
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public abstract class BtlistItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Written only through setDevice implementations; it stays null until a device is set.
     */
    @Bindable
    protected MowerBindingModel mDevice;

    /**
     * The views arrive already located from the inflated layout and are stored once in final
     * fields.
     */
    protected BtlistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView2, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView2 = imageView2;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Implementations store the model, register it for change events and schedule a rebind.
     */
    public abstract void setDevice(@Nullable MowerBindingModel Device);

    @Nullable
    public MowerBindingModel getDevice() {
        // Returns the last model given to setDevice, or null if none has been set.
        return mDevice;
    }

    @NonNull
    public static BtlistItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BtlistItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the row is added to root at once; list rows are usually inflated
        // with false.
        return ViewDataBinding.<BtlistItemBinding>inflateInternal(inflater, R.layout.btlist_item, root, attachToRoot, component);
    }

    @NonNull
    public static BtlistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BtlistItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent, so the row gets no layout parameters from a container.
        return ViewDataBinding.<BtlistItemBinding>inflateInternal(inflater, R.layout.btlist_item, null, false, component);
    }

    /**
     * Marked nullable, so callers must handle a null result.
     */
    @Nullable
    public static BtlistItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static BtlistItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (BtlistItemBinding)bind(component, view, R.layout.btlist_item);
    }
}
