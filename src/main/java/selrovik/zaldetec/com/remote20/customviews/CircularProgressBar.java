/*
 * Draws a ring of small rectangular dashes shaded by a sweep gradient, with a text label such as a
 * percentage in the middle. updateBitmap renders the ring into an offscreen bitmap, and onDraw
 * only copies that bitmap and draws the text over it. onMeasure derives the radius and text size
 * from the measured size and refreshes the bitmap. While the view is attached, UpdateViewRunnuble
 * advances the dash phase, rebuilds the bitmap and invalidates every 50 ms, so the dashes travel
 * around the ring. update and setStyle change the dash geometry or style and refresh at once.
 */
package selrovik.zaldetec.com.remote20.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.Utils.FontCache;

public class CircularProgressBar extends View {

    /**
     * Calls setProgress only when the value differs from the current progress, so repeated equal
     * values skip the label rewrite and its log line.
     */
    public static void CircularProgressAdapter(CircularProgressBar view, int value){
        if(value!=view.getProgress()) view.setProgress(value);
    }

    private static final float DEFAULT_SWEEP_START_POINT = 0f;
    private static final float DEFAULT_SWEEP_STOP_POINT = 0.65f;
    private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#FF33BC00");
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#FFFFFF");
    private static final int DEFAULT_SWEEP_START_COLOR = Color.parseColor("#FF000000");
    private static final int DEFAULT_SWEEP_STOP_COLOR = Color.parseColor("#00000000");
    int mBackgroundColor;
    //size of text
    float mTextSize;
    //color of text
    int mTextColor;
    //space beowtwen dash paths
    float mSpacing;
    //height of path dash
    float mStrokeWidht;
    //length of path dasn
    float mRectW;
    /**
     * Holds the pre-rendered ring. It stays null until the first onMeasure, so onDraw relies on a
     * measure pass having happened.
     */
    Bitmap mBitmap;
    Shader mShader;
    Paint mBackgroundPaint;
    Paint mTextPaint;
    float mHeight;
    float mWidth;
    int mProgress;
    /**
     * Offset in pixels along the ring where the dash pattern starts; the refresh loop advances it
     * on each tick.
     */
    float mPhase;
    float mRadius;
    /**
     * True while attached; the refresh runnable reschedules itself only while this is set.
     */
    boolean mUpdate;
    String mText;
    private final UpdateViewRunnuble updateRunnable;
    PathDashPathEffect.Style mStyle;
    private int mSweepStartColor;
    private int mSweepStopColor;
    private float mSweepStartPoint;
    private float mSweepStopPoint;
    String mFontFamily;


    public CircularProgressBar(Context context){
        this(context, null, 0);
    }
    public CircularProgressBar(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }
    public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Progress, defStyle, 0);
        try{
            mBackgroundColor= a.getColor(R.styleable.Progress_background_color, DEFAULT_BACKGROUND_COLOR);

            mTextSize=a.getDimension(R.styleable.Progress_text_size, 30);

            mTextColor=a.getColor(R.styleable.Progress_text_color, DEFAULT_TEXT_COLOR);
            mSpacing=a.getDimension(R.styleable.Progress_spacing, dpToPx(1));
            mStrokeWidht=a.getDimension(R.styleable.Progress_strokeWidht, dpToPx(1));
            mRectW=a.getDimension(R.styleable.Progress_rect_w, dpToPx(1));
            mSweepStartColor=a.getColor(R.styleable.Progress_sweep_start_color, DEFAULT_SWEEP_START_COLOR);
            mSweepStopColor=a.getColor(R.styleable.Progress_sweep_stop_color, DEFAULT_SWEEP_STOP_COLOR);
            mSweepStartPoint=a.getFloat(R.styleable.Progress_sweep_start_point, DEFAULT_SWEEP_START_POINT);
            mSweepStopPoint=a.getFloat(R.styleable.Progress_sweep_stop_point, DEFAULT_SWEEP_STOP_POINT);
            mFontFamily=a.getString (R.styleable.Progress_textFontFamily);
        }finally {
            a.recycle();
        }

        // mWidth and mHeight are still 0 here, so this first gradient is centred at the origin.
        // updateBitmap replaces it with one centred on the measured content area.
        mShader=new SweepGradient(mWidth/2, mHeight/2, new int[]{mSweepStartColor, mSweepStopColor},new float[]{mSweepStartPoint, mSweepStopPoint});
        mPhase=0;
        mStyle= PathDashPathEffect.Style.ROTATE;


        updateRunnable=new UpdateViewRunnuble();
        initPaints();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mUpdate=true;
        // Starts the 50 ms refresh loop that keeps rebuilding the bitmap and redrawing.
        postDelayed(updateRunnable, 50);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the flag stops the loop after the pending run: that run still rebuilds and
        // invalidates once, but posts nothing further.
        mUpdate=false;
        super.onDetachedFromWindow();

    }

    private float getHorizontalPadding() {
        return getPaddingLeft() + getPaddingRight();
    }
    private float getVerticalPadding() {
        return getPaddingTop() + getPaddingBottom();
    }
    private void initPaints() {
        this.mBackgroundPaint=new Paint ();
        this.mBackgroundPaint.setAntiAlias(true);
        this.mBackgroundPaint.setDither(true);
        this.mBackgroundPaint.setStyle(Paint.Style.STROKE);
        this.mBackgroundPaint.setStrokeWidth(mStrokeWidht);
        this.mBackgroundPaint.setShader(mShader);
        // The whole view is drawn in a software layer that uses this paint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, this.mBackgroundPaint);

        this.mTextPaint=new Paint ();
        this.mTextPaint.setAntiAlias(true);
        this.mTextPaint.setDither(true);
        this.mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.mTextPaint.setColor(mTextColor);
        this.mTextPaint.setTextSize(mTextSize);
        this.mTextPaint.setStrokeWidth(dpToPx(1));
        this.mTextPaint.setTypeface(FontCache.getTypeface(mFontFamily, getContext()));
        this.mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.mWidth=getMeasuredWidth()-getHorizontalPadding();
        this.mHeight=getMeasuredHeight()-getVerticalPadding();
        // Example: a 220x200 view with 10 px padding on every side gives a 200x180 content area
        // and a radius of 90. Subtracting the larger of left and top padding leaves 80. At
        // densityDpi 480 one dp is 3 px, so 80 % 3 = 2 is removed and the radius becomes 78. The
        // text size follows the radius, as 78 minus twice the dash height.
        this.mRadius=Math.min(this.mWidth, this.mHeight)/2;
        this.mRadius-=Math.max(getPaddingLeft (), getPaddingTop ());
        this.mRadius-=mRadius%dpToPx(1);
        this.mTextSize=this.mRadius-2*mStrokeWidht;
        mTextPaint.setTextSize(this.mTextSize);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        // The bitmap is rebuilt on every measure pass, so its size tracks the content area.
        updateBitmap();
    }

    private Path makeDashPath(){
        Path rect=new Path ();
        // One dash is an mRectW by mStrokeWidht rectangle anchored at the origin;
        // PathDashPathEffect stamps it repeatedly along the circle.
        rect.addRect( new RectF(0,0,mRectW, mStrokeWidht), Path.Direction.CW);
        return rect;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    private void updateBitmap(){
        // Builds a fresh gradient and path effect each time, so the current colours, phase,
        // spacing and style all take effect. The sizes are raised to at least 1 px because
        // Bitmap.createBitmap rejects zero sizes, which covers an unmeasured or fully padded view.
        mShader=new SweepGradient(this.mWidth/2, this.mHeight/2, new int[]{mSweepStartColor, mSweepStopColor}, new float[]{mSweepStartPoint, mSweepStopPoint});
        mBackgroundPaint.setShader(mShader);
        mBackgroundPaint.setPathEffect(new PathDashPathEffect( makeDashPath(), mSpacing, mPhase, mStyle));
        mWidth=this.mWidth>0?this.mWidth:1;
        mHeight=this.mHeight>0?this.mHeight:1;
        mBitmap=Bitmap.createBitmap((int)mWidth, (int)mHeight, Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas=new Canvas (mBitmap);
        bitmapCanvas.drawCircle(mWidth/2, mHeight/2, mRadius, mBackgroundPaint);

    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Copies the cached ring without re-rendering it. The text is drawn on top each frame, so
        // a label change shows up on the next redraw.
        canvas.drawBitmap(mBitmap, 0, 0, null);
        drawText(canvas);
    }

    private void drawText(Canvas canvas){
        // The baseline sits a quarter of the text size below the centre, which roughly centres the
        // digits vertically. With text size 40 and mHeight 180, the baseline is at 100.
        float y=mHeight/2;
        final float gap=mTextSize/4;
        if(mText!=null&&mTextPaint!=null) {
            canvas.drawText(mText, mWidth/2, y+gap, mTextPaint);
        }
    }


    private class UpdateViewRunnuble implements Runnable{
        @Override
        public void run() {
            updateBitmap();
            invalidate();
            if(mUpdate){
                mPhase+=dpToPx(1);
                mPhase%=dpToPx(360);
                postDelayed(this, 50);
            }
        }
    }
    /**
     * All arguments are in dp, and spacing or dash length below 1 is raised to 1. num is how many
     * space-plus-dash slots fit in the circumference, and the leftover length is shared among them
     * and added to the spacing. Example at densityDpi 160 with radius 100: the circumference is
     * about 628.3, spacing 4 plus dash 6 makes slots of 10, num is 62 and the leftover is about
     * 8.3, so mSpacing is about 4.13. Before the first measure the radius is 0, num is 0, and the
     * spacing is used unchanged.
     */
    public void update(int spacing, int phase, int strokeWidht, int rectW){
        spacing=spacing<=0?1:spacing;
        rectW=rectW<=0?1:rectW;
        //get perimeter of current circumference
        double perimeter= 2*Math.PI*mRadius;
        //space in pixel
        double spacePixel=dpToPx(spacing);
        //rect width in pixel
        double pixelRectW=dpToPx(rectW);
        double rowSpace=spacePixel+pixelRectW;
        double optimalSpace=perimeter%rowSpace;
        int num=(int)(perimeter/rowSpace);
        mSpacing=(float)(spacePixel+(num>0?optimalSpace/num:0));
        mPhase=dpToPx(phase);
        mStrokeWidht=dpToPx(strokeWidht);
        mRectW=(float)pixelRectW;
        updateBitmap();
        postInvalidate();
    }

    /**
     * Only stores the label; it is shown on the next redraw, which the refresh loop supplies every
     * 50 ms while the view is attached.
     */
    public synchronized void setText(String text){
      mText=text;
    }
    public void setStyle(PathDashPathEffect.Style style){
        this.mStyle=style;
        updateBitmap();
        postInvalidate();
    }
    /**
     * Sets the number and the label "N%" with no invalidate, so the new label appears on the
     * refresh loop's next redraw.
     */
    public void setProgress(final int progress){
        mProgress=progress;
        Log.d("pView", mProgress+"%");
        mText=mProgress+"%";
    }
    public int getProgress(){
       return mProgress;
    }

    /**
     * Scales by densityDpi / 160, so 1 dp is 1 px at 160 dpi and 3 px at 480 dpi.
     */
    public float dpToPx(float dp) {
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        return dp * (displayMetrics.densityDpi / 160f);
    }
}
