/*
 * Binds robot_info_stat_layout, a LinearLayout holding value and label TextViews for last working
 * time, total working cycle and total working time, to one bindable Pd4RobotInfo. Callers get an
 * instance from inflate or bind and then call setInfo, which a concrete subclass implements. The
 * factories supply the layout id and delegate construction to ViewDataBinding.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo;

import selrovik.zaldetec.com.remote20.R;

public abstract class RobotInfoStatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView lastWorkingTime;

  @NonNull
  public final TextView lastWorkingTimeLabel;

  @NonNull
  public final LinearLayout statsLl;

  @NonNull
  public final TextView totalWorkingCycle;

  @NonNull
  public final TextView totalWorkingCycleLabel;

  @NonNull
  public final TextView totalWorkingTime;

  @NonNull
  public final TextView totalWorkingTimeLabel;

  /**
   * Read back by getInfo; it stays null until setInfo stores a value.
   */
  @Bindable
  protected Pd4RobotInfo mInfo;

  /**
   * Each view reference arrives already resolved and is assigned once to a final field, so it
   * stays the same for the life of the binding.
   */
  protected RobotInfoStatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lastWorkingTime, TextView lastWorkingTimeLabel, LinearLayout statsLl,
      TextView totalWorkingCycle, TextView totalWorkingCycleLabel, TextView totalWorkingTime,
      TextView totalWorkingTimeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastWorkingTime = lastWorkingTime;
    this.lastWorkingTimeLabel = lastWorkingTimeLabel;
    this.statsLl = statsLl;
    this.totalWorkingCycle = totalWorkingCycle;
    this.totalWorkingCycleLabel = totalWorkingCycleLabel;
    this.totalWorkingTime = totalWorkingTime;
    this.totalWorkingTimeLabel = totalWorkingTimeLabel;
  }

  /**
   * Implementations must store the value in mInfo, because getInfo reads only that field.
   */
  public abstract void setInfo(@Nullable Pd4RobotInfo info);

  @Nullable
  public Pd4RobotInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static RobotInfoStatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil, so callers that have no custom
    // component need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotInfoStatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RobotInfoStatLayoutBinding>inflateInternal(inflater, R.layout.robot_info_stat_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RobotInfoStatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RobotInfoStatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller receives an unattached root
    // and must add it to a hierarchy.
    return ViewDataBinding.<RobotInfoStatLayoutBinding>inflateInternal(inflater, R.layout.robot_info_stat_layout, null, false, component);
  }

  public static RobotInfoStatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RobotInfoStatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view root was inflated from robot_info_stat_layout, because the base
    // bind resolves the binding by that layout id.
    return (RobotInfoStatLayoutBinding)bind(component, view, R.layout.robot_info_stat_layout);
  }
}
