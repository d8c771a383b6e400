/*
 * Declares the binding for the base station distance layout. It exposes the title, message, robot
 * image, toggle group, four buttons and action button as public final fields, and holds the mower
 * view model that the implementation binds. Static inflate and bind factories create or resolve
 * the binding for R.layout.base_station_distance_layout; the overloads without a component use
 * DataBindingUtil's default one.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel;

public abstract class BaseStationDistanceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionBtn;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final TextView message;

  @NonNull
  public final AppCompatImageView robotImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  /**
   * May be null; the implementation then falls back to program id 0 when setting the robot image.
   */
  @Bindable
  protected MowerViewModel mMowerViewModel;

  /**
   * The four Buttons share a type, so argument order alone decides which view becomes button1 to
   * button4.
   */
  protected BaseStationDistanceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionBtn, Button button1, Button button2, Button button3,
      Button button4, TextView message, AppCompatImageView robotImage, TextView title,
      MaterialButtonToggleGroup toggleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.message = message;
    this.robotImage = robotImage;
    this.title = title;
    this.toggleButton = toggleButton;
  }

  /**
   * The implementation stores the model, marks its dirty bit and schedules a rebind.
   */
  public abstract void setMowerViewModel(@Nullable MowerViewModel mowerViewModel);

  @Nullable
  public MowerViewModel getMowerViewModel() {
    return mMowerViewModel;
  }

  @NonNull
  public static BaseStationDistanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseStationDistanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the layout takes root's layout params but is not added to root.
    return ViewDataBinding.<BaseStationDistanceLayoutBinding>inflateInternal(inflater, R.layout.base_station_distance_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BaseStationDistanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseStationDistanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root leaves the view detached and without layout params from a parent.
    return ViewDataBinding.<BaseStationDistanceLayoutBinding>inflateInternal(inflater, R.layout.base_station_distance_layout, null, false, component);
  }

  public static BaseStationDistanceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseStationDistanceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BaseStationDistanceLayoutBinding)bind(component, view, R.layout.base_station_distance_layout);
  }
}
