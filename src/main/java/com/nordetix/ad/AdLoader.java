package com.nordetix.ad;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.nordetix.ad.bean.AppInstallAdInfo;
import com.nordetix.ad.bean.BaseAdInfo;
import com.nordetix.ad.listener.AdLoadListener;

/**
 * Loads one AdMob native ad: an app-install ad goes to the first listener, a content ad to the
 * second.
 */
public class AdLoader {

    private final Activity activity;
    private final AdLoadListener appInstallListener;
    private final AdLoadListener contentListener;
    private com.google.android.gms.ads.AdLoader loader;
    private boolean destroyed;

    private AdLoader(Activity activity, AdLoadListener appInstallListener, AdLoadListener contentListener) {
        this.activity = activity;
        this.appInstallListener = appInstallListener;
        this.contentListener = contentListener;
    }

    public static AdLoader create(Activity activity, AdLoadListener appInstallListener,
                                  AdLoadListener contentListener) {
        return new AdLoader(activity, appInstallListener, contentListener);
    }

    public void init() {
        loader = new com.google.android.gms.ads.AdLoader.Builder(activity, "YOUR_ADMOB_NATIVE_UNIT_ID")
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                        if (!destroyed) {
                            appInstallListener.onAdLoaded(new AppInstallAdInfo(ad.getHeadline(), ad.getBody(),
                                    ad.getCallToAction()));
                        }
                    }
                })
                .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                        if (!destroyed) {
                            contentListener.onAdLoaded(new BaseAdInfo(ad.getHeadline(), ad.getBody(),
                                    ad.getCallToAction()));
                        }
                    }
                })
                .build();
    }

    public void load() {
        if (loader != null) {
            loader.loadAd(new AdRequest.Builder().build());
        }
    }

    /** Later results are dropped. */
    public void destroy() {
        destroyed = true;
    }
}
