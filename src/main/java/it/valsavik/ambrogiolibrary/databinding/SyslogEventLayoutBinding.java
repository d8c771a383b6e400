package it.valsavik.ambrogiolibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.valsavik.ambrogiolibrary.R;

/**
 * Data binding base for syslog_event_layout (the form the databinding compiler writes).
 */
public abstract class SyslogEventLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView container;

  @NonNull
  public final android.widget.LinearLayout main;

  @Bindable
  protected it.valsavik.ambrogiolibrary.syslog.SyslogEvent mInfo;

  @Bindable
  protected it.valsavik.ambrogiolibrary.syslog.SyslogUiHelper mHelper;

  protected SyslogEventLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView container, android.widget.LinearLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.main = main;
  }

  public abstract void setInfo(@Nullable it.valsavik.ambrogiolibrary.syslog.SyslogEvent info);

  @Nullable
  public it.valsavik.ambrogiolibrary.syslog.SyslogEvent getInfo() {
    return mInfo;
  }

  public abstract void setHelper(@Nullable it.valsavik.ambrogiolibrary.syslog.SyslogUiHelper helper);

  @Nullable
  public it.valsavik.ambrogiolibrary.syslog.SyslogUiHelper getHelper() {
    return mHelper;
  }

  @NonNull
  public static SyslogEventLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SyslogEventLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SyslogEventLayoutBinding>inflateInternal(inflater, R.layout.syslog_event_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SyslogEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SyslogEventLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyslogEventLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SyslogEventLayoutBinding)bind(component, view, R.layout.syslog_event_layout);
  }
}
