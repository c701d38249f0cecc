/*
 * Refilters every non-empty template block from its original image file rather than from its
 * current bitmap, so repeated filters do not stack. Each block's file is decoded with its rotation
 * angle, scaled to the block's current bitmap size, filtered, and handed to
 * TemplateBlockFilterApplyRunnable. TemplateBlockFilterDoneRunnable is posted after the loop and
 * so runs after every apply step.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.graphics.Bitmap;

import com.nordetix.filter.opengl.Filter;
import com.nordetix.moreapp.util.RCImageUtils;
import com.nordetix.nocrop.jigsaw.bean.AbsJigsawBlock;

class TemplateBlockFilterThread extends Thread {

    TemplateJigsawActivity activity;
    Filter filter;

    TemplateBlockFilterThread(TemplateJigsawActivity templateJigsawActivity, Filter filter) {
        super();
        this.activity = templateJigsawActivity;
        this.filter = filter;
    }

    @Override
    public void run() {
        for (int i = 0; i < activity.jigsawView.getJigsawBlockCount(); i++) {
            AbsJigsawBlock block = activity.jigsawView.getBlock(i);
            // Empty blocks are skipped; a block that fails to decode or filter is logged and left
            // unchanged while the loop goes on.
            if (!block.isEmpty()) {
                try {
                    String imagePath = block.getImagePath();
                    int width = block.getBitmap().getWidth();
                    int height = block.getBitmap().getHeight();
                    Bitmap transPicture = RCImageUtils.decodeSampledBitmapFromFile(imagePath
                            , width, height
                            , RCImageUtils.getImageAngle(imagePath)
                    );
                    transPicture = Bitmap.createScaledBitmap(transPicture, width, height, true);
                    transPicture = filter.filterBitmap(activity.getApplicationContext(), transPicture, true);
                    activity.runOnUiThread(new TemplateBlockFilterApplyRunnable(this, block, transPicture));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        activity.runOnUiThread(new TemplateBlockFilterDoneRunnable(this));
    }
}
