/*
 * Resumes the action that needed a runtime permission once TedPermission reports it granted,
 * choosing by the view id the activity stored in pendingViewId beforehand.
 */
package com.nordetix.layoutlib.activitys;

import com.gun0912.tedpermission.PermissionListener;
import com.nordetix.layoutlib.R;

import java.util.ArrayList;

class DownloadPermissionListener2 implements PermissionListener {
    final DownloadActivityLayoutLib activity;
    DownloadPermissionListener2(DownloadActivityLayoutLib activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        if (R.id.id_plugin_pre_iv_album == activity.pendingViewId) {
            activity.pickImage();
        }

        if (R.id.id_plugin_pre_iv_camera == activity.pendingViewId) {
            activity.launchCamera();
        }
    }

    /**
     * A denial does nothing, so the pending action is simply dropped.
     */
    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {

    }
}
