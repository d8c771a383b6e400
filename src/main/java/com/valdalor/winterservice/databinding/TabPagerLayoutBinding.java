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
 * Binding for a tab of the warranty detail pager: its title.
 */
public abstract class TabPagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tabTitle;

  protected TabPagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabTitle = tabTitle;
  }

  @NonNull
  public static TabPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TabPagerLayoutBinding>inflateInternal(inflater, R.layout.tab_pager_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabPagerLayoutBinding bind(@NonNull View view) {
    return (TabPagerLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tab_pager_layout);
  }
}
