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
 * Binding for the autocheck page: the test results of a warranty doc.
 */
public abstract class WarrantyAutocheckLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tests;

  @Bindable
  protected com.valdalor.winterservice.model.WarrantyDoc mDoc;

  protected WarrantyAutocheckLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView tests) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tests = tests;
  }

  public abstract void setDoc(@Nullable com.valdalor.winterservice.model.WarrantyDoc doc);

  @Nullable
  public com.valdalor.winterservice.model.WarrantyDoc getDoc() {
    return mDoc;
  }

  @NonNull
  public static WarrantyAutocheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarrantyAutocheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<WarrantyAutocheckLayoutBinding>inflateInternal(inflater, R.layout.warranty_autocheck_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WarrantyAutocheckLayoutBinding bind(@NonNull View view) {
    return (WarrantyAutocheckLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warranty_autocheck_layout);
  }
}
