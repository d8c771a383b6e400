/*
 * Abstract binding for update_home_layout: it keeps six views as final fields and the bound
 * MowerBindingModel, and leaves setMower and the view updates to a subclass. Each inflate and bind
 * overload ends in the library's inflateInternal or bind call with this layout id, filling in
 * DataBindingUtil's default component when none is given; the overloads that take a component are
 * marked deprecated.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public abstract class UpdateHomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final LinearLayout constraintLayout3;

  @NonNull
  public final TextView firmwaRelease;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView updateButton;

  /**
   * Holds the model last given to setMower; getMower returns null until one is set.
   */
  @Bindable
  protected MowerBindingModel mMower;

  protected UpdateHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, LinearLayout constraintLayout3, TextView firmwaRelease,
      TextView textView31, TextView title, ImageView updateButton) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks; the
    // views are stored exactly as the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.constraintLayout3 = constraintLayout3;
    this.firmwaRelease = firmwaRelease;
    this.textView31 = textView31;
    this.title = title;
    this.updateButton = updateButton;
  }

  public abstract void setMower(@Nullable MowerBindingModel mower);

  @Nullable
  public MowerBindingModel getMower() {
    return mMower;
  }

  @NonNull
  public static UpdateHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpdateHomeLayoutBinding>inflateInternal(inflater, R.layout.update_home_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UpdateHomeLayoutBinding>inflateInternal(inflater, R.layout.update_home_layout, null, false, component);
  }

  public static UpdateHomeLayoutBinding bind(@NonNull View view) {
    // Binds a view already inflated from update_home_layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateHomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind looks up or creates the binding for this layout id, and the result is
    // cast to this type.
    return (UpdateHomeLayoutBinding)bind(component, view, R.layout.update_home_layout);
  }
}
