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
 * Binding for activity_connect_client_list: the phones authorised on a robot.
 */
public abstract class ActivityConnectClientListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frame;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  protected ActivityConnectClientListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout frame, androidx.recyclerview.widget.RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.list = list;
  }

  @NonNull
  public static ActivityConnectClientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectClientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectClientListBinding>inflateInternal(inflater, R.layout.activity_connect_client_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectClientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectClientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectClientListBinding>inflateInternal(inflater, R.layout.activity_connect_client_list, null, false, component);
  }

  public static ActivityConnectClientListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectClientListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConnectClientListBinding)bind(component, view, R.layout.activity_connect_client_list);
  }
}
