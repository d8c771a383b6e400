package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for language_item_layout: one language of the AM2000-line language menu, highlighted when selected.
 */
public abstract class LanguageItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView2;

  @Bindable
  protected selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel.LanguageItemModel mLang;

  protected LanguageItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
  }

  public abstract void setLang(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel.LanguageItemModel lang);

  @Nullable
  public selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel.LanguageItemModel getLang() {
    return mLang;
  }

  @NonNull
  public static LanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LanguageItemLayoutBinding>inflateInternal(inflater, R.layout.language_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LanguageItemLayoutBinding>inflateInternal(inflater, R.layout.language_item_layout, null, false, component);
  }

  public static LanguageItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanguageItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LanguageItemLayoutBinding)bind(component, view, R.layout.language_item_layout);
  }
}
