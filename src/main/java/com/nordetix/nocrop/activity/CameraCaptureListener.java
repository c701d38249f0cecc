/*
 * Starts the system camera for MainActivity and has it write the photo to a file under the temp
 * path, exposed as a content Uri. The Uri is stored in activity.imageUri before launch, so the
 * result for request code 300 can read the picture from it.
 */
package com.nordetix.nocrop.activity;

import android.content.Intent;
import android.provider.MediaStore;

import com.nordetix.layoutlib.util.PackageUtils;
import com.nordetix.nocrop.callback.CameraCallback;
import com.nordetix.nocrop.utils.FileUtil;

import java.io.File;

class CameraCaptureListener implements CameraCallback {
    final MainActivity activity;

    CameraCaptureListener(final MainActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void startCapture() {
        File file = new File(FileUtil.createTempFilePath() + "photo");
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        activity.imageUri = PackageUtils.getUriForFile(activity, file);
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri);
        // Both grants let the camera app open and write the Uri it receives.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 300);
    }
}
