/*
 * Bindable time of day that the user picks through a 24-hour TimePickerDialog. setupTime seeds the
 * dialog from the held Calendar and registers this object as its listener; onTimeSet writes the
 * chosen hour and minute back and notifies the time property, which is rendered as a short,
 * locale-formatted time.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import selrovik.zaldetec.com.remote20.BR;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import selrovik.zaldetec.com.remote20.R;

public class ClosedArea extends BaseObservable implements TimePickerDialog.OnTimeSetListener {

    /**
     * Formatting uses the locale current when the object is built, so a later locale change does
     * not alter getTime's output.
     */
    final DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
    private Calendar mCalendar = new GregorianCalendar(Locale.getDefault());
    int mAreaIndex;

    public ClosedArea(){
        mCalendar.setTime(new Date());
    }

    @Bindable
    public String getTime() {
        return df.format(mCalendar.getTime());
    }

    public void setTime(Date value) {
        // Replacing the date here sends no notification, so bound views show the new time only
        // after the next notify, such as one from onTimeSet.
        if (mCalendar.getTimeInMillis() != value.getTime()) {
            mCalendar.setTime(value);
        }
    }

    public int getHour() {
        return mCalendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return mCalendar.get(Calendar.MINUTE);
    }

    public void setupTime(View v) {
        String title = v.getResources().getString(R.string.set_Time);
        TimePickerDialog mTimePicker = new TimePickerDialog(v.getContext(), this, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true);

        mTimePicker.setTitle(title);
        mTimePicker.show();
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Only hour and minute change; the date and the seconds already in the calendar are kept.
        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mCalendar.set(Calendar.MINUTE, minute);
        notifyPropertyChanged(BR.time);
    }
}
