/*
 * Holds a stop-charge target made of a time of day and a single weekday, for data binding. The
 * time lives in a Calendar seeded with the current moment; setTime and onTimeSet change it and
 * notify BR.time. The day is kept both as a one-bit mask, returned by getDay, and as that bit's
 * position, returned by getRealDay.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import selrovik.zaldetec.com.remote20.BR;

/**
 * Manages the stop charge logic
 */

public class ChargeUntil extends BaseObservable {

    Calendar mCalendar;
    int mDayIndex;
    int mDay;
    final DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());

    public ChargeUntil() {
        mCalendar = new GregorianCalendar(Locale.getDefault());
        mCalendar.setTime(new Date());
        // Starts on bit 0, so getRealDay begins at 0.
        mDayIndex = 1;
        mDay = mDayIndex-1;
    }

    @Bindable
    public String getTime() {
        return df.format(mCalendar.getTime());
    }

    public void setTime(Date date) {
        if( mCalendar.getTimeInMillis() != date.getTime() ) {
            mCalendar.setTime(date);
            notifyPropertyChanged(BR.time);
        }
    }

    @Bindable
    public int getDay() {
        return mDayIndex;
    }

    public void setDay(int value) {
        if( mDayIndex != value ) {
            if( value != 0 ) {
                // Clears the previous bit from the incoming mask. For example, with mDayIndex 1
                // and value 3, 3 & ~1 = 2, so mDay becomes 1. If the result is not one of the
                // first seven single bits, mDay keeps its old value.
                mDayIndex = value & (~mDayIndex);
                for (int i = 0; i < 7; i++) {
                    if ( mDayIndex == 1<<i ) {
                        mDay = i;
                        break;
                    }
                }
            }
            // Also fires when value is 0, even though mDayIndex stays unchanged.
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

    public void onTimeSet(int hour,int minutes) {
        mCalendar.set(Calendar.HOUR_OF_DAY,hour);
        mCalendar.set(Calendar.MINUTE,minutes);
        notifyPropertyChanged(BR.time);
    }
}
