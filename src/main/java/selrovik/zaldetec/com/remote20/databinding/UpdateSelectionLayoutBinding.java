/*
 * Declares view and variable holders for the update_selection_layout screen: a title, a message, a
 * separator label, a robot update button and a transmitter update button, plus a mower binding
 * model. Every static inflate and bind overload targets that one layout resource; those without a
 * component pass the data binding default component. A subclass supplies setMower and the rebind
 * logic.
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

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public abstract class UpdateSelectionLayoutBinding extends ViewDataBinding {
  /**
   * View fields are assigned once in the constructor from the subclass's bindings array and are
   * not reassigned afterwards.
   */
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView or;

  @NonNull
  public final MaterialButton robotUpdateBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton trasmitterUpdateBtn;

  /**
   * Written only by the subclass setter and read back through getMower.
   */
  @Bindable
  protected MowerBindingModel mMower;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for change
   * listeners.
   */
  protected UpdateSelectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, TextView or, MaterialButton robotUpdateBtn, TextView title,
      MaterialButton trasmitterUpdateBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.or = or;
    this.robotUpdateBtn = robotUpdateBtn;
    this.title = title;
    this.trasmitterUpdateBtn = trasmitterUpdateBtn;
  }

  /**
   * Implementations decide whether setting the mower registers a listener and schedules a rebind.
   */
  public abstract void setMower(@Nullable MowerBindingModel mower);

  @Nullable
  public MowerBindingModel getMower() {
    return mMower;
  }

  @NonNull
  public static UpdateSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource named here must stay the same one used by bind below.
    return ViewDataBinding.<UpdateSelectionLayoutBinding>inflateInternal(inflater, R.layout.update_selection_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false attach, so no parent layout parameters are applied.
    return ViewDataBinding.<UpdateSelectionLayoutBinding>inflateInternal(inflater, R.layout.update_selection_layout, null, false, component);
  }

  @NonNull
  public static UpdateSelectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateSelectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by update_selection_layout, which is why the result can be cast to this
    // type.
    return (UpdateSelectionLayoutBinding)bind(component, view, R.layout.update_selection_layout);
  }
}
