/*
 * Declares the typed handle for the amico_qr_code_fragment layout: four public view references,
 * two bindable variables, and static factories that inflate or bind the layout through the data
 * binding library. Setting the variables is left to a subclass, and the getters just return the
 * stored fields. Each factory ends in inflateInternal or bind with
 * R.layout.amico_qr_code_fragment.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.valsavik.vision.barcodereaderlibrary.ui.camera.CameraSourcePreview;
import it.valsavik.vision.barcodereaderlibrary.ui.camera.GraphicOverlay;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.amico.model.Amico;
import selrovik.zaldetec.com.remote20.amico.ui.AmicoGarageViewModel;

public abstract class AmicoQrCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout captureLayout;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final TextView textView27;

  /**
   * Protected so that the subclass setter can assign it; the getter returns whatever was last
   * stored, which is null until a value is set.
   */
  @Bindable
  protected AmicoGarageViewModel mViewModel;

  @Bindable
  protected Amico mAmico;

  protected AmicoQrCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout captureLayout, GraphicOverlay graphicOverlay, CameraSourcePreview preview,
      TextView textView27) {
    // _localFieldCount tells the base class how many observable fields to track; the view
    // references are fixed here and cannot change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.captureLayout = captureLayout;
    this.graphicOverlay = graphicOverlay;
    this.preview = preview;
    this.textView27 = textView27;
  }

  public abstract void setViewModel(@Nullable AmicoGarageViewModel viewModel);

  @Nullable
  public AmicoGarageViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAmico(@Nullable Amico amico);

  @Nullable
  public Amico getAmico() {
    return mAmico;
  }

  @NonNull
  public static AmicoQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the deprecated overload below lets a caller pass its
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmicoQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AmicoQrCodeFragmentBinding>inflateInternal(inflater, R.layout.amico_qr_code_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AmicoQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmicoQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AmicoQrCodeFragmentBinding>inflateInternal(inflater, R.layout.amico_qr_code_fragment, null, false, component);
  }

  public static AmicoQrCodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmicoQrCodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding type to build for an already inflated view;
    // the result is then cast to this type.
    return (AmicoQrCodeFragmentBinding)bind(component, view, R.layout.amico_qr_code_fragment);
  }
}
