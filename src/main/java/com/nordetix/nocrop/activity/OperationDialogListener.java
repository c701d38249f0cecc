/*
 * Handles a two-item list dialog on OperationActivity: item 0 takes a photo and item 1 opens the
 * image picker. The dialog is dismissed after any press, including values outside 0 and 1.
 */
package com.nordetix.nocrop.activity;

import android.content.DialogInterface;

class OperationDialogListener implements DialogInterface.OnClickListener {
    final OperationActivity activity;

    OperationDialogListener(final OperationActivity activity1) {
        this.activity = activity1;
    }

    public final void onClick(final DialogInterface dialog, final int which) {
        switch (which) {
            case 0:
                activity.takePhoto();
                break;

            case 1:
                activity.openImagePicker();
                break;
        }

        dialog.dismiss();
    }
}
