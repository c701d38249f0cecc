/*
 * On the UI thread, passes the fonts list that FontListLoadTask stored in the fragment to the
 * fragment's adapter.
 */
package com.nordetix.rcfont.fragment;

class FontListUiUpdater implements Runnable {
    final FontListLoadTask task;

    FontListUiUpdater(FontListLoadTask t) {
        task = t;
    }

    @Override
    public void run() {
        task.fragment.adapter.addFonts(task.fragment.fonts);
    }
}
