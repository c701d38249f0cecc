// Stand-in for com.gun0912.tedpermission.PermissionListener (TedPermission, not on Maven Central): told whether the permissions were granted.
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
