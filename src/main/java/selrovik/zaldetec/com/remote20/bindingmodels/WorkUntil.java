/*
 * Holds a work end time and a selected area for data binding. The time sits in a Calendar seeded
 * with the current moment. onTimeSet changes its hour and minute and notifies BR.time, while
 * setTime replaces the whole instant. The area is an index from 0 to 7, which setArea(View)
 * derives from whichever of eight area views was clicked.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;

/**
 * Manages the work end time and the selected area
 */

public class WorkUntil extends BaseObservable {

    Calendar mCalendar;
    /**
     * Defaults to 0, the first area, until setArea is called.
     */
    int mAreaIndex;
    final DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());

    public WorkUntil() {
        mCalendar = new GregorianCalendar(Locale.getDefault());
        mCalendar.setTime(new Date());
    }

    @Bindable
    public String getTime() {
        return df.format(mCalendar.getTime());
    }

    public void setTime(Date date) {
        // Replaces the instant only when it differs; unlike onTimeSet, it sends no change
        // notification.
        if( mCalendar.getTimeInMillis() != date.getTime() ) {
            mCalendar.setTime(date);
        }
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
    @Bindable
    public int getArea() {
        return mAreaIndex;
    }
    public void setArea(int value) {
        // Notifies BR.area only on an actual change, so clicking the same area twice fires nothing
        // the second time.
        if( mAreaIndex != value ) {
            mAreaIndex = value;
            notifyPropertyChanged(BR.area);
        }
    }
    public void setArea(View v) {
        // Views area1 to area8 map to indexes 0 to 7 in order, and any other view leaves the area
        // unchanged.
        if( v.getId() == R.id.area1 ) {
            setArea(0);
        }
        if( v.getId() == R.id.area2 ) {
            setArea(1);
        }
        if( v.getId() == R.id.area3 ) {
            setArea(2);
        }
        if( v.getId() == R.id.area4 ) {
            setArea(3);
        }
        if( v.getId() == R.id.area5 ) {
            setArea(4);
        }
        if( v.getId() == R.id.area6 ) {
            setArea(5);
        }
        if( v.getId() == R.id.area7 ) {
            setArea(6);
        }
        if( v.getId() == R.id.area8 ) {
            setArea(7);
        }
    }
}
