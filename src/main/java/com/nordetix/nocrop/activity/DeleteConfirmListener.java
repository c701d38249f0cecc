/*
 * Confirms the deletion of one sticker in OperationActivity. Only the positive button (which ==
 * -1, DialogInterface.BUTTON_POSITIVE) removes the stored sticker through stickerController; other
 * buttons do nothing.
 */
package com.nordetix.nocrop.activity;

import android.content.DialogInterface;

import com.nordetix.nocrop.sticker.view.Sticker;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final OperationActivity activity;
    final Sticker item;

    DeleteConfirmListener(OperationActivity activity, Sticker item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        if (which == -1) {
            activity.stickerController.removeSticker(item);
        }
    }
}
