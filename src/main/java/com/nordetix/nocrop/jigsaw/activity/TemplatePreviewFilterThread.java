/*
 * Applies a filter to the in-memory thumbnail of each non-empty template block, falling back to
 * the block's bitmap, without decoding the image files again. Each result goes to
 * TemplatePreviewApplyRunnable, and a DelayedRefreshRunnable is posted on the UI thread after the
 * loop.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.graphics.Bitmap;

import com.nordetix.filter.opengl.Filter;
import com.nordetix.nocrop.jigsaw.bean.AbsJigsawBlock;

class TemplatePreviewFilterThread extends Thread {

    TemplateJigsawActivity activity;
    Filter filter;

    TemplatePreviewFilterThread(TemplateJigsawActivity templateJigsawActivity, Filter filter) {
        super();
        this.activity = templateJigsawActivity;
        this.filter = filter;
    }

    @Override
    public void run() {
        for (int i = 0; i < activity.jigsawView.getJigsawBlockCount(); i++) {
            AbsJigsawBlock block = activity.jigsawView.getBlock(i);
            if (!block.isEmpty()) {
                // A failure is logged, and that block keeps its current bitmap.
                try {
                    String imagePath = block.getImagePath();
                    Bitmap transPicture = block.getThumbnail();
                    if (transPicture == null) {
                        transPicture = block.getBitmap();
                    }
                    // The scale keeps the source's own width and height.
                    transPicture = Bitmap.createScaledBitmap(transPicture
                            , transPicture.getWidth(), transPicture.getHeight(), true);
                    transPicture = filter.filterBitmap(activity.getApplicationContext(), transPicture, true);
                    activity.runOnUiThread(new TemplatePreviewApplyRunnable(this, block, transPicture));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        activity.runOnUiThread(new DelayedRefreshRunnable(this));
    }
}
