/*
 * Shortcuts for opening a named SharedPreferences file and its editor.
 */
package it.valsavik.ambrogiocore.library.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtility {
	public static final String USER = "USER";
	
	public static SharedPreferences openPreferences(Context activity, String name) {
		// Mode 0 is Context.MODE_PRIVATE.
		return activity.getSharedPreferences(name, 0);
	}
	
	public static SharedPreferences.Editor editPreferences(Context activity, String name) {
		return openPreferences(activity, name).edit();
	}
}
