package com.nordetix.nocrop.utils;

import android.graphics.Bitmap;

/**
 * Bitmap size helpers.
 */
public class BitmapUtil {

    /**
     * A filtered copy of bitmap scaled to width x height (rounded, at least 1 pixel each).
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), true);
    }
}
