/*
 * Computes a dimension that shrinks linearly as the inverted percentage grows, and logs each
 * result.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters;

import android.util.Log;

public class AreaBinding {

    public static float formatDimension(float base, float dimension, float percentageInverted) {

        // Example: base 10, dimension 20, percentageInverted 0.25 gives 10 + 20 × 0.75 = 25.
        float dp = base + dimension * (1.0f - percentageInverted);
        Log.d("formatDimension", String.valueOf(dp));
        return dp;
    }
}
