package com.zaldetec.valdalor.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldetec.valdalor.commons.R;

/**
 * Binding of simple_country_item_layout (written here in place of the databinding compiler's
 * output): a country's flag and name.
 */
public abstract class SimpleCountryItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView flagImg;

  protected SimpleCountryItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countryName, ImageView flagImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryName = countryName;
    this.flagImg = flagImg;
  }

  @NonNull
  public static SimpleCountryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.simple_country_item_layout, root, attachToRoot);
  }
}
