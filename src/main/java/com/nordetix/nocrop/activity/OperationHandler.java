/*
 * Handles OperationActivity's background results on the handler's thread. Code 1 shows a no-camera
 * toast, 1000 turns a file path into a content Uri for onImageUriReady, 0 passes a saved file and
 * its save index to onSaveDone, and 1001 builds the editor view. SaveBitmapThread sends 0 on
 * success and 1 on failure.
 */
package com.nordetix.nocrop.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.nordetix.layoutlib.util.PackageUtils;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.utils.ToastUtils;

import java.io.File;

class OperationHandler extends Handler {
    final OperationActivity activity;

    OperationHandler(final OperationActivity activity1) {
        super();
        this.activity = activity1;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 1:
                ToastUtils.show(activity.getApplicationContext(), R.string.prompt_can_not_find_camera, Toast.LENGTH_SHORT);
                break;
            case 1000:
                final String path = (String) msg.obj;
                activity.onImageUriReady(PackageUtils.getUriForFile(activity, new File(path)));
                activity.hideProgressDialog();
                break;
            case 0:
                final int lastSaveType = msg.arg1;
                final File file = (File) msg.obj;
                activity.onSaveDone(lastSaveType, file);
                break;
            case 1001:
                activity.initEditorView();
                activity.hideProgressDialog();
                break;
        }

        // Runs after every message, whatever its code, so the progress dialog always closes here.
        activity.hideProgressDialog();
    }
}
