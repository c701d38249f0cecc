/*
 * Once the requested permissions are granted, logs the camera event and opens MainActivity's
 * picker widget with its pick callback. A denial does nothing, so the picker stays closed.
 */
package com.nordetix.nocrop.activity;

import com.gun0912.tedpermission.PermissionListener;
import com.nordetix.nocrop.analytics.HomeLogger;

import java.util.ArrayList;

class PermissionGrantedListener implements PermissionListener {
    final MainActivity activity;

    PermissionGrantedListener(final MainActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void onPermissionGranted() {
        HomeLogger.logCameraBestMe(activity);
        activity.pickerWidget.show(activity.pickCallback);
    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
    }
}
