/*
 * Passes a list item click on to the download fragment's openDetail when the clicked object is a
 * WPDataDetail. The position argument is not used.
 */
package com.nordetix.layoutlib.fragment;

import com.nordetix.layoutlib.adapter.OnItemClickListener;
import com.nordetix.layoutlib.bean.WPDataResponse.WPDataDetail;

/**
 * item点击事件
 */
class DownloadItemClickListener implements OnItemClickListener {
    final DownloadFragmentLayoutLib fragment;

    DownloadItemClickListener(DownloadFragmentLayoutLib fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, Object obj) {
        // Clicks on any other object type, including null, do nothing.
        if (obj instanceof WPDataDetail) {
            WPDataDetail data = (WPDataDetail) obj;
            fragment.openDetail(data);
        }
    }
}
