package com.valdalor.usermenulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.am4000.ScheduleHandler;
import com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel;

/**
 * Base for the day_item layout. It exposes the day schedule and handler variables and leaves the
 * setters to the implementation so it can track changes.
 */
public abstract class DayItemBinding extends ViewDataBinding {
    @Bindable
    protected DayScheduleViewModel mDaySchedule;
    @Bindable
    protected ScheduleHandler mHandler;
    protected DayItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setDaySchedule(@Nullable DayScheduleViewModel DaySchedule);
    @Nullable
    public DayScheduleViewModel getDaySchedule() {
        return mDaySchedule;
    }
    public abstract void setHandler(@Nullable ScheduleHandler Handler);
    @Nullable
    public ScheduleHandler getHandler() {
        return mHandler;
    }
    @NonNull
    public static DayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates day_item against root. With attachToRoot false, root only supplies layout
        // params and the view is not added.
        return ViewDataBinding.<DayItemBinding>inflateInternal(inflater, R.layout.day_item, root, attachToRoot, component);
    }
    @NonNull
    public static DayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root view's layout_* attributes are not resolved against one
        // and the view comes back unattached.
        return ViewDataBinding.<DayItemBinding>inflateInternal(inflater, R.layout.day_item, null, false, component);
    }
    @NonNull
    public static DayItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DayItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (DayItemBinding)bind(component, view, R.layout.day_item);
    }
}
