/*
 * Typed handle to the change_password_layout views plus one bindable variable, a PasswordModel.
 * The views are a description text, the included sheet header binding, two password text fields
 * with their TextInputLayouts, and a save button. setPassword is abstract, so the subclass decides
 * how a new model is observed and rebound, while getPassword only returns the stored field. The
 * static inflate and bind factories resolve the view through R.layout.change_password_layout, and
 * the overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.valdalor.usermenulibrary.databinding;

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
import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.am4000.defs.PasswordModel;

public abstract class ChangePasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final SheetHeaderLayoutBinding header;

  /**
   * newField and repeatNewField are two-way bound by the subclass: model text is pushed in, and
   * typed text is written back to the model's newPassword and repeatNewPassword.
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

  /**
   * Null until setPassword is called; while null, typed text is not written back anywhere and the
   * fields are bound with null text.
   */
  @Bindable
  protected PasswordModel mPassword;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed fields.
   */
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
   * Abstract: storing mPassword, registering it for change notifications and scheduling a rebind
   * are left to the subclass.
   */
  public abstract void setPassword(@Nullable PasswordModel password);

  @Nullable
  public PasswordModel getPassword() {
    // Returns the last value given to setPassword, possibly null.
    return mPassword;
  }

  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ChangePasswordLayoutBinding>inflateInternal(inflater, R.layout.change_password_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view detached, with no parent layout parameters.
    return ViewDataBinding.<ChangePasswordLayoutBinding>inflateInternal(inflater, R.layout.change_password_layout, null, false, component);
  }

  public static ChangePasswordLayoutBinding bind(@NonNull View view) {
    // view must be the root of an already inflated change_password_layout for the cast below to
    // succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChangePasswordLayoutBinding)bind(component, view, R.layout.change_password_layout);
  }
}
