/*
 * Positive-button handler for the permission dialog: it dismisses the dialog, sets granted back to
 * true, then opens this app's system settings page.
 */
package com.nordetix.rcfont.permission;

import android.content.DialogInterface;

class GoToSettingsClickListener implements DialogInterface.OnClickListener {
    final PermissionCheckActivity activity;
    GoToSettingsClickListener(PermissionCheckActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dialog.dismiss();
        activity.granted = true;
        activity.openAppSettings();
    }
}
