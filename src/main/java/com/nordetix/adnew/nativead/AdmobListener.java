/*
 * Receives AdMob express-ad events for one NativeAdLoader and reads its shared state. The
 * facebookLoaded flag decides whether the AdMob view may show, and the unit ID decides whether
 * impressions and clicks go to the home or the share analytics. Failures, openings and closings
 * are only logged, and nothing retries here.
 */
package com.nordetix.adnew.nativead;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.nordetix.adnew.analytics.AnalyticsConstants;
import com.nordetix.adnew.analytics.HomeNativeAnalytics;
import com.nordetix.adnew.analytics.ShareNativeAnalytics;

class AdmobListener extends AdListener {
    final NativeAdLoader owner;

    AdmobListener(NativeAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {
        // Facebook takes precedence: if its ad is already bound, this load leaves the AdMob view
        // as it is and fires no callback or impression.
        if (!owner.facebookLoaded) {
            owner.adView.setVisibility(View.VISIBLE);
            if (owner.callback != null) {
                owner.callback.onAdmobLoaded();
            }
            // A unit ID that is neither the home nor the share constant is still shown but not
            // tracked.
            if (owner.admobUnitId == AnalyticsConstants.ADMOB_HOME_NATIVE) {
                HomeNativeAnalytics.trackAdmobImpression(owner.activity);
            } else if (owner.admobUnitId == AnalyticsConstants.ADMOB_SHARE_NATIVE) {
                ShareNativeAnalytics.trackAdmobImpression(owner.activity);
            }
        }
        Log.e("native", "native onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.e("native", "native onAdFailedToLoad" + i);
    }

    @Override
    public void onAdOpened() {
        Log.e("native", "native onAdOpened");

    }

    @Override
    public void onAdLeftApplication() {
        // AdMob signals a click through the user leaving the app, so the click is counted here
        // rather than in onAdOpened.
        if (owner.admobUnitId == AnalyticsConstants.ADMOB_HOME_NATIVE) {
            HomeNativeAnalytics.trackAdmobClick(owner.activity);
        } else if (owner.admobUnitId == AnalyticsConstants.ADMOB_SHARE_NATIVE) {
            ShareNativeAnalytics.trackAdmobClick(owner.activity);
        }
        Log.e("native", "native onAdLeftApplication");
    }

    @Override
    public void onAdClosed() {
        Log.e("native", "native onAdClosed");

    }
}
