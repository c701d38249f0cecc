/*
 * On the UI thread, appends the fonts with loaded typefaces to SwitchFontFragment's adapter and
 * refreshes the list view.
 */
package com.nordetix.rcfont.fragment;

import java.util.ArrayList;

class FontTypefaceUiUpdateTask implements Runnable {
    final FontTypefaceLoadTask task;
    final ArrayList list;

    FontTypefaceUiUpdateTask(FontTypefaceLoadTask t, ArrayList l) {
        task = t;
        list = l;
    }

    @Override
    public void run() {
        task.fragment.adapter.addFonts(list);
        task.fragment.adapter.notifyDataSetChanged();
    }
}
