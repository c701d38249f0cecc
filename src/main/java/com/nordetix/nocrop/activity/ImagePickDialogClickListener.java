/*
 * Handles a two-item chooser: item 0 opens the camera and item 1 the gallery, while any other
 * index opens nothing. The dialog is dismissed in every case.
 */
package com.nordetix.nocrop.activity;

import android.content.DialogInterface;

class ImagePickDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final ImagePickActivity activity;

    ImagePickDialogClickListener(ImagePickActivity imagepickactivity) {
        activity = imagepickactivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case 0: // '\0'
                activity.openCamera();
                break;

            case 1: // '\001'
                activity.openGallery();
                break;
        }
        dialogInterface.dismiss();
    }
}
