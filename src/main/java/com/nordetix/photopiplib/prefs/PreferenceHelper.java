/*
 * Static helpers over one private SharedPreferences file named "LAYOUTLIB", which is looked up
 * again on every call. Writes use apply, so they reach memory at once and disk in the background.
 * Reading a missing key gives 0, false or null. Objects are stored through Java serialization and
 * Base64 so they fit in a string entry.
 */
package com.nordetix.photopiplib.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PreferenceHelper {

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("LAYOUTLIB", Context.MODE_PRIVATE);
	}

	public static void saveInt(Context context, String key, int value) {
		getPrefs(context).edit().putInt(key, value).apply();
	}

	public static int getInt(Context context, String key) {
		return getPrefs(context).getInt(key, 0);
	}

	public static void saveBoolean(Context context, String key, boolean value) {
		getPrefs(context).edit().putBoolean(key, value).apply();
	}

	public static boolean getBoolean(Context context, String key) {
		return getPrefs(context).getBoolean(key, false);
	}

	/**
	 * The object is stored serialized, as Base64 text.
	 */
	public static void saveObject(Context context, String key, Serializable value) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(value);
			// Closing the object stream flushes its buffered bytes, so toByteArray holds the whole
			// object.
			out.close();
			getPrefs(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
		} catch (IOException e) {
			// On a write error, including a value with fields that can't be serialized, nothing is
			// stored and the key keeps its old value.
			e.printStackTrace();
		}
	}

	/**
	 * A key never saved, or a value that no longer reads back, gives null.
	 */
	public static Object readObject(Context context, String key) {
		String text = getPrefs(context).getString(key, null);
		if (text == null) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
			Object value = in.readObject();
			in.close();
			return value;
		} catch (IOException | ClassNotFoundException e) {
			return null;
		}
	}
}
