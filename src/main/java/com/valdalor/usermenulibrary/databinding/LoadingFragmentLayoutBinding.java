package com.valdalor.usermenulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdalor.usermenulibrary.R;

/**
 * Binding for the loading sheet. It has no variables and no views the code reads.
 */
public abstract class LoadingFragmentLayoutBinding extends ViewDataBinding {
  protected LoadingFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LoadingFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LoadingFragmentLayoutBinding>inflateInternal(inflater, R.layout.loading_fragment_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingFragmentLayoutBinding bind(@NonNull View view) {
    return (LoadingFragmentLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.loading_fragment_layout);
  }
}
