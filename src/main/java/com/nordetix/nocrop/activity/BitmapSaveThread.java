/*
 * Saves a bitmap as a timestamped JPEG under the folder from ResultPrefs on a background thread,
 * then reports to the activity's messageHandler. On success it sends what 0 with the flag in arg1
 * and the File in obj; on failure it sends what 1. The bitmap is recycled after the write whatever
 * the outcome, so callers must not draw it again.
 */
package com.nordetix.nocrop.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.nordetix.nocrop.prefs.ResultPrefs;
import com.nordetix.nocrop.utils.BitmapFileUtil;
import com.nordetix.nocrop.utils.CommonUtil;

import java.io.File;

class BitmapSaveThread extends Thread {
    final Bitmap bitmap;
    final int flag;
    final CustomActivity mActivity;
    final boolean replaceOriginal;

    BitmapSaveThread(CustomActivity customactivity, Bitmap bitmap1, int i, boolean flag1) {
        super();
        mActivity = customactivity;
        flag = i;
        bitmap = bitmap1;
        replaceOriginal = flag1;
    }

    @Override
    public void run() {
        String outputPath = buildOutputPath();
        File outputFile = new File(outputPath);
        // Stays false when bitmap is null, so a null bitmap always ends in a what 1 message.
        boolean cfgHasSaved = false;
        if (bitmap != null) {
            cfgHasSaved = BitmapFileUtil.saveAsJpeg(bitmap, outputFile);
        }
        // Recycling right after the write frees the pixel memory before the result is posted.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        Message message = new Message();
        if (cfgHasSaved) {
            message.what = 0;
            message.arg1 = flag;
            message.obj = outputFile;
            // Called on this worker thread, before the handler sees the message.
            mActivity.updateShareImage(outputFile, replaceOriginal);
            CommonUtil.setEnabled(false);
        } else {
            message.what = 1;
        }
        System.gc();
        // CustomActivityHandler turns what 0 into a share by flag type and what 1 into a failure
        // toast.
        mActivity.messageHandler.sendMessage(message);
    }

    private String buildOutputPath() {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append(ResultPrefs.getSavePath(mActivity.getApplicationContext())).append(
                File.separatorChar);
        stringbuilder.append(System.currentTimeMillis());
        stringbuilder.append(".jpg");
        return stringbuilder.toString();
    }
}
