/*
 * Autocomplete field with the light font asset, a custom background and white text. It also draws
 * a one-pixel line along its bottom in the ac_main_light_color color. The Rect and Paint are
 * created once in init and reused on every draw.
 */
package it.valsavik.ambrogiocore.library.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import it.valsavik.ambrogiocore.R;

public class BaseAutoCompleteTextView extends AutoCompleteTextView {

	private Rect rect;
	private Paint paint;
	
	public BaseAutoCompleteTextView(Context context, AttributeSet attrs,
			int defStyle) {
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
	
	private void init(){
		rect = new Rect();
		paint = new Paint();
		Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/light.ttf");
		setTypeface(tf);
		setBackgroundResource(R.drawable.ac_edittext_background);
		// Keeps onDraw running for this view so the underline is painted.
		setWillNotDraw(false);
		setTextColor(Color.WHITE);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// one-pixel underline along the bottom edge
		int left = getScrollX();
		// Starting at getScrollX keeps the line under the visible area when the text scrolls
		// sideways, because the canvas is translated by the scroll offset.
		int right = left + canvas.getWidth();
		// With height 48, top is 47 and bottom 48, so the rect covers only the last pixel row.
		int top = canvas.getHeight()-1;
		int bottom = canvas.getHeight();
		
		rect.set(left, top, right, bottom);
		paint.setColor(getContext().getResources().getColor(R.color.ac_main_light_color));
		canvas.drawRect(rect, paint);
	}
}
