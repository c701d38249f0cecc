/*
 * Receives the single result message of JigsawFilterThread on the handler's thread. Code 0 carries
 * the filtered bitmap, which is stored on the activity and shown in its image view, while code 1
 * shows an import-failed toast.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.utils.ToastUtils;

class JigsawFilterHandler extends Handler {
    JigsawFilterActivity activity;

    JigsawFilterHandler(JigsawFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The dialog is hidden for every message code, including unknown ones.
        activity.hideProgressDialog();
        if (msg.what == 1) {
            ToastUtils.show(activity.getApplicationContext(), R.string.nocrop_prompt_import_picture_failed, 0);
        } else if (msg.what == 0) {
            Bitmap bitmap = (Bitmap) msg.obj;
            activity.filterBitmap = bitmap;
            activity.imageView.setImageBitmap(bitmap);
        }
    }
}
