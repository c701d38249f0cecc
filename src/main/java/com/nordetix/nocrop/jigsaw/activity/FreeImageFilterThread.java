/*
 * Applies one filter to every free image in the activity's jigsaw view in the background, then
 * hands each result to the UI thread. Each image is filtered from its stored filter bitmap when it
 * has one, otherwise from its current bitmap. Results go out as FreeImageFilterApplyRunnable
 * posts, and a FreeImageFilterDoneRunnable is posted last, so it runs after them on the main
 * queue.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.graphics.Bitmap;

import com.nordetix.filter.opengl.Filter;
import com.nordetix.nocrop.jigsaw.widget.FreeImage;

class FreeImageFilterThread extends Thread {

    FreeJigsawActivity activity;
    Filter filter;

    FreeImageFilterThread(FreeJigsawActivity freeJigsawActivity, Filter filter) {
        super();
        this.activity = freeJigsawActivity;
        this.filter = filter;
    }

    @Override
    public void run() {
        if (activity.jigsawView.getFreeImageCount() > 0) {
            for (int i = 0; i < activity.jigsawView.getFreeImageCount(); i++) {
                // A failure on one image is logged and skipped, so the rest are still filtered and
                // the dialog is still dismissed.
                try {
                    FreeImage freeImage = activity.jigsawView.getFreeImage(i);
                    Bitmap transPicture = freeImage.getFilterBitmap();
                    if (transPicture == null) {
                        transPicture = freeImage.getBitmap();
                    }
                    int width = transPicture.getWidth();
                    int height = transPicture.getHeight();
                    String path = freeImage.getPath();
                    transPicture = Bitmap.createScaledBitmap(transPicture, width, height, true);
                    transPicture = filter.filterBitmap(activity.getApplicationContext(), transPicture, true);
                    activity.runOnUiThread(new FreeImageFilterApplyRunnable(this, freeImage, transPicture));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        activity.runOnUiThread(new FreeImageFilterDoneRunnable(this));
    }
}
