/*
 * Abstract data binding for robot_security_info_layout. It holds references to four views and a
 * bindable MowerBindingModel, and its static factories inflate or bind that layout through
 * ViewDataBinding. setMower and the rebind logic are left to a subclass. The overloads that take
 * no component use DataBindingUtil's default component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public abstract class RobotSecurityInfoLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView password;
    @NonNull
    public final TextView passwordLabel;
    @NonNull
    public final MaterialCardView securityInformation;
    @NonNull
    public final AppCompatImageButton showPassword;
    /**
     * Set by the subclass's setMower; getMower returns null until it is set.
     */
    @Bindable
    protected MowerBindingModel mMower;

    /**
     * _localFieldCount is the number of observable slots the subclass may register.
     */
    protected RobotSecurityInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView password, TextView passwordLabel, MaterialCardView securityInformation, AppCompatImageButton showPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.password = password;
        this.passwordLabel = passwordLabel;
        this.securityInformation = securityInformation;
        this.showPassword = showPassword;
    }

    public abstract void setMower(@Nullable MowerBindingModel mower);

    @Nullable
    public MowerBindingModel getMower() {
        return mMower;
    }

    @NonNull
    public static RobotSecurityInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RobotSecurityInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with this id and returns its binding; attachToRoot
        // decides whether it is added to root.
        return ViewDataBinding.<RobotSecurityInfoLayoutBinding>inflateInternal(inflater, R.layout.robot_security_info_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RobotSecurityInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RobotSecurityInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is not attached anywhere.
        return ViewDataBinding.<RobotSecurityInfoLayoutBinding>inflateInternal(inflater, R.layout.robot_security_info_layout, null, false, component);
    }

    @NonNull
    public static RobotSecurityInfoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RobotSecurityInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout; the cast depends on the view coming from
        // robot_security_info_layout.
        return (RobotSecurityInfoLayoutBinding)bind(component, view, R.layout.robot_security_info_layout);
    }
}
