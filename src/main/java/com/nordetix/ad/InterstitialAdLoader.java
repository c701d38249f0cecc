package com.nordetix.ad;

/**
 * An exit interstitial held by an editor screen.
 */
public interface InterstitialAdLoader {
    boolean isLoaded();

    void destroy();
}
