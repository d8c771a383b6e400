/*
 * Declares the typed holder for the edit-text dialog layout: four view references fixed at
 * construction, plus three bindable variables for a dialog model, a garage view model and a mower.
 * Every inflate overload ends in inflateInternal with the edit_text_dialog layout, and bind looks
 * up the binding for an existing view. The variable setters are abstract, so updating the views
 * when a variable changes is left to a subclass such as EditTextDialogBindingImpl.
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
import selrovik.zaldetec.com.remote20.authenticated.garage.GarageViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.EditTextDialogViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public abstract class EditTextDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextInputLayout nameInputTxt;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextInputEditText valueText;

  /**
   * The three m-fields are written by the subclass setters. The getters here only return the value
   * last set, or null before any set.
   */
  @Bindable
  protected EditTextDialogViewModel mModel;

  @Bindable
  protected GarageViewModel mViewmodel;

  @Bindable
  protected MowerBindingModel mMower;

  /**
   * _localFieldCount tells the base class how many observable variables the subclass may register
   * for change tracking. The view arguments are stored as given.
   */
  protected EditTextDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, TextInputLayout nameInputTxt, TextView textView28,
      TextInputEditText valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.nameInputTxt = nameInputTxt;
    this.textView28 = textView28;
    this.valueText = valueText;
  }

  public abstract void setModel(@Nullable EditTextDialogViewModel Model);

  @Nullable
  public EditTextDialogViewModel getModel() {
    return mModel;
  }

  public abstract void setViewmodel(@Nullable GarageViewModel Viewmodel);

  @Nullable
  public GarageViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setMower(@Nullable MowerBindingModel Mower);

  @Nullable
  public MowerBindingModel getMower() {
    return mMower;
  }

  @NonNull
  public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default component and otherwise behave
    // the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Either way the returned binding
    // is for the dialog's own root view.
    return ViewDataBinding.<EditTextDialogBinding>inflateInternal(inflater, R.layout.edit_text_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned unattached.
    return ViewDataBinding.<EditTextDialogBinding>inflateInternal(inflater, R.layout.edit_text_dialog, null, false, component);
  }

  public static EditTextDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditTextDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from edit_text_dialog.
    return (EditTextDialogBinding)bind(component, view, R.layout.edit_text_dialog);
  }
}
