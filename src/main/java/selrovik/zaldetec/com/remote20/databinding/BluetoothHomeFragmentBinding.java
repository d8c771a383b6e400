/*
 * Holds the two view references of the Bluetooth home fragment layout, a connect button and a
 * scroll container, together with seven bindable variables the layout can read. These are the view
 * model, shortcut handler, robot status, device status, online flag, profile index and app
 * descriptor. Each variable has a getter here and an abstract setter left to a subclass, which
 * decides how a change reaches the views. The static inflate and bind overloads create the binding
 * for R.layout.bluetooth_home_fragment through ViewDataBinding.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdalor.mowercontrollerlibrary.mower.model.DeviceStatus;

import it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus;

import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler;
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel;

public abstract class BluetoothHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton connectBtn;

  @NonNull
  public final NestedScrollView scroll;

  @Bindable
  protected MowerViewModel mViewModel;

  @Bindable
  protected ShortcutHandler mHandler;

  @Bindable
  protected BaseRobotStatus mStatus;

  @Bindable
  protected DeviceStatus mDeviceStatus;

  /**
   * Boxed, so it can be null as well as true or false, and getOnLine can therefore return null.
   */
  @Bindable
  protected Boolean mOnLine;

  /**
   * A primitive, so it reads 0 until a profile index is set.
   */
  @Bindable
  protected int mProfileIndex;

  @Bindable
  protected ApplicationFunctionalityDescriptor mApp;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * views arrive already resolved from the layout.
   */
  protected BluetoothHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton connectBtn, NestedScrollView scroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectBtn = connectBtn;
    this.scroll = scroll;
  }

  public abstract void setViewModel(@Nullable MowerViewModel viewModel);

  public abstract void setHandler(@Nullable ShortcutHandler handler);

  public abstract void setStatus(@Nullable BaseRobotStatus status);

  public abstract void setDeviceStatus(@Nullable DeviceStatus deviceStatus);

  public abstract void setOnLine(@Nullable Boolean onLine);

  public abstract void setProfileIndex(int profileIndex);

  public abstract void setApp(@Nullable ApplicationFunctionalityDescriptor app);

  @Nullable
  public MowerViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ShortcutHandler getHandler() {
    return mHandler;
  }

  @Nullable
  public BaseRobotStatus getStatus() {
    return mStatus;
  }

  @Nullable
  public DeviceStatus getDeviceStatus() {
    return mDeviceStatus;
  }

  @Nullable
  public Boolean getOnLine() {
    return mOnLine;
  }

  public int getProfileIndex() {
    return mProfileIndex;
  }

  @Nullable
  public ApplicationFunctionalityDescriptor getApp() {
    return mApp;
  }

  @NonNull
  public static BluetoothHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BluetoothHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params; with attachToRoot true, the inflated layout is also added
    // to it.
    return ViewDataBinding.<BluetoothHomeFragmentBinding>inflateInternal(inflater, R.layout.bluetooth_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BluetoothHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BluetoothHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left detached, so the caller must add the binding's root view
    // to a hierarchy itself.
    return ViewDataBinding.<BluetoothHomeFragmentBinding>inflateInternal(inflater, R.layout.bluetooth_home_fragment, null, false, component);
  }

  public static BluetoothHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BluetoothHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a bluetooth_home_fragment layout, since the binding is looked
    // up by that layout id and then cast.
    return (BluetoothHomeFragmentBinding)bind(component, view, R.layout.bluetooth_home_fragment);
  }
}
