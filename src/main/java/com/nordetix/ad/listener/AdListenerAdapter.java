package com.nordetix.ad.listener;

import com.nordetix.ad.bean.AdBean;

/**
 * Callback of AdController; subclasses override what they need.
 */
public class AdListenerAdapter {
    public void onAdLoaded(AdBean ad) {
    }
}
