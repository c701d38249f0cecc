/*
 * Dialog click handler on OperationActivity that may show an interstitial ad and then always calls
 * onEditorShown, whichever button was pressed. The ad appears only when operationType is 1 (share
 * page) or 2 (edit page) and AdDisplayUtil reports no-ad state 0. Any other type skips the ad.
 */
package com.nordetix.nocrop.activity;

import android.content.DialogInterface;
import android.util.Log;

import com.nordetix.advertisementlibrary.AdManagerFactory;
import com.nordetix.nocrop.ad.noadlib.util.AdDisplayUtil;

class ExitAdDialogListener implements DialogInterface.OnClickListener {
    final OperationActivity activity;

    ExitAdDialogListener(final OperationActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        if (activity.operationType == 1) { // 当前页是分享页
            // A no-ad state other than 0, such as the 1 that RemoveAdCallback stores after an
            // owned purchase, suppresses the ad.
            if (AdDisplayUtil.getNoAdState(activity) == 0) {
                Log.e("NoCrop", "type:" + activity.operationType);
                Log.e("NoCrop", "广告 分享页房子action_home +isMenuShown:");
                AdManagerFactory.getInterstitialLoader().showAd();
            }
        } else if (activity.operationType == 2) {// 当前页是编辑页
            if (AdDisplayUtil.getNoAdState(activity) == 0) {
                Log.e("NoCrop", "type:" + activity.operationType);
                Log.e("NoCrop", "广告 编辑页回首页:");
                AdManagerFactory.getInterstitialLoader().showAd();
            }
        }
        activity.onEditorShown();
    }
}
