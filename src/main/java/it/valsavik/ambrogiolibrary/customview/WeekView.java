package it.valsavik.ambrogiolibrary.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Seven day toggles, Monday to Sunday; the days picked are a bit mask, bit 0 for Monday.
 */
public class WeekView extends LinearLayout {

    public interface OnWeekDaysChangeListener {
        void onWeekDaysChanged(WeekView weekView, int weekDays);
    }

    private static final int[] DAYS = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
            Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};

    private final ToggleButton[] mDays = new ToggleButton[7];
    private OnWeekDaysChangeListener mListener;
    private boolean mSetting = false;

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            ToggleButton day = new ToggleButton(context);
            String name = names[DAYS[i]];
            day.setText(name);
            day.setTextOn(name);
            day.setTextOff(name);
            // a seventh of a phone's width: the button style's side padding would break the name over two lines
            day.setPadding(0, day.getPaddingTop(), 0, day.getPaddingBottom());
            day.setOnCheckedChangeListener((button, checked) -> {
                if (!mSetting && mListener != null) mListener.onWeekDaysChanged(this, getWeekDays());
            });
            addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            mDays[i] = day;
        }
    }

    public int getWeekDays() {
        int days = 0;
        for (int i = 0; i < 7; i++) {
            if (mDays[i].isChecked()) days |= 1 << i;
        }
        return days;
    }

    /**
     * Shows the days of the mask without telling the listener.
     */
    public void setWeekDays(int weekDays) {
        mSetting = true;
        for (int i = 0; i < 7; i++) {
            mDays[i].setChecked((weekDays & (1 << i)) != 0);
        }
        mSetting = false;
    }

    public void setOnWeekDaysChangeListener(OnWeekDaysChangeListener listener) {
        mListener = listener;
    }
}
