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
 * Data binding base for progress_dialog_layout (the form the databinding compiler writes).
 */
public abstract class ProgressDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView messageTxt;

  @Bindable
  protected String mMessage;

  protected ProgressDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView messageTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTxt = messageTxt;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgressDialogLayoutBinding>inflateInternal(inflater, R.layout.progress_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ProgressDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProgressDialogLayoutBinding)bind(component, view, R.layout.progress_dialog_layout);
  }
}
