/*
 * Opens a recommended app from a list item. The clicked object must be a RecommendInfo, or the
 * cast throws ClassCastException. Its package is logged as a home ad click, and then
 * startApplicationByDownloadUrl receives the package and a store URL built with "home".
 */
package com.nordetix.nocrop.activity;

import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.nocrop.AppConfig;
import com.nordetix.nocrop.adapter.ItemClickListener;
import com.nordetix.nocrop.analytics.HomeAdClickLogger;
import com.nordetix.nocrop.bean.RecommendInfo;

class RecommendClickListener implements ItemClickListener {
    final MainActivity activity;

    RecommendClickListener(final MainActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void onItemClick(final int position, final Object obj) {
        final RecommendInfo info = (RecommendInfo) obj;
        HomeAdClickLogger.logAdClick(activity.getApplicationContext(), info.getPackageName());
        RCAppUtils.startApplicationByDownloadUrl(activity, AppConfig.buildPlayStoreUrl(info.getPackageName(), "home"), info.getPackageName());
    }
}
