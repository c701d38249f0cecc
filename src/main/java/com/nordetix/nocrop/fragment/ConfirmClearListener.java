/*
 * Confirm button of the clear dialog: asks the fragment's downloader to cancel everything first,
 * then clears the fragment's own task bookkeeping.
 */
package com.nordetix.nocrop.fragment;

import android.content.DialogInterface;

class ConfirmClearListener implements DialogInterface.OnClickListener {
    final FontUnDownloadFragment owner;

    ConfirmClearListener(FontUnDownloadFragment downloadFragment) {
        owner = downloadFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.downloader.cancelAll();
        owner.clearTasks();
    }
}
