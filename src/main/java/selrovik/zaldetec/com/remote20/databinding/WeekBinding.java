/*
 * Declares the typed view fields and bindable variables of the week layout, plus factory methods
 * that inflate or bind it. Seven DayItemBinding fields hold the included per-day layouts,
 * alongside day labels, time-of-day labels and two barriers. The constructor passes all of these
 * in once, and they stay final afterwards. Subclasses implement setSchedule and setHandler, while
 * the getters return the stored values. inflate and bind name R.layout.week and leave the choice
 * of concrete class to the data binding framework.
 */
package selrovik.zaldetec.com.remote20.databinding;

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

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.ScheduleHandler;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel;

public abstract class WeekBinding extends ViewDataBinding {
  @NonNull
  public final TextView afternoon;

  @NonNull
  public final TextView friLabel;

  /**
   * Included layouts are exposed as their own bindings. Each day's inner views and variables are
   * reached through these fields rather than as plain views.
   */
  @NonNull
  public final DayItemBinding friday;

  @NonNull
  public final SheetHeaderLayoutBinding header;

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
   * Written by the subclass setter. getHandler returns whatever was last set, or null before any
   * call.
   */
  @Bindable
  protected ScheduleHandler mHandler;

  /**
   * getSchedule returns this array itself, not a copy, so a caller that edits its entries changes
   * what the binding holds.
   */
  @Bindable
  protected DayScheduleViewModel[] mSchedule;

  /**
   * _localFieldCount is the number of observable objects the concrete binding tracks. The views
   * arrive already located in the inflated layout, and each is stored once here.
   */
  protected WeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView afternoon, TextView friLabel, DayItemBinding friday, SheetHeaderLayoutBinding header,
      Barrier labels, TextView midday, TextView midnight, TextView monLabel, DayItemBinding monday,
      TextView morning, TextView satLabel, DayItemBinding saturday, Barrier shortLabel,
      TextView sunLabel, DayItemBinding sunday, TextView thuLabel, DayItemBinding thursday,
      TextView tueLabel, DayItemBinding tuesday, TextView wedLabel, DayItemBinding wednesday,
      ConstraintLayout week, TextView zero) {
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

  @Nullable
  public DayScheduleViewModel[] getSchedule() {
    return mSchedule;
  }

  public abstract void setSchedule(@Nullable DayScheduleViewModel[] schedule);

  @Nullable
  public ScheduleHandler getHandler() {
    return mHandler;
  }

  public abstract void setHandler(@Nullable ScheduleHandler handler);

  @NonNull
  public static WeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component. root supplies layout params and, when
    // attachToRoot is true, becomes the parent of the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeekBinding>inflateInternal(inflater, R.layout.week, root, attachToRoot, component);
  }

  @NonNull
  public static WeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component; the view is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is returned detached and without
    // parent layout params.
    return ViewDataBinding.<WeekBinding>inflateInternal(inflater, R.layout.week, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.week, using the default binding component.
   */
  public static WeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeekBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.week on this view and casts the result to WeekBinding.
    return (WeekBinding)bind(component, view, R.layout.week);
  }
}
