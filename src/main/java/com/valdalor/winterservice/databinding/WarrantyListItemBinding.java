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
 * Binding for one warranty row: result icon, report time and test count.
 */
public abstract class WarrantyListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView resultImg;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView subtitle;

  protected WarrantyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView resultImg, android.widget.TextView title, android.widget.TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultImg = resultImg;
    this.title = title;
    this.subtitle = subtitle;
  }

  @NonNull
  public static WarrantyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarrantyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<WarrantyListItemBinding>inflateInternal(inflater, R.layout.warranty_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WarrantyListItemBinding bind(@NonNull View view) {
    return (WarrantyListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warranty_list_item);
  }
}
