/*
 * Creates a smart-banner AdView with its unit id set; no ad request is made here.
 */
package com.nordetix.ad;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Builds the banner view a layout holds.
 */
public class AdViewFactory {

    public static AdView createAdView(Context context) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
        return adView;
    }
}
