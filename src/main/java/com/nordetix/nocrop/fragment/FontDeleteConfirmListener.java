/*
 * Carries out a confirmed font deletion. It removes the font from the shared list and refreshes
 * the grid, then records the deletion in FontRepository and informs the hosting activity, which
 * must be a FontActivity.
 */
package com.nordetix.nocrop.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.nordetix.nocrop.activity.FontActivity;
import com.nordetix.nocrop.manager.FontRepository;

class FontDeleteConfirmListener implements DialogInterface.OnClickListener {

    final FontDeleteClickListener parent;

    FontDeleteConfirmListener(FontDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // remove(Object) drops the first equal entry and does nothing if the font is absent.
        parent.adapter.fragment.fontList.remove(parent.font);
        parent.adapter.notifyDataSetChanged();
        // When the last font is gone, the toolbar layout is made visible.
        if (parent.adapter.fragment.fontList.size() == 0) {
            parent.adapter.fragment.toolbarLayout.setVisibility(View.VISIBLE);
        }
        FontRepository.getInstance().markFontDeleted(parent.font);
        ((FontActivity) parent.adapter.fragment.activity).onFontDeleted(parent.font);
    }
}
