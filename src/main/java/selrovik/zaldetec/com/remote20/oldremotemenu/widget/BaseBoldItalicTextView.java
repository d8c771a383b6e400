/*
 * A TextView that loads a condensed bold italic font from the assets in each of its constructors.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class BaseBoldItalicTextView extends TextView{

    public BaseBoldItalicTextView(Context context, AttributeSet attrs, int defStyle) {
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
     * A subclass override replaces the font load and runs from this constructor, before the
     * subclass's own fields are set.
     */
    protected void init(Context context) {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/condensed_bold_italic.ttf"));
    }
}
