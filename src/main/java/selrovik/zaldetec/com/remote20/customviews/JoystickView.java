/*
 * A touch joystick view: dragging moves a button within a circle of radius width/4 around the
 * view's center, and the drag's direction and distance become an angle in degrees and a speed from
 * 0 to 100. onTouchEvent writes the button position, gradient center, angle and power. onDraw
 * reads the two positions to paint a radial-gradient background that follows the finger, two
 * arrows and the button. While a touch is down, a worker thread reads angle and power under the
 * view's lock every 50 ms and hands them to the listener's onMoving.
 */
package selrovik.zaldetec.com.remote20.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;

import selrovik.zaldetec.com.remote20.R;

public class JoystickView extends View {
    Matrix mMatrix;
    Drawable mDrawable;
    private float angle;
    Rect mBounds, mButtonBounds,mArrowBounds;
    Paint mPaint;
    RadialGradient mRadialGradient;
    /**
     * Held weakly, so the view does not keep the listener alive; each callback checks get() for
     * null and skips the call once it has been collected.
     */
    WeakReference<OnJoystickListener> mListener;
    public interface OnJoystickListener{
        void onStartMoving(float degree,int speed);
        void onMoving(float degree,int speed);
        void onStopMoving();
    }
    /**
     * A coordinate pair whose getters and setters are synchronized on the Pos itself; dx and dy
     * write the same fields without that lock.
     */
    private class Pos{
        float x,y;
        Pos(float x,float y){
            this.x=x;
            this.y=y;
        }
        synchronized float getX() {
            return x;
        }
        synchronized float getY() {
            return y;
        }
        synchronized void setX(float x) {
            this.x = x;
        }
        synchronized void setY(float y) {
            this.y = y;
        }
        //interno
        void dx(float x){
            this.x=x;
        }
        void dy(float y){
            this.y=y;
        }
    }
    /**
     * buttonPosition is where the button is drawn and stays within max_power of the center;
     * gradientPosition is the touch point clamped to the view and is where the background gradient
     * is centered.
     */
    final Pos buttonPosition=new Pos(0f,0f),gradientPosition=new Pos(0f,0f);
    int mButtonStartColor,mButtonStopColor;
    Drawable mArrowLeftDrawable,mArrowRightDrawable,mButtonDrawable;
    boolean mMoving=false;
    public JoystickView(Context context) {
        super(context);
        initialize(context,null);
    }
    public JoystickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context,attrs);
    }
    public JoystickView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context,attrs);
    }



    /**
     * Reads the two button colors from the JoystickView styleable. getColor falls back to the
     * given default when an attribute has no value, as when attrs is null from the one-argument
     * constructor. The finally block returns the TypedArray even if a read throws.
     */
    public void initialize(Context context,AttributeSet attrs){
        TypedArray array=context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.JoystickView, 0, 0
        );
        try{
            mButtonStartColor=array.getColor(2,Color.parseColor("#101010"));
            mButtonStopColor=array.getColor(0,Color.parseColor("#DEDEDE"));
        } finally {
            array.recycle();
        }
        mMatrix =new Matrix();
        mPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mListener=new WeakReference<>(null);
    }
    int width,height;
    private float max_power;
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes as they are, whatever the measure mode, and recenters both
        // positions, so a drag offset is dropped on remeasure. max_power is the drag radius: a 400
        // px wide view allows 100 px of travel.
        width=MeasureSpec.getSize(widthMeasureSpec);
        height=MeasureSpec.getSize(heightMeasureSpec);
        buttonPosition.setX(width/2f);
        buttonPosition.setY(height/2f);
        gradientPosition.setX(width/2f);
        gradientPosition.setY(height/2f);
        max_power=width/4f;

        setMeasuredDimension(width,height);
    }
    @Override
    protected synchronized void onSizeChanged(int width, int height, int oldW, int oldH) {
        super.onSizeChanged(width, height, oldW, oldH);
        // Builds every size-dependent object that onDraw uses, so a size change must come before
        // the first draw. For example, 400x200 gives buttonSize 50 and 25x25 arrow bounds.
        mBounds=new Rect(0,0,width,height);
        int buttonSize=Math.min(width,height)/4;
        mButtonBounds=new Rect(0,0,buttonSize,buttonSize);
        // The gradient is centered at the origin and onDraw moves it with a local matrix. With
        // radius width*1.2, the start color blends into the stop color over the first half of the
        // radius, 480 of 960 px for a 400 px view, then holds the stop color; MIRROR repeats the
        // pattern beyond the radius.
        mRadialGradient= new RadialGradient(
                0,0,
                width*1.2f,
                new int[]{mButtonStartColor,mButtonStopColor,mButtonStopColor},
                new float[]{0f,0.5f,1f},
                Shader.TileMode.MIRROR
        );
        mPaint.setShader(mRadialGradient);
        mArrowBounds=new Rect(0,0,buttonSize/2,buttonSize/2);
        mArrowLeftDrawable=ResourcesCompat.getDrawable(getResources(),R.drawable.arrow_left,getContext().getTheme());
        mArrowRightDrawable=ResourcesCompat.getDrawable(getResources(),R.drawable.arrow_right,getContext().getTheme());
        mArrowLeftDrawable.setBounds(mArrowBounds);
        mArrowRightDrawable.setBounds(mArrowBounds);


        mButtonDrawable=ResourcesCompat.getDrawable(getResources(),R.drawable.joystick_button,getContext().getTheme());
        mButtonDrawable.setBounds(mButtonBounds);

    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Top-left corner that centers the button on buttonPosition.
        int left=(int) (buttonPosition.getX()-mButtonBounds.width()/2),up=(int) (buttonPosition.getY()-mButtonBounds.height()/2);
        Matrix buttonMatrix=new Matrix();
        mRadialGradient.getLocalMatrix(buttonMatrix);
        // The matrix that was read back is cleared, so each frame sets the gradient's translation
        // afresh instead of adding to the last one.
        buttonMatrix.reset();
        buttonMatrix.postTranslate(gradientPosition.getX(),gradientPosition.getY());
        mRadialGradient.setLocalMatrix(buttonMatrix);
        canvas.drawRoundRect(new RectF(mBounds),20f,20f,mPaint);
        canvas.save();
        // Centers the left arrow at (width/4, height/2); the next translate by width/2 centers the
        // right arrow at 3*width/4.
        canvas.translate(width/4-mArrowBounds.width()/2,height/2-mArrowBounds.height()/2);
        mArrowLeftDrawable.draw(canvas);
        canvas.translate(width/2,0);
        mArrowRightDrawable.draw(canvas);
        // restore drops the arrow translations. mMatrix is then concatenated without a save, which
        // affects only the button draw that follows.
        canvas.restore();
        mMatrix.reset();
        mMatrix.postTranslate(left,up);
        canvas.concat(mMatrix);
        mButtonDrawable.draw(canvas);
    }
    public void setOnJoystickListener(OnJoystickListener onJoystickListener){
        mListener=new WeakReference<>(onJoystickListener);
    }
    private int power;
    private OnPositionChangeThread mNotificationThread;
    /**
     * Consumes only down, move, up and cancel; every other action returns false.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        int e=event.getAction();
        switch (e){
            case MotionEvent.ACTION_DOWN:
                // A down event reports angle 0 and speed 0 and starts a fresh worker, which then
                // reports whatever the move events store.
                mMoving=true;
                if(mListener.get()!=null)mListener.get().onStartMoving(0,0);
                mNotificationThread=new OnPositionChangeThread();
                mNotificationThread.start();
                break;
            case MotionEvent.ACTION_MOVE:
                float eventX=event.getX();
                float eventY=event.getY();
                float mX=width/2f,mY=height/2f;
                // The gradient follows the finger clamped to the view's rectangle, while the
                // button is held to the circle computed below.
                float actualX=Math.min(Math.max(0,eventX),width);
                float actualY=Math.min(Math.max(0,eventY),height);
                gradientPosition.setX(actualX);
                gradientPosition.setY(actualY);
                // Y is flipped so that up gives a positive angle, counter-clockwise from the
                // right. In a 400x200 view (center 200,100, max_power 100), a touch at (350,100)
                // gives dX 150, dY 0, angle 0, distance clamped to 100, button at (300,100) and
                // power 100. A touch at (200,50) gives angle 90 and power 50.
                float dY=mY-eventY;
                float dX=eventX-mX;
                double angle=Math.atan2(dY,dX);
                double distance=Math.min(Math.sqrt(dX*dX+dY*dY),max_power);
                dY=(float) (distance*Math.sin(angle));
                dX=(float) (distance*Math.cos(angle));
                buttonPosition.setX(mX+dX);
                buttonPosition.setY(mY-dY);
                // Angle and power are written together under the view's lock, the same lock the
                // worker reads them under, so it never pairs a new angle with an old power.
                synchronized (this) {
                    this.power= (int) (distance*100/max_power);
                    this.angle=(float) Math.toDegrees(angle);
                }
                // Schedules a redraw 20 ms later instead of drawing at once.
                postInvalidateDelayed(20);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Up and cancel stop the worker, zero speed and angle, and recenter the button and
                // gradient before onStopMoving is called.
                mNotificationThread.interrupt();
                mNotificationThread=null;
                power=0;
                this.angle=0;
                buttonPosition.setX(width/2f);
                buttonPosition.setY(height/2f);
                gradientPosition.setX(width/2f);
                gradientPosition.setY(height/2f);
                postInvalidate();
                mMoving=false;
                if(mListener.get()!=null)mListener.get().onStopMoving();
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Polls rather than being told of changes. Each loop copies angle and power under the view's
     * lock, calls onMoving on this worker thread rather than the UI thread, and sleeps 50 ms.
     * SystemClock.sleep does not throw when interrupted but sets the interrupt flag again, so the
     * loop ends at its next check.
     */
    private class OnPositionChangeThread extends Thread {
        public void run() {
            while(!isInterrupted()) {
                int power;
                float angle;
                synchronized (JoystickView.this) {
                    power=JoystickView.this.power;
                    angle=JoystickView.this.angle;
                }
                if(mListener.get()!=null)mListener.get().onMoving(angle,power);
                SystemClock.sleep(50);
            }
        }
    }
}
