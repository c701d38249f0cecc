/*
 * Singleton ad entry point that forwards loading and showing of interstitials to the
 * InterstitialManager it obtains once in its private constructor.
 */
package com.nordetix.advertisementlibrary;

import android.content.Context;

public class AdFacade implements  InterstitialAdLoader {
    private InterstitialManager manager;
    private static final AdFacade INSTANCE=new AdFacade();
    public static AdFacade getInstance(){
        return INSTANCE;
    }
    private AdFacade(){
        manager=InterstitialManager.getInstance();
    }

    /**
     * Synchronized so that concurrent callers run the manager's init one at a time.
     */
    @Override
    public synchronized void loadAll(Context context, int numberOfAds) {
        manager.init(context);
    }

    @Override
    public void showAd() {
        manager.show();
    }
}
