package it.valsavik.ambrogiolibrary.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A day as a bar with the working interval filled: start and end in seconds of the day (0 to
 * 86400), as its callers give them; an end before the start runs over midnight.
 */
public class CycleTimeBar extends View {

    private static final float DAY = 24 * 60 * 60;

    private final Paint mTrack = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInterval = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mStart = 0;
    private int mEnd = 0;

    public CycleTimeBar(Context context) {
        this(context, null);
    }

    public CycleTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrack.setColor(Color.LTGRAY);
        mInterval.setColor(Color.rgb(0x43, 0xA0, 0x47));
    }

    public void setIntervall(int start, int end) {
        mStart = start;
        mEnd = end;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        canvas.drawRect(0, 0, w, h, mTrack);
        float start = w * (mStart % (int) DAY) / DAY;
        float end = w * (mEnd % (int) DAY) / DAY;
        if (mEnd - mStart >= DAY) {
            canvas.drawRect(0, 0, w, h, mInterval);
        } else if (end >= start) {
            canvas.drawRect(start, 0, end, h, mInterval);
        } else {
            canvas.drawRect(start, 0, w, h, mInterval);
            canvas.drawRect(0, 0, end, h, mInterval);
        }
    }
}
