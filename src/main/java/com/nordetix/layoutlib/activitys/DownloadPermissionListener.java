package com.nordetix.layoutlib.activitys;

import com.gun0912.tedpermission.PermissionListener;
import com.nordetix.layoutlib.R;

import java.util.ArrayList;

/**
 * pendingViewId records which view asked for the permission, so a grant resumes the album pick or
 * the camera. A denial leaves the pending action undone.
 */
class DownloadPermissionListener implements PermissionListener {
    final DownloadActivityForFontLayoutLib activity;

    DownloadPermissionListener(DownloadActivityForFontLayoutLib activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        if (R.id.id_plugin_pre_iv_album == activity.pendingViewId) {
            activity.openGallery();
        }
        if (R.id.id_plugin_pre_iv_camera == activity.pendingViewId) {
            activity.openCamera();
        }
    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
    }
}
