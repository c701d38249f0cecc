/*
 * UI-thread step for FilterApplyThread that puts one bitmap into a free image as its displayed,
 * filter and mask bitmap, then invalidates the jigsaw view.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.graphics.Bitmap;

import com.nordetix.nocrop.jigsaw.widget.FreeImage;

class FreeJigsawBitmapRunnable implements Runnable {
    /**
     * The thread that posted this step; its own activity field leads to the jigsaw view.
     */
    FilterApplyThread activity;
    FreeImage image;
    Bitmap bitmap;

    FreeJigsawBitmapRunnable(FilterApplyThread filterApplyThread, FreeImage image, Bitmap bitmap) {
        this.activity = filterApplyThread;
        this.image = image;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        image.setBitmap(bitmap);
        image.setFilterBitmap(bitmap);
        image.setMaskBitmap(bitmap);
        activity.activity.jigsawView.invalidate();
    }
}
