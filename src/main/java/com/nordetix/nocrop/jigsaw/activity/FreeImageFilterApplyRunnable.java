/*
 * UI-thread step that swaps one free image's displayed bitmap for its filtered version and redraws
 * the jigsaw view; FreeImageFilterThread posts one per image.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.graphics.Bitmap;

import com.nordetix.nocrop.jigsaw.widget.FreeImage;

class FreeImageFilterApplyRunnable implements Runnable {
    FreeImageFilterThread filterThread;
    FreeImage freeImage;
    Bitmap transPicture;

    FreeImageFilterApplyRunnable(FreeImageFilterThread filterThread, FreeImage freeImage, Bitmap transPicture) {
        this.filterThread = filterThread;
        this.freeImage = freeImage;
        this.transPicture = transPicture;
    }

    @Override
    public void run() {
        // Only setBitmap is called, which leaves the filter bitmap as the source for later filter
        // runs.
        freeImage.setBitmap(transPicture);
        filterThread.activity.jigsawView.invalidate();
    }
}
