/*
 * Negative-button handler of the delete dialog. It does nothing, so cancelling leaves the font
 * list and the repository unchanged.
 */
package com.nordetix.nocrop.fragment;

import android.content.DialogInterface;

class FontDeleteCancelListener implements DialogInterface.OnClickListener {

    final FontDeleteClickListener parent;

    FontDeleteCancelListener(FontDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
