/*
 * Filters the activity's source bitmap off the UI thread and reports exactly one message to the
 * activity's handler: code 0 with the bitmap on success, or code 1 on any throwable.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.nordetix.filter.opengl.Filter;

class JigsawFilterThread extends Thread {
    JigsawFilterActivity activity;
    Filter filter;

    JigsawFilterThread(JigsawFilterActivity activity, Filter filter) {
        super();
        this.activity = activity;
        this.filter = filter;
    }

    @Override
    public void run() {
        // The message is obtained before filtering, so the failure path still has one to send.
        Message message = activity.handler.obtainMessage();
        try {
            Bitmap bitmap = filter.filterBitmap(activity.getApplicationContext(), activity.bitmap, false);
            message.what = 0;
            message.obj = bitmap;
        } catch (Throwable e) {
            e.printStackTrace();
            message.what = 1;
        }
        activity.handler.sendMessage(message);

    }
}
