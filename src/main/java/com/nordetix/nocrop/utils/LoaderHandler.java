/*
 * Main-thread end of ImageLoader2. The message code is not checked; every message's obj is cast to
 * DisplayRequest, and non-null requests are displayed.
 */
package com.nordetix.nocrop.utils;

import android.os.Handler;
import android.os.Message;

 class LoaderHandler extends Handler {
    final ImageLoader2 imageLoader;

    LoaderHandler(ImageLoader2 imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public void handleMessage(Message msg) {
        DisplayRequest request = (DisplayRequest) msg.obj;
        if (request != null) {
            request.display();
        }
    }
}
