/*
 * Binds the detect_edit_text_dialog layout. It exposes abort and confirm buttons, a text input
 * layout with its edit text, and a title text view. It also holds three bindable variables. An
 * EditTextDialogViewModel drives the title, the hint and the edited value. A DetectViewModel and a
 * MowerBindingModel are stored for the layout as well. The setters are abstract and their
 * behaviour differs per variable in the concrete subclass. The getters return the last value set,
 * or null. The inflate and bind overloads fill in DataBindingUtil's default component and pass the
 * detect_edit_text_dialog layout id to ViewDataBinding.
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
import selrovik.zaldetec.com.remote20.arch.viewmodel.DetectViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.EditTextDialogViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public abstract class DetectEditTextDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton abortButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextInputLayout nameInputTxt;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextInputEditText valueText;

  /**
   * The subclass registers this model as an observable in slot 0. Its property changes then reach
   * the views, and text typed into valueText is written back to it.
   */
  @Bindable
  protected EditTextDialogViewModel mModel;

  @Bindable
  protected DetectViewModel mViewmodel;

  @Bindable
  protected MowerBindingModel mMower;

  /**
   * The subclass passes 2 as _localFieldCount, which reserves the observer slots for the model and
   * the mower, and passes the five views in the order they are declared.
   */
  protected DetectEditTextDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton abortButton, MaterialButton confirmButton, TextInputLayout nameInputTxt,
      TextView textView28, TextInputEditText valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abortButton = abortButton;
    this.confirmButton = confirmButton;
    this.nameInputTxt = nameInputTxt;
    this.textView28 = textView28;
    this.valueText = valueText;
  }

  /**
   * Replacing the model moves observation from the previous model to the new one and schedules a
   * full reread of its values.
   */
  public abstract void setModel(@Nullable EditTextDialogViewModel Model);

  @Nullable
  public EditTextDialogViewModel getModel() {
    return mModel;
  }

  public abstract void setViewmodel(@Nullable DetectViewModel Viewmodel);

  @Nullable
  public DetectViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setMower(@Nullable MowerBindingModel Mower);

  @Nullable
  public MowerBindingModel getMower() {
    return mMower;
  }

  @NonNull
  public static DetectEditTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetectEditTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the dialog content is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<DetectEditTextDialogBinding>inflateInternal(inflater, R.layout.detect_edit_text_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DetectEditTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetectEditTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and false gives a detached root, which a dialog can set as its
    // content.
    return ViewDataBinding.<DetectEditTextDialogBinding>inflateInternal(inflater, R.layout.detect_edit_text_dialog, null, false, component);
  }

  public static DetectEditTextDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetectEditTextDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from detect_edit_text_dialog, since that layout id
    // selects the concrete binding.
    return (DetectEditTextDialogBinding)bind(component, view, R.layout.detect_edit_text_dialog);
  }
}
