/*
 * Dialog button listener that does nothing, so the button only closes the dialog; the stored owner
 * is not used.
 */
package com.nordetix.nocrop.fragment;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final FontUnDownloadFragment owner;

    NoOpDialogListener(FontUnDownloadFragment downloadFragment) {
        owner = downloadFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
