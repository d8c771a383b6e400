/*
 * Holds the typed views of the login form and the login view model bound to it, with static
 * factories that inflate or attach the layout. Every inflate and bind overload reaches
 * ViewDataBinding with this layout's resource id and returns the concrete subclass, which fills
 * the view fields and performs the binding. The model is supplied afterwards through setViewmodel.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel;

public abstract class LoginFormLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextView passwordHelp;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final TextView title;

  /**
   * Last model passed to setViewmodel; it is null until one is set, and the subclass reads it on
   * each rebind and inside its listeners.
   */
  @Bindable
  protected LoginViewModel mViewmodel;

  /**
   * Only the subclass calls this, passing views it already found in the inflated hierarchy in the
   * order email, its input layout, forgot-password text, login button, password, help text, its
   * input layout, title.
   */
  protected LoginFormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText email, TextInputLayout emailInput, TextView forgotPassword,
      MaterialButton loginBtn, TextInputEditText password, TextView passwordHelp,
      TextInputLayout passwordInput, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.emailInput = emailInput;
    this.forgotPassword = forgotPassword;
    this.loginBtn = loginBtn;
    this.password = password;
    this.passwordHelp = passwordHelp;
    this.passwordInput = passwordInput;
    this.title = title;
  }

  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LoginFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; a null root with attachToRoot false gives a
    // detached hierarchy.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginFormLayoutBinding>inflateInternal(inflater, R.layout.login_form_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<LoginFormLayoutBinding>inflateInternal(inflater, R.layout.login_form_layout, null, false, component);
  }

  public static LoginFormLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFormLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class wraps a view that was already inflated from this
    // layout.
    return (LoginFormLayoutBinding)bind(component, view, R.layout.login_form_layout);
  }
}
