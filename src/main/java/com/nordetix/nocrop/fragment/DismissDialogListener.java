/*
 * Negative button of the cancel-download dialog; it does nothing, so the dialog just closes and
 * the download keeps running.
 */
package com.nordetix.nocrop.fragment;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final FontItemClickListener owner;

    DismissDialogListener(FontItemClickListener clickListener) {
        owner = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
