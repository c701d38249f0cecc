/*
 * Chains two native ad requests into one fallback sequence. init builds the second loader before
 * the first so the first loader's failure handler can capture it, and load then starts only the
 * first. A failure of the first starts the second, a failure of the second starts nothing, and
 * each loaded ad goes only to the listener its loader was built with. destroy clears both listener
 * fields, which both the fallback and delivery check, so late callbacks are dropped.
 */
package com.nordetix.ad;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.nordetix.ad.bean.AppInstallAdInfo;
import com.nordetix.ad.bean.BaseAdInfo;
import com.nordetix.ad.listener.AdLoadListener;

/**
 * Loads one native ad for the share page: the first unit goes to the first listener; if it fails,
 * the second unit goes to the second listener.
 */
public class AdLoader {
    private final Activity activity;
    private AdLoadListener firstListener;
    private AdLoadListener secondListener;
    private com.google.android.gms.ads.AdLoader first;
    /**
     * Built without a fallback, so its failure ends the chain.
     */
    private com.google.android.gms.ads.AdLoader second;

    private AdLoader(Activity activity, AdLoadListener firstListener, AdLoadListener secondListener) {
        this.activity = activity;
        this.firstListener = firstListener;
        this.secondListener = secondListener;
    }

    public static AdLoader create(Activity activity, AdLoadListener firstListener, AdLoadListener secondListener) {
        return new AdLoader(activity, firstListener, secondListener);
    }

    /**
     * Must run before load(), which uses the loader built here.
     */
    public void init() {
        second = build("YOUR_ADMOB_NATIVE_UNIT_ID_2", secondListener, null);
        first = build("YOUR_ADMOB_NATIVE_UNIT_ID_1", firstListener, second);
    }

    public void load() {
        first.loadAd(new AdRequest.Builder().build());
    }

    /**
     * After this no listener is told of a late ad.
     */
    public void destroy() {
        firstListener = null;
        secondListener = null;
    }

    private com.google.android.gms.ads.AdLoader build(String unitId, final AdLoadListener listener,
                                                      final com.google.android.gms.ads.AdLoader fallback) {
        return new com.google.android.gms.ads.AdLoader.Builder(activity, unitId)
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                        // App-install ads are wrapped as AppInstallAdInfo, content ads as plain
                        // BaseAdInfo; both reach the same listener.
                        deliver(listener, new AppInstallAdInfo(ad));
                    }
                })
                .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                        deliver(listener, new BaseAdInfo(ad));
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // A null secondListener, as after destroy, skips the fallback request.
                        if (fallback != null && secondListener != null) {
                            fallback.loadAd(new AdRequest.Builder().build());
                        }
                    }
                })
                .build();
    }

    private void deliver(AdLoadListener listener, BaseAdInfo info) {
        // The captured listener must still equal a current field; after destroy both fields are
        // null, so a non-null captured listener matches neither and the ad is dropped. The null
        // check covers a listener that was passed in as null.
        if (listener == firstListener || listener == secondListener) {
            if (listener != null) {
                listener.onAdLoaded(info);
            }
        }
    }
}
