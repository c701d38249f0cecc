/*
 * Runs on the UI thread to point both the fragment's mediaList and the adapter's items at the
 * newly loaded list, so that click positions and the list stay in step.
 */
package com.nordetix.layoutlib.fragment;

import java.util.List;

class PhotoListUpdater implements Runnable {
    final PhotoLoadThread thread;
    final List list;

    PhotoListUpdater(PhotoLoadThread thread, List list) {
        this.thread = thread;
        this.list = list;
    }

    @Override
    public void run() {
        thread.fragment.mediaList = list;
        thread.fragment.adapter.setItems(list);
    }
}
