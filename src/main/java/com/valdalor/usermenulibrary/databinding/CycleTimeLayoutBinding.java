/*
 * Declares the binding for cycle_time_layout: final fields for the layout's views, a bindable
 * mCycle, and static inflate and bind factories. The factories delegate to ViewDataBinding and
 * return an instance cast to this type. A subclass supplies the views through the constructor and
 * implements setCycle, which stores the cycle that getCycle returns.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel;

public abstract class CycleTimeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guide;

  @NonNull
  public final com.google.android.material.button.MaterialButton h24Btn;

  @NonNull
  public final TextView invalidTime;

  @NonNull
  public final androidx.constraintlayout.widget.Group llMins;

  @NonNull
  public final androidx.constraintlayout.widget.Group llhours;

  @NonNull
  public final com.google.android.material.button.MaterialButton resetBtn;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTimeLabel;

  @NonNull
  public final TextView stopTime;

  @NonNull
  public final TextView stopTimeLabel;

  @NonNull
  public final com.appsci.sleep.timepicker.SleepTimePicker timePicker;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvHoursLabel;

  @NonNull
  public final TextView tvMins;

  @NonNull
  public final TextView tvMinsLabel;

  /**
   * Stored by the subclass's setCycle; it stays null until a cycle is set.
   */
  @Bindable
  protected TimeCycleViewModel mCycle;

  /**
   * Only stores the references. Many parameters share the TextView or Group type, so a caller that
   * passes them out of order compiles but binds the wrong views.
   */
  protected CycleTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.Guideline guide
      , com.google.android.material.button.MaterialButton h24Btn
      , TextView invalidTime
      , androidx.constraintlayout.widget.Group llMins
      , androidx.constraintlayout.widget.Group llhours
      , com.google.android.material.button.MaterialButton resetBtn
      , TextView startTime
      , TextView startTimeLabel
      , TextView stopTime
      , TextView stopTimeLabel
      , com.appsci.sleep.timepicker.SleepTimePicker timePicker
      , TextView tvHours
      , TextView tvHoursLabel
      , TextView tvMins
      , TextView tvMinsLabel
  ) {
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
   * Implementations store the cycle, observe it and schedule a rebind; null is accepted.
   */
  public abstract void setCycle(@Nullable TimeCycleViewModel Cycle);

  @Nullable
  public TimeCycleViewModel getCycle() {
    return mCycle;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil; attachToRoot works as in
   * LayoutInflater.
   */
  @NonNull
  public static CycleTimeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static CycleTimeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates cycle_time_layout under the given parent and returns its binding,
    // cast to this type.
    return (CycleTimeLayoutBinding)androidx.databinding.ViewDataBinding.<CycleTimeLayoutBinding>inflateInternal(inflater, com.valdalor.usermenulibrary.R.layout.cycle_time_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static CycleTimeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static CycleTimeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the layout is inflated detached and the
    // caller adds it to a container.
    return (CycleTimeLayoutBinding)androidx.databinding.ViewDataBinding.<CycleTimeLayoutBinding>inflateInternal(inflater, com.valdalor.usermenulibrary.R.layout.cycle_time_layout, null, false, bindingComponent);
  }
  @NonNull
  public static CycleTimeLayoutBinding bind(@NonNull android.view.View view) {
    // For a view that is already inflated; binds it with the default component instead of
    // inflating.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static CycleTimeLayoutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
    // Binds an existing view hierarchy inflated from cycle_time_layout.
    return (CycleTimeLayoutBinding)bind(bindingComponent, view, com.valdalor.usermenulibrary.R.layout.cycle_time_layout);
  }
}
