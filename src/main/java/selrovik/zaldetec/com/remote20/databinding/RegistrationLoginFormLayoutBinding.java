/*
 * Declares the binding for a registration form: nickname, email and password edit fields with
 * their TextInputLayout wrappers, a password help text, a title and a register button, plus a
 * bindable LoginViewModel. The subclass supplies setViewmodel and ties the fields and button to
 * that view model. Every static inflate and bind overload reaches ViewDataBinding with
 * registration_login_form_layout, and the overloads without a component argument pass
 * DataBindingUtil's default component.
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

public abstract class RegistrationLoginFormLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextInputEditText nickname;

  @NonNull
  public final TextInputLayout nicknameInput;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextView passwordHelp;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final MaterialButton registerBtn;

  @NonNull
  public final TextView title;

  /**
   * Stays null until setViewmodel runs; while it is null the edit fields are bound to null, and
   * typing or pressing register reaches no view model.
   */
  @Bindable
  protected LoginViewModel mViewmodel;

  protected RegistrationLoginFormLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText email, TextInputLayout emailInput,
      TextInputEditText nickname, TextInputLayout nicknameInput, TextInputEditText password,
      TextView passwordHelp, TextInputLayout passwordInput, MaterialButton registerBtn,
      TextView title) {
    // Each view is assigned once here and the fields are final, so the same widgets serve the
    // binding for its whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.emailInput = emailInput;
    this.nickname = nickname;
    this.nicknameInput = nicknameInput;
    this.password = password;
    this.passwordHelp = passwordHelp;
    this.passwordInput = passwordInput;
    this.registerBtn = registerBtn;
    this.title = title;
  }

  /**
   * The implementation stores the value, marks bit 0 dirty, notifies with id 354 and requests a
   * rebind that reloads all three text fields.
   */
  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static RegistrationLoginFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationLoginFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegistrationLoginFormLayoutBinding>inflateInternal(inflater, R.layout.registration_login_form_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RegistrationLoginFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationLoginFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RegistrationLoginFormLayoutBinding>inflateInternal(inflater, R.layout.registration_login_form_layout, null, false, component);
  }

  public static RegistrationLoginFormLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegistrationLoginFormLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RegistrationLoginFormLayoutBinding)bind(component, view, R.layout.registration_login_form_layout);
  }
}
