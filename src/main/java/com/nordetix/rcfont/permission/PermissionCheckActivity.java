/*
 * Base activity that turns runtime permission results into callbacks. Request code 0 with no
 * denied entry calls onPermissionGranted; any other result shows a non-cancelable dialog. The
 * dialog's two button listeners share the package-visible dialog and granted fields, restoring
 * granted and either calling onRequestCancelled or opening settings. onCreate must run before any
 * result arrives, because it builds the dialog.
 */
package com.nordetix.rcfont.permission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.nordetix.rcfont.R;

/**
 * Base activity for runtime permission results. When a permission is denied it shows a dialog
 * that can lead the user to the app's system settings.
 */
public class PermissionCheckActivity extends AppCompatActivity {
    private int requestCode;
    AlertDialog dialog;
    boolean granted;
    private boolean keepAsking;
    private PermissionHelper helper;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildPermissionDialog();
        helper = new PermissionHelper(this);
        granted = true;
    }

    @Override protected void onResume() {
        super.onResume();
        granted = true;
    }

    private void buildPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.permission_apply);
        builder.setMessage(R.string.permission_apply_content);
        builder.setNegativeButton(R.string.common_cancle, new CancelClickListener(this));
        builder.setPositiveButton(R.string.common_ok, new GoToSettingsClickListener(this));
        // Non-cancelable, so back presses and outside taps cannot close it; only the two buttons
        // can.
        builder.setCancelable(false);
        dialog = builder.create();
    }

    protected void onPermissionGranted(int requestCode) {}

    protected void onRequestCancelled() {}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array passes allGranted, so it counts as granted.
        if (requestCode == 0 && allGranted(grantResults)) {
            if (!keepAsking) {
                granted = true;
            }

            onPermissionGranted(this.requestCode);
        } else {
            if (!keepAsking) {
                granted = false;
            }

            showPermissionDialog();
        }
    }

    /**
     * One PERMISSION_DENIED entry fails the whole result; for example, {GRANTED, DENIED} returns
     * false.
     */
    private boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void showPermissionDialog() {
        // This guard stops a second show when another denial arrives while the dialog is already
        // open.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the settings screen at this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
