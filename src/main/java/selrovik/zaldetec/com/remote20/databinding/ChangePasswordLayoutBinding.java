/*
 * Exposes the views of change_password_layout as final fields, together with a bindable
 * PasswordModel variable. The views are a description text, the included header binding, two text
 * fields with their TextInputLayout wrappers, and a save button. Subclasses implement setPassword,
 * and getPassword returns whatever model was last stored, or null before any is set. The overloads
 * without a component argument pass DataBindingUtil's default component to the overloads that take
 * one. Those overloads ask ViewDataBinding to inflate or attach the layout and to produce the
 * concrete subclass.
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
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.PasswordModel;

public abstract class ChangePasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  /**
   * A nested binding for the included header, with its own pending bindings and lifecycle.
   */
  @NonNull
  public final SheetHeaderLayoutBinding header;

  /**
   * This field and repeatNewField hold the text, and the TextInputLayout fields that follow each
   * wrap one of them.
   */
  @NonNull
  public final TextInputEditText newField;

  @NonNull
  public final TextInputLayout newPasswordInput;

  @NonNull
  public final TextInputEditText repeatNewField;

  @NonNull
  public final TextInputLayout repeatNewPasswordInput;

  @NonNull
  public final MaterialButton saveBtn;

  @Bindable
  protected PasswordModel mPassword;

  protected ChangePasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, SheetHeaderLayoutBinding header, TextInputEditText newField,
      TextInputLayout newPasswordInput, TextInputEditText repeatNewField,
      TextInputLayout repeatNewPasswordInput, MaterialButton saveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.header = header;
    this.newField = newField;
    this.newPasswordInput = newPasswordInput;
    this.repeatNewField = repeatNewField;
    this.repeatNewPasswordInput = repeatNewPasswordInput;
    this.saveBtn = saveBtn;
  }

  /**
   * Implementations store the model, observe it, and schedule a rebind so the text fields show its
   * values.
   */
  public abstract void setPassword(@Nullable PasswordModel password);

  @Nullable
  public PasswordModel getPassword() {
    return mPassword;
  }

  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and when attachToRoot is true the inflated tree is also
    // added to it.
    return ViewDataBinding.<ChangePasswordLayoutBinding>inflateInternal(inflater, R.layout.change_password_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree is returned detached and has no parent
    // layout parameters.
    return ViewDataBinding.<ChangePasswordLayoutBinding>inflateInternal(inflater, R.layout.change_password_layout, null, false, component);
  }

  public static ChangePasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ChangePasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a hierarchy inflated from
    // change_password_layout.
    return (ChangePasswordLayoutBinding)bind(component, view, R.layout.change_password_layout);
  }
}
