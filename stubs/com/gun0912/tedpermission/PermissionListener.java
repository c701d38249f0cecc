// Stand-in for com.gun0912.tedpermission.PermissionListener (TedPermission, not on Maven Central): the same listener as a_2, under its clear name.
package com.gun0912.tedpermission;

public interface PermissionListener extends a_2 {
}
