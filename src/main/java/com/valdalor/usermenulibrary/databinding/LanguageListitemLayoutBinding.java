package com.valdalor.usermenulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.am4000.defs.LanguageItemModel;

/**
 * Binding for one row of the language list: flag, name and the selected mark.
 */
public abstract class LanguageListitemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView language;

  @NonNull
  public final ImageView selected;

  @Bindable
  protected LanguageItemModel mLang;

  protected LanguageListitemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView flag, TextView language, ImageView selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flag = flag;
    this.language = language;
    this.selected = selected;
  }

  public abstract void setLang(@Nullable LanguageItemModel lang);

  @Nullable
  public LanguageItemModel getLang() {
    return mLang;
  }

  @NonNull
  public static LanguageListitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LanguageListitemLayoutBinding>inflateInternal(inflater, R.layout.language_listitem_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LanguageListitemLayoutBinding bind(@NonNull View view) {
    return (LanguageListitemLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.language_listitem_layout);
  }
}
