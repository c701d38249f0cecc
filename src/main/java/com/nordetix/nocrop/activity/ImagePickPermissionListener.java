/*
 * Permission callback for the image picker. When permission is granted it opens the camera; when
 * it is denied it does nothing and ignores the list of denied permissions.
 */
package com.nordetix.nocrop.activity;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

class ImagePickPermissionListener implements PermissionListener {
    final ImagePickActivity activity;

    ImagePickPermissionListener(ImagePickActivity imagepickactivity) {
        activity = imagepickactivity;
    }

    @Override
    public void onPermissionGranted() {
        activity.openCamera();
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arraylist) {
    }
}
