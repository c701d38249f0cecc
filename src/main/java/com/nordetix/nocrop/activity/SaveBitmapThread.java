/*
 * Worker thread that writes a bitmap to a JPEG file and reports to OperationActivity's uiHandler.
 * On success it sends message 0 with the save index in arg1 and the file in obj. When the bitmap
 * is null or the write fails, it sends message 1.
 */
package com.nordetix.nocrop.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.nordetix.nocrop.utils.BitmapFileUtil;
import com.nordetix.nocrop.utils.CommonUtil;

import java.io.File;

class SaveBitmapThread extends Thread {
    final OperationActivity activity;
    final Bitmap bitmap;
    final File file;
    final int index;
    final boolean addToGallery;

    SaveBitmapThread(OperationActivity activity, Bitmap bitmap, File file, int index, boolean addToGallery) {
        super();
        this.activity = activity;
        this.bitmap = bitmap;
        this.file = file;
        this.index = index;
        this.addToGallery = addToGallery;
    }

    @Override
    public final void run() {
        final boolean saveState;

        if (bitmap != null) {
            saveState = BitmapFileUtil.saveAsJpeg(bitmap, file);
        } else {
            saveState = false;
        }

        final Message message = new Message();

        if (saveState) {
            message.what = 0;
            message.arg1 = index;
            message.obj = file;
            // On success, notifyChanged and CommonUtil.setEnabled(false) run on this worker thread
            // before the message is posted.
            activity.notifyChanged(file, addToGallery);
            CommonUtil.setEnabled(false);
        } else {
            message.what = 1;
        }

        // System.gc is only a request to the runtime; the message is sent whether or not memory is
        // collected.
        System.gc();
        activity.uiHandler.sendMessage(message);
    }
}
