/*
 * Abstract data-binding class for the mowers_gps_permission_rationale layout. It exposes four
 * views with ids as public final fields: an allow button, a linear layout, a message and a title.
 * A subclass passes in the views found by mapping the inflated layout through the protected
 * constructor. The static inflate and bind methods create the binding, and the non-deprecated
 * overloads supply the default binding component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

public abstract class MowersGpsPermissionRationaleBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton allowBtn;
    @NonNull
    public final LinearLayout animalsLl;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView title;

    protected MowersGpsPermissionRationaleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton allowBtn, LinearLayout animalsLl,
            TextView message, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        // The four views are assigned once here and cannot be replaced afterwards.
        this.allowBtn = allowBtn;
        this.animalsLl = animalsLl;
        this.message = message;
        this.title = title;
    }

    @NonNull
    public static MowersGpsPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller adds
        // getRoot() to the hierarchy.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MowersGpsPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MowersGpsPermissionRationaleBinding>inflateInternal(inflater, R.layout.mowers_gps_permission_rationale, root, attachToRoot, component);
    }

    @NonNull
    public static MowersGpsPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MowersGpsPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the layout_ attributes on the layout's root element are not applied
        // until the view is added to a container.
        return ViewDataBinding.<MowersGpsPermissionRationaleBinding>inflateInternal(inflater, R.layout.mowers_gps_permission_rationale, null, false, component);
    }

    public static MowersGpsPermissionRationaleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MowersGpsPermissionRationaleBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of a mowers_gps_permission_rationale layout for this cast to
        // hold.
        return (MowersGpsPermissionRationaleBinding)bind(component, view, R.layout.mowers_gps_permission_rationale);
    }
}
