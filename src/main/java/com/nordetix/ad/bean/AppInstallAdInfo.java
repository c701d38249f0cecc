/*
 * Marks an app-install ad apart from a content ad; it adds nothing to BaseAdInfo.
 */
package com.nordetix.ad.bean;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

/**
 * An app-install native ad.
 */
public class AppInstallAdInfo extends BaseAdInfo {

    public AppInstallAdInfo(NativeAppInstallAd nativeAd) {
        super(nativeAd);
    }
}
