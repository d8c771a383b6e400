/*
 * Binds the dealers_list_item row layout. It exposes six views: two address texts, two coordinate
 * texts, and a call button and a route button. It also holds two bindable variables: a DealerInfo
 * that supplies the row's data and a DealersViewModel that receives button actions. The setters
 * are abstract. The concrete subclass stores the value, marks a dirty bit and requests a rebind.
 * The getters return the last value set, which is null until a setter runs. The inflate and bind
 * overloads follow the usual pattern: they fill in DataBindingUtil's default component and hand
 * the dealers_list_item layout id to ViewDataBinding.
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
import com.valdalor.dealarsmodule.model.DealerInfo;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.dealears.DealersViewModel;

public abstract class DealersListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final MaterialButton callBtn;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final TextView longitude;

  @NonNull
  public final MaterialButton routeBtn;

  @Bindable
  protected DealerInfo mInfo;

  /**
   * Holds the target for button clicks. The subclass reads it only when a click happens, so it may
   * be set or replaced at any time.
   */
  @Bindable
  protected DealersViewModel mViewModel;

  /**
   * The subclass passes the six views resolved from the layout, and they are stored unchanged. The
   * subclass also passes 0 as _localFieldCount because neither variable is observed.
   */
  protected DealersListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView addressDetail, MaterialButton callBtn, TextView latitude,
      TextView longitude, MaterialButton routeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressDetail = addressDetail;
    this.callBtn = callBtn;
    this.latitude = latitude;
    this.longitude = longitude;
    this.routeBtn = routeBtn;
  }

  /**
   * Implementations update the views only through a scheduled executeBindings pass, so the text
   * views do not change in the same call.
   */
  public abstract void setInfo(@Nullable DealerInfo Info);

  @Nullable
  public DealerInfo getInfo() {
    return mInfo;
  }

  public abstract void setViewModel(@Nullable DealersViewModel ViewModel);

  @Nullable
  public DealersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DealersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; list adapters usually pass false and let
    // the list attach it.
    return ViewDataBinding.<DealersListItemBinding>inflateInternal(inflater, R.layout.dealers_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static DealersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and false gives a root with no parent and no container layout
    // parameters.
    return ViewDataBinding.<DealersListItemBinding>inflateInternal(inflater, R.layout.dealers_list_item, null, false, component);
  }

  public static DealersListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealersListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dealers_list_item, whose layout id selects the concrete
    // binding.
    return (DealersListItemBinding)bind(component, view, R.layout.dealers_list_item);
  }
}
