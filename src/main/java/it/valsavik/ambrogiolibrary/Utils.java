package it.valsavik.ambrogiolibrary;

import android.content.Context;

public class Utils {

    /**
     * Every int from first to last, both included; e.g. RangeInt(4, 7) is {4, 5, 6, 7}.
     */
    public static int[] RangeInt(int first, int last) {
        int[] range = new int[Math.max(0, last - first + 1)];
        for (int i = 0; i < range.length; i++) {
            range[i] = first + i;
        }
        return range;
    }

    public static int dps2pixels(int dps, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dps * scale);
    }

    /**
     * Clamps value into [min, max]; callers pass ints and floats alike.
     */
    public static float range(Number value, Number min, Number max) {
        return Math.min(Math.max(value.floatValue(), min.floatValue()), max.floatValue());
    }
}
