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
 * Binding for detect_layout: the progress and label shown while a robot model is detected.
 */
public abstract class DetectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView detectLabel;

  @NonNull
  public final android.widget.ProgressBar detectProgress;

  protected DetectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView detectLabel, android.widget.ProgressBar detectProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detectLabel = detectLabel;
    this.detectProgress = detectProgress;
  }

  @NonNull
  public static DetectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetectLayoutBinding>inflateInternal(inflater, R.layout.detect_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DetectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetectLayoutBinding>inflateInternal(inflater, R.layout.detect_layout, null, false, component);
  }

  public static DetectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DetectLayoutBinding)bind(component, view, R.layout.detect_layout);
  }
}
