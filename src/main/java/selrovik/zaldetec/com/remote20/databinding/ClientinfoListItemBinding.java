/*
 * Holds typed references to the client IMEI label, the client name label and the delete button of
 * the clientinfo_list_item layout. Static factories either inflate that layout or attach to an
 * existing view. Each overload without a component argument fills in DataBindingUtil's default
 * component and delegates to the deprecated overload that takes it as an Object.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class ClientinfoListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView clientImei;
    @NonNull
    public final TextView clientName;
    @NonNull
    public final AppCompatImageButton deleteBtn;

    /**
     * Subclasses supply the three views and the number of observed local fields; the references
     * are final and set only here.
     */
    protected ClientinfoListItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView clientImei, TextView clientName,
            AppCompatImageButton deleteBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clientImei = clientImei;
        this.clientName = clientName;
        this.deleteBtn = deleteBtn;
    }
    @NonNull
    public static ClientinfoListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, so callers with no custom DataBindingComponent can use
        // this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ClientinfoListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ClientinfoListItemBinding>inflateInternal(inflater, R.layout.clientinfo_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static ClientinfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, ending in an inflate with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ClientinfoListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is created detached and gets no layout
        // parameters from a parent.
        return ViewDataBinding.<ClientinfoListItemBinding>inflateInternal(inflater, R.layout.clientinfo_list_item, null, false, component);
    }
    @NonNull
    public static ClientinfoListItemBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ClientinfoListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The shared bind returns the base ViewDataBinding type, hence the cast to this layout's
        // binding class.
        return (ClientinfoListItemBinding)bind(component, view, R.layout.clientinfo_list_item);
    }
}
