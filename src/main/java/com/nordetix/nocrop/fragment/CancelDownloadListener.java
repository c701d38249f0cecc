/*
 * Positive button of the cancel-download dialog: looks up the running task for the clicked font
 * through the owning fragment and cancels it, doing nothing if no task is found.
 */
package com.nordetix.nocrop.fragment;

import android.content.DialogInterface;

class CancelDownloadListener implements DialogInterface.OnClickListener {
    final FontItemClickListener owner;

    CancelDownloadListener(FontItemClickListener clickListener) {
        owner = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FontDownloadTask task = owner.owner.findTaskById(owner.font.getId());
        if (task != null) {
            task.cancel();
        }
    }
}
