/*
 * Draws a circular progress ring: a full translucent track, with a narrower coloured arc on top
 * whose sweep is the progress out of 100, starting at twelve o'clock, plus optional centred text.
 * The constructor reads attributes and init builds the paints. onMeasure keeps the view about
 * square, and onSizeChanged computes the centre, radius, text baseline and the arc bounds that
 * onDraw uses. Setters store the new value and invalidate. Changing the ring width reruns the size
 * computation because the arc bounds depend on it.
 */
package selrovik.zaldetec.com.remote20.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import selrovik.zaldetec.com.remote20.R;

public class CircularProgressBar2 extends View {
    /**
     * These defaults are resource ids, not values; they are resolved through getResources when
     * used.
     */
    private static final int DEFAULT_TEXT_SIZE = R.dimen.small_text_size;
    private static final int DEFAULT_TEXT_COLOR = android.R.color.black;
    private static final int DEFAULT_PROGRESS_COLOR = R.color.colorAccent;
    private static final int DEFAULT_PROGRESS_WIDHT = R.dimen.eightDp;
    private boolean mShowText;
    private float mTextSize;
    private String mFontFamily;
    private int mTextStyle;
    private int mTextColor;
    private int mProgressColor;
    private int mProgress;
    private boolean mAllCaps;
    private ColorFilter mProgressColorFilter;
    private float mCenterX;
    private String mText;
    private float mProgressWidht;
    private Paint mProgressPaint;
    private Paint mTextPaint;
    private float mTextY;
    float mRadius;
    float mCenterY;
    private RectF mBounds;
    private OnProgressChangeListener mProgressChangeListener;
    public CircularProgressBar2(Context context) {
        this(context, null, 0);
    }
    public CircularProgressBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }
    public CircularProgressBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text size and colour come only from the default resources, not from attributes. The
        // progress colour and width fall back to resources when their attributes are absent.
        TypedArray a= context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircularProgressBar2, 0, 0);
        try{
            mShowText=a.getBoolean(R.styleable.CircularProgressBar2_showText, false);
            mTextSize=(pxToDp(DEFAULT_TEXT_SIZE));
            mTextColor=(getColor(DEFAULT_TEXT_COLOR));
            mProgress=a.getInt(R.styleable.CircularProgressBar2_text_progress, 0);
            mProgressColor=a.getColor(R.styleable.CircularProgressBar2_progressColor, getColor(DEFAULT_PROGRESS_COLOR));
            mProgressWidht=a.getDimension(R.styleable.CircularProgressBar2_progressWidht, pxToDp(DEFAULT_PROGRESS_WIDHT));
            mText=a.getString(R.styleable.CircularProgressBar2_text);
            mAllCaps=a.getBoolean(R.styleable.CircularProgressBar2_textAllCaps, false);
            mFontFamily=a.getString(R.styleable.CircularProgressBar2_textFontFamily);
            mTextStyle=a.getInteger(R.styleable.CircularProgressBar2_textStyle, 0);
        }finally {
            a.recycle();
        }
        init();
    }

    public boolean getShowText(){
        return mShowText;
    }
    public void setShowText(boolean showText){
         this.mShowText=showText;
         invalidate();
         requestLayout();
    }
    public float getTextSize(){
        return mTextSize;
    }
    /**
     * Takes a size in pixels. The baseline mTextY keeps the offset computed at the last size
     * change.
     */
    public void setTextSize(float textSize){
        this.mTextSize=textSize;
        this.mTextPaint.setTextSize(mTextSize);
        invalidate();

    }
    /**
     * Takes a dimension resource id, not a size. An int literal such as setTextSize(20) picks this
     * overload and is looked up as a resource, so pass 20f for pixels.
     */
    public void setTextSize(int textRes){
        this.mTextSize=getResources().getDimensionPixelSize(textRes);
        this.mTextPaint.setTextSize(mTextSize);
        invalidate();
    }
    public int getProgressColor(){
        return mProgressColor;
    }
    /**
     * No paint update is needed here because onDraw copies the progress colour into the paint on
     * every draw.
     */
    public void setProgressColor(int progressColor){
        this.mProgressColor=progressColor;
        invalidate();
    }
    public int getTextColor(){
        return mTextColor;
    }
    public void setTextColor(int textColor){
        this.mTextColor=textColor;
        this.mTextPaint.setColor(mTextColor);
        invalidate();
    }
    public void setOnProgressChangeListener(OnProgressChangeListener l){
        this.mProgressChangeListener=l;
    }
    public OnProgressChangeListener getOnProgressChangeListener(){
        return mProgressChangeListener;
    }
    public int getProgress(){
        return mProgress;
    }
    /**
     * The listener is called synchronously on every call, even when the value is unchanged, before
     * the redraw is scheduled. Values are not clamped.
     */
    public void setProgress(int progress){
        this.mProgress=progress;
        if(mProgressChangeListener!=null) mProgressChangeListener.onProgressChanged(this, progress);
        invalidate();
    }
    public int getProgressWidht(){
       return (int) mProgressWidht;
    }

    /**
     * The arc bounds inset depends on this width, so the size logic is rerun with the current
     * size. The stroke width itself is set on the paint at each draw.
     */
    public void setProgressWidht(float widht){
            this.mProgressWidht=widht;
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
            invalidate();
    }

    /**
     * Follows the same resource-id rule as setTextSize(int): it reads a dimension resource and
     * keeps its pixel offset.
     */
    public void setProgressWidht(int widht){
        this.mProgressWidht=getResources().getDimensionPixelOffset(widht);
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        invalidate();
    }
    /**
     * Returns the pixel size of a dimension resource.
     */
    private float pxToDp(int dif){
        return getResources().getDimensionPixelSize(dif);
    }
    private int getColor(int colorRes){
        return getResources().getColor(colorRes);
    }
    private void init(){
        this.setLayerType(LAYER_TYPE_SOFTWARE, mProgressPaint);

        this.mTextPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mTextPaint.setColor(mTextColor);
        this.mTextPaint.setTextSize(mTextSize);
        //custom font
        if(mFontFamily!=null){
            Typeface custom_font;
            int face;
            switch (mTextStyle){
                case 0:
                    face = Typeface.NORMAL;
                    break;
                case 1:
                    face = Typeface.ITALIC;
                    break;
                case 2:
                    face = Typeface.BOLD;
                    break;
                default:
                    face = Typeface.NORMAL;
            }
            custom_font = Typeface.create(mFontFamily, face);
            mTextPaint.setTypeface(custom_font);
        }
        this.mTextPaint.setTextAlign(Paint.Align.CENTER);

        this.mProgressPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mProgressPaint.setColor(mProgressColor);
        this.mProgressPaint.setStyle(Paint.Style.STROKE);
        this.mProgressPaint.setStrokeWidth(mProgressWidht);

    }



    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the larger of the spec size and the minimum including horizontal padding.
        // The height asks for that width plus vertical padding, capped by the height spec unless
        // the spec is UNSPECIFIED. Example: width 300 with 10 px padding wants a height of 320,
        // and an AT_MOST height of 250 gives 250.
        final int minWidht=getPaddingLeft()+getPaddingRight()+getSuggestedMinimumWidth();
        //width of circle
        int w=Math.max(minWidht, MeasureSpec.getSize(widthMeasureSpec));
        //height of circle
        int h= w+getPaddingBottom()+getPaddingTop();
        setMeasuredDimension(w, MeasureSpec.getMode(heightMeasureSpec)==MeasureSpec.UNSPECIFIED ? h : Math.min(MeasureSpec.getSize(heightMeasureSpec), h));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mCenterX=getWidth()/2f;
        this.mCenterY=getHeight()/2f;
        // The radius is half the shorter side, so the ring fits in a non-square view.
        this.mRadius=Math.min(mCenterX, mCenterY);
        //align text with the circle
        this.mTextY=mCenterY;
        //shift text vertically using the font metrics
        mTextY+=Math.abs((mTextPaint.descent()+mTextPaint.ascent())/2);
        // The arc path is inset by twice the progress width. The track stroke is twice that width
        // and reaches half of it outside the path, so one width of margin remains. With width 8
        // and radius 150, the arc radius is 134.
        this.mBounds=new RectF(mCenterX-this.mRadius+2*this.mProgressWidht, mCenterY-this.mRadius+2*this.mProgressWidht, mCenterX+this.mRadius-2*this.mProgressWidht, mCenterY+this.mRadius-2*this.mProgressWidht);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //draw the whole circle
        this.mProgressPaint.setColor(Color.parseColor("#80ffffff"));
        this.mProgressPaint.setStrokeWidth(2*this.mProgressWidht);
        canvas.drawArc(this.mBounds, -90, 360, false, this.mProgressPaint);

        //draw progress bar
        this.mProgressPaint.setStrokeWidth(this.mProgressWidht);
        this.mProgressPaint.setColor(this.mProgressColor);
        // The sweep runs clockwise from -90 degrees, the top of the circle.
        canvas.drawArc(this.mBounds,-90f, getProgressAngle(), false, this.mProgressPaint);

        //draw text in the center of the circles
        if(mText!=null) {
            // Text is upper-cased at draw time when textAllCaps is set, so mText keeps its
            // original case.
            canvas.drawText(mAllCaps ? mText.toUpperCase() : mText, mCenterX, mTextY, mTextPaint);
        }
    }

    /**
     * Multiplies as an int, then divides as a float: progress 33 gives 11880 / 100 = 118.8
     * degrees, and 25 gives 90.
     */
    private float getProgressAngle() {
        return mProgress*360/100f;
    }
    private float getProgressAngle(int progress) {
        return progress*360/100f;
    }

    /**
     * Receives the view and the value that was passed to setProgress.
     */
    public interface OnProgressChangeListener{
        void onProgressChanged(CircularProgressBar2 pb, int progress);
    }
}
