/*
 * Looks up a decoded bitmap by file path in a map of weak references. When no live, unrecycled
 * bitmap is held for that path, it decodes the file with BitmapFactory instead.
 */
package com.nordetix.nocrop.sticker.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class BitmapCache {
    private Map<String, WeakReference<Bitmap>> entries = new HashMap<String, WeakReference<Bitmap>>();

    public Bitmap getBitmap(String filePath) {
        WeakReference<Bitmap> bitmapWeakReference = entries.get(filePath);
        Bitmap bitmap = bitmapWeakReference != null ? bitmapWeakReference.get() : null;
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }
        // The result is null when the file can't be decoded, and callers must handle that.
        bitmap = decodeFile(filePath);
        return bitmap;
    }

    private Bitmap decodeFile(String filePath) {
        return BitmapFactory.decodeFile(filePath);
    }

    public void clear() {
        entries.clear();
    }
}
