/*
 * Declares typed fields for the app_bar_main2 layout, a FrameLayout body and a toolbar, on top of
 * ViewDataBinding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.app_bar_main2. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). bind narrows what the base class returns for an existing
 * view. The class is abstract, so instances come only from these factories.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import selrovik.zaldetec.com.remote20.R;

public abstract class AppBarMain2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout body;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size the slots for
   * observed fields; the two views are stored as given.
   */
  protected AppBarMain2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout body, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AppBarMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload so the default component is used when the caller names
    // none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with root null no parent layout
    // params are applied.
    return ViewDataBinding.<AppBarMain2Binding>inflateInternal(inflater, R.layout.app_bar_main2, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // from a parent.
    return ViewDataBinding.<AppBarMain2Binding>inflateInternal(inflater, R.layout.app_bar_main2, null, false, component);
  }

  public static AppBarMain2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarMain2Binding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout's ID to the base bind and casts the result to this type.
    return (AppBarMain2Binding)bind(component, view, R.layout.app_bar_main2);
  }
}
