/*
 * Custom view that paints a day schedule as rounded bars over a rounded background. setSchedule
 * turns each time cycle of the schedule into a BarStep whose start and length are fractions of one
 * day, and setSteps or addStep change that list and request a redraw. onDraw maps each fraction
 * onto the height or the width of the view, depending on the orientation read from the layout
 * attributes. The view also holds a touch listener through a weak reference and a single schedule
 * change listener.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel;

public class ScheduleBar extends View {

    private static final int NULL_TAG = -1;
    private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#40000000");
    private static final int DEFAULT_FILL_COLOR = Color.parseColor("#40FFC107");
    private static final int DEFAULT_TEXT_SIZE = 16;

    private static final int VERTICAL = 0;
    private static final int HORIZONTAL = 1;

    Paint mBackgroundPaint;
    Paint mSchedulePaint;
    Paint mTextPaint;

    int mBackgroundColor;
    int mOrientation;
    int mFillColor;
    float mTextSize;
    float mMargin;
    DayScheduleViewModel mSchedule;

    private boolean clicked = false;
    /**
     * Starts as an empty reference so onClick can call get() without first checking the reference
     * itself for null; the view does not keep the listener alive.
     */
    WeakReference<onScheduleBarTouchListener> scheduleTouchListener
            = new WeakReference<onScheduleBarTouchListener>(null);
    List<BarStep> steps = new ArrayList<>();
    OnScheduleChangeListener mListener;

    public ScheduleBar(Context context) {
        this(context, null, 0);
    }

    public ScheduleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.ScheduleBar, defStyleAttr, 0);

        try {
            // Attributes are read by index within the ScheduleBar styleable, and the defaults
            // apply when the layout leaves them unset; the text size default is used as raw
            // pixels.
            mBackgroundColor = a.getColor(0, DEFAULT_BACKGROUND_COLOR);
            mFillColor = a.getColor(3, DEFAULT_FILL_COLOR);
            mTextSize = a.getDimension(4, DEFAULT_TEXT_SIZE);
            mOrientation = a.getInt(1, VERTICAL);
        } finally {
            // The TypedArray must be recycled after reading, even if a read throws, hence the
            // finally block.
            a.recycle();
        }

        initPaints();
        setupView();
    }

    private void setupView() {
        float density = getResources().getDisplayMetrics().density;
        // The margin is 4 dp converted to pixels and is the gap kept on the cross axis of each
        // drawn bar.
        mMargin = 4 * density;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            // Software layer so the shadow layer is drawn
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    private void onClick() {
        if (scheduleTouchListener.get() != null) {
            scheduleTouchListener.get()
                    .onScheduleBarSelected();
        }
    }

    private void initPaints() {
        mTextPaint = new Paint();

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(mBackgroundColor);
        mBackgroundPaint.setStyle(Paint.Style.FILL);

        mSchedulePaint = new Paint();
        mSchedulePaint.setAntiAlias(true);
        mSchedulePaint.setColor(mFillColor);
        // Draws a white shadow of radius 2 around each bar.
        mSchedulePaint.setShadowLayer(2, 0.f, 0.0f, 0xFFFFFFFF);
        mSchedulePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public void addStep(float t_0, float duration) {
        // Appends to whatever list is current, including a list passed to setSteps.
        steps.add(new BarStep(t_0, duration));
        invalidate();
    }

    public void setSteps(List<BarStep> steps) {
        // Keeps the caller's list itself rather than a copy, so later edits by the caller show on
        // the next redraw.
        this.steps = steps;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();
        RectF rect = new RectF(0, 0, w, h);
        // The radius is in raw pixels, not scaled by density, for both the background and the
        // bars.
        int radius = 16;
        canvas.drawRoundRect(rect, radius, radius, mBackgroundPaint);

        float density = getResources().getDisplayMetrics().density;
        float inset = 1 * density;
        for (BarStep step : steps) {
            // Steps with zero or negative length, such as a cycle whose stop time is not after its
            // start, are not drawn.
            if (step.duration > 0) {
                float left, right, top, bottom;
                if (mOrientation == VERTICAL) {
                    // Example: h 240, start 0.25 and duration 0.5 give top 60 + inset and bottom
                    // 180 - inset, so adjacent bars stay 2 dp apart.
                    top = h * step.start + inset;
                    bottom = h * (step.start + step.duration) - inset;
                    left = mMargin;
                    right = w - mMargin;
                }
                else {
                    top = mMargin;
                    bottom = h - mMargin;
                    left = w * step.start + inset;
                    right = w * (step.start + step.duration) - inset;
                }

                rect = new RectF(left, top, right, bottom);
                canvas.drawRoundRect(rect, radius, radius, mSchedulePaint);
            }
        }
    }

    /**
     * Wrapped in a weak reference, so the caller must keep its own strong reference for callbacks
     * to arrive.
     */
    public void setOnScheduleTouchListener(onScheduleBarTouchListener scheduleTouchListener) {
        this.scheduleTouchListener = new WeakReference<onScheduleBarTouchListener>(scheduleTouchListener);
    }

    public DayScheduleViewModel getSchedule() {
        return mSchedule;
    }

    public void setSchedule(DayScheduleViewModel schedule) {
        // The schedule must not be null, because updateSteps reads its cycles straight away.
        this.mSchedule = schedule;
        steps.clear();
        updateSteps();
    }

    private void updateSteps() {
        final List<BarStep> steps = new ArrayList<>();
        final List<TimeCycleViewModel> cycles = this.mSchedule.getCycles();
        for (TimeCycleViewModel cycle : cycles) {
            float start = cycle.getStartTime();
            float duration = cycle.getStopTime() - start;
            // Times are in seconds; steps are fractions of a day
            steps.add(new BarStep(start / (60 * 60 * 24), duration / (60 * 60 * 24)));
        }
        setSteps(steps);
        invalidate();
    }

    public interface onScheduleBarTouchListener {
        void onScheduleBarSelected();
    }

    /**
     * Start and duration are fractions of the bar length, which onDraw multiplies by the height or
     * the width.
     */
    public static final class BarStep {
        float start;
        float duration;

        public BarStep(float t_0, float duration) {
            this.start = t_0;
            this.duration = duration;
        }

    }

    public void setOnScheduleChangeListener(OnScheduleChangeListener listener) {
        mListener = listener;
    }

    public OnScheduleChangeListener getOnScheduleChangeListener() {
        return mListener;
    }

    public void removeOnScheduleChangeListener() {
        mListener = null;
    }

    /**
     * Only one listener is held, so adding a listener replaces any previous one.
     */
    public void addOnScheduleChangeListener(OnScheduleChangeListener listener) {
        removeOnScheduleChangeListener();
        mListener = listener;
    }

    public interface OnScheduleChangeListener {
        public void onScheduleChanged(ScheduleBar view, DayScheduleViewModel schedule);
    }
}
