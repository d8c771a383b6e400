/*
 * Lets the user pick a date and a time through the platform pickers and exposes the result as a
 * timestamp. setDate and setTime open dialogs seeded from the calendar, and this object is their
 * listener, so the chosen fields are written back and the bound date or time string is notified.
 * The calendar is static, so every instance shares it and each construction resets it to now.
 */
package com.valdalor.mowercontrollerlibrary.mower.model;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valdalor.mowercontrollerlibrary.BR;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class SetDatetimeModel extends BaseObservable implements
        TimePickerDialog.OnTimeSetListener,
        DatePickerDialog.OnDateSetListener {

    static Calendar mCalendar = new GregorianCalendar(2000, 0, 1, 0, 0, 0);
    /**
     * Runs after the line above during class initialization, so it holds the millis of 2000-01-01
     * 00:00 in the default time zone; constructors that later replace mCalendar leave it
     * unchanged.
     */
    static long START_DATE = mCalendar.getTimeInMillis();

    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusCodes {
        int WRONG_PASSWORD = -2;
        int ERROR = -1;
        int SUCCESS = 1;
    }

    public SetDatetimeModel(String s) {
        mCalendar = new GregorianCalendar();
        mCalendar.setTime(new Date());
    }

    public void setDate(View view) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(view.getContext(), this,
                mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE));
        datePickerDialog.show();
    }

    public void setTime(View view) {
        boolean is24HourFormat = DateFormat.is24HourFormat(view.getContext());
        TimePickerDialog timePickerDialog = new TimePickerDialog(view.getContext(), this,
                mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), is24HourFormat);
        timePickerDialog.show();
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mCalendar.set(Calendar.MINUTE, minute);
        // Seconds are zeroed; leftover milliseconds are dropped later by getDate's division by
        // 1000.
        mCalendar.set(Calendar.SECOND, 0);
        notifyPropertyChanged(BR.timeString);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.MONTH, month);
        mCalendar.set(Calendar.DATE, dayOfMonth);
        notifyPropertyChanged(BR.dateString);
    }

    // Seconds since 2000-01-01, shifted by the DST offset when active
    public int getDate() {
        Date d = mCalendar.getTime();
        TimeZone tz = TimeZone.getDefault();
        if (tz.inDaylightTime(d)) {
            d = new Date(d.getTime() + tz.getDSTSavings());
        }
        // Example: 90 s after the reference, outside DST, yields 90; an int holds about 68 years
        // of seconds from 2000.
        return (int) ((d.getTime() - START_DATE) / 1000);
    }

    public long getCalendarDate()
    {
        Date d = mCalendar.getTime();
        // Plain Unix-epoch millis, without the DST shift that getDate applies.
        return d.getTime();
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
