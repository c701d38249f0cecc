/*
 * Hands out the banner manager singleton and, for interstitials, whatever AdFacade.getInstance()
 * returns.
 */
package com.nordetix.advertisementlibrary;

public class AdManagerFactory {

    public static AdManager getAdManager() {
        return BannerAdManagerImpl.getInstance();
    }

    public static InterstitialAdLoader getInterstitialLoader(){
        return AdFacade.getInstance();
    }
}
