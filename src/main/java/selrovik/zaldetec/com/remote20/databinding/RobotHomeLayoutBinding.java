/*
 * Exposes the robot home screen layout as a binding with three typed views (map fragment
 * container, nested scroll view and the swipe-refresh root) and five bindable inputs: a shortcut
 * handler, working statistics, a mower view model, a main view model and an application
 * descriptor. Each input has an abstract setter that the concrete subclass implements, and a
 * getter that returns the matching protected field unchanged. The static inflate and bind
 * factories tie the class to robot_home_layout and delegate construction to ViewDataBinding.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.connect.stats.WorkingStatistics;
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler;
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel;
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel;

public abstract class RobotHomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * The bindable fields are written only by the subclass setters, so each is null until its setter
   * runs.
   */
  @Bindable
  protected ShortcutHandler mHandler;

  @Bindable
  protected WorkingStatistics mWorkingStats;

  @Bindable
  protected MowerViewModel mViewModel;

  @Bindable
  protected MainViewModel mMainViewModel;

  @Bindable
  protected ApplicationFunctionalityDescriptor mApp;

  /**
   * _localFieldCount sizes the base class's table of observed sources; the concrete subclass
   * passes 3.
   */
  protected RobotHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView mapFragment, NestedScrollView nestedScrollView,
      SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapFragment = mapFragment;
    this.nestedScrollView = nestedScrollView;
    this.swipeLayout = swipeLayout;
  }

  /**
   * An implementation must store the value in mHandler, because getHandler reads only that field;
   * the other four setters follow the same pattern with their own fields.
   */
  public abstract void setHandler(@Nullable ShortcutHandler handler);

  @Nullable
  public ShortcutHandler getHandler() {
    return mHandler;
  }

  public abstract void setWorkingStats(@Nullable WorkingStatistics workingStats);

  @Nullable
  public WorkingStatistics getWorkingStats() {
    return mWorkingStats;
  }

  public abstract void setViewModel(@Nullable MowerViewModel viewModel);

  @Nullable
  public MowerViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setApp(@Nullable ApplicationFunctionalityDescriptor app);

  @Nullable
  public ApplicationFunctionalityDescriptor getApp() {
    return mApp;
  }

  @NonNull
  public static RobotHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form: it forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RobotHomeLayoutBinding>inflateInternal(inflater, R.layout.robot_home_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RobotHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against a container and the
    // view is returned unattached.
    return ViewDataBinding.<RobotHomeLayoutBinding>inflateInternal(inflater, R.layout.robot_home_layout, null, false, component);
  }

  public static RobotHomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RobotHomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view root was inflated from robot_home_layout, since the base bind
    // resolves the binding class by that layout id.
    return (RobotHomeLayoutBinding)bind(component, view, R.layout.robot_home_layout);
  }
}
