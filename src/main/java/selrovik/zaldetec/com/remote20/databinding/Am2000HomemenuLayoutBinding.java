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
 * Binding for am2000_homemenu_layout: the progress and label of the AM2000-line menu activities while they read or write.
 */
public abstract class Am2000HomemenuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout body;

  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final android.widget.ProgressBar progress;

  @Bindable
  protected selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel mMower;

  protected Am2000HomemenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout body, android.widget.TextView label, android.widget.ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.label = label;
    this.progress = progress;
  }

  public abstract void setMower(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel mower);

  @Nullable
  public selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel getMower() {
    return mMower;
  }

  @NonNull
  public static Am2000HomemenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am2000HomemenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Am2000HomemenuLayoutBinding>inflateInternal(inflater, R.layout.am2000_homemenu_layout, root, attachToRoot, component);
  }

  @NonNull
  public static Am2000HomemenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am2000HomemenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Am2000HomemenuLayoutBinding>inflateInternal(inflater, R.layout.am2000_homemenu_layout, null, false, component);
  }

  public static Am2000HomemenuLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am2000HomemenuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (Am2000HomemenuLayoutBinding)bind(component, view, R.layout.am2000_homemenu_layout);
  }
}
