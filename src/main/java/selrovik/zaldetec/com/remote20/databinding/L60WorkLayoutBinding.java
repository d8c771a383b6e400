package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for l60_work_layout: the L60 work command sheet (title, main and advanced parts).
 */
public abstract class L60WorkLayoutBinding extends ViewDataBinding {
  @NonNull
  public final selrovik.zaldetec.com.remote20.databinding.L60AdvancedLayoutBinding advanced;

  @NonNull
  public final selrovik.zaldetec.com.remote20.databinding.L60WorkMainLayoutBinding main;

  @NonNull
  public final android.widget.TextView title;

  protected L60WorkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, selrovik.zaldetec.com.remote20.databinding.L60AdvancedLayoutBinding advanced, selrovik.zaldetec.com.remote20.databinding.L60WorkMainLayoutBinding main, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advanced = advanced;
    this.main = main;
    this.title = title;
  }

  @NonNull
  public static L60WorkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static L60WorkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<L60WorkLayoutBinding>inflateInternal(inflater, R.layout.l60_work_layout, root, attachToRoot, component);
  }

  @NonNull
  public static L60WorkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static L60WorkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<L60WorkLayoutBinding>inflateInternal(inflater, R.layout.l60_work_layout, null, false, component);
  }

  public static L60WorkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static L60WorkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (L60WorkLayoutBinding)bind(component, view, R.layout.l60_work_layout);
  }
}
