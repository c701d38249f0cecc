package com.nordetix.rcfont.adapter;

import android.view.View;

import com.nordetix.rcfont.bean.FontBean;

/**
 * Holds the position captured at bind. Position 0 with the add button calls onReset. Any other
 * position passes the font's config path to the callback's onFontItemClicked.
 */
class FontTextClickListener implements View.OnClickListener {
    final FontTextAdapter adapter;
    private int position;

    public FontTextClickListener(FontTextAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.showAddButton && (position == 0)) {//进入下载
            adapter.callback.onReset();
        } else {
            FontBean font = (FontBean) adapter.getItem(position);
            adapter.callback.onFontItemClicked(font.getConfigPath());
        }
    }
}
