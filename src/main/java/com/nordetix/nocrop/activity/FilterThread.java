/*
 * Applies a Filter to a bitmap off the UI thread and posts the outcome to the activity's
 * messageHandler. It sends what 2 with the bitmap, or what 3 if filtering threw or returned null.
 * With fromBackup false it filters sourceBitmap and stores the result as backupBitmap. With
 * fromBackup true it filters backupBitmap, or sourceBitmap when no backup exists yet. Both fields
 * belong to the activity and are read and written from this thread.
 */
package com.nordetix.nocrop.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.nordetix.filter.opengl.Filter;

import java.lang.ref.WeakReference;

class FilterThread extends Thread {

    final boolean fromBackup;
    final Filter filter;
    final CustomActivity activity;

    FilterThread(CustomActivity customactivity, boolean flag, Filter filter) {
        activity = customactivity;
        fromBackup = flag;
        this.filter = filter;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        boolean succeeded;
        try {
            if (!fromBackup) {
                // Filter the source bitmap and keep the result as the backup for later filters
                bitmap = new WeakReference<Bitmap>(filter.filterBitmap(activity.getApplicationContext(), activity.sourceBitmap, false)).get();
                if (bitmap != null) {
                    activity.backupBitmap = bitmap;
                }
            } else if (activity.backupBitmap != null) {
                bitmap = new WeakReference<Bitmap>(filter.filterBitmap(activity.getApplicationContext(), activity.backupBitmap, false)).get();
            } else {
                bitmap = new WeakReference<Bitmap>(filter.filterBitmap(activity.getApplicationContext(), activity.sourceBitmap, false)).get();
            }
            succeeded = true;
        } catch (Throwable throwable) {
            // Catching Throwable also covers errors such as OutOfMemoryError, which then become a
            // what 3 message instead of ending the thread.
            throwable.printStackTrace();
            succeeded = false;
        }
        // A null result counts as failure even when nothing was thrown.
        boolean hasResult = bitmap != null && succeeded;
        Message message = activity.messageHandler.obtainMessage();
        if (hasResult) {
            message.what = 2;
            message.obj = bitmap;
        } else {
            message.what = 3;
        }
        activity.messageHandler.sendMessage(message);
    }
}
