package com.nordetix.layoutlib.activitys;

import android.view.View;

import com.nordetix.moreapp.util.RCAppUtils;

/**
 * The promotion header: opens the promoted selfie camera, or its store page when it is not
 * installed (as the home screen's selfie promotion does).
 */
class SelfieCameraPromoListener implements View.OnClickListener {
    final CategoryActivityLayoutLib activity;

    SelfieCameraPromoListener(CategoryActivityLayoutLib activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RCAppUtils.startApplicationByDownloadUrl(activity, "market://details?id=com.nordetix.selfiecamera", "com.nordetix.selfiecamera");
    }
}
