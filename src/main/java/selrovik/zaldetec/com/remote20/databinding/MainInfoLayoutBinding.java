/*
 * Holds the bottom navigation bar and the frame that hosts navigation content for the main info
 * layout, together with the connect history view model bound to it. The static inflate and bind
 * overloads all go through ViewDataBinding with this layout's resource id and return the concrete
 * subclass, which fills the two view fields.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.connect.stats.ConnectHistoryViewModel;

public abstract class MainInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final FrameLayout navHost;

  /**
   * Model last passed to setViewModel; it is null until one is set.
   */
  @Bindable
  protected ConnectHistoryViewModel mViewModel;

  /**
   * Called by the subclass with the navigation bar and frame it found in the inflated hierarchy.
   */
  protected MainInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavView, FrameLayout navHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavView = bottomNavView;
    this.navHost = navHost;
  }

  public abstract void setViewModel(@Nullable ConnectHistoryViewModel viewModel);

  @Nullable
  public ConnectHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the binding component to the app-wide one from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainInfoLayoutBinding>inflateInternal(inflater, R.layout.main_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container.
    return ViewDataBinding.<MainInfoLayoutBinding>inflateInternal(inflater, R.layout.main_info_layout, null, false, component);
  }

  public static MainInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class wraps a view that was already inflated.
    return (MainInfoLayoutBinding)bind(component, view, R.layout.main_info_layout);
  }
}
