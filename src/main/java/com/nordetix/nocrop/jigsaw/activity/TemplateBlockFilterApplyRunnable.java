/*
 * UI-thread step of TemplateBlockFilterThread that puts one filtered bitmap into a template block
 * as its bitmap, thumbnail and overlay, then schedules a redraw.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.graphics.Bitmap;

import com.nordetix.nocrop.jigsaw.bean.AbsJigsawBlock;

class TemplateBlockFilterApplyRunnable implements Runnable {
    TemplateBlockFilterThread thread;
    AbsJigsawBlock blk;
    Bitmap bitmap;

    TemplateBlockFilterApplyRunnable(TemplateBlockFilterThread templateBlockFilterThread, AbsJigsawBlock block
            , Bitmap transPicture) {
        this.thread = templateBlockFilterThread;
        this.blk = block;
        this.bitmap = transPicture;
    }

    @Override
    public void run() {
        // All three slots share one bitmap, so the next preview filter run starts from this
        // filtered result.
        blk.setBitmap(bitmap);
        blk.setThumbnail(bitmap);
        blk.setOverlayBitmap(bitmap);
        thread.activity.jigsawView.postInvalidate();
    }
}
