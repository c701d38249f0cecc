package com.nordetix.doubleexposurelib.common;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * Hands bitmaps between screens of this process by key; get takes the bitmap out.
 */
public class BitmapStore {
    private static final BitmapStore instance = new BitmapStore();
    private final HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

    public static BitmapStore getInstance() {
        return instance;
    }

    public synchronized void put(String key, Bitmap bitmap) {
        bitmaps.put(key, bitmap);
    }

    public synchronized Bitmap get(String key) {
        return bitmaps.remove(key);
    }
}
