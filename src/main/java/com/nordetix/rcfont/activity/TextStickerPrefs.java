/*
 * Keeps the text sticker's last-used style in the private preferences file sticker_text.pref, with
 * background color, text color, gravity, font name and font path each under its own key.
 * saveStickerInfo writes all five fields and getStickerInfo reads them back into a new
 * TextStickerInfo. A field that was never saved comes back as its getter's default.
 */
package com.nordetix.rcfont.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;

import com.nordetix.nocrop.activity.TextEditActivity;
import com.nordetix.rcfont.R;

/**
 * 文字贴图设置
 * 这里提供设置 贴图的字体，颜色等信息
 * 以及缓存上次使用的信息
 */
public class TextStickerPrefs {
    /**
     * Every getter and setter opens the same file through this method, so they all share one set
     * of keys.
     */
    private static final SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("sticker_text.pref", Context.MODE_PRIVATE);
    }

    public static String getFontName(Context context) {
        // Falls back to the localized default font name when nothing has been saved.
        return getPrefs(context).getString("font_name", context.getResources().getString(R.string.font_default_name));
    }

    public static String getFontPath(Context context) {
        // Returns null until a font path is saved.
        return getPrefs(context).getString("font_path", null);
    }

    public static int getBgColor(Context context) {
        // The default 0x00000000 has zero alpha, so an unsaved sticker has a transparent
        // background.
        return getPrefs(context).getInt("bg_color", 0x00000000);
    }

    public static int getTextColor(Context context) {
        // The default is opaque white in ARGB.
        return getPrefs(context).getInt("text_color", 0xFFFFFFFF);
    }

    public static int getGravity(Context context) {
        return getPrefs(context).getInt("gravity", Gravity.LEFT);
    }

    public static void setBgColor(Context context, int color) {
        // commit writes synchronously and blocks the calling thread until the write finishes.
        getPrefs(context).edit().putInt("bg_color", color).commit();
    }

    public static void setTextColor(Context context, int color) {
        getPrefs(context).edit().putInt("text_color", color).commit();
    }

    public static void setGravity(Context context, int gravity) {
        getPrefs(context).edit().putInt("gravity", gravity).commit();
    }

    public static void setFontName(Context context, String font) {
        getPrefs(context).edit().putString("font_name", font).commit();
    }

    public static void setFontPath(Context context, String font) {
        getPrefs(context).edit().putString("font_path", font).commit();
    }

    /**
     * 保存最后使用的贴图
     */
    public static void saveStickerInfo(Context context, TextEditActivity.TextStickerInfo stickerInfo) {
        // Each setter opens its own editor and commits, so saving a sticker writes the file five
        // times.
        setBgColor(context, stickerInfo.background);
        setTextColor(context, stickerInfo.textColor);
        setGravity(context, stickerInfo.gravity);
        setFontName(context, stickerInfo.fontName);
        setFontPath(context, stickerInfo.fontPath);
    }

    /**
     * 获取保存的上次使用的贴图编辑
     */
    public static TextEditActivity.TextStickerInfo getStickerInfo(Context context) {
        TextEditActivity.TextStickerInfo info = new TextEditActivity.TextStickerInfo();
        info.background = getBgColor(context);
        info.textColor = getTextColor(context);
        info.gravity = getGravity(context);
        info.fontName = getFontName(context);
        info.fontPath = getFontPath(context);
        return info;
    }

}
