/*
 * Builds a Typeface from one font file path on a background executor and caches it in FontManager
 * under that path. A failed load caches nothing, so later passes try that file again.
 */
package com.nordetix.nocrop.manager;

import android.graphics.Typeface;

class FontFileLoadRunnable implements Runnable {
    final FontManager fontManager;
    final String filePath;

    FontFileLoadRunnable(FontManager fontManager, String filePath) {
        this.fontManager = fontManager;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        Typeface typeface = FontManager.createTypeface(fontManager.context, filePath);
        if (typeface != null) {
            fontManager.putTypeface(filePath, typeface);
        }
    }
}
