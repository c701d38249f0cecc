/*
 * Permission result for the logo screen. When granted, it posts a TaskRunner on LogoActivity's
 * static handler to run after 4000 ms; when denied, it finishes the activity.
 */
package com.nordetix.nocrop.activity;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

class LogoPermissionListener implements PermissionListener {
    final LogoActivity activity;

    LogoPermissionListener(LogoActivity logoactivity) {
        activity = logoactivity;
    }

    @Override
    public void onPermissionGranted() {
        LogoActivity.handler.postDelayed(new TaskRunner(this), 4000L);
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arraylist) {
        activity.finish();
    }
}
