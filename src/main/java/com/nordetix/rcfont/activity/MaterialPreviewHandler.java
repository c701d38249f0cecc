/*
 * Handler tied to MaterialPreviewActivity; its handleMessage passes every message to the base
 * Handler and handles none itself.
 */
package com.nordetix.rcfont.activity;

import android.os.Handler;
import android.os.Message;

class MaterialPreviewHandler extends Handler {
    final MaterialPreviewActivity activity;

    MaterialPreviewHandler(MaterialPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }

}
