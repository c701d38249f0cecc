/*
 * Reads the media list for one folder through MediaDataCache on a background thread. It then posts
 * PhotoListUpdater to the UI thread, but only if the fragment's activity is still available.
 */
package com.nordetix.layoutlib.fragment;

import com.nordetix.layoutlib.bean.MediaData;
import com.nordetix.layoutlib.util.MediaDataCache;

import java.io.File;
import java.util.List;

class PhotoLoadThread extends Thread {
    final String path;
    final PhotoFragmentLayoutlib fragment;

    PhotoLoadThread(PhotoFragmentLayoutlib fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void run() {
        File file = new File(path);
        MediaDataCache dataCache = MediaDataCache.getInstance(fragment.getActivity());
        List<MediaData> list = dataCache.get(file);
        // The check comes after the read, which may be slow, because the fragment can lose its
        // activity in the meantime and runOnUiThread needs that activity.
        if (!fragment.isActivityUnavailable()) {
            fragment.getActivity().runOnUiThread(new PhotoListUpdater(this, list));
        }
    }
}
