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
 * Binding for l60_work_main_layout: start time and duration of an L60 work command, with play and cancel.
 */
public abstract class L60WorkMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton cancel;

  @NonNull
  public final android.widget.SeekBar duration;

  @NonNull
  public final com.google.android.material.button.MaterialButton play;

  @NonNull
  public final android.widget.TextView startTime;

  @NonNull
  public final android.widget.TextView startTimeLabel;

  @NonNull
  public final android.widget.TextView stopTime;

  protected L60WorkMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton cancel, android.widget.SeekBar duration, com.google.android.material.button.MaterialButton play, android.widget.TextView startTime, android.widget.TextView startTimeLabel, android.widget.TextView stopTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.duration = duration;
    this.play = play;
    this.startTime = startTime;
    this.startTimeLabel = startTimeLabel;
    this.stopTime = stopTime;
  }

  @NonNull
  public static L60WorkMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static L60WorkMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<L60WorkMainLayoutBinding>inflateInternal(inflater, R.layout.l60_work_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static L60WorkMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static L60WorkMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<L60WorkMainLayoutBinding>inflateInternal(inflater, R.layout.l60_work_main_layout, null, false, component);
  }

  public static L60WorkMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static L60WorkMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (L60WorkMainLayoutBinding)bind(component, view, R.layout.l60_work_main_layout);
  }
}
