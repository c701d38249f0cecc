/*
 * Handles a click on a WPDataDetail item in the main fragment. It first records the item's id
 * through DetailRecorder, using the activity as context, and then opens its detail.
 */
package com.nordetix.layoutlib.fragment;

import com.nordetix.layoutlib.adapter.OnItemClickListener;
import com.nordetix.layoutlib.bean.WPDataResponse.WPDataDetail;
import com.nordetix.layoutlib.util.DetailRecorder;

/**
 * item点击事件
 */
class MainItemClickListener implements OnItemClickListener {
    final MainFragmentLayoutLib fragment;

    MainItemClickListener(MainFragmentLayoutLib fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, Object obj) {
        // Clicks on any other object type, including null, are ignored, and nothing is recorded
        // for them.
        if (obj instanceof WPDataDetail) {
            WPDataDetail data = (WPDataDetail) obj;
            DetailRecorder.record(fragment.getActivity(), data.getId());
            fragment.openDetail(data);
        }
    }
}
