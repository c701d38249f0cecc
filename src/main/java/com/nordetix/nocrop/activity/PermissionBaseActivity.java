/*
 * Base activity with runtime-permission helpers: subclasses can check a set of permissions, ask
 * the system for only the missing ones, detect when a missing permission has no rationale to show,
 * and send the user to this app's system settings page. Permission requests and the settings
 * screen share request code 100, so a subclass sees that code in both onRequestPermissionsResult
 * and onActivityResult.
 */
package com.nordetix.nocrop.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;

public class PermissionBaseActivity extends AppCompatActivity {
    public static final int REQUEST_APP_SETTINGS = 100;

    /**
     * Below Android M, permissions are granted at install, so the loop is skipped and true is
     * returned. From M up, the result is true only if every listed permission is granted, and an
     * empty array gives true.
     */
    public boolean hasAllPermissions(String[] permissions) {
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                hasPermission = hasPermission && ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
            }
        }
        return hasPermission;
    }

    /**
     * Returns true when nothing is missing or the API is below M. Returns false after launching
     * the system dialog for just the missing permissions; the user's answer arrives later through
     * onRequestPermissionsResult, not in this return value.
     */
    public boolean requestMissingPermissions(String[] permissions) {
        boolean allPermissionsGranted = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> missingPermissions = new ArrayList<>(permissions.length);
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission);
                }
            }
            allPermissionsGranted = missingPermissions.isEmpty();
            if (!allPermissionsGranted) {
                String[] requestPermission = new String[missingPermissions.size()];
                for(int i = 0, len = requestPermission.length; i < len; i++){
                    requestPermission[i] = missingPermissions.get(i);
                }

                ActivityCompat.requestPermissions(this, requestPermission, REQUEST_APP_SETTINGS);

            }
        }
        return allPermissionsGranted;
    }

    // True if any missing permission has no rationale to show (e.g. denied for good)
    public boolean shouldShowRationale(String[] permissions) {
        ArrayList<String> missingPermissions = new ArrayList<>(permissions.length);
        for(String permission : permissions) {
            if(ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        boolean shouldShowRationale = false;
        for (String permission : missingPermissions) {
            // The non-short-circuit OR keeps querying every missing permission; with none missing,
            // the result stays false.
            shouldShowRationale = shouldShowRationale | !ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        return shouldShowRationale;
    }

    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package-scheme URI points the details screen at this app rather than at a general
        // settings list.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_APP_SETTINGS);
    }
}
