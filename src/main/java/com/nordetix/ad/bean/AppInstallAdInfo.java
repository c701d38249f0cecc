package com.nordetix.ad.bean;

/**
 * A native ad that promotes an app install.
 */
public class AppInstallAdInfo extends BaseAdInfo {

    public AppInstallAdInfo(CharSequence headline, CharSequence body, CharSequence callToAction) {
        super(headline, body, callToAction);
    }
}
