package it.valsavik.ambrogiocore.library.utility;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen measures.
 */
public class DisplayUtility {

    /**
     * Converts density-independent pixels to pixels for the context's screen.
     */
    public static float getDP(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
