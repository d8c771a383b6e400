/*
 * Text view that sets the fonts/condensed_bold_italic.ttf asset as its typeface through init,
 * which every constructor calls.
 */
package it.valsavik.ambrogiocore.library.base.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class BaseBoldItalicTextView extends TextView {

	public BaseBoldItalicTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public BaseBoldItalicTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BaseBoldItalicTextView(Context context) {
		super(context);
		init(context);
	}
	
	/**
	 * A subclass override of init runs from these constructors before that subclass's field
	 * initializers.
	 */
	protected void init(Context context){
		Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/condensed_bold_italic.ttf");
		setTypeface(tf);
	}
}
