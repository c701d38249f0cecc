/*
 * Dialog button handler that only dismisses the clicked dialog, so choosing that button leaves the
 * activity's photo list and state unchanged.
 */
package com.nordetix.layoutlib.activitys;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final PhotoShowActivityLayoutlib activity;

    DialogDismissListener(PhotoShowActivityLayoutlib activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
