/*
 * Declares the view fields and the single bindable ChangePasswordModel variable of the
 * robot_password_setup layout, with static helpers to inflate or bind it. The eight views, among
 * them two password fields, a security lock switch and a save button, are fixed at construction
 * and exposed as public final fields. The password variable is written only through the abstract
 * setPassword, and getPassword returns the last stored value, which may be null.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.ChangePasswordModel;

public abstract class RobotPasswordSetupBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final EditText newField;
    @NonNull
    public final TextView newLabel;
    @NonNull
    public final EditText repeatField;
    @NonNull
    public final TextView repeatLabel;
    @NonNull
    public final com.google.android.material.button.MaterialButton save;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat securityLock;
    @NonNull
    public final TextView title;
    /**
     * Holds the model that the layout's expressions read; stays null until setPassword is called.
     */
    @Bindable
    protected ChangePasswordModel mPassword;

    /**
     * Views arrive in alphabetical order of their field names, and a subclass must pass its mapped
     * views in that same order.
     */
    protected RobotPasswordSetupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView description
        , EditText newField
        , TextView newLabel
        , EditText repeatField
        , TextView repeatLabel
        , com.google.android.material.button.MaterialButton save
        , androidx.appcompat.widget.SwitchCompat securityLock
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.newField = newField;
        this.newLabel = newLabel;
        this.repeatField = repeatField;
        this.repeatLabel = repeatLabel;
        this.save = save;
        this.securityLock = securityLock;
        this.title = title;
    }
    /**
     * A subclass decides whether setting the model triggers a rebind.
     */
    public abstract void setPassword(@Nullable ChangePasswordModel password);
    @Nullable
    public ChangePasswordModel getPassword() {
        return mPassword;
    }

    @NonNull
    public static RobotPasswordSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RobotPasswordSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RobotPasswordSetupBinding>inflateInternal(inflater, R.layout.robot_password_setup, root, attachToRoot, component);
    }
    @NonNull
    public static RobotPasswordSetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RobotPasswordSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view is not attached and gets no parent layout
        // params.
        return ViewDataBinding.<RobotPasswordSetupBinding>inflateInternal(inflater, R.layout.robot_password_setup, null, false, component);
    }
    /**
     * Binds an existing view tree, which must have been inflated from robot_password_setup for the
     * cast to succeed.
     */
    public static RobotPasswordSetupBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RobotPasswordSetupBinding bind(@NonNull View view, @Nullable Object component) {
        return (RobotPasswordSetupBinding)bind(component, view, R.layout.robot_password_setup);
    }
}
