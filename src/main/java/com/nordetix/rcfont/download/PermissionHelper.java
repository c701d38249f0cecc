package com.nordetix.rcfont.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.io.File;

/**
 * Opens the image picker and loads a font file as a Typeface.
 */
public class PermissionHelper {

    public static void pickImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The font file at fontPath, or null when there is none or it does not load.
     */
    public static Typeface loadTypeface(Context context, String fontName, String fontPath) {
        if (TextUtils.isEmpty(fontPath) || !new File(fontPath).isFile()) {
            return null;
        }
        try {
            return Typeface.createFromFile(fontPath);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
