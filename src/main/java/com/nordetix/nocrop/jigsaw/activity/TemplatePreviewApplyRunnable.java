/*
 * UI-thread step of TemplatePreviewFilterThread that replaces only a block's displayed bitmap with
 * a filtered preview and schedules a redraw.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.graphics.Bitmap;

import com.nordetix.nocrop.jigsaw.bean.AbsJigsawBlock;

class TemplatePreviewApplyRunnable implements Runnable {
    TemplatePreviewFilterThread thread;
    AbsJigsawBlock blk;
    Bitmap bitmap;

    TemplatePreviewApplyRunnable(TemplatePreviewFilterThread templatePreviewFilterThread, AbsJigsawBlock block, Bitmap transPicture) {
        this.thread = templatePreviewFilterThread;
        this.blk = block;
        this.bitmap = transPicture;
    }

    @Override
    public void run() {
        // The thumbnail and overlay are left as they are, so the thumbnail stays the source for
        // the next preview.
        blk.setBitmap(bitmap);
        thread.activity.jigsawView.postInvalidate();
    }
}
