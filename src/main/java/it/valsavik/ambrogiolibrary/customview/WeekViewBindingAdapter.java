package it.valsavik.ambrogiolibrary.customview;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingListener;

/**
 * Two-way binding of WeekView's weekDays: a change the user makes is reported to the bound
 * listeners.
 */
public class WeekViewBindingAdapter {

    @BindingAdapter(value = {"onWeekDaysChange", "weekDaysAttrChanged"}, requireAll = false)
    public static void setListeners(WeekView view, final InverseBindingListener onChange,
                                    final InverseBindingListener weekDaysAttrChanged) {
        if (onChange == null && weekDaysAttrChanged == null) {
            view.setOnWeekDaysChangeListener(null);
            return;
        }
        view.setOnWeekDaysChangeListener((weekView, weekDays) -> {
            if (onChange != null) onChange.onChange();
            if (weekDaysAttrChanged != null) weekDaysAttrChanged.onChange();
        });
    }
}
