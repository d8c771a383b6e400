/*
 * Declares the label and title views of a winter service list item and the bindable doc variable
 * that feeds them, plus static helpers to inflate or wrap the item layout. Each helper ends in
 * ViewDataBinding.inflateInternal or bind with the item layout ID, and DataBindingUtil's default
 * component is filled in when none is given. setDoc is abstract, and WinterServiceItemBindingImpl
 * stores the doc and schedules a rebind.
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

import com.valdalor.winterservice.model.WarrantyDoc;

import selrovik.zaldetec.com.remote20.R;

public abstract class WinterServiceItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final TextView title;

  /**
   * Null until setDoc is called. getDoc returns it as last set.
   */
  @Bindable
  protected WarrantyDoc mDoc;

  protected WinterServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.title = title;
  }

  public abstract void setDoc(@Nullable WarrantyDoc doc);

  @Nullable
  public WarrantyDoc getDoc() {
    return mDoc;
  }

  @NonNull
  public static WinterServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WinterServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WinterServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload ends here. The one-argument form ends in the variant below with
    // a null root and false.
    return ViewDataBinding.<WinterServiceItemBinding>inflateInternal(inflater, R.layout.winter_service_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WinterServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WinterServiceItemBinding>inflateInternal(inflater, R.layout.winter_service_item, null, false, component);
  }

  public static WinterServiceItemBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WinterServiceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the item layout, so the binding returned for
    // that ID is a WinterServiceItemBinding.
    return (WinterServiceItemBinding)bind(component, view, R.layout.winter_service_item);
  }
}
