/*
 * Turns worker-thread results into UI actions on CustomActivity. BitmapSaveThread sends codes 0
 * (share the saved file) and 1 (save failed). FilterThread sends 2 (install the filtered bitmap)
 * and 3 (filter failed). Code 5 toasts an open error and finishes the activity, and code 4
 * installs a new source bitmap.
 */
package com.nordetix.nocrop.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.nordetix.nocrop.utils.ToastUtils;

import java.io.File;

class CustomActivityHandler extends Handler {
    final CustomActivity activity;

    CustomActivityHandler(CustomActivity customactivity) {
        activity = customactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1: // '\001'
                ToastUtils.show(activity.getApplicationContext(),
                        com.nordetix.nocrop.R.string.save_as_fails, 0);
                break;

            case 5: // '\005'
                ToastUtils.show(activity.getApplicationContext(),
                        com.nordetix.nocrop.R.string.rc_ad_open_source_error, 0);
                activity.finish();
                break;

            case 3: // '\003'
                activity.onSaveFailed();
                break;

            case 0: // '\0'
                // arg1 carries the flag given to BitmapSaveThread, and obj carries the JPEG file
                // it wrote.
                int i = message.arg1;
                File file = (File) message.obj;
                activity.shareFileByType(i, file);
                break;

            case 2: // '\002'
                activity.setEditedBitmap((Bitmap) message.obj);
                break;

            case 4: // '\004'
                // Code 4 sets the source first, then refreshes the preview, shows fragment 0 and
                // checks the first tool, so the list and the fragment agree.
                activity.sourceBitmap = (Bitmap) message.obj;
                activity.refreshPreview();
                activity.showFragment(0);
                activity.horizontalToolList.setItemChecked(0, true);
                break;
        }
        // Runs for every message, unknown codes included, so the progress dialog is hidden however
        // the work ended.
        activity.hideProgressDialog();
    }
}
