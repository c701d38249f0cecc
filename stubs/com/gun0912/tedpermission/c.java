// Stand-in for the TedPermission request builder under its obfuscated name c (com.gun0912:tedpermission, not on Maven Central): a(a_2) = setPermissionListener, a(String) = denied message, a(String[]) = setPermissions, a() = check.
package com.gun0912.tedpermission;

import android.content.Context;

public class c extends TedPermission {
    public c(Context context) {
        super(context);
    }
}
