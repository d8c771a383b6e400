/*
 * Declares the data-binding holder for the progress dialog layout: one message TextView plus a
 * bindable message string whose setter a subclass supplies. Every static inflate and bind overload
 * reaches ViewDataBinding's inflateInternal or bind with progress_dialog_layout. The overloads
 * without a component argument pass DataBindingUtil's default component, and the ones that take a
 * component are marked deprecated.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class ProgressDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageTxt;

  /**
   * Holds the last value given to setMessage and is read back by getMessage; it is null until a
   * message is set.
   */
  @Bindable
  protected String mMessage;

  protected ProgressDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTxt = messageTxt;
  }

  /**
   * The implementation in this package stores the value, marks it dirty and requests a rebind so
   * messageTxt shows it.
   */
  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ProgressDialogLayoutBinding>inflateInternal(inflater, R.layout.progress_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProgressDialogLayoutBinding>inflateInternal(inflater, R.layout.progress_dialog_layout, null, false, component);
  }

  public static ProgressDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProgressDialogLayoutBinding)bind(component, view, R.layout.progress_dialog_layout);
  }
}
