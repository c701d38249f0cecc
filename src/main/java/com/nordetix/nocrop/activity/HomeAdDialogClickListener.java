/*
 * Handles a button of the go-home dialog. It always releases the activity's resources first,
 * whatever button index it receives. With returnType 1 or 2 it then shows an interstitial ad, but
 * only when AdDisplayUtil.loadData returns 0. Any other returnType stops after the release.
 */
package com.nordetix.nocrop.activity;

import android.content.DialogInterface;
import android.util.Log;

import com.nordetix.advertisementlibrary.AdManagerFactory;
import com.nordetix.nocrop.ad.noadlib.util.AdDisplayUtil;

class HomeAdDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final CustomActivity activity;

    HomeAdDialogClickListener(CustomActivity customactivity) {
        activity = customactivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.releaseResources();
        if (activity.returnType == 1) {

            if (AdDisplayUtil.loadData(activity) == 0) {
                Log.e("NoCrop", (new StringBuilder()).append("type:").append(activity.returnType).toString());
                // For returnType 1 the type is logged only when the ad is about to be shown.
                Log.e("NoCrop", (new StringBuilder()).append("\u5E7F\u544Ashow SHARE_TO_HOME \u5206\u4EAB\u9875\u623F\u5B50action_home +isMenuShown:").append(activity.menuShown).toString());
                AdManagerFactory.getInterstitialLoader().showAd();
            }
        } else if (activity.returnType == 2) {
            // For returnType 2 the type is logged before the check, so it appears even when no ad
            // is shown.
            Log.e("NoCrop", (new StringBuilder()).append("type:").append(activity.returnType).toString());
            if (AdDisplayUtil.loadData(activity) == 0) {
                Log.e("NoCrop", (new StringBuilder()).append("\u5E7F\u544Ashow EDIT_TO_HOME\u7F16\u8F91\u9875\u56DE\u9996\u9875:").append(activity.menuShown).toString());
                AdManagerFactory.getInterstitialLoader().showAd();
            }
        }
    }
}
