// Stand-in for com.facebook.ads.AdListener (Facebook Audience Network, not on Maven Central): an ad's load and click callbacks.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
