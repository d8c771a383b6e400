package selrovik.zaldetec.com.remote20.Utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces read from the app's assets (a path such as "fonts/condensed.ttf"), each loaded once and
 * kept by its name. A name that is null or names no font gives null, the default typeface.
 */
public class FontCache {
    private static final Map<String, Typeface> fontCache = new HashMap<>();

    public static synchronized Typeface getTypeface(String fontName, Context context) {
        if (fontName == null) {
            return null;
        }
        Typeface typeface = fontCache.get(fontName);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            } catch (RuntimeException e) {
                return null;
            }
            fontCache.put(fontName, typeface);
        }
        return typeface;
    }
}
