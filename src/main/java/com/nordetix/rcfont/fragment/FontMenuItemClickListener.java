/*
 * Routes taps in a Font1EditMenuFragment list to the fragment's listener. Taps are ignored while
 * that listener is null.
 */
package com.nordetix.rcfont.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.nordetix.rcfont.bean.FontBean;

class FontMenuItemClickListener implements AdapterView.OnItemClickListener {
    final Font1EditMenuFragment fragment;

    FontMenuItemClickListener(Font1EditMenuFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.listener != null) {
            // Row 0 is the default entry and is reported without an item. Only other rows are cast
            // to FontBean, and their config path is passed on.
            if (position == 0) {
                fragment.listener.onDefaultItemClicked();
            } else {
                FontBean item = (FontBean) parent.getItemAtPosition(position);
                fragment.listener.onFontItemClicked(item.getConfigPath());
            }
        }
    }
}
