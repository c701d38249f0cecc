package com.nordetix.ad.bean;

import android.view.View;

import com.google.android.gms.ads.formats.NativeAd;

/**
 * A loaded native ad, shown by binding it to a view of the screen.
 */
public class BaseAdInfo {
    final NativeAd nativeAd;

    public BaseAdInfo(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    /**
     * Shows the view; a native-ad view also gets the ad registered for clicks.
     */
    public void bindView(View view) {
        if (view instanceof com.google.android.gms.ads.formats.NativeAdView) {
            ((com.google.android.gms.ads.formats.NativeAdView) view).setNativeAd(nativeAd);
        }
        view.setVisibility(View.VISIBLE);
    }
}
