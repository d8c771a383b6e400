/*
 * Declares the binding type for the schedule_setup4 layout. It holds five text views, an included
 * header binding and four slider bindings, t1 to t4, plus two bindable variables: a
 * DayScheduleViewModel and a click listener type from DayScheduleSettingsFragment. Both setters
 * are abstract, so a subclass decides how the values reach the views, while the getters only
 * return the stored fields. The static inflate and bind methods create the binding for that
 * layout, and the overloads without a component use the library's default one.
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
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel;
import selrovik.zaldetec.com.remote20.authenticated.usermenu.pages.DayScheduleSettingsFragment;

public abstract class ScheduleSetup4Binding extends ViewDataBinding {

    protected ScheduleSetup4Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView afternoon
        , TextView daynight
        , SheetHeaderLayoutBinding header
        , TextView midday
        , TextView midnight
        , TextView morning
        , SceduleItemSliderLayoutBinding t1
        , SceduleItemSliderLayoutBinding t2
        , SceduleItemSliderLayoutBinding t3
        , SceduleItemSliderLayoutBinding t4
    ) {
        // _localFieldCount goes to the superclass to size its table of observed fields; the view
        // and binding references are then kept in final fields for callers to use directly.
        super(_bindingComponent, _root, _localFieldCount);
        this.afternoon = afternoon;
        this.daynight = daynight;
        this.header = header;
        this.midday = midday;
        this.midnight = midnight;
        this.morning = morning;
        this.t1 = t1;
        this.t2 = t2;
        this.t3 = t3;
        this.t4 = t4;
    }

    @NonNull
    public final TextView afternoon;

    @NonNull
    public final TextView daynight;

    @NonNull
    public final SheetHeaderLayoutBinding header;

    @NonNull
    public final TextView midday;

    @NonNull
    public final TextView midnight;

    @NonNull
    public final TextView morning;

    @NonNull
    public final SceduleItemSliderLayoutBinding t1;

    @NonNull
    public final SceduleItemSliderLayoutBinding t2;

    @NonNull
    public final SceduleItemSliderLayoutBinding t3;

    @NonNull
    public final SceduleItemSliderLayoutBinding t4;


    /**
     * Written by the subclass setter and returned unchanged by getDaySchedule, so it stays null
     * until a value is set.
     */
    @Bindable
    protected DayScheduleViewModel mDaySchedule;

    public abstract void setDaySchedule(@Nullable DayScheduleViewModel DaySchedule);
    public DayScheduleViewModel getDaySchedule() {
        return mDaySchedule;
    }

    @Bindable
    protected DayScheduleSettingsFragment.OnDayScheduleClickListener mHandler;

    public abstract void setHandler(@Nullable DayScheduleSettingsFragment.OnDayScheduleClickListener Handler);
    public DayScheduleSettingsFragment.OnDayScheduleClickListener getHandler() {
        return mHandler;
    }

    @NonNull
    public static ScheduleSetup4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ScheduleSetup4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates schedule_setup4 using root as the parent and attaches the view
        // only when attachToRoot is true; the result is cast to this type.
        return ((ScheduleSetup4Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.schedule_setup4, root, attachToRoot, component));
    }
    @NonNull
    public static ScheduleSetup4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ScheduleSetup4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout is inflated detached, so layout parameters on its top element
        // are not applied until the caller adds it to a parent.
        return ((ScheduleSetup4Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.schedule_setup4, null, false, component));
    }
    @NonNull
    public static ScheduleSetup4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ScheduleSetup4Binding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an already inflated schedule_setup4 layout; the binding is
        // built over the existing views instead of inflating new ones.
        return (ScheduleSetup4Binding)bind(component, view, R.layout.schedule_setup4);
    }
}
