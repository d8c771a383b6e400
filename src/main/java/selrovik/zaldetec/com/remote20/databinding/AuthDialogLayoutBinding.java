/*
 * Declares the typed views of auth_dialog_layout and seven bindable values on top of
 * ViewDataBinding. The views include abort, negative and positive buttons, a password text view
 * with a custom key view, a remember-password checkbox, a wrong-password message and the binding
 * of an included progress-dialog layout. The bindable values are progressing, passwordLen,
 * loginEnabled, error, showButton, title and description. Each value pairs a protected field with
 * an abstract setter and a getter that returns the field. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.auth_dialog_layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given, and bind narrows the base
 * result for an existing view.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import it.valsavik.ambrogiolibrary.databinding.BaseProgressDialogLayoutBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.customviews.PasswordKeyboardView;

public abstract class AuthDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton abort;

  @NonNull
  public final LinearLayout loginLayout;

  /**
   * Holds the binding of an included layout, not a view, so that layout's views are reached
   * through this object.
   */
  @NonNull
  public final BaseProgressDialogLayoutBinding mainContent;

  @NonNull
  public final MaterialButton negative;

  @NonNull
  public final TextView password;

  /**
   * Typed as the app's own PasswordKeyboardView, so callers can use its methods without a cast.
   */
  @NonNull
  public final PasswordKeyboardView passwordKeys;

  @NonNull
  public final MaterialButton positive;

  @NonNull
  public final CheckBox rememberPasswordCb;

  @NonNull
  public final TextView wrongPassword;

  /**
   * Before any setter runs, the fields keep Java defaults: the booleans are false, passwordLen is
   * 0, and title and description are null.
   */
  @Bindable
  protected boolean mProgressing;

  @Bindable
  protected int mPasswordLen;

  @Bindable
  protected boolean mLoginEnabled;

  @Bindable
  protected boolean mError;

  @Bindable
  protected boolean mShowButton;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mDescription;

  /**
   * _localFieldCount sizes the base class's observed-field slots; every view argument, including
   * the included mainContent binding, is stored unchanged.
   */
  protected AuthDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton abort, LinearLayout loginLayout, BaseProgressDialogLayoutBinding mainContent,
      MaterialButton negative, TextView password, PasswordKeyboardView passwordKeys,
      MaterialButton positive, CheckBox rememberPasswordCb, TextView wrongPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abort = abort;
    this.loginLayout = loginLayout;
    this.mainContent = mainContent;
    this.negative = negative;
    this.password = password;
    this.passwordKeys = passwordKeys;
    this.positive = positive;
    this.rememberPasswordCb = rememberPasswordCb;
    this.wrongPassword = wrongPassword;
  }

  /**
   * Abstract: storing the value and any rebinding are left to the subclass, and getProgressing
   * only reads the field back. The other six setters below follow the same pattern.
   */
  public abstract void setProgressing(boolean progressing);

  public boolean getProgressing() {
    return mProgressing;
  }

  public abstract void setPasswordLen(int passwordLen);

  public int getPasswordLen() {
    return mPasswordLen;
  }

  public abstract void setLoginEnabled(boolean loginEnabled);

  public boolean getLoginEnabled() {
    return mLoginEnabled;
  }

  public abstract void setError(boolean error);

  public boolean getError() {
    return mError;
  }

  public abstract void setShowButton(boolean showButton);

  public boolean getShowButton() {
    return mShowButton;
  }

  /**
   * title and description accept null, unlike the primitive values, which always hold a value.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @NonNull
  public static AuthDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so the default component is used when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<AuthDialogLayoutBinding>inflateInternal(inflater, R.layout.auth_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AuthDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root without parent layout params.
    return ViewDataBinding.<AuthDialogLayoutBinding>inflateInternal(inflater, R.layout.auth_dialog_layout, null, false, component);
  }

  public static AuthDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's ID to the base bind and casts the result to this type.
    return (AuthDialogLayoutBinding)bind(component, view, R.layout.auth_dialog_layout);
  }
}
