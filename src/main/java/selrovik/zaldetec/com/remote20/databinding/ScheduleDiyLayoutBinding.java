/*
 * Abstract data binding for schedule_diy_layout. It exposes two CycleTimeBar views, two WeekView
 * views and four TextViews, plus a bindable Defs.ScheduleDIYModel. The static inflate and bind
 * factories go through ViewDataBinding with the layout id, and the overloads without a component
 * use DataBindingUtil's default. The subclass supplies setSchedule and decides how the model
 * reaches the views.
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

import it.valsavik.ambrogiolibrary.customview.CycleTimeBar;
import it.valsavik.ambrogiolibrary.customview.WeekView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;

public abstract class ScheduleDiyLayoutBinding extends ViewDataBinding {

    @NonNull
    public final CycleTimeBar cycleTimeBar1;
    @NonNull
    public final CycleTimeBar cycleTimeBar2;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView titleBorder;
    @NonNull
    public final TextView titleCycle2;
    @NonNull
    public final TextView titleWeek;
    @NonNull
    public final WeekView weekClean;
    @NonNull
    public final WeekView weekView2;
    /**
     * Holds the schedule set through the subclass's setSchedule; getSchedule returns null until
     * then.
     */
    @Bindable
    protected Defs.ScheduleDIYModel mSchedule;

    /**
     * Views come from the subclass's binding map in this parameter order; _localFieldCount is the
     * number of observable slots the subclass uses.
     */
    protected ScheduleDiyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CycleTimeBar cycleTimeBar1, CycleTimeBar cycleTimeBar2, TextView textView2, TextView titleBorder, TextView titleCycle2, TextView titleWeek, WeekView weekClean, WeekView weekView2) {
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
     * Implemented by the generated subclass, which stores the model and schedules any rebind.
     */
    public abstract void setSchedule(@Nullable Defs.ScheduleDIYModel schedule);

    @Nullable
    public Defs.ScheduleDIYModel getSchedule() {
        return mSchedule;
    }

    @NonNull
    public static ScheduleDiyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScheduleDiyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates schedule_diy_layout and returns its binding, added to root only when
        // attachToRoot is true.
        return ViewDataBinding.<ScheduleDiyLayoutBinding>inflateInternal(inflater, R.layout.schedule_diy_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ScheduleDiyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScheduleDiyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller must add the root view.
        return ViewDataBinding.<ScheduleDiyLayoutBinding>inflateInternal(inflater, R.layout.schedule_diy_layout, null, false, component);
    }

    @NonNull
    public static ScheduleDiyLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScheduleDiyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from schedule_diy_layout, or the cast to this type does
        // not hold.
        return (ScheduleDiyLayoutBinding)bind(component, view, R.layout.schedule_diy_layout);
    }
}
