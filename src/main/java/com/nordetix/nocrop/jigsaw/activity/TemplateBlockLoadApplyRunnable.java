/*
 * UI-thread step of TemplateBlockLoadThread that installs one reloaded bitmap as a block's bitmap,
 * thumbnail and overlay, then schedules a redraw.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.graphics.Bitmap;

import com.nordetix.nocrop.jigsaw.bean.AbsJigsawBlock;

class TemplateBlockLoadApplyRunnable implements Runnable {
    TemplateBlockLoadThread thread;
    AbsJigsawBlock block;
    Bitmap bitmap;

    TemplateBlockLoadApplyRunnable(TemplateBlockLoadThread templateBlockLoadThread, AbsJigsawBlock block
            , Bitmap transPicture) {
        this.thread = templateBlockLoadThread;
        this.block = block;
        this.bitmap = transPicture;
    }

    @Override
    public void run() {
        block.setBitmap(bitmap);
        // The thumbnail becomes the unfiltered base that TemplatePreviewFilterThread filters from.
        block.setThumbnail(bitmap);
        block.setOverlayBitmap(bitmap);
        thread.activity.jigsawView.postInvalidate();
    }
}
