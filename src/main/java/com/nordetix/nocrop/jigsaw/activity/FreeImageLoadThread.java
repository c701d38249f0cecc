/*
 * Reloads every free image from its file path at the size of its current bitmap, off the UI
 * thread. Each reloaded bitmap is passed to FreeImageSetRunnable, and FreeImageLoadDoneRunnable is
 * posted after the loop, so the dialog closes only after all of them.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.graphics.Bitmap;

import com.nordetix.moreapp.util.RCImageUtils;
import com.nordetix.nocrop.jigsaw.widget.FreeImage;

class FreeImageLoadThread extends Thread {

    FreeJigsawActivity activity;

    FreeImageLoadThread(FreeJigsawActivity freeJigsawActivity) {
        super();
        activity = freeJigsawActivity;
    }

    @Override
    public void run() {
        if (activity.jigsawView.getFreeImageCount() > 0) {
            for (int i = 0; i < activity.jigsawView.getFreeImageCount(); i++) {
                try {
                    FreeImage freeImage = activity.jigsawView.getFreeImage(i);
                    int width = freeImage.getBitmap().getWidth();
                    int height = freeImage.getBitmap().getHeight();
                    String path = freeImage.getPath();
                    // The decode takes the current size as a target plus the file's rotation
                    // angle, and the rescale then forces the exact current size, so the image
                    // keeps its on-screen footprint.
                    Bitmap bitmap = Bitmap.createScaledBitmap(RCImageUtils.decodeSampledBitmapFromFile(
                            path, width, height, RCImageUtils.getImageAngle(path)
                    ), width, height, true);
                    activity.runOnUiThread(new FreeImageSetRunnable(this, freeImage, bitmap));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        activity.runOnUiThread(new FreeImageLoadDoneRunnable(this));
    }
}
