/*
 * Persists the last text sticker style in the private preference file "sticker_text.pref":
 * background color, text color, gravity, font name and font path. saveInfo writes each field with
 * its own commit, and loadInfo reads them back. A first run therefore gets a transparent
 * background, white text, left gravity, the default font name from resources and a null font path.
 */
package com.nordetix.nocrop.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.activity.TextEditActivity.TextStickerInfo;

class TextStickerPrefs {

	private static final SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("sticker_text.pref", Context.MODE_PRIVATE);
	}

	public static String getFontName(Context context) {
		// The default name is read from resources on every call, so it follows the current locale.
		return getPrefs(context).getString("font_name", context.getResources().getString(R.string.font_default));
	}

	public static String getFontPath(Context context) {
		// null means no font path has been stored.
		return getPrefs(context).getString("font_path", null);
	}

	public static int getBgColor(Context context) {
		return getPrefs(context).getInt("bg_color", Color.TRANSPARENT);
	}

	public static int getTextColor(Context context) {
		return getPrefs(context).getInt("text_color", Color.WHITE);
	}

	public static int getGravity(Context context) {
		return getPrefs(context).getInt("gravity", Gravity.LEFT);
	}

	public static void setBgColor(Context context, int bgColor) {
		// commit writes to disk before it returns; each setter does its own write.
		getPrefs(context).edit().putInt("bg_color", bgColor).commit();
	}

	public static void setTextColor(Context context, int textColor) {
		getPrefs(context).edit().putInt("text_color", textColor).commit();
	}

	public static void setGravity(Context context, int gravity) {
		getPrefs(context).edit().putInt("gravity", gravity).commit();
	}

	public static void setFontName(Context context, String fontName) {
		getPrefs(context).edit().putString("font_name", fontName).commit();
	}

	public static void setFontPath(Context context, String fontPath) {
		getPrefs(context).edit().putString("font_path", fontPath).commit();
	}

	/**
	 * Five separate commits mean five disk writes, and a failure partway leaves the earlier fields
	 * saved. A null fontPath is stored as a removal, which reads back as the null default.
	 */
	public static void saveInfo(Context context, TextStickerInfo info) {
		setBgColor(context, info.background);
		setTextColor(context, info.textColor);
		setGravity(context, info.gravity);
		setFontName(context, info.fontName);
		setFontPath(context, info.fontPath);
	}

	/**
	 * Builds a new TextStickerInfo on each call, so callers can change it without touching stored
	 * values.
	 */
	public static TextStickerInfo loadInfo(Context context) {
		TextStickerInfo info = new TextStickerInfo();
		info.background = getBgColor(context);
		info.textColor = getTextColor(context);
		info.gravity = getGravity(context);
		info.fontName = getFontName(context);
		info.fontPath = getFontPath(context);
		return info;
	}
}
