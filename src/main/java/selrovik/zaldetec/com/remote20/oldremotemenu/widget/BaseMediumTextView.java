package selrovik.zaldetec.com.remote20.oldremotemenu.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that loads fonts/condensed.ttf from assets in every constructor.
 */
public class BaseMediumTextView extends TextView {

    public BaseMediumTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public BaseMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseMediumTextView(Context context) {
        super(context);
        init(context);
    }

    protected void init(Context context) {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/condensed.ttf"));
    }
}
