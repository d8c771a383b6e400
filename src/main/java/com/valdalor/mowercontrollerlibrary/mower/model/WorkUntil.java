/*
 * Holds a work-until time of day and a selected area index for data binding. The time sits in a
 * Calendar formatted with the default locale's short time style. The area comes from a clicked
 * view or a direct index, and only a change of index raises the area notification.
 */
package com.valdalor.mowercontrollerlibrary.mower.model;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valdalor.mowercontrollerlibrary.BR;
import com.valdalor.mowercontrollerlibrary.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class WorkUntil extends BaseObservable {

    final DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
    Calendar mCalendar;
    /**
     * Defaults to 0, the index that area1 maps to.
     */
    int mAreaIndex;

    public WorkUntil() {
        mCalendar = new GregorianCalendar(Locale.getDefault());
        mCalendar.setTime(new Date());
    }

    @Bindable
    public String getTime() {
        return df.format(mCalendar.getTime());
    }

    public void setTime(Date time) {
        if (mCalendar.getTimeInMillis() != time.getTime()) {
            // Unlike onTimeSet, this raises no time notification.
            mCalendar.setTime(time);
        }
    }

    // Assigns the area index from the clicked area view
    public void setArea(View v) {
        // Area view ids 1 to 8 map to indexes 0 to 7; an unmatched id leaves the area as it was.
        if(v.getId() == R.id.area1) {
            setArea(0);
        }
        if(v.getId() == R.id.area2) {
            setArea(1);
        }
        if(v.getId() == R.id.area3) {
            setArea(2);
        }
        if(v.getId() == R.id.area4) {
            setArea(3);
        }
        if(v.getId() == R.id.area5) {
            setArea(4);
        }
        if(v.getId() == R.id.area6) {
            setArea(5);
        }
        if(v.getId() == R.id.area7) {
            setArea(6);
        }
        if(v.getId() == R.id.area8) {
            setArea(7);
        }
    }

    public int getHour() {
        return mCalendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return mCalendar.get(Calendar.MINUTE);
    }

    public void onTimeSet(int hourOfDay, int minute) {
        // Only hour and minute change; the calendar's date and seconds stay as they were.
        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mCalendar.set(Calendar.MINUTE, minute);
        notifyPropertyChanged(BR.time);
    }

    @Bindable
    public int getArea() {
        return mAreaIndex;
    }

    public void setArea(int val) {
        if (mAreaIndex != val) {
            // Any int is stored; only the view overload limits it to 0 to 7.
            mAreaIndex = val;
            notifyPropertyChanged(BR.area);
        }
    }

}
