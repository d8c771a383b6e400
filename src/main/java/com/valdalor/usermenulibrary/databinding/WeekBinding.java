/*
 * Holds typed references to the views of the week layout: seven nested DayItemBinding rows, label
 * TextViews, two Barriers, a ConstraintLayout and a nested header binding. It also declares two
 * bindable variables, an array of DayScheduleViewModel and a ScheduleHandler. A subclass passes
 * every view to the constructor, which stores them in final fields, and implements setSchedule and
 * setHandler. The getters return whatever was last stored. Static inflate and bind overloads
 * create or attach the binding for R.layout.week, using DataBindingUtil's default component when
 * none is given.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.am4000.ScheduleHandler;
import com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel;

public abstract class WeekBinding extends ViewDataBinding {
  @NonNull
  public final TextView afternoon;

  @NonNull
  public final TextView friLabel;

  /**
   * Each day field is a nested binding, so the views inside a day row are reached through it
   * rather than through this class.
   */
  @NonNull
  public final DayItemBinding friday;

  @NonNull
  public final SheetHeaderLayoutBinding header;

  /**
   * A ConstraintLayout Barrier draws nothing. It only gives other views an edge to constrain to.
   */
  @NonNull
  public final Barrier labels;

  @NonNull
  public final TextView midday;

  @NonNull
  public final TextView midnight;

  @NonNull
  public final TextView monLabel;

  @NonNull
  public final DayItemBinding monday;

  @NonNull
  public final TextView morning;

  @NonNull
  public final TextView satLabel;

  @NonNull
  public final DayItemBinding saturday;

  @NonNull
  public final Barrier shortLabel;

  @NonNull
  public final TextView sunLabel;

  @NonNull
  public final DayItemBinding sunday;

  @NonNull
  public final TextView thuLabel;

  @NonNull
  public final DayItemBinding thursday;

  @NonNull
  public final TextView tueLabel;

  @NonNull
  public final DayItemBinding tuesday;

  @NonNull
  public final TextView wedLabel;

  @NonNull
  public final DayItemBinding wednesday;

  @NonNull
  public final ConstraintLayout week;

  @NonNull
  public final TextView zero;

  /**
   * Null until setSchedule stores an array. Nothing here checks its length, so readers should not
   * assume seven entries.
   */
  @Bindable
  protected DayScheduleViewModel[] mSchedule;

  /**
   * Null until setHandler is called.
   */
  @Bindable
  protected ScheduleHandler mHandler;

  /**
   * Parameters follow the fields sorted by name, case-sensitively (friLabel before friday). A
   * subclass must pass views in exactly this order, because swapping two TextViews or two
   * DayItemBindings would still compile.
   */
  protected WeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView afternoon, TextView friLabel, DayItemBinding friday,
      SheetHeaderLayoutBinding header, Barrier labels, TextView midday, TextView midnight,
      TextView monLabel, DayItemBinding monday, TextView morning, TextView satLabel,
      DayItemBinding saturday, Barrier shortLabel, TextView sunLabel, DayItemBinding sunday,
      TextView thuLabel, DayItemBinding thursday, TextView tueLabel, DayItemBinding tuesday,
      TextView wedLabel, DayItemBinding wednesday, ConstraintLayout week, TextView zero) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afternoon = afternoon;
    this.friLabel = friLabel;
    this.friday = friday;
    this.header = header;
    this.labels = labels;
    this.midday = midday;
    this.midnight = midnight;
    this.monLabel = monLabel;
    this.monday = monday;
    this.morning = morning;
    this.satLabel = satLabel;
    this.saturday = saturday;
    this.shortLabel = shortLabel;
    this.sunLabel = sunLabel;
    this.sunday = sunday;
    this.thuLabel = thuLabel;
    this.thursday = thursday;
    this.tueLabel = tueLabel;
    this.tuesday = tuesday;
    this.wedLabel = wedLabel;
    this.wednesday = wednesday;
    this.week = week;
    this.zero = zero;
  }

  /**
   * Left to the subclass, which decides how the array reaches the day rows and when it rebinds.
   */
  public abstract void setSchedule(@Nullable DayScheduleViewModel[] schedule);

  @Nullable
  public DayScheduleViewModel[] getSchedule() {
    return mSchedule;
  }

  /**
   * Left to the subclass, like setSchedule. getHandler only reflects what that implementation
   * stores in mHandler.
   */
  public abstract void setHandler(@Nullable ScheduleHandler handler);

  @Nullable
  public ScheduleHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static WeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<WeekBinding>inflateInternal(inflater, R.layout.week, root, attachToRoot, component);
  }

  @NonNull
  public static WeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<WeekBinding>inflateInternal(inflater, R.layout.week, null, false, component);
  }

  public static WeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeekBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a week layout tree for the cast to WeekBinding to hold.
    return (WeekBinding)bind(component, view, R.layout.week);
  }
}
