/*
 * Data binding adapters that attach a schedule change listener to a ScheduleBar from layout
 * attributes. The second adapter also supports two-way binding through scheduleAttrChanged.
 * Because the bar holds a single listener, each addOnScheduleChangeListener call replaces whatever
 * listener was set before.
 */
package com.valdalor.usermenulibrary.ui.views;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ListenerUtil;

import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel;

public class ScheduleBarBindingAdapter {
    @BindingAdapter(value = {"onScheduleChangeListener", "onScheduleChangeListenerAttrChanged"}, requireAll = false)
    public static void setOnScheduleChangeListener(ScheduleBar view, ScheduleBar.OnScheduleChangeListener oldListener,
                                                   ScheduleBar.OnScheduleChangeListener newListener) {
        // Adding the old listener first and the new one last leaves the new listener installed.
        // When the new listener is null, the old listener is what remains set.
        if (oldListener != null) {
            view.addOnScheduleChangeListener(oldListener);
        }
        if (newListener != null) {
            view.addOnScheduleChangeListener(newListener);
        }
    }

    @BindingAdapter(value = {"onScheduleChangeListener", "scheduleAttrChanged"}, requireAll = false)
    public static void setScheduleListener(ScheduleBar view, final ScheduleBar.OnScheduleChangeListener listener, final InverseBindingListener scheduleChange) {
        ScheduleBar.OnScheduleChangeListener newListener;
        // Without an inverse binding listener, the user's listener is installed as it is.
        // Otherwise a wrapper calls the user's listener, if there is one, and then tells data
        // binding to read the schedule back.
        if (scheduleChange == null) {
            newListener = listener;
        } else {
            newListener = new ScheduleBar.OnScheduleChangeListener() {
                @Override
                public void onScheduleChanged(ScheduleBar view, @NonNull DayScheduleViewModel dayScheduleViewModel) {
                    if (listener != null) {
                        listener.onScheduleChanged(view, dayScheduleViewModel);
                    }
                    scheduleChange.onChange();
                }
            };
        }
        // previously tracked listener, if any
        final ScheduleBar.OnScheduleChangeListener extraListener =
                ListenerUtil.trackListener(view, newListener, R.id.schedule_listener);
        // Any earlier listener is removed first. If newListener is null, the bar is then left with
        // no listener.
        if (extraListener != null) {
            view.removeOnScheduleChangeListener();
        }
        if (newListener != null) {
            view.addOnScheduleChangeListener(newListener);
        }
    }
}
