/*
 * Gives typed access to a data-binding layout that contains a Material checkbox, exposed as
 * showAgain. The inflate overloads either attach the view to a parent or return it detached, and
 * bind wraps a view that already exists. The shorter overloads pass the default binding component
 * to the deprecated ones that take a component.
 */
package it.valsavik.vision.barcodereaderlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import it.valsavik.vision.barcodereaderlibrary.R;

public abstract class CameraInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox showAgain;

  /**
   * The local field count is passed on to ViewDataBinding, which uses it to track observable
   * fields for this layout.
   */
  protected CameraInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox showAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showAgain = showAgain;
  }

  @NonNull
  public static CameraInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent supplies whatever binding component the app has
    // registered globally, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.camera_info_layout and returns the binding generated for
    // it, cast to this type.
    return ViewDataBinding.<CameraInfoLayoutBinding>inflateInternal(inflater, R.layout.camera_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CameraInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraInfoLayoutBinding>inflateInternal(inflater, R.layout.camera_info_layout, null, false, component);
  }

  @NonNull
  public static CameraInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind checks that the view was inflated from camera_info_layout before the
    // result is cast to this class.
    return (CameraInfoLayoutBinding)bind(component, view, R.layout.camera_info_layout);
  }
}
