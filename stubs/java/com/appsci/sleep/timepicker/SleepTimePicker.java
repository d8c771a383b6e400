package com.appsci.sleep.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.threeten.bp.LocalTime;

/**
 * Stand-in for the SleepTimePicker widget (com.appsci.sleep:timepicker), which no registry serves:
 * a 24-hour dial with a start (bed) and an end (wake) handle. Only the members the project calls:
 * setTime, setListener, getBedTime, getWakeTime. Dragging moves the nearer handle in 5-minute steps.
 */
public class SleepTimePicker extends View {

    /** Told of the two times after each change made by touch. */
    public interface Listener {
        void onChange(LocalTime bedTime, LocalTime wakeTime);
    }

    private static final int STEP_MINUTES = 5;
    private LocalTime bedTime = LocalTime.of(0, 0);
    private LocalTime wakeTime = LocalTime.of(0, 0);
    private Listener listener;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint range = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public SleepTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(24f);
        track.setColor(Color.LTGRAY);
        range.setStyle(Paint.Style.STROKE);
        range.setStrokeWidth(24f);
        range.setColor(Color.rgb(46, 125, 50));
    }

    public void setTime(LocalTime bedTime, LocalTime wakeTime) {
        this.bedTime = bedTime;
        this.wakeTime = wakeTime;
        invalidate();
    }

    public LocalTime getBedTime() {
        return bedTime;
    }

    public LocalTime getWakeTime() {
        return wakeTime;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private static float angleOf(LocalTime t) {
        return t.toSecondOfDay() / 86400f * 360f - 90f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int size = w > 0 ? w : 600;
        setMeasuredDimension(size, resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f - 24f;
        oval.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        canvas.drawOval(oval, track);
        float sweep = angleOf(wakeTime) - angleOf(bedTime);
        canvas.drawArc(oval, angleOf(bedTime), sweep <= 0 ? sweep + 360f : sweep, false, range);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_MOVE && event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        double deg = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f)) + 90.0;
        int minutes = (int) Math.round(((deg + 360.0) % 360.0) / 360.0 * 1440 / STEP_MINUTES) * STEP_MINUTES % 1440;
        LocalTime touched = LocalTime.ofSecondOfDay(minutes * 60L);
        int toBed = Math.abs(touched.toSecondOfDay() - bedTime.toSecondOfDay());
        int toWake = Math.abs(touched.toSecondOfDay() - wakeTime.toSecondOfDay());
        if (Math.min(toBed, 86400 - toBed) <= Math.min(toWake, 86400 - toWake)) {
            bedTime = touched;
        } else {
            wakeTime = touched;
        }
        invalidate();
        if (listener != null) {
            listener.onChange(bedTime, wakeTime);
        }
        return true;
    }
}
