/*
 * Lets the user pick a date and a time through platform picker dialogs, then expresses the result
 * as seconds since 1 January 2000. setDate and setTime open dialogs seeded from the calendar.
 * Their onDateSet and onTimeSet callbacks write back into that calendar and notify the matching
 * bound string. getDate and getCalendarDate read the same calendar for whoever sends the value on.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.IntDef;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import selrovik.zaldetec.com.remote20.BR;

/**
 * Manages the date and time entered by the user
 */

public class SetDatetimeModel extends BaseObservable implements TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener{
    
    /**
     * Static, so all instances share one calendar, and each constructor resets it to the current
     * time.
     */
    static Calendar mCalendar;
    static long START_DATE = 0;
    
    static {
        // Local midnight of 1 January 2000, since month 0 is January; START_DATE keeps its
        // millisecond value as the base for getDate.
        mCalendar = new GregorianCalendar(2000,0,1,0,0,0);
        START_DATE = mCalendar.getTimeInMillis(); // get the timestamp of the base date
    }

    @IntDef({StatusCodes.ERROR,StatusCodes.SUCCESS,StatusCodes.WRONG_PASSWORD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusCodes {
        int SUCCESS = 1;        // everything went fine
        int ERROR = -1;         // generic error
        int WRONG_PASSWORD = -2;// current password doesn't match
    }

    public SetDatetimeModel( String currentPassword ) {
        mCalendar = new GregorianCalendar();
        mCalendar.setTime(new Date());
    }

    public void setDate(View v) {
        DatePickerDialog dlg = new DatePickerDialog(v.getContext(), this, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        dlg.show();
    }

    public void setTime(View v) {
        boolean fmt = android.text.format.DateFormat.is24HourFormat(v.getContext());

        TimePickerDialog dlg = new TimePickerDialog(v.getContext(),this,mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE),fmt);
        dlg.show();
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        mCalendar.set(Calendar.HOUR_OF_DAY,hour);
        mCalendar.set(Calendar.MINUTE,minute);
        // Seconds are zeroed because the picker only supplies hours and minutes.
        mCalendar.set(Calendar.SECOND,0);
        notifyPropertyChanged(BR.timeString);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        mCalendar.set(Calendar.YEAR,year);
        mCalendar.set(Calendar.MONTH,month);
        mCalendar.set(Calendar.DAY_OF_MONTH,day);
        notifyPropertyChanged(BR.dateString);
    }


    public int getDate() {
        Date now = mCalendar.getTime();
        TimeZone tz = TimeZone.getDefault();
        // During daylight saving, the DST offset is added before the base is subtracted. For
        // example, exactly one day after the base and outside DST, the diff is 86,400,000 ms, so
        // the method returns 86,400.
        if( tz.inDaylightTime(now)) {
            now = new Date( now.getTime() + tz.getDSTSavings() );
        }

        long diff = now.getTime() - START_DATE;
        // Integer division truncates to whole seconds before the cast to int.
        return (int) (diff / 1000);
    }

    public long getCalendarDate() {
        return mCalendar.getTime().getTime();
    }

    @Bindable
    public String getDateString() {
        return java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG).format(mCalendar.getTime());
    }

    @Bindable
    public String getTimeString() {
        return java.text.DateFormat.getTimeInstance(java.text.DateFormat.MEDIUM).format(mCalendar.getTime());
    }
}
