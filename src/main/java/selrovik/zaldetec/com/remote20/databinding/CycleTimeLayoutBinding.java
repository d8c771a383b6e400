/*
 * Declares typed references to the views of cycle_time_layout and a bindable cycle variable, plus
 * static factories that inflate or bind that layout. A concrete subclass implements setCycle and
 * fills every final view field through the protected constructor. Both inflate and bind go through
 * the data binding library, which creates the concrete binding for R.layout.cycle_time_layout.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.appsci.sleep.timepicker.SleepTimePicker;
import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel;

public abstract class CycleTimeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guide;

  @NonNull
  public final MaterialButton h24Btn;

  @NonNull
  public final TextView invalidTime;

  @NonNull
  public final Group llMins;

  @NonNull
  public final Group llhours;

  @NonNull
  public final MaterialButton resetBtn;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTimeLabel;

  @NonNull
  public final TextView stopTime;

  @NonNull
  public final TextView stopTimeLabel;

  @NonNull
  public final SleepTimePicker timePicker;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvHoursLabel;

  @NonNull
  public final TextView tvMins;

  @NonNull
  public final TextView tvMinsLabel;

  /**
   * Holds the last value passed to setCycle and may be null; the subclass writes it, and getCycle
   * only reads it.
   */
  @Bindable
  protected TimeCycleViewModel mCycle;

  /**
   * _localFieldCount tells the base class how many observed slots the subclass will register; each
   * view argument is stored as given.
   */
  protected CycleTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guide, MaterialButton h24Btn, TextView invalidTime, Group llMins, Group llhours,
      MaterialButton resetBtn, TextView startTime, TextView startTimeLabel, TextView stopTime,
      TextView stopTimeLabel, SleepTimePicker timePicker, TextView tvHours, TextView tvHoursLabel,
      TextView tvMins, TextView tvMinsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guide = guide;
    this.h24Btn = h24Btn;
    this.invalidTime = invalidTime;
    this.llMins = llMins;
    this.llhours = llhours;
    this.resetBtn = resetBtn;
    this.startTime = startTime;
    this.startTimeLabel = startTimeLabel;
    this.stopTime = stopTime;
    this.stopTimeLabel = stopTimeLabel;
    this.timePicker = timePicker;
    this.tvHours = tvHours;
    this.tvHoursLabel = tvHoursLabel;
    this.tvMins = tvMins;
    this.tvMinsLabel = tvMinsLabel;
  }

  /**
   * The implementation in this document stores the cycle, observes it for property changes and
   * schedules a rebind.
   */
  public abstract void setCycle(@Nullable TimeCycleViewModel cycle);

  @Nullable
  public TimeCycleViewModel getCycle() {
    return mCycle;
  }

  @NonNull
  public static CycleTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CycleTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // view itself.
    return ViewDataBinding.<CycleTimeLayoutBinding>inflateInternal(inflater, R.layout.cycle_time_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CycleTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CycleTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view.
    return ViewDataBinding.<CycleTimeLayoutBinding>inflateInternal(inflater, R.layout.cycle_time_layout, null, false, component);
  }

  public static CycleTimeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CycleTimeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from cycle_time_layout instead of inflating a new one.
    return (CycleTimeLayoutBinding)bind(component, view, R.layout.cycle_time_layout);
  }
}
