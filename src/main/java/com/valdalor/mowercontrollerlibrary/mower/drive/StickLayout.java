/*
 * Draws a horizontal-only joystick: a shaded ball with a white highlight that slides between two
 * arrows. Touch events and updateNormalizedPosition feed an x offset from the centre into
 * updatePosition. That method reports a percentage and, with hysteresis, a direction character
 * ('-', 'L' or 'R') to the StickDelegate. It then moves and shrinks the ball and shifts the
 * highlight the opposite way. Releasing the touch recentres everything and reports 0 and '-'. All
 * sizes derive from ball.ballWidth, which is 0 until StickBall.onSizeChanged runs.
 */
package com.valdalor.mowercontrollerlibrary.mower.drive;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valdalor.mowercontrollerlibrary.R;

import it.valsavik.ambrogiolibrary.Utils;

public class StickLayout extends RelativeLayout implements View.OnTouchListener {

    /**
     * Highlight drawn as a white oval filling rect. The spacer child exists so that this
     * WRAP_CONTENT layout measures to the oval's size.
     */
    private class StickGlide extends RelativeLayout {

        private RectF rect;
        private Paint fill;
        private View spacer;

        public StickGlide(Context context) {
            super(context);
            init();
        }

        public StickGlide(Context context, AttributeSet attr) {
            super(context, attr);
            init();
        }

        private void init() {
            setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            spacer = new View(getContext());

            setWillNotDraw(false);
            fill = new Paint();
            fill.setStyle(Paint.Style.FILL);
            fill.setColor(0xFFFFFFFF);
            fill.setAntiAlias(true);
            rect = new RectF(0, 0, 0, 0);
        }

        public void setGlideSize(int w, int h) {
            rect.set(0, 0, w, h);
            spacer.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
            // Removing first keeps the spacer a single child, because addView on a view that
            // already has a parent throws IllegalStateException.
            removeView(spacer);
            addView(spacer);
            postInvalidate();
            // The layout request is posted so it runs after the current pass, since this is called
            // from the parent's onSizeChanged.
            post(() -> requestLayout());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawOval(rect, fill);
        }
    }

    /**
     * Full-size layer that paints the gradient ball centred in the view and carries the glide
     * highlight as its child.
     */
    private class StickBall extends RelativeLayout {

        private Paint gradientFill;
        private Paint stroke;
        private float ballWidth;
        public StickGlide glide;

        public StickBall(Context context) {
            super(context);
            init();
        }

        public StickBall(Context context, AttributeSet attr) {
            super(context, attr);
            init();
        }

        private void init() {
            setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setWillNotDraw(false);

            gradientFill = new Paint();
            gradientFill.setAntiAlias(true);
            stroke = new Paint();
            stroke.setColor(0xFF000000);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(1);
            stroke.setAntiAlias(true);

            glide = new StickGlide(getContext());
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            glide.setAlpha(0.7f);
            // The glide is added on attach and removed on detach, so a detach followed by a
            // reattach does not add it twice.
            addView(glide);
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            removeView(glide);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // The diameter is capped at half the width and the full height, using integer
            // division. For example, w=400 and h=150 give min(100, 75)=75 and ballWidth 150.
            int min = Math.min(w / 4, h / 2);
            ballWidth = min * 2;

            int cA = getResources().getColor(R.color.ac_joystick_a_color);
            int cB = getResources().getColor(R.color.ac_joystick_b_color);
            gradientFill.setShader(new LinearGradient(0, ballWidth / 2, 0, h - 2, cA, cB, Shader.TileMode.CLAMP));

            // The highlight is 1/8 by 1/10 of the ball diameter, centred horizontally and placed
            // gp below the ball's top. For example, ballWidth 150 on h=150 gives an 18 by 15 oval
            // at y=15.
            int gs = (int) (ballWidth / 8);
            int gp = (int) (ballWidth / 10);
            glide.setGlideSize(gs, gp);
            glide.setX(getWidth() / 2 - gs / 2);
            glide.setY(getHeight() / 2 - ballWidth / 2 + gp);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float r = ballWidth / 2;
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, r, gradientFill);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, r, stroke);
        }
    }

    private boolean accelerometer;
    private Paint fill;
    private Paint blackFill;
    private RectF rect;
    private Path arrow;
    private Path arrowLeft;
    private Path arrowRight;
    private Matrix matrix;
    private StickDelegate delegate;
    private StickBall ball;
    private char direction;

    private static final int ANIMATION_TIME = 100;

    public StickLayout(Context context) {
        super(context);
        init();
    }

    public StickLayout(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    private void init() {
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);

        ball = new StickBall(getContext());
        fill = new Paint();
        fill.setColor(getResources().getColor(R.color.ac_joystick_arrow_color));
        fill.setStyle(Paint.Style.FILL);
        fill.setAntiAlias(true);
        blackFill = new Paint();
        blackFill.setColor(0xFF000000);
        blackFill.setStyle(Paint.Style.FILL);

        arrow = new Path();
        arrowLeft = new Path();
        arrowRight = new Path();
        matrix = new Matrix();
        rect = new RectF(0, 0, 0, 0);

        setOnTouchListener(this);
        delegate = null;
        direction = '-';

        addView(ball);
    }

    public void setAccelerometer(boolean overwrite) {
        accelerometer = overwrite;
    }

    public void setDelegate(StickDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Touches are still consumed in accelerometer mode, so nothing beneath receives them, but
        // the stick does not move.
        if (accelerometer)
            return true;
        int X = (int) event.getX();
        int Y = (int) event.getY();

        // ACTION_MASK strips the pointer index bits, so multi-touch actions compare against the
        // plain constants.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                updatePosition(new Point(X, Y), false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetPosition(false);
                break;
        }

        return true;
    }

    private void updatePosition(Point point, boolean animate) {
        // x is the touch offset from the view's centre, passed through Utils.range with bounds of
        // plus or minus the ball radius.
        float x = point.x - ((float) getWidth()) / 2;
        float rad = ball.ballWidth / 2;
        updatePosition(Utils.range(x, -rad, rad), animate);
    }

    private void updatePosition(float x, boolean animate) {
        float rad = ball.ballWidth / 2;
        // 0 means leave direction unchanged. For example, with rad 75, starting from '-' an x of
        // -40 is past -37.5 and targets 'L'; from 'L', only an x above -37.5 targets '-'.
        char TARGET_DIRECTION = 'R';
        // A turn starts past half the radius and ends when the stick returns inside it
        switch (direction) {
            case '-':
                if (x < -rad / 2)
                    TARGET_DIRECTION = 'L';
                else if (x > rad / 2)
                    TARGET_DIRECTION = 'R';
                else
                    TARGET_DIRECTION = 0;
                break;
            case 'R':
                if (x < rad / 2)
                    TARGET_DIRECTION = '-';
                else
                    TARGET_DIRECTION = 0;
                break;
            case 'L':
                if (x > -rad / 2)
                    TARGET_DIRECTION = '-';
                else
                    TARGET_DIRECTION = 0;
                break;
            default:
                TARGET_DIRECTION = 0;
                break;
        }

        // Dividing by ballWidth/1.75 rather than the radius makes full deflection give 0.875, not
        // 1. For example, ballWidth 150 gives a range of about 85.7, so x=75 gives 0.875. The
        // percentage is sent on every call, whether or not the direction changes.
        float range = ball.ballWidth / 1.75f;
        float percentage = x / range;
        if (delegate != null)
            delegate.stickPercentage(percentage);

        // direction is only updated when a delegate is set, so without one it stays at '-'.
        if (TARGET_DIRECTION > 0 && direction != TARGET_DIRECTION) {
            if (delegate != null) {
                delegate.stickDirection(TARGET_DIRECTION);
                direction = TARGET_DIRECTION;
            }
        }

        double scaleFactor = 0.05;
        // The ball shrinks linearly to 95% of its size at full deflection (x = ±rad).
        double scale = 1 - Math.abs(x / rad * scaleFactor);

        float glideShift = -0.3f;
        // The highlight moves 30% of x in the opposite direction from its centred spot, so x=75
        // shifts it 22.5 px left.
        float glideMoveX = getWidth() / 2 - ball.glide.getWidth() / 2 + x * glideShift;

        if (animate) {
            // x is an absolute position, but because the MATCH_PARENT ball rests at 0 it equals
            // the offset from centre.
            ball.animate().setDuration(ANIMATION_TIME).x(x).scaleY((float) scale).scaleX((float) scale);
            ball.glide.animate().setDuration(ANIMATION_TIME).x(glideMoveX);
        } else {
            // Running animations are cancelled first; otherwise they would keep overwriting the
            // values set directly below.
            ball.animate().cancel();
            ball.glide.animate().cancel();
            ball.setX(x);
            ball.glide.setX(glideMoveX);
            ball.setScaleX((float) scale);
            ball.setScaleY((float) scale);
        }
    }

    public void updateNormalizedPosition(float pos, boolean anim) {
        // A pos of 1 or -1 maps to the ball radius. This path skips the Utils.range call used for
        // touches.
        updatePosition(ball.ballWidth / 2 * pos, anim);
    }

    private void resetPosition(boolean animated) {
        if (!animated) {
            ball.setX(0);
            ball.glide.setX(getWidth() / 2f - ball.glide.getWidth() / 2f);
            ball.setScaleX(1);
            ball.setScaleY(1);
        } else {
            ball.animate().setDuration(ANIMATION_TIME).xBy(-ball.getX()).scaleY(1).scaleX(1);
            ball.glide.animate().setDuration(ANIMATION_TIME).x(getWidth() / 2 - ball.glide.getWidth() / 2);
        }
        // 0 and '-' are reported even if the stick was already centred.
        if (delegate != null) {
            delegate.stickPercentage(0);
            direction = '-';
            delegate.stickDirection(direction);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        arrow.reset();
        // q is width/30 computed in integers and used as the arrow unit. The arrow points left,
        // with its tip 2q from its origin and a total height of 4q.
        float q = getWidth() / 30;

        arrow.moveTo(0, -q * 2);
        arrow.lineTo(-q * 2, 0);
        arrow.lineTo(0, q * 2);
        arrow.lineTo(0, q);
        arrow.lineTo(q * 2, q);
        arrow.lineTo(q * 2, -q);
        arrow.lineTo(0, -q);
        arrow.close();

        matrix.reset();
        arrowLeft.set(arrow);
        // The left arrow is placed at 3q and the right one is mirrored and placed at 27q. This
        // puts the tips at q and 29q, symmetric within the 30q width.
        matrix.setTranslate(q * 3, getHeight() / 2);
        arrowLeft.transform(matrix);
        matrix.reset();
        arrowRight.set(arrow);
        matrix.setScale(-1, 1);
        matrix.postTranslate(q * 27, getHeight() / 2);
        arrowRight.transform(matrix);

        canvas.drawPath(arrowLeft, fill);
        canvas.drawPath(arrowRight, fill);

        // Centre dot with a radius of one eighth of the ball diameter, drawn beneath the ball
        // child.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, ball.ballWidth / 2 / 4, blackFill);

        float radius = 20;
        int cy = getHeight() / 2;
        int cx = getWidth() / 2;

        float W = ball.ballWidth / 2;
        float m = 0.95f;
        float r = W * m;

        // The backing square, 95% of the ball radius, is drawn at alpha 76 of 255. Alpha is then
        // reset to 255 because blackFill is reused for the next frame's opaque centre dot.
        blackFill.setAlpha(76);
        rect.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawRoundRect(rect, radius, radius, blackFill);
        blackFill.setAlpha(255);
    }
}
