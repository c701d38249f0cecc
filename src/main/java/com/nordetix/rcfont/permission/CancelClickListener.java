/*
 * Negative-button handler for the permission dialog: it dismisses the dialog, sets granted back to
 * true, then notifies the activity through onRequestCancelled.
 */
package com.nordetix.rcfont.permission;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final PermissionCheckActivity activity;
    CancelClickListener(PermissionCheckActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dialog.dismiss();
        activity.granted = true;
        activity.onRequestCancelled();
    }
}
