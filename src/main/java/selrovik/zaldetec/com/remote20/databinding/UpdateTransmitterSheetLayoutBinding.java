/*
 * Declares view and variable holders for the transmitter update sheet: an animation, a progress
 * indicator, title and message text, and start and close buttons, plus a mower view model and a
 * transmitter UI state. Every inflate and bind overload resolves to
 * update_transmitter_sheet_layout and returns this type, passing the data binding default
 * component where none is given. Subclasses implement the two setters and decide which views the
 * variables drive.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.valdalor.mowercontrollerlibrary.mower.transmitterhelper.TransmitterUiState;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel;

public abstract class UpdateTransmitterSheetLayoutBinding extends ViewDataBinding {
  /**
   * View fields are assigned once in the constructor from the subclass's bindings array and are
   * not reassigned afterwards.
   */
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final MaterialButton closeBtn;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final MaterialButton startBtn;

  @NonNull
  public final TextView title;

  /**
   * Both bindable variables are written only by subclass setters and read back through the getters
   * below.
   */
  @Bindable
  protected MowerViewModel mMowerViewModel;

  @Bindable
  protected TransmitterUiState mStatus;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for change
   * listeners.
   */
  protected UpdateTransmitterSheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animation, MaterialButton closeBtn, TextView message,
      LinearProgressIndicator progress, MaterialButton startBtn, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.closeBtn = closeBtn;
    this.message = message;
    this.progress = progress;
    this.startBtn = startBtn;
    this.title = title;
  }

  /**
   * Implementations decide whether setting the view model registers a listener and schedules a
   * rebind.
   */
  public abstract void setMowerViewModel(@Nullable MowerViewModel mowerViewModel);

  @Nullable
  public MowerViewModel getMowerViewModel() {
    return mMowerViewModel;
  }

  /**
   * Implementations decide whether a new status schedules a rebind of the sheet's views.
   */
  public abstract void setStatus(@Nullable TransmitterUiState status);

  @Nullable
  public TransmitterUiState getStatus() {
    return mStatus;
  }

  @NonNull
  public static UpdateTransmitterSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateTransmitterSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource named here must stay the same one used by bind below.
    return ViewDataBinding.<UpdateTransmitterSheetLayoutBinding>inflateInternal(inflater, R.layout.update_transmitter_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateTransmitterSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateTransmitterSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false attach, so no parent layout parameters are applied.
    return ViewDataBinding.<UpdateTransmitterSheetLayoutBinding>inflateInternal(inflater, R.layout.update_transmitter_sheet_layout, null, false, component);
  }

  @NonNull
  public static UpdateTransmitterSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateTransmitterSheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by update_transmitter_sheet_layout, which is why the result can be cast
    // to this type.
    return (UpdateTransmitterSheetLayoutBinding)bind(component, view, R.layout.update_transmitter_sheet_layout);
  }
}
