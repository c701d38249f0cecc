/*
 * Asks for camera and external-storage write permissions through TedPermission and sends the
 * result to this helper's own listener. The text of the denied message is built before the check
 * starts, from the permissions the system reports as not yet granted.
 */
package com.nordetix.layoutlib.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    Context context;

    public PermissionHelper(Context context) {
        this.context = context;
    }

    private static final String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public void requestPermissions() {

        new TedPermission(context)
                .setPermissionListener(listener)
                .setDeniedMessage("Permission need explanation (" + deniedPermissionsMessage() + ")" + "\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions(permissions)
                .check();
    }

    /**
     * Adds each still-denied permission name followed by a newline. When all are granted, the
     * result is empty and the message shows empty parentheses.
     */
    private String deniedPermissionsMessage() {
        String[] deniedPermissions = filterDeniedPermissions(context, permissions);
        StringBuilder explain = new StringBuilder(deniedPermissions.length);
        if (deniedPermissions.length > 0) {
            for (String permission : deniedPermissions) {
                explain.append(permission).append("\n");
            }
        }

        return explain.toString();
    }

    /**
     * Keeps the input order and returns only the entries whose self-check is not
     * PERMISSION_GRANTED; an empty input gives an empty array.
     */
    public String[] filterDeniedPermissions(Context context, String[] permissions) {
        List<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            int permissionCheck = ActivityCompat.checkSelfPermission(context, permission);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }
        return deniedList.toArray(new String[deniedList.size()]);
    }

    /**
     * Created during field initialization, before the constructor sets context. This works because
     * the listener only reads context once a denial arrives.
     */
    PermissionListener listener = new PermissionDeniedListener(this);
}
