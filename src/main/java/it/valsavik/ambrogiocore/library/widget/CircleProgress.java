/*
 * Custom view that draws either a text label or a progress pie, chosen by a status that
 * setProgress derives from its argument. Each constructor loads default labels, colour and a 50 dp
 * height from resources. init then lets XML attributes override them and builds the one TextPaint
 * every drawing step shares. invalidateTextPaintAndMeasurements sizes the text from the height and
 * records the widest label, which onMeasure uses so the view keeps one size whatever it shows.
 */
package it.valsavik.ambrogiocore.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.library.utility.DisplayUtility;

/**
 * Shows a "ready" or "done" label, or a circular progress indicator while working.
 */
public class CircleProgress extends View {

    private static final int STATUS_READY = 0;
    private static final int STATUS_WORKING = 1;
    private static final int STATUS_DONE = 2;

    private String readyMessage;
    private String doneMessage;
    private float height;
    private int color;
    private float mTextWidth;
    private float mTextHeight;

    private TextPaint mPaint;
    /**
     * Fraction of the work done, where 1.0 is a full turn. The value -1 is what setProgress reads
     * as ready.
     */
    private float mProgress;
    private RectF mRect;

    private int mStatus;

    public CircleProgress(Context context) {
        super(context);

        readyMessage =getResources().getString(R.string.download);
        doneMessage = getResources().getString(R.string.open);
        color = getResources().getColor(R.color.ac_main_color);
        height = DisplayUtility.getDP(getContext(), 50);

        mProgress = 0;
        mStatus = STATUS_READY;

        init(null, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);

        readyMessage =getResources().getString(R.string.download);
        doneMessage = getResources().getString(R.string.open);
        color = getResources().getColor(R.color.ac_main_color);
        height = DisplayUtility.getDP(getContext(), 50);

        mProgress = 0;
        mStatus = STATUS_READY;

        init(attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readyMessage =getResources().getString(R.string.download);
        doneMessage = getResources().getString(R.string.open);
        color = getResources().getColor(R.color.ac_main_color);
        height = DisplayUtility.getDP(getContext(), 50);

        mProgress = 0;
        mStatus = STATUS_READY;

        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.CircleProgress, defStyle, 0);

        if (a.hasValue(R.styleable.CircleProgress_messageReady)) {
            readyMessage = a.getString(R.styleable.CircleProgress_messageReady);
        }

        if (a.hasValue(R.styleable.CircleProgress_messageDone)) {
            doneMessage = a.getString(R.styleable.CircleProgress_messageDone);
        }

        // When the attribute is absent, the colour and height already loaded from resources are
        // kept.
        color = a.getColor(R.styleable.CircleProgress_color, color);
        height = a.getDimension(R.styleable.CircleProgress_height, height);

        a.recycle();

        // Set up a default TextPaint object
        mPaint = new TextPaint();
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.LEFT);

        mRect = new RectF();

        // Update TextPaint and text measurements from attributes
        invalidateTextPaintAndMeasurements();
    }

    private void invalidateTextPaintAndMeasurements() {
        // Text is 80 percent of the view height, so a 50 dp height gives 40 dp text.
        mPaint.setTextSize((float) (height * 0.8));
        mPaint.setColor(color);
        mTextWidth = mPaint.measureText(readyMessage);

        // Keeping the wider of the two labels makes the measured width fit whichever label is on
        // screen.
        float tmpWidth = mPaint.measureText(doneMessage);
        if (mTextWidth < tmpWidth) {
            mTextWidth = tmpWidth;
        }

        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Offset from the vertical centre to the baseline (ascent plus descent); onDraw uses it to centre the label vertically.
        mTextHeight = -(fontMetrics.ascent + fontMetrics.descent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int specWidth = getMeasuredWidth();

        // The measure specs are ignored. Width is the widest label plus horizontal padding and
        // height is the height value plus vertical padding, whatever the parent offers.
        setMeasuredDimension((int)(mTextWidth + getPaddingLeft() + getPaddingRight()), (int)(height + getPaddingTop() + getPaddingBottom()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;

        // cx and cy are the centre of the whole view. The sums are ints, so the division truncates
        // before widening to float. cr is half the content height, so the circle fills the padded
        // area vertically.
        float cx = (paddingLeft + contentWidth + paddingRight) / 2;
        float cy = (paddingTop + contentHeight + paddingBottom) / 2;
        float cr = contentHeight / 2;

        if (mStatus == STATUS_WORKING) {
            mRect.set(cx - cr, cy - cr, cx + cr, cy + cr);

            mPaint.setStyle(Paint.Style.FILL);
            // The sweep starts at 270 degrees, the top, and runs clockwise. useCenter true draws a
            // wedge, so progress 0.25 fills a 90-degree quarter.
            canvas.drawArc(mRect, 270f, mProgress * 360f, true, mPaint);

            // Both branches share one paint, so stroke width and style are set each time before
            // drawing.
            mPaint.setStrokeWidth(2f);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(cx, cy, cr, mPaint);
        } else {
            String message;
            if (mStatus == STATUS_READY) {
                message = readyMessage;
            } else {
                message = doneMessage;
            }

            mPaint.setStrokeWidth(2f);
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Width of the shown label only; the widest-label width that onMeasure uses is kept.
            float textWidth = mPaint.measureText(message);
            // The shown label is centred horizontally in the content area. Its baseline is set so
            // the text's middle sits on the content centre.
            canvas.drawText(message, paddingLeft + (contentWidth - textWidth) / 2.0f, paddingTop + (contentHeight + mTextHeight) / 2, mPaint);
        }
    }

    public void setProgress(float progress) {
        // A value of 1.0 or more means done, and exactly -1 means ready. Any other value,
        // including 0 and other negatives, shows the working pie, so 0.5 draws a half circle.
        if (progress >= 1.0f) {
            mStatus = STATUS_DONE;
        } else if (progress == -1f) {
            mStatus = STATUS_READY;
        } else {
            mStatus = STATUS_WORKING;
        }

        // Only the paint and measurements are refreshed. No new layout is requested, so the view's
        // size stays as first measured.
        invalidateTextPaintAndMeasurements();

        mProgress = progress;
        // postInvalidate schedules a redraw and may be called from a thread other than the UI
        // thread.
        postInvalidate();
    }
}
