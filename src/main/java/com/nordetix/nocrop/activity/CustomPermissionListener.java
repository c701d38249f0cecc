/*
 * Permission result handler for CustomActivity: a grant needs no action, while a denial of any
 * requested permission closes the activity with finish.
 */
package com.nordetix.nocrop.activity;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

class CustomPermissionListener implements PermissionListener {
    final CustomActivity activity;

    CustomPermissionListener(final CustomActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void onPermissionGranted() {
    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        activity.finish();
    }
}
