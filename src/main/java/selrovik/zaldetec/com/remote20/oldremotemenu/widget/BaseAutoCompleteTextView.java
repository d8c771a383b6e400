/*
 * An AutoCompleteTextView that, in each constructor, sets a light font from the assets, a drawable
 * background and white text. After the normal drawing, it paints a one-pixel line in a theme
 * colour along its bottom edge.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import selrovik.zaldetec.com.remote20.R;

public class BaseAutoCompleteTextView extends AutoCompleteTextView{
    /**
     * Created once in init and reused on every onDraw call rather than allocated per frame.
     */
    private Rect rect;
    private Paint paint;

    public BaseAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public BaseAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseAutoCompleteTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        rect = new Rect();
        paint = new Paint();
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/light.ttf"));
        setBackgroundResource(R.drawable.ac_edittext_background);
        // Needed so that onDraw, and with it the bottom line, is called.
        setWillNotDraw(false);
        setTextColor(0xFFFFFFFF);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // left follows the horizontal scroll so the line stays under the visible area, and top at
        // height minus one makes the rectangle the last pixel row.
        int left = getScrollX();
        int top = canvas.getHeight()-1;
        int right = left + canvas.getWidth();
        int bottom = canvas.getHeight();

        rect.set(left, top, right, bottom);
        // The colour is looked up again on every draw.
        paint.setColor(getContext().getResources().getColor(R.color.ac_main_light_color));
        canvas.drawRect(rect, paint);
    }
}
