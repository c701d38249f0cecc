/*
 * Singleton that holds five interstitial loaders in priority order and shows the highest-priority
 * one that is ready. init fills the list once under a shared lock. show walks the list under the
 * same lock, showing the first loaded ad and asking every unready loader before it to load.
 * levelOf names a loader's position for logs.
 */
package com.nordetix.advertisementlibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class InterstitialManager {

    /**
     * Shared by init and show, so show does not walk the list while init is adding to it.
     */
    private static final Object lock = new Object();
    private static final InterstitialManager instance = new InterstitialManager();
    /**
     * True once init has added the loaders; it is checked before and after taking the lock, so
     * later calls do not take the lock.
     */
    private boolean loaded = false;
    private boolean showing = false;
    private ArrayList<InterstitialAdLoader2> ads = new ArrayList<>();
    Handler handler = new Handler(Looper.getMainLooper());

    public static InterstitialManager getInstance() {
        return instance;
    }

    private InterstitialManager() {
    }

    public void init(Context context) {
        if (!loaded) {
            synchronized (lock) {
                if (!loaded) {
                    // Order sets priority: show tries index 0 first.
                    ads.add(createAd(context,"YOUR_ADMOB_INTERSTITIAL_UNIT_ID_1")); //Super High
                    ads.add(createAd(context,"YOUR_ADMOB_INTERSTITIAL_UNIT_ID_2")); //Very High
                    ads.add(createAd(context,"YOUR_ADMOB_INTERSTITIAL_UNIT_ID_3")); //High
                    ads.add(createAd(context,"YOUR_ADMOB_INTERSTITIAL_UNIT_ID_4")); //Mid
                    ads.add(createAd(context,"YOUR_ADMOB_INTERSTITIAL_UNIT_ID_5")); //Low
                    loaded = true;
                }
            }
        }
    }

    private InterstitialAdLoader2 createAd(Context context, String key) {
        InterstitialAdLoader2 interstitial = new InterstitialAdLoader2(this,context,key);

        return interstitial;
    }

    /**
     * With indexes 0 and 1 not ready and index 2 ready, loaders 0 and 1 get loadAd, loader 2 is
     * shown and logged as "High", and loaders 3 and 4 are left alone. If none is ready, all five
     * are asked to load and nothing is shown.
     */
    public void show(){
        AdLogger.logError("Interstitial","show ad location!");
        synchronized (lock){
            // Stays true when no ad was ready; it is set back to false only after an ad is shown.
            showing = true;
            for (int i = 0, size = ads.size();i < size;i++){
                InterstitialAdLoader2 interstitial = ads.get(i);
                if (interstitial.isLoaded()){
                    interstitial.show();
                    AdLogger.logDebug("Interstitial","display interstitial ad level = " + levelOf(interstitial));
                    showing = false;
                    break;
                }else {
                    interstitial.loadAd();
                }
            }
        }
    }

    /**
     * Maps a list index to its level label; -1 for a loader that is not in the list gives
     * "Unknow".
     */
    final String levelOf(InterstitialAdLoader2 interstitial) {
        String label;
        int index = ads.indexOf(interstitial);
        switch (index) {
            case 0:
                label = "Super high";
                break;
            case 1:
                label = "Very high";
                break;
            case 2:
                label = "High";
                break;
            case 3:
                label = "Mid";
                break;
            case 4:
                label = "Low";
                break;
            default:
                label = "Unknow";
                break;
        }
        return label;
    }

}
