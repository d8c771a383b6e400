/*
 * Declares the bound fields and variables of the schedule_setup4 layout: five TextViews, a header
 * binding and four slider bindings. It also holds two bindable variables, a day schedule model and
 * a click handler. Concrete subclasses supply the setters, while the getters here return whatever
 * those setters last stored. The static inflate and bind methods create or attach an instance for
 * that layout, defaulting to DataBindingUtil's default component.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel;
import com.valdalor.usermenulibrary.ui.advanced.pages.DayScheduleSettingsFragment;

public abstract class ScheduleSetup4Binding extends ViewDataBinding {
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
     * Protected so that subclass setters can write it and getDaySchedule can read it back; it
     * stays null until set.
     */
    @Bindable
    protected DayScheduleViewModel mDaySchedule;
    @Bindable
    protected DayScheduleSettingsFragment.OnDayScheduleClickListener mHandler;

    /**
     * The local field count is passed straight to ViewDataBinding. All ten view and child-binding
     * references are kept as final fields after super returns.
     */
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
    /**
     * Subclasses store the model and schedule a rebind; getDaySchedule only returns the stored
     * field.
     */
    public abstract void setDaySchedule(@Nullable DayScheduleViewModel daySchedule);
    @Nullable
    public DayScheduleViewModel getDaySchedule() {
        return mDaySchedule;
    }
    public abstract void setHandler(@Nullable DayScheduleSettingsFragment.OnDayScheduleClickListener handler);
    @Nullable
    public DayScheduleSettingsFragment.OnDayScheduleClickListener getHandler() {
        return mHandler;
    }

    @NonNull
    public static ScheduleSetup4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ScheduleSetup4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates schedule_setup4 and casts the result, so the layout's binding must be of this
        // type.
        return (ScheduleSetup4Binding)ViewDataBinding.inflateInternal(inflater, R.layout.schedule_setup4, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ScheduleSetup4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ScheduleSetup4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ScheduleSetup4Binding)ViewDataBinding.inflateInternal(inflater, R.layout.schedule_setup4, null, false, bindingComponent);
    }
    @NonNull
    public static ScheduleSetup4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ScheduleSetup4Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ScheduleSetup4Binding)bind(bindingComponent, view, R.layout.schedule_setup4);
    }
}
