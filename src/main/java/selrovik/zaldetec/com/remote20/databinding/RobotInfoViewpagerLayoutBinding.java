/*
 * Declares the view handles and the two bindable view-model variables for the robot-info pager
 * layout, and leaves both setters abstract so a subclass can mark itself dirty and rebind. Every
 * static inflate and bind method ends in ViewDataBinding.inflateInternal or bind with the
 * robot_info_viewpager_layout resource. The overloads without a component argument pass
 * DataBindingUtil's default component, while the deprecated ones take the component explicitly.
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

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel;
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel;

public abstract class RobotInfoViewpagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton closeBtn;

  @NonNull
  public final RecyclerView devicesLl;

  @NonNull
  public final TextView devicesTxt;

  @NonNull
  public final TextView statsTxt;

  @NonNull
  public final TextView warrantyTxt;

  /**
   * Written only through the abstract setter so the subclass can schedule a rebind; the getter
   * returns the last stored value, which may be null.
   */
  @Bindable
  protected MowerViewModel mViewmodel;

  @Bindable
  protected MainViewModel mMainViewModel;

  /**
   * The subclass resolves the views once and hands them in; final fields keep them tied to this
   * inflated tree, and _localFieldCount sizes the slots used for observing observable objects and
   * LiveData.
   */
  protected RobotInfoViewpagerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton closeBtn, RecyclerView devicesLl, TextView devicesTxt,
      TextView statsTxt, TextView warrantyTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.devicesLl = devicesLl;
    this.devicesTxt = devicesTxt;
    this.statsTxt = statsTxt;
    this.warrantyTxt = warrantyTxt;
  }

  public abstract void setViewmodel(@Nullable MowerViewModel viewmodel);

  @Nullable
  public MowerViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static RobotInfoViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotInfoViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RobotInfoViewpagerLayoutBinding>inflateInternal(inflater, R.layout.robot_info_viewpager_layout, null, false, component);
  }

  @NonNull
  public static RobotInfoViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged; with a null root the view cannot be attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotInfoViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RobotInfoViewpagerLayoutBinding>inflateInternal(inflater, R.layout.robot_info_viewpager_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RobotInfoViewpagerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotInfoViewpagerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a hierarchy that is already inflated instead of creating a new one; view is
    // expected to be the root of a robot_info_viewpager_layout tree.
    return (RobotInfoViewpagerLayoutBinding)bind(component, view, R.layout.robot_info_viewpager_layout);
  }
}
