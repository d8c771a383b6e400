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
 * Binding of gps_permission_rationale: why the friends scan needs location turned on, and the button that asks for it.
 */
public abstract class GpsPermissionRationaleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView gpsImage;

  @NonNull
  public final android.widget.TextView gpsRationaleText;

  @NonNull
  public final com.google.android.material.button.MaterialButton allowBtn;

  @Bindable
  protected selrovik.zaldetec.com.remote20.amico.ui.AmicoScanViewModel mViewModel;

  protected GpsPermissionRationaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView gpsImage,
      android.widget.TextView gpsRationaleText,
      com.google.android.material.button.MaterialButton allowBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpsImage = gpsImage;
    this.gpsRationaleText = gpsRationaleText;
    this.allowBtn = allowBtn;
  }

  public abstract void setViewModel(@Nullable selrovik.zaldetec.com.remote20.amico.ui.AmicoScanViewModel viewModel);

  @Nullable
  public selrovik.zaldetec.com.remote20.amico.ui.AmicoScanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GpsPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpsPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GpsPermissionRationaleBinding>inflateInternal(inflater, R.layout.gps_permission_rationale, root, attachToRoot, component);
  }

  @NonNull
  public static GpsPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpsPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GpsPermissionRationaleBinding>inflateInternal(inflater, R.layout.gps_permission_rationale, null, false, component);
  }

  @NonNull
  public static GpsPermissionRationaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpsPermissionRationaleBinding bind(@NonNull View view, @Nullable Object component) {
    return (GpsPermissionRationaleBinding)bind(component, view, R.layout.gps_permission_rationale);
  }
}
