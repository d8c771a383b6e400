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
 * Binding for small_manual_list_item: one language of a robot manual (flag and language); a tap opens it, downloading it first.
 */
public abstract class SmallManualListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView17;

  @Bindable
  protected selrovik.zaldetec.com.remote20.bindingmodels.ManualItemViewModel mManual;

  protected SmallManualListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageView17) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView17 = imageView17;
  }

  public abstract void setManual(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.ManualItemViewModel manual);

  @Nullable
  public selrovik.zaldetec.com.remote20.bindingmodels.ManualItemViewModel getManual() {
    return mManual;
  }

  @NonNull
  public static SmallManualListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmallManualListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmallManualListItemBinding>inflateInternal(inflater, R.layout.small_manual_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SmallManualListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmallManualListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmallManualListItemBinding>inflateInternal(inflater, R.layout.small_manual_list_item, null, false, component);
  }

  public static SmallManualListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallManualListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmallManualListItemBinding)bind(component, view, R.layout.small_manual_list_item);
  }
}
