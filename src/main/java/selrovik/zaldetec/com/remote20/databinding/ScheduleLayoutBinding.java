/*
 * Declares the views and the Defs.ScheduleL30Model variable of the schedule_layout screen, plus
 * static ways to inflate or bind it. The subclass supplies setSchedule and the view updates. Each
 * factory without a component argument forwards to its component variant using DataBindingUtil's
 * default component, and that variant delegates to the base class with R.layout.schedule_layout.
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

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

public abstract class ScheduleLayoutBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Defs.ScheduleL30Model mSchedule;
  @NonNull
  public final it.valsavik.ambrogiolibrary.customview.CycleTimeBar cycleTimeBar1;
  @NonNull
  public final it.valsavik.ambrogiolibrary.customview.CycleTimeBar cycleTimeBar2;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final TextView titleBorder;
  @NonNull
  public final TextView titleCycle2;
  @NonNull
  public final TextView titleWeek;
  @NonNull
  public final it.valsavik.ambrogiolibrary.customview.WeekView weekClean;
  @NonNull
  public final it.valsavik.ambrogiolibrary.customview.WeekView weekView2;
  // methods
  protected ScheduleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , it.valsavik.ambrogiolibrary.customview.CycleTimeBar cycleTimeBar1
      , it.valsavik.ambrogiolibrary.customview.CycleTimeBar cycleTimeBar2
      , TextView textView2
      , TextView titleBorder
      , TextView titleCycle2
      , TextView titleWeek
      , it.valsavik.ambrogiolibrary.customview.WeekView weekClean
      , it.valsavik.ambrogiolibrary.customview.WeekView weekView2
      ) {
    // The local field count tells the base class how many observable objects the subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.cycleTimeBar1 = cycleTimeBar1;
    this.cycleTimeBar2 = cycleTimeBar2;
    this.textView2 = textView2;
    this.titleBorder = titleBorder;
    this.titleCycle2 = titleCycle2;
    this.titleWeek = titleWeek;
    this.weekClean = weekClean;
    this.weekView2 = weekView2;
  }
  /**
   * The implementation stores the model and registers it for change tracking; getSchedule just
   * returns what was stored, or null before any model is set.
   */
  public abstract void setSchedule(@Nullable Defs.ScheduleL30Model Schedule);
  @Nullable
  public Defs.ScheduleL30Model getSchedule() {
    return mSchedule;
  }
  @NonNull
  public static ScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default component, so callers need not pass one.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The cast holds only because inflateInternal builds the binding class that belongs to
      // R.layout.schedule_layout.
      return (ScheduleLayoutBinding)inflateInternal(inflater, R.layout.schedule_layout, root, attachToRoot, component);
  }
  @NonNull
  public static ScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Inflates with no parent and without attaching, so the caller must add the root view itself
      // and no parent layout params are applied.
      return (ScheduleLayoutBinding)inflateInternal(inflater, R.layout.schedule_layout, null, false, component);
  }
  public static ScheduleLayoutBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ScheduleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
      // Wraps a view tree already inflated from schedule_layout instead of inflating a new one.
      return (ScheduleLayoutBinding)bind(component, view, R.layout.schedule_layout);
  }
}
