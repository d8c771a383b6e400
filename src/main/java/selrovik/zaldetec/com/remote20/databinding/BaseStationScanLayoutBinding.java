/*
 * Holds typed references to the six views of the base station scan layout and two bindable
 * variables, a mower view model and a UI status, and provides the factories that create it. The
 * inflate overloads load R.layout.base_station_scan_layout, and the bind overloads wrap a view
 * that is already inflated. Both go through ViewDataBinding, which returns the concrete subclass
 * with the view fields filled in. The setters are abstract, so the subclass decides which variable
 * changes schedule a redraw.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel;
import selrovik.zaldetec.com.remote20.navigation.mower.definitions.InfinityUiStatus;

public abstract class BaseStationScanLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionBtn;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final Guideline center;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Read through getMowerViewModel and written only through the abstract setter, so the subclass
   * controls whether a change reaches the views.
   */
  @Bindable
  protected MowerViewModel mMowerViewModel;

  @Bindable
  protected InfinityUiStatus mStatus;

  /**
   * Keeps the view references passed in; _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected BaseStationScanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionBtn, LottieAnimationView animation, MaterialButton cancelBtn,
      Guideline center, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.animation = animation;
    this.cancelBtn = cancelBtn;
    this.center = center;
    this.message = message;
    this.title = title;
  }

  public abstract void setMowerViewModel(@Nullable MowerViewModel mowerViewModel);

  public abstract void setStatus(@Nullable InfinityUiStatus status);

  @Nullable
  public MowerViewModel getMowerViewModel() {
    return mMowerViewModel;
  }

  @Nullable
  public InfinityUiStatus getStatus() {
    return mStatus;
  }

  @NonNull
  public static BaseStationScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseStationScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseStationScanLayoutBinding>inflateInternal(inflater, R.layout.base_station_scan_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BaseStationScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no parent layout params are applied to the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseStationScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseStationScanLayoutBinding>inflateInternal(inflater, R.layout.base_station_scan_layout, null, false, component);
  }

  public static BaseStationScanLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseStationScanLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a base_station_scan_layout, because the library
    // picks the binding class by that layout id.
    return (BaseStationScanLayoutBinding)bind(component, view, R.layout.base_station_scan_layout);
  }
}
