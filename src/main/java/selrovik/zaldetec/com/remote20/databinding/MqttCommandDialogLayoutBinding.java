/*
 * Abstract data-binding class for the mqtt_command_dialog_layout layout. It exposes the layout's
 * button, description text, circular progress indicator and title as public final fields. A
 * subclass supplies those views from the mapped layout through the protected constructor. The
 * static inflate and bind methods create the binding, and the non-deprecated overloads pass the
 * default binding component to the deprecated ones.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import selrovik.zaldetec.com.remote20.R;

public abstract class MqttCommandDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final TextView description;
    @NonNull
    public final CircularProgressIndicator progressBar;
    @NonNull
    public final TextView title;

    protected MqttCommandDialogLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton button, TextView description,
            CircularProgressIndicator progressBar, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are set once here from the views the subclass found by id.
        this.button = button;
        this.description = description;
        this.progressBar = progressBar;
        this.title = title;
    }

    @NonNull
    public static MqttCommandDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the caller must add getRoot() to root; root still provides the
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MqttCommandDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MqttCommandDialogLayoutBinding>inflateInternal(inflater, R.layout.mqtt_command_dialog_layout, root, attachToRoot, component);
    }

    @NonNull
    public static MqttCommandDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MqttCommandDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the layout parameters of the layout's root element are not
        // applied until the view is added to a container.
        return ViewDataBinding.<MqttCommandDialogLayoutBinding>inflateInternal(inflater, R.layout.mqtt_command_dialog_layout, null, false, component);
    }

    public static MqttCommandDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MqttCommandDialogLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from mqtt_command_dialog_layout for this cast to hold.
        return (MqttCommandDialogLayoutBinding)bind(component, view, R.layout.mqtt_command_dialog_layout);
    }
}
