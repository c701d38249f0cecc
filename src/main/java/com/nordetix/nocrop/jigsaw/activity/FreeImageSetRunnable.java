/*
 * Installs a freshly loaded bitmap as both the displayed bitmap and the filter bitmap of one free
 * image, then redraws the view on the UI thread.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.graphics.Bitmap;

import com.nordetix.nocrop.jigsaw.widget.FreeImage;

class FreeImageSetRunnable implements Runnable {
    FreeImageLoadThread loadThread;
    FreeImage freeImage;
    Bitmap bitmap;

    FreeImageSetRunnable(FreeImageLoadThread freeImageLoadThread, FreeImage freeImage, Bitmap bitmap) {
        this.loadThread = freeImageLoadThread;
        this.freeImage = freeImage;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        freeImage.setBitmap(bitmap);
        // Setting the filter bitmap as well makes this reload the base that FreeImageFilterThread
        // filters next.
        freeImage.setFilterBitmap(bitmap);
        loadThread.activity.jigsawView.invalidate();
    }
}
