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
 * The views of l60_work_layout: its title and the bindings of its main and advanced parts.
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
  public static L60WorkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<L60WorkLayoutBinding>inflateInternal(inflater, R.layout.l60_work_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static L60WorkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static L60WorkLayoutBinding bind(@NonNull View view) {
    return (L60WorkLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.l60_work_layout);
  }
}
