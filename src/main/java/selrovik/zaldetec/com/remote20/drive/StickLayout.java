/*
 * Horizontal joystick view: a touch becomes an x offset from the view's centre, passed through
 * Utils.range with limits of half the ball's width. That offset moves and slightly shrinks an
 * inner ball view, while a small glide oval inside the ball shifts the opposite way. Each offset
 * is reported to the delegate as a percentage, and crossing a quarter of the ball's width reports
 * a left, right or centre direction change. Releasing or cancelling the touch snaps the ball back
 * and reports zero and centre. The layout itself draws two side arrows, a centre dot and a
 * translucent square behind the ball.
 */
package selrovik.zaldetec.com.remote20.drive;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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
import android.widget.RelativeLayout;

import it.valsavik.ambrogiolibrary.Utils;

import selrovik.zaldetec.com.remote20.R;

public class StickLayout extends RelativeLayout implements View.OnTouchListener{

    /**
     * Duration in milliseconds of animated moves; touch handling always passes animated false, so
     * among the shown calls only updateNormalizedPosition can reach it.
     */
    private static final int ANIMATION_TIME = 100;

    /**
     * stickPercentage is called on every position update, stickDirection only when the direction
     * state changes or the stick is reset.
     */
    public interface StickDelegate {
        void stickPercentage(float percentage);
        void stickDirection(char direction);
    }

    private StickBall ball;

    private StickDelegate delegate;
    /**
     * Direction state, '-' for centre, 'L' or 'R'; it only changes while a delegate is set, so
     * without one it stays '-'.
     */
    private char direction;

    public StickLayout(Context context){
        super(context);
        init();
    }

    public StickLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    private void init() {

        // Filling the parent makes getWidth()/2 the stick's centre line, which every offset
        // calculation is measured from.
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // A ViewGroup skips onDraw by default, and the arrows and backdrop are drawn there.
        setWillNotDraw(false);

        ball = new StickBall(getContext());
        fill = new Paint();
                fill.setColor(getResources().getColor(R.color.colorAccent));
                fill.setStyle(Paint.Style.FILL);
                fill.setAntiAlias(true);
        blackFill = new Paint();
                blackFill.setColor(Color.BLACK);
                blackFill.setStyle(Paint.Style.FILL);
        arrow = new Path();
        arrowLeft = new Path();
        arrowRight = new Path();
        matrix = new Matrix();
        rect = new RectF(0, 0, 0, 0);

        setOnTouchListener(this);

        delegate = null;
        direction = '-';

        // The ball's size, and so ballWidth, is only known after its first onSizeChanged; until
        // then ballWidth is 0.
        addView(ball);
    }

    /**
     * While true, touches are consumed but ignored, leaving position changes to
     * updateNormalizedPosition.
     */
    private boolean accelerometer;
    public void setAccelerometer(boolean state) {
        accelerometer = state;
    }

    public void setDelegate(StickDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true still consumes the event, so the rest of the gesture keeps coming to this
        // view.
        if(accelerometer) return true;

        // View coordinates, so the offset is measured from this view's own centre.
        final int x = (int)event.getX();
        final int y = (int)event.getY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                updatePosition(new Point(x, y), false);
                break;

            case MotionEvent.ACTION_MOVE:
                updatePosition(new Point(x, y), false);
                break;

            // Release and cancel both recentre the stick without animation.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetPosition(false);
                break;
        }

        return true;
    }

    private void updatePosition(Point position, boolean animated) {
        // With a 400-pixel view, a touch at x=350 gives an offset of 150 before Utils.range
        // applies the plus or minus half-ball-width limits.
        final float x = position.x - getWidth() / 2.0f;
        final float w = ball.ballWidth / 2.0f;
        updatePosition(Utils.range(x, -w, w), animated);
    }

    private void updatePosition(float x, boolean animated) {

        final float w = ball.ballWidth / 2.0f;
        // 0 means no direction change to report
        char direction = 0;

        // Threshold is a quarter of the ball width (w/2): from centre the state turns 'L' below
        // -w/2 or 'R' above w/2, and from either side it returns to '-' once back inside. Going
        // from 'L' to 'R' therefore takes two updates: with ballWidth 200, x=-60 gives 'L', a next
        // update at x=70 gives '-', and only the one after gives 'R'.
        switch (this.direction) {
            case '-':
                if(x < -w / 2.0f) direction = 'L';
                else
                if(x > w / 2.0f) direction = 'R';
            break;

            case 'L':
                if(x > -w / 2.0f) direction = '-';
            break;

            case 'R':
                if(x < w / 2.0f) direction = '-';
            break;
        }

        // Dividing by ballWidth/1.75 means an offset of half the ball width gives 0.875 rather
        // than 1; with ballWidth 200, x=50 gives 0.4375.
        final float p = x / (ball.ballWidth / 1.75f);
        if(delegate != null) delegate.stickPercentage(p);

        // The change is both reported and stored only when a delegate exists, so the stored state
        // matches what the delegate was last told.
        if(direction > 0 && this.direction != direction) {
            if(delegate != null) {
                delegate.stickDirection(direction);
                this.direction = direction;
            }
        }

        // Shrinks the ball by up to 5 percent at full offset: x=w gives 0.95, x=0 gives 1.
        float scale = (float) (1.0 - Math.abs((x / w) * 0.05));
        // The glide is centred in the ball and shifted back by 30 percent of the offset, so it
        // trails the ball's movement; with width 400, glide width 24 and x=100, glideX = 200 - 12
        // - 30 = 158.
        float glideX = (getWidth()/ 2)  - ball.glide.getWidth()/2  - (x * 0.3f);

        // The animated path is used from API 14; below that the views are moved without any
        // scaling.
        if (android.os.Build.VERSION.SDK_INT >= 14 && animated) {
            ball.animate().setDuration(ANIMATION_TIME).x(x).scaleY(scale).scaleX(scale);
            ball.glide.animate().setDuration(ANIMATION_TIME).x(glideX);
        } else {
            if(android.os.Build.VERSION.SDK_INT >= 14) {
                // Cancelling pending animations first keeps an earlier animated move from
                // overriding the positions set directly below.
                ball.animate().cancel();
                ball.glide.animate().cancel();

                ball.setX(x);
                ball.glide.setX(glideX);
                ball.setScaleX(scale);
                ball.setScaleY(scale);
            }
            else {
                ball.setX(x);
                ball.glide.setX(glideX);
            }
        }
    }

    /**
     * x is in units of half the ball width, so 1 places the ball at the largest touch offset; this
     * path does not go through Utils.range.
     */
    public void updateNormalizedPosition(float x, boolean animated) {
        updatePosition(x * (ball.ballWidth / 2.0f), animated);
    }

    /**
     * Puts the ball back at offset 0 and full scale and recentres the glide, then, when a delegate
     * exists, reports 0 and '-' even if the stick was already centred.
     */
    private void resetPosition(boolean animated) {
        if (android.os.Build.VERSION.SDK_INT >= 14 && animated) {
            // xBy(-getX()) animates from wherever the ball currently is back to 0.
            ball.animate().setDuration(ANIMATION_TIME).xBy(-ball.getX()).scaleY(1.0f).scaleX(1.0f);
            ball.glide.animate().setDuration(ANIMATION_TIME).x((getWidth() / 2) - ball.glide.getWidth()/2);
        } else {
            ball.setX(0);
            ball.glide.setX((getWidth() / 2.0f)  - ball.glide.getWidth()/2.0f);
            ball.setScaleX(1.0f);
            ball.setScaleY(1.0f);
        }

        if(delegate != null) {
            delegate.stickPercentage(0.0f);
            direction = '-';
            delegate.stickDirection(direction);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Drawing objects created once in init and reused on each onDraw.
     */
    private Paint fill;
    private Paint blackFill;
    private Path arrow;
    private Path arrowLeft;
    private Path arrowRight;
    private Matrix matrix;
    private RectF rect;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        arrow.reset();
        // r is a thirtieth of the width, divided as integers before conversion; the arrow template
        // points left and spans -2r to 2r on both axes.
        float r = getWidth() / 30;
        arrow.moveTo(0, -r * 2);
        arrow.lineTo(-r * 2, 0);
        arrow.lineTo(0, r * 2);
        arrow.lineTo(0, r);
        arrow.lineTo(r * 2, r);
        arrow.lineTo(r * 2, -r);
        arrow.lineTo(0, -r);
        arrow.close();

        matrix.reset();
        arrowLeft.set(arrow);
        // The left arrow is centred 3r from the left edge at mid-height.
        matrix.setTranslate(3 * r, getHeight()/2);
        arrowLeft.transform(matrix);

        matrix.reset();
        arrowRight.set(arrow);
        // Mirroring with scale(-1, 1) before translating makes the right arrow point right;
        // centring it at 27r puts it 3r from the right edge.
        matrix.setScale(-1, 1);
        matrix.postTranslate(27 * r, getHeight()/2);
        arrowRight.transform(matrix);

        canvas.drawPath(arrowLeft, fill);
        canvas.drawPath(arrowRight, fill);

        float center_x = getWidth()/2;
        float center_y = getHeight()/2;
        // Centre dot with a radius of one eighth of the ball width.
        canvas.drawCircle(getWidth()/2, getHeight()/2, (ball.ballWidth / 2.0f) / 4.0f, blackFill);

        float w = (ball.ballWidth / 2.0f) * 0.95f;

        // blackFill is shared with the centre dot, so the 30 percent alpha used for the backdrop
        // is set back to opaque after drawing.
        blackFill.setAlpha((int)( 255 * 0.3f ));
        // Square backdrop whose side is 0.95 times the ball width, centred on the view.
        rect.set(center_x - w, center_y - w, center_x + w, center_y + w);
        canvas.drawRoundRect(rect, 20, 20, blackFill);
        blackFill.setAlpha(0xff);
    }

    /**
     * Full-size child that draws the ball at its own centre, so moving it with setX moves the
     * ball; the glide oval is its child.
     */
    private class StickBall extends RelativeLayout {

        private Paint gradientFill;
        private Paint stroke;
        /**
         * Ball diameter in pixels, set in onSizeChanged and read by the outer layout for offsets,
         * thresholds and drawing.
         */
        private float ballWidth;
        public StickGlide glide;

        public StickBall(Context context){
            super(context);
            init();
        }

        public StickBall(Context context, AttributeSet attrs){
            super(context, attrs);
            init();
        }

        private void init() {
            setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            setWillNotDraw(false);

            gradientFill = new Paint();
                gradientFill.setAntiAlias(true);
            stroke = new Paint();
                stroke.setColor(Color.BLACK);
                stroke.setStyle(Paint.Style.STROKE);
                stroke.setStrokeWidth(1.0f);
                stroke.setAntiAlias(true);

            glide = new StickGlide(getContext());
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Adding the glide on attach and removing it on detach keeps it from being added twice
            // if the ball is attached again.
            glide.setAlpha(0.7f);
            addView(glide);
        }

        @Override
        protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
            super.onSizeChanged(width, height, oldWidth, oldHeight);
            // Twice the smaller of a quarter of the width and half the height, using integer
            // steps: an 800 by 300 view gives min(200, 150) * 2 = 300, so the ball fits the height
            // and at most half the width.
            ballWidth = Math.min(width / 4, height / 2) * 2;

            final int color_a = getResources().getColor(R.color.ac_joystick_a_color);
            final int color_b = getResources().getColor(R.color.ac_joystick_b_color);
            // Vertical gradient from y = ballWidth/2 to two pixels above the bottom; outside that
            // band the end colours are held by CLAMP.
            Shader gradient = new LinearGradient(0, ballWidth/2.0f, 0, height-2, color_a, color_b, Shader.TileMode.CLAMP);
            gradientFill.setShader(gradient);

            // A 300-pixel ball gives a glide of 37 by 30.
            final int glideWidth = (int) (ballWidth / 8.0f);
            final int glideHeight = (int) (ballWidth / 10.0f);

            glide.setGlideSize(glideWidth, glideHeight);
            if(android.os.Build.VERSION.SDK_INT >= 12) {
                // Centred horizontally and placed one glide height below the top edge of the ball.
                glide.setX((getWidth()/2) - glideWidth/2);
                glide.setY((getHeight()/2) - ballWidth/2.0f + glideHeight);
            } else {
                glide.setX((getWidth()/2) - glideWidth/2);
                glide.setY((getHeight()/2) - ballWidth/2.0f + glideHeight);
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            removeView(glide);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            final float r = ballWidth / 2.0f;
            canvas.drawCircle(getWidth()/2, getHeight()/2, r, gradientFill);
            canvas.drawCircle(getWidth()/2, getHeight()/2, r, stroke);
        }
    }

    /**
     * White oval drawn on the ball; it gets its size only from setGlideSize, through a spacer
     * child that WRAP_CONTENT measures to.
     */
    private class StickGlide extends RelativeLayout {

        private Paint fill;
        private RectF rect;
        private View spacer;

        public StickGlide(Context context){
            super(context);
            init();
        }

        public StickGlide(Context context, AttributeSet attrs){
            super(context, attrs);
            init();
        }

        private void init() {
            setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            spacer = new View(getContext());
            setWillNotDraw(false);

            fill = new Paint();
                fill.setStyle(Paint.Style.FILL);
                fill.setColor(Color.WHITE);
                fill.setAntiAlias(true);

            rect = new RectF(0, 0, 0, 0);
        }

        public void setGlideSize(int width, int height) {
            rect.set(0, 0, width, height);
            // The spacer is removed before being re-added because a view that already has a parent
            // cannot be added again.
            spacer.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            removeView(spacer);
            addView(spacer);
            postInvalidate();
            // This is called from the ball's onSizeChanged during layout, so the new layout
            // request is posted to run after the current pass.
            post(new Runnable() {
                @Override
                public void run() {
                    StickGlide.this.requestLayout();
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawOval(rect, fill);
        }
    }
}
