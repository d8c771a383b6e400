package it.valsavik.ambrogiocore.library.base.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button that loads fonts/condensed.ttf from assets in every constructor.
 */
public class BaseButton extends Button {

	public BaseButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public BaseButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BaseButton(Context context) {
		super(context);
		init(context);
	}

	protected void init(Context context){
		Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/condensed.ttf");
		setTypeface(tf);
	}
}
