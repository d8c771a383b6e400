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
 * Binding for plan_renewal_layout: voucher entry, typed or read from its QR code, to renew a robot's data plan.
 */
public abstract class PlanRenewalLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView barcodeImg;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText barcodeText;

  @NonNull
  public final it.valsavik.vision.barcodereaderlibrary.ui.camera.GraphicOverlay graphicOverlay;

  @NonNull
  public final com.google.android.material.button.MaterialButton okBtn;

  @NonNull
  public final it.valsavik.vision.barcodereaderlibrary.ui.camera.CameraSourcePreview preview;

  @NonNull
  public final com.google.android.material.card.MaterialCardView previewCard;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final com.google.android.material.button.MaterialButton qrBtn;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputLayout2;

  protected PlanRenewalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView barcodeImg, com.google.android.material.textfield.TextInputEditText barcodeText, it.valsavik.vision.barcodereaderlibrary.ui.camera.GraphicOverlay graphicOverlay, com.google.android.material.button.MaterialButton okBtn, it.valsavik.vision.barcodereaderlibrary.ui.camera.CameraSourcePreview preview, com.google.android.material.card.MaterialCardView previewCard, android.widget.ProgressBar progress, com.google.android.material.button.MaterialButton qrBtn, com.google.android.material.textfield.TextInputLayout textInputLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeImg = barcodeImg;
    this.barcodeText = barcodeText;
    this.graphicOverlay = graphicOverlay;
    this.okBtn = okBtn;
    this.preview = preview;
    this.previewCard = previewCard;
    this.progress = progress;
    this.qrBtn = qrBtn;
    this.textInputLayout2 = textInputLayout2;
  }

  @NonNull
  public static PlanRenewalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanRenewalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlanRenewalLayoutBinding>inflateInternal(inflater, R.layout.plan_renewal_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlanRenewalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanRenewalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlanRenewalLayoutBinding>inflateInternal(inflater, R.layout.plan_renewal_layout, null, false, component);
  }

  public static PlanRenewalLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanRenewalLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlanRenewalLayoutBinding)bind(component, view, R.layout.plan_renewal_layout);
  }
}
