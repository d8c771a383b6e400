/*
 * Holds a charge-until time of day and one selected weekday for data binding. The time sits in a
 * Calendar shown through a short locale time format; setTime replaces it and notifies only on a
 * real change, while onTimeSet always notifies. The day is kept twice: as a single-bit mask for
 * the bound view and as that bit's position, returned by getRealDay.
 */
package com.valdalor.mowercontrollerlibrary.mower.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valdalor.mowercontrollerlibrary.BR;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class ChargeUntil extends BaseObservable {

    /**
     * Built once with the locale current at construction, so later locale changes do not reach it.
     */
    final DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
    Calendar mCalendar;
    int mDayIndex;
    int mDay;

    public ChargeUntil() {
        mCalendar = new GregorianCalendar(Locale.getDefault());
        mCalendar.setTime(new Date());
        // Start with bit 0 selected, which is why mDay starts at position 0.
        mDayIndex = 1;
        mDay = mDayIndex -1 ;
    }

    @Bindable
    public String getTime() {
        return df.format(mCalendar.getTime());
    }

    public void setTime(Date time) {
        if (mCalendar.getTimeInMillis() != time.getTime()) {
            mCalendar.setTime(time);
            notifyPropertyChanged(BR.time);
        }
    }

    @Bindable
    public int getDay() {
        return mDayIndex;
    }

    // Sets the day bit mask, keeping only the newly selected bit
    public void setDay(int val) {
        int new_day = val;
        if (mDayIndex != new_day) {
            if ( new_day != 0 ) {
                // Clearing the old bit leaves the new one: old 1 and val 3 give 3 & ~1 = 2, so the
                // loop sets mDay to 1. If several bits remain, no case matches and mDay keeps its
                // previous value.
                mDayIndex = new_day & ~mDayIndex;

                // Return the actual displayed day there
                for ( int i = 0 ; i < 7 ; i++ ) {
                    if ( mDayIndex == ( 1 << i ))
                    {
                        mDay = i;
                        break;
                    }
                }
            }
            notifyPropertyChanged(BR.day);
        }
    }

    public int getRealDay() {
        return mDay;
    }

    public int getHour() {
        return mCalendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return mCalendar.get(Calendar.MINUTE);
    }

    public void onTimeSet(int hourOfDay, int minute) {
        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mCalendar.set(Calendar.MINUTE, minute);
        notifyPropertyChanged(BR.time);
    }

}
