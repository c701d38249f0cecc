/*
 * Handles the result of a TedPermission check: a denial shows a short toast listing the denied
 * permissions, and a grant does nothing.
 */
package com.nordetix.layoutlib.manager;

import android.widget.Toast;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

class PermissionDeniedListener implements PermissionListener {

    final PermissionHelper helper;

    PermissionDeniedListener(PermissionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onPermissionGranted() {


    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        // Reads helper.context when the denial arrives, not when the listener is built.
        Toast.makeText(helper.context, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();

    }
}
