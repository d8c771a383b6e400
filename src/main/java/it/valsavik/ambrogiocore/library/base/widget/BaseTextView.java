package it.valsavik.ambrogiocore.library.base.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that loads fonts/light.ttf from assets in every constructor.
 */
public class BaseTextView extends TextView {

	public BaseTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public BaseTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BaseTextView(Context context) {
		super(context);
		init(context);
	}

	protected void init(Context context){
		Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/light.ttf");
		setTypeface(tf);
	}
}
