package com.nordetix.ad.listener;

import com.nordetix.ad.bean.BaseAdInfo;

/**
 * Told when AdLoader has an ad; subclasses bind it.
 */
public class AdLoadListener {

    public void onAdLoaded(BaseAdInfo baseAdInfo) {
    }
}
