/*
 * A custom view that draws a rounded background and, on top of it, one rounded segment for each
 * step, along a vertical or horizontal axis. Each step is a pair of fractions of the bar's length.
 * setSchedule turns each cycle's start and stop into fractions of 86400 and repaints. The
 * constructor reads colours, text size and orientation from styled attributes before it builds the
 * paints from them. The schedule change listener is kept in a single slot, so each add replaces
 * the one before.
 */
package com.valdalor.usermenulibrary.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;

import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel;
import com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ScheduleBar extends View {

    private static final int NULL_TAG = -1;
    public interface OnScheduleChangeListener {
        void onScheduleChanged(ScheduleBar scheduleBar, @NonNull DayScheduleViewModel dayScheduleViewModel);
    }
    /**
     * Initial background color (25% opaque black)
     */
    private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#40000000");

    /**
     * Initial fill color (25% opaque Amber)
     */
    private static final int DEFAULT_FILL_COLOR = Color.parseColor("#40FFC107");

    //Temporary brush for text.
    Paint mTextPaint;
    Paint mBackgroundPaint;
    Paint mSchedulePaint;
    float mMargin;

    int mBackgroundColor;
    int mFillColor;
    float mTextSize;
    int mOrientation;

    private static final int VERTICAL = 0;
    private static final int HORIZONTAL = 1;

    OnScheduleChangeListener mListener;
    private boolean clicked = false;
    /**
     * The listener is held weakly, so the bar does not keep it alive. It starts as an empty
     * reference, so get() returns null instead of the field itself being null.
     */
    WeakReference<onScheduleBarTouchListener>  scheduleTouchListener = new WeakReference<onScheduleBarTouchListener>(null);
    

    /**
     * The default value of the text size. In case of missing value.
     */
    private static final int DEFAULT_TEXT_SIZE = 16;
    DayScheduleViewModel mSchedule;
    List<BarStep> steps = new ArrayList<BarStep>();

    public ScheduleBar(Context context) {
        this(context, null);
    }

    /**
     * Creates the bar with the given attributes.
     *
     * @param context
     * @param attrs
     */
    public ScheduleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the styled attributes and sets up the paints.
     *
     * @param context  Needed for theme resources
     * @param attrs    Need for all style from styleable
     * @param defStyle Default style attribute
     */
    public ScheduleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.ScheduleBar, defStyle, 0);

        // The recycle call sits in finally, so the TypedArray is released even if reading an
        // attribute throws.
        try {
            mBackgroundColor = a.getColor(R.styleable.ScheduleBar_backgroundColor, DEFAULT_BACKGROUND_COLOR);
            mFillColor = a.getColor(R.styleable.ScheduleBar_fillColor, DEFAULT_FILL_COLOR);
            // If the attribute is missing, getDimension returns the default of 16 as raw pixels,
            // with no density scaling.
            mTextSize = a.getDimension(R.styleable.ScheduleBar_textBarSize, DEFAULT_TEXT_SIZE);
            mOrientation = a.getInt(R.styleable.ScheduleBar_barOrientation, VERTICAL);
        } finally {
            a.recycle();
        }

        // This call must come after the attributes are read, because the paints copy
        // mBackgroundColor and mFillColor.
        initPaints();

        setupView();

    }


    private void setupView() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Converts a 4 dp margin to pixels: with density 2.0 it is 8 px.
        mMargin = 4.0f * metrics.density;
       
        // On many API levels, shadow layers on shapes other than text are drawn only in software
        // rendering. The view therefore uses a software layer so the shadow set in initPaints
        // appears.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        
    }

   

    private void onClick() {
        if (scheduleTouchListener.get() != null) {
            scheduleTouchListener.get().onScheduleBarSelected();
        }
    }

    private void initPaints() {
        mTextPaint = new Paint();
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(mBackgroundColor);
        mBackgroundPaint.setStyle(Paint.Style.FILL);

        //Painting the fill
        mSchedulePaint = new Paint();
        mSchedulePaint.setAntiAlias(true);
        mSchedulePaint.setColor(mFillColor);
        mSchedulePaint.setShadowLayer(2.0f, 0.0f, 0.0f, -1);
        mSchedulePaint.setStyle(Paint.Style.FILL_AND_STROKE);

    }

    /**
     * adds a standard step interval over the bar
     *
     * @param start    relative start of step
     * @param duration relative size of step
     */

    public void addStep(float start, float duration) {
        // start and duration are fractions of the bar's length, so 0.5 and 0.25 cover the third
        // quarter.
        steps.add(new BarStep(start, duration));
        invalidate();
    }

    public void setSteps(List<BarStep> steps) {
        // The list is stored as given. setSchedule later calls clear() on this same object, which
        // may belong to the caller.
        this.steps = steps;
        invalidate();
    }

    /**
     * representation of a step
     */
    public static final class BarStep {
        public BarStep(float start, float duration ) {
            this.start = start;
            this.duration = duration;
        }
        float start, duration;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        //Background
        canvas.drawRoundRect(new RectF(0, 0, width, height), 16, 16, mBackgroundPaint);

        // A 1 dp gap is trimmed from both ends of each segment, so segments that touch still look
        // separate.
        float notPainted = getResources().getDisplayMetrics().density*1;

        for (BarStep step : steps) {
            // Steps with a zero or negative duration, such as a cycle whose stop is not after its
            // start, are not drawn.
            if (step.duration > 0) {
                if (mOrientation == VERTICAL) {
                    
                    // In the vertical layout the bar runs from top to bottom. With height 400,
                    // start 0.25 and duration 0.5, the segment spans 100 + 1 dp to 300 - 1 dp.
                    canvas.drawRoundRect(
                            new RectF(mMargin,
                                    step.start * height + notPainted,
                                    width - mMargin,
                                    (step.start + step.duration) * height - notPainted),
                            16, 16, mSchedulePaint);
                } else {
                    // In the horizontal layout the bar runs from left to right, and mMargin insets
                    // the segment at the top and bottom instead.
                    canvas.drawRoundRect(
                            new RectF(step.start * width + notPainted,

                                    mMargin,
                                    (step.start + step.duration) * width - notPainted,
                                    height - mMargin),
                            16, 16, mSchedulePaint);
                }

            }
        }
    }



    public void setOnScheduleTouchListener(onScheduleBarTouchListener scheduleTouchListener) {
        this.scheduleTouchListener = new WeakReference<onScheduleBarTouchListener> (scheduleTouchListener);
    }

    public interface onScheduleBarTouchListener {
        void onScheduleBarSelected();
    }

    public DayScheduleViewModel getSchedule() {
        return mSchedule;
    }

    public void setSchedule(DayScheduleViewModel schedule) {
        // A null schedule makes updateSteps throw when it calls getCycles.
        mSchedule = schedule;
        this.steps.clear();
        updateSteps();
    }

    private void updateSteps() {
        List<BarStep> steps = new ArrayList<BarStep>();
        for(TimeCycleViewModel model : mSchedule.getCycles()){
            float start = model.getStartTime(), stop = model.getStopTime();
            // Times are divided by 86400, so 86400 maps to the full bar. For example, start 21600
            // and stop 43200 give start 0.25 and duration 0.25.
            steps.add(new BarStep(start/ 86400f, (stop - start)/ 86400f));
        }

        setSteps(steps);
        invalidate();
    }

    public void setOnScheduleChangeListener(OnScheduleChangeListener mListener) {
        this.mListener = mListener;
    }

    public OnScheduleChangeListener getOnScheduleChangeListener() {
        return mListener;
    }

    public void removeOnScheduleChangeListener() {
        mListener = null;
    }

    /**
     * The bar keeps only one listener, so adding a listener replaces the previous one rather than
     * keeping both.
     */
    public void addOnScheduleChangeListener(OnScheduleChangeListener onScheduleChangeListener){
        removeOnScheduleChangeListener();
        mListener = onScheduleChangeListener;
    }


}
