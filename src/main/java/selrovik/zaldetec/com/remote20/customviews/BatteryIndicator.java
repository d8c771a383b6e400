/*
 * Draws a horizontal battery icon whose fill bar shows a charge fraction. Styled attributes supply
 * the colours and the starting charge. onSizeChanged and setChargePercent both call setupMeasure,
 * which rebuilds every rectangle from the current size and padding. onDraw then paints those
 * rectangles in a fixed back-to-front order, so setupMeasure must run before the first draw
 * because every rectangle starts out null.
 */
package selrovik.zaldetec.com.remote20.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;

import selrovik.zaldetec.com.remote20.R;

public class BatteryIndicator extends View {
    /**
     * These ratios apply to the padded width and height. The body takes 88 percent of the width
     * and is centred, and each side rim adds 3 percent outside it. The decoration strip is 10
     * percent of the padded height tall and starts 10 percent down.
     */
    private static final float BODY_WIDHT_RATIO=0.88f, DECORATION_HEIGHT_RATIO=0.1f, EDGE_WIDHT_RATIO=0.03f,HEIGH_RATION=0.8f;
    private static final int DEFAULT_BOTTOM_BODY_COLOR = Color.parseColor("#35434C");
    private static final int DEFAULT_TOP_BODY_COLOR = Color.parseColor("#4E606B");
    private static final int DEFAULT_CHARGING_COLOR = Color.parseColor("#B2FFCB18");
    private static final int DEFAULT_EDGE_COLOR = Color.parseColor("#FBFBFB");
    private static final int DEFAULT_DECORATOR_COLOR = Color.parseColor("#bababa");
    private RectF bottomRect, edgeRect, topRect, decoratoRect, chargingRect, catodRect;
    private float mEdgeWidht, mBodyWidht, mBodyHeight, chargePercent;
    private int mBottomBodyColor, mTopBodyColor, mEdgeColor, mChargingColor, mDecoratorColor, decoratorXpos = 0;
    private Paint bodyPaint,chargingPaint, edgetPaint, decoratoPaint;
    private boolean mAnimated = false;
    private MyHandler handler;


    /**
     * Each colour falls back to its DEFAULT_ constant, and the charge falls back to 0, when the
     * attribute is absent. An exception while reading is only printed, so any field not yet read
     * keeps its Java default of 0. The TypedArray is recycled in finally on both paths. The paints
     * are built only afterwards because they copy these colours.
     */
    public BatteryIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.BatteryIndicator, defStyleAttr, 0);

        try {
            mBottomBodyColor = a.getColor( R.styleable.BatteryIndicator_bottomBodyColor,DEFAULT_BOTTOM_BODY_COLOR );
            mTopBodyColor = a.getColor( R.styleable.BatteryIndicator_topBodyColor,DEFAULT_TOP_BODY_COLOR );
            mEdgeColor = a.getColor( R.styleable.BatteryIndicator_edgeColor,DEFAULT_EDGE_COLOR );
            mChargingColor = a.getColor( R.styleable.BatteryIndicator_chargingColor,DEFAULT_CHARGING_COLOR );
            mDecoratorColor = a.getColor( R.styleable.BatteryIndicator_decoratorColor, DEFAULT_DECORATOR_COLOR );
            chargePercent = a.getFloat(R.styleable.BatteryIndicator_charge, 0);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        finally {
            a.recycle();
        }
        initPaints();
        handler = new MyHandler(this);
    }
    public BatteryIndicator(Context context) {
        this(context, null);
    }

    public BatteryIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void initPaints(){
        bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bodyPaint.setColor(mBottomBodyColor);
        bodyPaint.setStyle(Paint.Style.FILL);

        chargingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        chargingPaint.setColor(mChargingColor);
        chargingPaint.setStyle(Paint.Style.FILL);

        edgetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        edgetPaint.setColor(mEdgeColor);
        edgetPaint.setStyle(Paint.Style.FILL);

        decoratoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        decoratoPaint.setColor(mDecoratorColor);
        decoratoPaint.setStyle(Paint.Style.FILL);
    }
    /**
     * Example with w=200, h=100 and no padding: the usable width is 200 and the body is 176 wide,
     * from x=12 to 188. The rim spans 6 to 194, the terminal cap runs from x=188 to 200 and y=40
     * to 60, and the decoration strip covers y=10 to 20. The two body halves meet at h/2, not at
     * the padded centre.
     */
    private void setupMeasure(int w, int h){
        int bottomPadding=getPaddingBottom(), topPadding=getPaddingTop(), leftPadding=getPaddingLeft(), rightPadding = getPaddingRight();
        float widht = w-leftPadding-rightPadding, bodyRectWidht = widht*BODY_WIDHT_RATIO, edgeRectWidht= widht*EDGE_WIDHT_RATIO, left = leftPadding+(widht-bodyRectWidht)/2;

        //0------------------------ x
        //|
        //|
        //|
        //|
        //y
        bottomRect = new RectF(left, h/2f, left+bodyRectWidht, h-bottomPadding);
        topRect = new RectF(left, topPadding, left+bodyRectWidht, h/2f);
        edgeRect= new RectF(left-edgeRectWidht, topPadding, left+bodyRectWidht+edgeRectWidht, h-bottomPadding);

        decoratoRect = new RectF(left, topPadding+((h-topPadding-bottomPadding)*(DECORATION_HEIGHT_RATIO)), left+bodyRectWidht, topPadding+((h-topPadding-bottomPadding)*(DECORATION_HEIGHT_RATIO+DECORATION_HEIGHT_RATIO)));

        // chargePercent is a fraction of the body width, not a percentage: 0.5 fills half the body
        // and 1 fills all of it. The bar spans the full padded height.
        chargingRect = new RectF(left, topPadding, left+(bodyRectWidht*chargePercent),h-bottomPadding);

        //rectangle that represent beginning of battery
        catodRect = new RectF(left+bodyRectWidht, h/2-(h*0.1f), left+bodyRectWidht+(edgeRectWidht*2), h/2+(h*0.1f));
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This call gives the rectangles their first values, before the first draw.
        setupMeasure(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Layers are painted back to front. The rim and terminal go first, so the body later
        // covers all of the rim except a thin band on each side. Then come the two body halves,
        // then the decoration strip, and the charging bar last, so it lies over everything else.
        super.onDraw(canvas);
        //draw edge
        canvas.drawRoundRect(edgeRect, 15, 15, edgetPaint);
        canvas.drawRoundRect(catodRect, 15, 15, edgetPaint);
        //draw body
        canvas.drawRect(bottomRect, bodyPaint);
        // bodyPaint is shared by both body halves, so its colour is switched here and set back to
        // the bottom colour at the end of onDraw. Without that reset, the next frame would draw
        // bottomRect in the last colour used.
        bodyPaint.setColor(mTopBodyColor);
        canvas.drawRect(topRect, bodyPaint);
        //draw decoration
        bodyPaint.setColor(mDecoratorColor);
        canvas.drawRect(decoratoRect, decoratoPaint);
        //draw charging bar
        canvas.drawRect(chargingRect, chargingPaint);
        //return to default
        bodyPaint.setColor(mBottomBodyColor);
    }
    /**
     * Rebuilds the rectangles from the current size. If called before layout, the width is 0 and
     * the rectangles stay zero-width until onSizeChanged runs.
     */
    public void setChargePercent(float charge){
        this.chargePercent = charge;
        setupMeasure(getWidth(), getHeight());
        requestLayout();
        invalidate();
    }

    public void stop(){
        //reset variable decoratorXpos to 0
        decoratorXpos = 0;
    }

    /**
     * Holds the view only through a WeakReference, so queued messages do not keep it reachable.
     * Each handled message invalidates the view and posts the next one 50 ms later. The loop ends
     * once the view has been collected.
     */
    private static class MyHandler extends Handler {
        WeakReference<View> weakRef;
        private final int refreshPeriod = 50;
        public MyHandler(View v){
            weakRef = new WeakReference<>(v);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(weakRef.get()!=null){
                weakRef.get().invalidate();
                sendEmptyMessageDelayed(0, refreshPeriod);
            }
        }
    }
}
