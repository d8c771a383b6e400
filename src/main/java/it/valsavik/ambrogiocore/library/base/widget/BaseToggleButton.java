package it.valsavik.ambrogiocore.library.base.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * ToggleButton that loads fonts/condensed.ttf from assets in every constructor.
 */
public class BaseToggleButton extends ToggleButton {

	public BaseToggleButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public BaseToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BaseToggleButton(Context context) {
		super(context);
		init(context);
	}

	protected void init(Context context){
		Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/condensed.ttf");
		setTypeface(tf);
	}
}
