package com.valdalor.winterservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdalor.winterservice.R;
import com.valdalor.winterservice.model.WarrantyDoc;

/**
 * Base for warranty_devices_layout. It holds the devices list view and the bindable WarrantyDoc;
 * the subclass does the wiring.
 */
public abstract class WarrantyDevicesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView devices;

  @Bindable
  protected WarrantyDoc mDoc;

  protected WarrantyDevicesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView devices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devices = devices;
  }

  /**
   * An implementation stores the doc and schedules a rebind. Null is allowed.
   */
  public abstract void setDoc(@Nullable WarrantyDoc doc);

  @Nullable
  public WarrantyDoc getDoc() {
    return mDoc;
  }

  @NonNull
  public static WarrantyDevicesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other version {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static WarrantyDevicesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. Root also supplies its layout params.
    return ViewDataBinding.<WarrantyDevicesLayoutBinding>inflateInternal(inflater, R.layout.warranty_devices_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WarrantyDevicesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other version {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static WarrantyDevicesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout params of the layout's root element are not applied.
    return ViewDataBinding.<WarrantyDevicesLayoutBinding>inflateInternal(inflater, R.layout.warranty_devices_layout, null, false, component);
  }

  public static WarrantyDevicesLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other version {@link #bind(View)} instead.
   */
  @Deprecated
  public static WarrantyDevicesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a warranty_devices_layout.
    return (WarrantyDevicesLayoutBinding)bind(component, view, R.layout.warranty_devices_layout);
  }
}
