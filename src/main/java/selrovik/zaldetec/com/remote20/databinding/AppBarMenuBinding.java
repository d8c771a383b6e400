/*
 * Declares typed fields for the app_bar_menu layout, a toolbar plus the binding of an included
 * home-menu layout, on top of ViewDataBinding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.app_bar_menu, using
 * DataBindingUtil.getDefaultComponent() when no component is given. bind narrows the base class
 * result for an existing view. The class is abstract, so only these factories produce instances.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class AppBarMenuBinding extends ViewDataBinding {
  /**
   * Holds a binding, not a view: the included layout's own views and bound values are reached
   * through this object.
   */
  @NonNull
  public final Am2000HomemenuLayoutBinding container;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is forwarded to ViewDataBinding to size its observed-field slots; container
   * and toolbar are stored as given.
   */
  protected AppBarMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Am2000HomemenuLayoutBinding container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AppBarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so the default component is used when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root; root may be null only when attachToRoot
    // is false.
    return ViewDataBinding.<AppBarMenuBinding>inflateInternal(inflater, R.layout.app_bar_menu, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root without parent layout params.
    return ViewDataBinding.<AppBarMenuBinding>inflateInternal(inflater, R.layout.app_bar_menu, null, false, component);
  }

  public static AppBarMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's ID to the base bind and casts the result to this type.
    return (AppBarMenuBinding)bind(component, view, R.layout.app_bar_menu);
  }
}
