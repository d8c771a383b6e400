/*
 * Gives typed access to the amico_scanner_fragment layout: eight view references fixed at
 * construction, a bindable AmicoScanViewModel and Amico, and static factories that inflate or bind
 * the layout through the data binding library. Subclasses supply the setters, so they decide which
 * variable changes trigger a rebind. The non-deprecated factories pass the default component to
 * the deprecated overloads, which call inflateInternal or bind with the layout id.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.amico.model.Amico;
import selrovik.zaldetec.com.remote20.amico.ui.AmicoScanViewModel;

public abstract class AmicoScannerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final TextView descrTv;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton searchAgainBtn;

  /**
   * Read by the getter and by the subclass click handler at the moment of a click, so it may still
   * be null at either point.
   */
  @Bindable
  protected AmicoScanViewModel mViewModel;

  @Bindable
  protected Amico mAmico;

  /**
   * The arguments come in field order, which differs from the order of the slots the subclass
   * reads them from in the mapped bindings array.
   */
  protected AmicoScannerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonsLayout, MaterialButton cancelBtn, TextView descrTv,
      AppCompatImageView imageView, AppCompatImageView imageView2, ProgressBar progress,
      ConstraintLayout rootLayout, MaterialButton searchAgainBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayout = buttonsLayout;
    this.cancelBtn = cancelBtn;
    this.descrTv = descrTv;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.searchAgainBtn = searchAgainBtn;
  }

  public abstract void setViewModel(@Nullable AmicoScanViewModel viewModel);

  public abstract void setAmico(@Nullable Amico amico);

  @Nullable
  public AmicoScanViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Amico getAmico() {
    return mAmico;
  }

  @NonNull
  public static AmicoScannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root, and a non-null root also
    // supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmicoScannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AmicoScannerFragmentBinding>inflateInternal(inflater, R.layout.amico_scanner_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AmicoScannerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmicoScannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root.
    return ViewDataBinding.<AmicoScannerFragmentBinding>inflateInternal(inflater, R.layout.amico_scanner_fragment, null, false, component);
  }

  public static AmicoScannerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmicoScannerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by layout id, then casts the result to
    // this type.
    return (AmicoScannerFragmentBinding)bind(component, view, R.layout.amico_scanner_fragment);
  }
}
