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
 * Binding for the dialog that asks for the mower serial.
 */
public abstract class WarrantySerialDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText serialTxt;

  @NonNull
  public final com.google.android.material.button.MaterialButton okBtn;

  protected WarrantySerialDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textfield.TextInputEditText serialTxt, com.google.android.material.button.MaterialButton okBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serialTxt = serialTxt;
    this.okBtn = okBtn;
  }

  @NonNull
  public static WarrantySerialDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarrantySerialDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<WarrantySerialDialogLayoutBinding>inflateInternal(inflater, R.layout.warranty_serial_dialog_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WarrantySerialDialogLayoutBinding bind(@NonNull View view) {
    return (WarrantySerialDialogLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warranty_serial_dialog_layout);
  }
}
