/*
 * Binding helpers that install a schedule change listener on a ScheduleBar, which holds at most
 * one such listener at a time. The second helper can wrap the given listener so that an inverse
 * binding listener is also told of each change. It uses ListenerUtil to remember the listener it
 * installed on the view.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.views;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ListenerUtil;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel;

public class ScheduleBarBindingAdapter {
    public static void setOnScheduleChangeListener(
            ScheduleBar view,
            ScheduleBar.OnScheduleChangeListener oldValue,
            ScheduleBar.OnScheduleChangeListener newValue) {
        // The view keeps a single slot, so removal clears whatever listener is set, not only
        // oldValue.
        if (oldValue != null) {
            view.removeOnScheduleChangeListener();
        }
        if (newValue != null) {
            view.addOnScheduleChangeListener(newValue);
        }
    }

    public static void setScheduleListener(
            ScheduleBar view,
            final ScheduleBar.OnScheduleChangeListener listener,
            final InverseBindingListener scheduleChange) {
        ScheduleBar.OnScheduleChangeListener newValue = listener;
        if (scheduleChange != null) {
            // Wrap the listener so the inverse binding is notified as well
            newValue = new ScheduleBar.OnScheduleChangeListener() {
                @Override
                public void onScheduleChanged(ScheduleBar view, DayScheduleViewModel schedule) {
                    if (listener != null) {
                        listener.onScheduleChanged(view, schedule);
                    }
                    scheduleChange.onChange();
                }
            };
        }
        // trackListener stores newValue in the view's tag under the schedule_listener id and
        // returns the value stored before, so a repeat call removes the earlier wrapper first.
        final ScheduleBar.OnScheduleChangeListener oldValue =
                (ScheduleBar.OnScheduleChangeListener)ListenerUtil.trackListener(
                        view, newValue, R.id.schedule_listener);
        if (oldValue != null) {
            view.removeOnScheduleChangeListener();
        }
        // When newValue is null nothing is added, so the slot stays empty after a tracked listener
        // has been removed.
        if (newValue != null) {
            view.addOnScheduleChangeListener(newValue);
        }
    }
}
