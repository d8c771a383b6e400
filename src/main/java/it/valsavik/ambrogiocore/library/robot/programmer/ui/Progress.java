/*
 * Draws a circular progress gauge: a faint backing disc, a coloured arc whose sweep follows the
 * progress, and an inner Cover child that paints a dark shadowed disc with the whole-number
 * percentage on it. setProgress feeds both the arc and the Cover's text and asks both to redraw.
 * In undefined mode the arc becomes a full, thinner ring overlaid with eight white segments. The
 * gauge then spins in chained 30-degree steps while the Cover turns back by the same amount, so
 * its text stays upright. setUndefined posts its change to the view's queue, so whichever flag
 * value is current when the runnable runs decides the state.
 */
package it.valsavik.ambrogiocore.library.robot.programmer.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewPropertyAnimator;

import it.valsavik.ambrogiocore.library.utility.Utils;

public class Progress extends RelativeLayout {

    /**
     * Shadow size is the shorter side divided by 15 using integer division: a 300-pixel gauge gets
     * a 20-pixel shadow.
     */
    private static final int SHADOW_RATIO = 15;
    /**
     * The cover disc's diameter is 60% of the shorter side, less the shadow size.
     */
    private static final float COVER_SCALE = 0.6f;

    private Cover cover;

    private Paint progressStrokePaint;
    private Paint arcsStrokePaint;

    private Paint success;
    private int color;
    private float progress;
    private boolean undefined;

    public Progress(Context context) {
        super(context);
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Without this, a ViewGroup skips its own onDraw and no arcs would appear.
        setWillNotDraw(false);

        cover = new Cover(context);
        addView(cover);

        color = Color.GRAY;
        progress = 0.0f;

        // The runnable runs later, so it can use the cover and paints even though the paints are
        // created below.
        setUndefined(false);

        arcsStrokePaint = new Paint();
        arcsStrokePaint.setAntiAlias(true);
        arcsStrokePaint.setStyle(Paint.Style.STROKE);
        arcsStrokePaint.setColor(Color.argb(200, 255, 255, 255));
        arcsStrokePaint.setShadowLayer(4, 0, 2, Color.BLACK);

        progressStrokePaint = new Paint();
        progressStrokePaint.setAntiAlias(true);
        progressStrokePaint.setStyle(Paint.Style.STROKE);
        progressStrokePaint.setColor(color);

        success = new Paint();
        success.setAntiAlias(true);
        success.setStyle(Paint.Style.FILL);
        // A 10% black fill that marks the whole track area behind the arc.
        success.setColor(Color.argb(25, 0, 0, 0));
    }

    public void setProgress(float p) {
        this.progress = p;
        // The percentage is truncated, so a progress of 0.456 shows 45.
        cover.setPercentage((int) (p * 100));
        postInvalidate();
        cover.postInvalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setColor(int color) {
        this.color = color;
        progressStrokePaint.setColor(this.color);
    }

    public void setUndefined(boolean undefined) {
        this.undefined = undefined;

        // The runnable reads the field when it runs, so when calls come quickly only the newest
        // value takes effect.
        post(new Runnable() {
            @Override
            public void run() {
                if (Progress.this.undefined) {
                    rotate();
                    cover.setTextAlpha(0.2f);
                }else{
                    resetRotation();
                    cover.setTextAlpha(1.0f);
                }
            }
        });
    }

    public void reset() {
        // The progress value is left unchanged.
        setColor(Color.GRAY);
        setUndefined(false);
    }

    private void rotate() {
        if (undefined) {
            // Each step turns the view 30 degrees in 200 ms. onAnimationEnd starts the next step
            // while undefined is set, so the spin keeps going until the flag is cleared.
            animator(this)
                    .setDuration(200)
                    .rotationBy(30f)
                    .setInterpolator(new LinearInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // If the flag was cleared during a step, the view snaps back upright
                            // at the end of that step.
                            if (undefined == false)
                                resetRotation();
                            else
                                rotate();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
            // Turning the cover by the opposite amount cancels the parent's rotation, so the
            // percentage text stays level.
            animator(cover)
                    .setDuration(200)
                    .rotationBy(-30f)
                    .setInterpolator(new LinearInterpolator());
        }
    }

    private ViewPropertyAnimator animator(View v) {
        return ViewPropertyAnimator.animate(v);
    }

    private void resetRotation() {
        // A zero duration snaps straight back to 0 degrees. The rotation's listener is dropped, or
        // the end of this snap would start the next one, without end.
        animator(this).setListener(null).rotation(0).setDuration(0);
        animator(cover).rotation(0).setDuration(0);
    }

    private class Cover extends RelativeLayout {

        private int percentageValue;
        private int textSize;

        private Paint whiteText;
        private Paint coverFillPaint;

        public Cover(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            setGravity(Gravity.CENTER);

            textSize = Utils.dps2pixels(20, context);

            whiteText = new Paint();
            whiteText.setColor(0xFFFFFFFF);
            whiteText.setTextSize(textSize);

            coverFillPaint = new Paint();
            coverFillPaint.setAntiAlias(true);
            coverFillPaint.setColor(Color.argb(255, 50, 50, 50));
            coverFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // A software layer is used so that the shadow layer set on coverFillPaint renders
                // on the circle.
                setLayerType(LAYER_TYPE_SOFTWARE, coverFillPaint);
            }
        }

        protected void setPercentage(int p) {
            // The new value appears on the next onDraw; setProgress asks for that redraw.
            percentageValue = p;
        }

        protected void setTextAlpha(float alpha){
            // Maps 0 to 1 onto 0 to 255, so 0.2 becomes 51.
            whiteText.setAlpha((int)(255.0f * alpha));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Sizes come from the parent gauge, so the disc matches the arc geometry that
            // Progress.onDraw computes.
            int width = Progress.this.getWidth();
            int height = Progress.this.getHeight();
            int size = Math.min(width, height);
            float SHADOW_SIZE = size / SHADOW_RATIO;
            float centerX = width / 2;
            float centerY = height / 2;

            coverFillPaint.setShadowLayer(SHADOW_SIZE, 0, 0, Color.BLACK);
            // For a 300-pixel square the radius is (300 × 0.6 − 20) / 2 = 80.
            canvas.drawCircle(centerX, centerY, (size * COVER_SCALE - SHADOW_SIZE) / 2, coverFillPaint); //cover

            String percentageString = percentageValue + "";
            // Centred horizontally by half the measured width and vertically by half of ascent
            // plus descent, where ascent is negative.
            canvas.drawText(percentageString, centerX - whiteText.measureText(percentageString) / 2, centerY - ((whiteText.descent() + whiteText.ascent()) / 2), whiteText); //text
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int size = Math.min(width, height);

        float SHADOW_SIZE = size / SHADOW_RATIO;
        // For a 300-pixel square: arcR = 150 × 0.6 − 10 = 80, and track = (300 − 160) / 2 = 70,
        // the stroke width that fills out to the gauge edge.
        float arcR = size / 2 * COVER_SCALE - SHADOW_SIZE / 2;
        float track = (size - 2 * arcR) / 2;
        float baseWidth = arcR * 2 + track;
        float offset = (size - baseWidth) / 2;
        float centerX = width / 2;
        float centerY = height / 2;

        // The undefined ring is drawn at half thickness, 35 pixels in that example.
        if (undefined)
            track /= 2;

        progressStrokePaint.setStrokeWidth(track);

        // The backing disc reaches the outer edge of the stroke: 80 + 35 = 115 in that example.
        canvas.drawCircle(centerX, centerY, arcR + (track / 2), success);
        
        RectF arcRect = new RectF(centerX - arcR, centerY - arcR, centerX + arcR, centerY + arcR);

        // The arc starts at the top (−90 degrees) and sweeps clockwise by progress × 360;
        // undefined mode draws the full circle.
        canvas.drawArc(arcRect, -90, (undefined ? 1 : progress) * 360, false, progressStrokePaint);

        if (undefined) {
            int pieNumber = 16;
            // 360 / 16 gives 22 with integer division.
            int singlePie = 360/pieNumber;

            arcsStrokePaint.setStrokeWidth(track);

            for(int i=0; i<pieNumber; i+=2){
                // Only even slices are drawn, giving eight 22-degree white segments starting at
                // −90, −46, −2 and so on, with gaps between them.
                canvas.drawArc(arcRect, (i*22)-90, singlePie, false, arcsStrokePaint);
            }
        }

    }
    

}
