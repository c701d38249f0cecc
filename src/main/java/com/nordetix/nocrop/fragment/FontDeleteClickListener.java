/*
 * Delete-button handler for one font cell. It builds an AlertDialog with localized text, wiring
 * the positive button to FontDeleteConfirmListener and the negative one to
 * FontDeleteCancelListener. Nothing is removed until the user confirms.
 */
package com.nordetix.nocrop.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.bean.FontBean;

class FontDeleteClickListener implements View.OnClickListener {

    final FontAdapter adapter;
    /**
     * The font this cell's button deletes; FontAdapter captures it on each bind.
     */
    final FontBean font;

    FontDeleteClickListener(FontAdapter adapter, FontBean font) {
        this.adapter = adapter;
        this.font = font;
    }

    @Override
    public void onClick(View v) {
        String msg = adapter.fragment.getString(R.string.font_delete_dialog_msg);
        String yes = adapter.fragment.getString(R.string.dialog_sure);
        String no = adapter.fragment.getString(R.string.dialog_cancel);
        new AlertDialog.Builder(adapter.fragment.activity, R.style.AlertDialogStyle).setMessage(msg)
                .setPositiveButton(yes, new FontDeleteConfirmListener(this)).setNegativeButton(no, new FontDeleteCancelListener(this))
                .create().show();

    }
}
