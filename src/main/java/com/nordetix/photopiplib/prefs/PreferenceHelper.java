package com.nordetix.photopiplib.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

	/**
	 * All values live in the private preferences file named "LAYOUTLIB".
	 */
	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("LAYOUTLIB", Context.MODE_PRIVATE);
	}

	public static void saveInt(Context context, String key, int value) {
		getPrefs(context).edit().putInt(key, value).apply();
	}

	public static int getInt(Context context, String key) {
		// A key never saved reads as 0.
		return getPrefs(context).getInt(key, 0);
	}

	public static void saveBoolean(Context context, String key, boolean value) {
		getPrefs(context).edit().putBoolean(key, value).apply();
	}

	public static boolean getBoolean(Context context, String key) {
		// A key never saved reads as false.
		return getPrefs(context).getBoolean(key, false);
	}
}
