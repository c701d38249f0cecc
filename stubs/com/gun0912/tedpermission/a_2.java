// Stand-in for TedPermission's permission listener under its obfuscated name a_2 (com.gun0912:tedpermission, not on Maven Central); PermissionListener extends it.
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface a_2 {
    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
