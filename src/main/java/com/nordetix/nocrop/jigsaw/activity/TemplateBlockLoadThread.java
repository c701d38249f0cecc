/*
 * Reloads every non-empty template block from its image file off the UI thread, which replaces any
 * filtered bitmap with the plain image. Each file is decoded with its rotation angle, scaled to
 * the size of the block's current bitmap and passed to TemplateBlockLoadApplyRunnable.
 * TemplateBlockLoadDoneRunnable follows the loop, so the dialog closes after all updates.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.graphics.Bitmap;

import com.nordetix.moreapp.util.RCImageUtils;
import com.nordetix.nocrop.jigsaw.bean.AbsJigsawBlock;

class TemplateBlockLoadThread extends Thread {
    TemplateJigsawActivity activity;

    TemplateBlockLoadThread(TemplateJigsawActivity templateJigsawActivity) {
        super();
        activity = templateJigsawActivity;
    }

    @Override
    public void run() {
        for (int i = 0; i < activity.jigsawView.getJigsawBlockCount(); i++) {
            AbsJigsawBlock block = activity.jigsawView.getBlock(i);
            if (!block.isEmpty()) {
                // Failures on a single block are logged and skipped, so the remaining blocks still
                // load.
                try {
                    String imagePath = block.getImagePath();
                    int width = block.getBitmap().getWidth();
                    int height = block.getBitmap().getHeight();
                    Bitmap transPicture = RCImageUtils.decodeSampledBitmapFromFile(
                            imagePath, width, height
                            , RCImageUtils.getImageAngle(imagePath)
                    );
                    transPicture = Bitmap.createScaledBitmap(transPicture, width, height, true);
                    activity.runOnUiThread(new TemplateBlockLoadApplyRunnable(this, block, transPicture));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        activity.runOnUiThread(new TemplateBlockLoadDoneRunnable(this));
    }
}
