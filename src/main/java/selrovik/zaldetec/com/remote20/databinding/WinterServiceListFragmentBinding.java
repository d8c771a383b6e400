/*
 * Declares the binding for the winter service list fragment layout: a title TextView, a
 * RecyclerView for the list, and a bindable WinterServiceBindingModel whose setter the
 * implementing class supplies. The static inflate and bind methods all resolve to
 * R.layout.winter_service_list_fragment. The shorter forms pass the default binding component, and
 * inflate without a parent creates the views detached.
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
import androidx.recyclerview.widget.RecyclerView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.WinterServiceBindingModel;

public abstract class WinterServiceListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView winterServiceList;

  /**
   * Holds the current service; only setService changes it, and getService returns it as is,
   * possibly null.
   */
  @Bindable
  protected WinterServiceBindingModel mService;

  /**
   * _localFieldCount tells the base class how many observable fields it may register.
   */
  protected WinterServiceListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, RecyclerView winterServiceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.winterServiceList = winterServiceList;
  }

  public abstract void setService(@Nullable WinterServiceBindingModel Service);

  @Nullable
  public WinterServiceBindingModel getService() {
    return mService;
  }

  @NonNull
  public static WinterServiceListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WinterServiceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a root that is not added to any view group.
    return ViewDataBinding.<WinterServiceListFragmentBinding>inflateInternal(inflater, R.layout.winter_service_list_fragment, null, false, component);
  }

  @NonNull
  public static WinterServiceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is added to parent only when attachToParent is true; otherwise parent only
    // informs inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WinterServiceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<WinterServiceListFragmentBinding>inflateInternal(inflater, R.layout.winter_service_list_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static WinterServiceListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WinterServiceListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the base bind result is cast to this type.
    return (WinterServiceListFragmentBinding)bind(component, view, R.layout.winter_service_list_fragment);
  }
}
