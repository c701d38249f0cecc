/*
 * Runs whichever action the edit screen asked permission for, chosen by its permissionRequestType
 * field. A value of 0 opens the image picker under request code 10011, and 1 starts the camera
 * under request code 10022. For the camera, the content Uri of the save path is stored in the
 * activity's photoUri field and passed as the output target. A denied permission does nothing.
 */
package com.nordetix.rcfont.activity;

import android.content.Intent;
import android.provider.MediaStore;

import com.gun0912.tedpermission.PermissionListener;
import com.nordetix.layoutlib.util.UriUtils;
import com.nordetix.rcfont.download.PermissionHelper;

import java.io.File;
import java.util.ArrayList;

class CameraPermissionListener implements PermissionListener {
    final EditActivity activity;

    CameraPermissionListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        if (activity.permissionRequestType == 0) {
            PermissionHelper.pickImage(activity, 10011);
        }
        if (1 == activity.permissionRequestType) {
            File savedir = new File(EditActivity.getSavePath());
            // 指定调用相机拍照后照片的储存路径
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            activity.photoUri = UriUtils.getUriForFile(activity, savedir);
            intent.putExtra("orientation", 0);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.photoUri);
            // The camera app needs both grants to write the photo into this content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, 10022);
        }
    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {

    }
}
