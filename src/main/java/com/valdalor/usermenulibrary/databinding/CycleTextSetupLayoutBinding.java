package com.valdalor.usermenulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.RangeSlider;

import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel;
import com.valdalor.usermenulibrary.ui.advanced.pages.CycleSetupViewModel;

/**
 * Base type for cycle_text_setup_layout. It holds the start, stop and duration texts, the hours
 * and minutes parts, a range slider, reset and 24h buttons, and the included header. Subclasses
 * implement the setters for the cycle and viewModel variables.
 */
public abstract class CycleTextSetupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final LinearLayout cycleLabels;

  @NonNull
  public final TextView duration;

  @NonNull
  public final MaterialCardView durationTimeLl;

  @NonNull
  public final MaterialButton h24Btn;

  @NonNull
  public final SheetHeaderLayoutBinding header;

  /**
   * llMins and llhours are constraint Groups. Visibility set on a group applies to every view it
   * references.
   */
  @NonNull
  public final Group llMins;

  @NonNull
  public final Group llhours;

  @NonNull
  public final MaterialButton resetBtn;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout startLabels;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTimeLabel;

  @NonNull
  public final LinearLayout stopLabels;

  @NonNull
  public final TextView stopTime;

  @NonNull
  public final TextView stopTimeLabel;

  @NonNull
  public final RangeSlider timeSlider;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvHoursLabel;

  @NonNull
  public final TextView tvMins;

  @NonNull
  public final TextView tvMinsLabel;

  /**
   * Both variables are null until their setters run, and the getters return them as they are.
   */
  @Bindable
  protected TimeCycleViewModel mCycle;

  @Bindable
  protected CycleSetupViewModel mViewModel;

  /**
   * Subclasses must pass views in exactly this order. Many arguments share the type TextView or
   * LinearLayout, so a swapped pair still compiles but binds the wrong view.
   */
  protected CycleTextSetupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttons, LinearLayout cycleLabels, TextView duration,
      MaterialCardView durationTimeLl, MaterialButton h24Btn, SheetHeaderLayoutBinding header,
      Group llMins, Group llhours, MaterialButton resetBtn, View separator,
      LinearLayout startLabels, TextView startTime, TextView startTimeLabel,
      LinearLayout stopLabels, TextView stopTime, TextView stopTimeLabel,
      RangeSlider timeSlider, TextView tvHours, TextView tvHoursLabel, TextView tvMins,
      TextView tvMinsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.cycleLabels = cycleLabels;
    this.duration = duration;
    this.durationTimeLl = durationTimeLl;
    this.h24Btn = h24Btn;
    this.header = header;
    this.llMins = llMins;
    this.llhours = llhours;
    this.resetBtn = resetBtn;
    this.separator = separator;
    this.startLabels = startLabels;
    this.startTime = startTime;
    this.startTimeLabel = startTimeLabel;
    this.stopLabels = stopLabels;
    this.stopTime = stopTime;
    this.stopTimeLabel = stopTimeLabel;
    this.timeSlider = timeSlider;
    this.tvHours = tvHours;
    this.tvHoursLabel = tvHoursLabel;
    this.tvMins = tvMins;
    this.tvMinsLabel = tvMinsLabel;
  }

  public abstract void setCycle(@Nullable TimeCycleViewModel Cycle);

  @Nullable
  public TimeCycleViewModel getCycle() {
    return mCycle;
  }

  public abstract void setViewModel(@Nullable CycleSetupViewModel ViewModel);

  @Nullable
  public CycleSetupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CycleTextSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CycleTextSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the layout id must be cycle_text_setup_layout.
    return (CycleTextSetupLayoutBinding)ViewDataBinding.<CycleTextSetupLayoutBinding>inflateInternal(inflater, R.layout.cycle_text_setup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CycleTextSetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CycleTextSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CycleTextSetupLayoutBinding)ViewDataBinding.<CycleTextSetupLayoutBinding>inflateInternal(inflater, R.layout.cycle_text_setup_layout, null, false, component);
  }

  public static CycleTextSetupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CycleTextSetupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CycleTextSetupLayoutBinding)bind(component, view, R.layout.cycle_text_setup_layout);
  }
}
