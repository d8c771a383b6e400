package com.valdalor.winterservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdalor.winterservice.R;

/**
 * Binding for one device card: name, serial and revision rows.
 */
public abstract class WarrantyDeviceListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout nameLl;

  @NonNull
  public final android.widget.LinearLayout revisionLl;

  @NonNull
  public final android.widget.LinearLayout serialLl;

  @Bindable
  protected com.valdalor.winterservice.model.Device mDevice;

  protected WarrantyDeviceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout nameLl, android.widget.LinearLayout revisionLl, android.widget.LinearLayout serialLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameLl = nameLl;
    this.revisionLl = revisionLl;
    this.serialLl = serialLl;
  }

  public abstract void setDevice(@Nullable com.valdalor.winterservice.model.Device device);

  @Nullable
  public com.valdalor.winterservice.model.Device getDevice() {
    return mDevice;
  }

  @NonNull
  public static WarrantyDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarrantyDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<WarrantyDeviceListItemBinding>inflateInternal(inflater, R.layout.warranty_device_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WarrantyDeviceListItemBinding bind(@NonNull View view) {
    return (WarrantyDeviceListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warranty_device_list_item);
  }
}
