/*
 * Declares the bindable view-model and Amico variables for amico_form_layout. It exposes the
 * form's views as public final fields: a title, a name label and text input, an avatar label and
 * RecyclerView, two separators, and cancel and action buttons. The inflate and bind overloads
 * without a component argument supply DataBindingUtil's default component and delegate to the
 * overloads that inflate or bind amico_form_layout. A concrete subclass provides the two setters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import selrovik.zaldetec.com.remote20.amico.model.Amico;
import selrovik.zaldetec.com.remote20.amico.ui.AmicoFormViewModel;

public abstract class AmicoFormLayoutBinding extends androidx.databinding.ViewDataBinding {
  // variables
  @Bindable
  protected AmicoFormViewModel mViewmodel;
  @Bindable
  protected Amico mAmico;
  // views
  public final com.google.android.material.button.MaterialButton actionBtn;
  public final TextView avatarLabel;
  public final RecyclerView avatarRv;
  public final com.google.android.material.button.MaterialButton cancelBtn;
  public final com.google.android.material.textfield.TextInputLayout nameInput;
  public final TextInputEditText nameInputTxt;
  public final TextView nameLabel;
  public final View separator1;
  public final View separator2;
  public final TextView title;
  /**
   * This constructor is used by the generated implementations
   * and should not be called directly.
   */
  protected AmicoFormLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.button.MaterialButton actionBtn,
      TextView avatarLabel, RecyclerView avatarRv,
      com.google.android.material.button.MaterialButton cancelBtn,
      com.google.android.material.textfield.TextInputLayout nameInput,
      TextInputEditText nameInputTxt, TextView nameLabel, View separator1,
      View separator2, TextView title) {
    // The local field count tells the superclass how many observed slots the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored unchanged; finding the views happens before this constructor runs.
    this.actionBtn = actionBtn;
    this.avatarLabel = avatarLabel;
    this.avatarRv = avatarRv;
    this.cancelBtn = cancelBtn;
    this.nameInput = nameInput;
    this.nameInputTxt = nameInputTxt;
    this.nameLabel = nameLabel;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.title = title;
  }
  //variable getters
  public AmicoFormViewModel getViewmodel() {
    return mViewmodel;
  }

  public Amico getAmico() {
    return mAmico;
  }

  // variable setters
  public abstract void setViewmodel(@Nullable AmicoFormViewModel Viewmodel);
  public abstract void setAmico(@Nullable Amico Amico);
  @NonNull
  public static AmicoFormLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AmicoFormLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false and a non-null root, the parent only supplies layout parameters, per
    // LayoutInflater's contract.
    return (AmicoFormLayoutBinding)androidx.databinding.ViewDataBinding.<AmicoFormLayoutBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.amico_form_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static AmicoFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AmicoFormLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent is given, so the root's layout attributes from the XML are not resolved against a
    // container.
    return (AmicoFormLayoutBinding)androidx.databinding.ViewDataBinding.<AmicoFormLayoutBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.amico_form_layout, null, false, bindingComponent);
  }
  public static AmicoFormLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static AmicoFormLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for views inflated from amico_form_layout.
    return (AmicoFormLayoutBinding)bind(bindingComponent, view, selrovik.zaldetec.com.remote20.R.layout.amico_form_layout);
  }
}
