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

import it.valsavik.ambrogiolibrary.robots.DeviceInfo;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for device_info_item_layout: one robot board's name, serial number and software revision.
 */
public abstract class DeviceInfoItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceRevision;

  @NonNull
  public final TextView deviceSerial;

  @Bindable
  protected DeviceInfo mDevice;

  protected DeviceInfoItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceName, TextView deviceRevision, TextView deviceSerial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceName = deviceName;
    this.deviceRevision = deviceRevision;
    this.deviceSerial = deviceSerial;
  }

  public abstract void setDevice(@Nullable DeviceInfo device);

  @Nullable
  public DeviceInfo getDevice() {
    return mDevice;
  }

  @NonNull
  public static DeviceInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceInfoItemLayoutBinding>inflateInternal(inflater, R.layout.device_info_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceInfoItemLayoutBinding>inflateInternal(inflater, R.layout.device_info_item_layout, null, false, component);
  }

  public static DeviceInfoItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceInfoItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceInfoItemLayoutBinding)bind(component, view, R.layout.device_info_item_layout);
  }
}
