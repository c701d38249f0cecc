/*
 * Loads one interstitial ad unit with a retry budget and a timeout. The object is its own
 * AdListener and also the timeout Runnable it posts on the manager's handler. loadAd starts a
 * request and schedules the timeout. A failure or timeout clears the loading state and retries
 * while fewer than five requests were made, and a successful load just clears the state. Closing
 * the ad resets the count and loads the next ad.
 */
package com.nordetix.advertisementlibrary;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class InterstitialAdLoader2 extends AdListener implements Runnable {
    final InterstitialManager manager;
    private boolean loading=false;
    private int maxRetries=5;
    private int timeoutMillis=15000;
    private InterstitialAd interstitialAd;
    /**
     * Requests made since the last reset. With maxRetries 5, a run of failures stops after the
     * fifth request: counts go 1 to 5, and 5<5 is false.
     */
    private int requestCount;
    public InterstitialAdLoader2(InterstitialManager manager, Context context, String adUnitId) {
        this.manager = manager;
        this.interstitialAd = new InterstitialAd(context);
        this.interstitialAd.setAdUnitId(adUnitId);
        this.interstitialAd.setAdListener(this);
    }

    public synchronized void loadAd(){
        if(!loading){
            // Drop any pending timeout first so that at most one is queued for this loader.
            cancelTimeout();
            loading=true;
            manager.handler.postDelayed(this,timeoutMillis);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            requestCount++;
            AdLogger.logDebug("Interstitial", "request " + manager.levelOf(this) + " ad "+requestCount+" time ------ key = " +
                    interstitialAd.getAdUnitId());
        }

    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        retryOrFinish();
        AdLogger.logDebug("Interstitial", "ad " + manager.levelOf(this) + " failed key: "
                + interstitialAd.getAdUnitId()+ "error code: "+errorCode);
    }

    private void retryOrFinish() {
        // Clearing loading must come first, since loadAd does nothing while it is true.
        resetLoading();
        if(requestCount<maxRetries){
            loadAd();
        }
    }

    private void resetLoading() {
        loading=false;
        cancelTimeout();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        resetLoading();
        AdLogger.logDebug("Interstitial", "ad " + manager.levelOf(this) + " loaded key: " + interstitialAd.getAdUnitId());

    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        reloadAfterClose();
    }
    final void reloadAfterClose(){
        resetRequestCount();
        loadAd();
    }
    public void resetRequestCount(){
        requestCount=0;
    }

    public boolean isLoaded(){return interstitialAd.isLoaded();};
    public void show(){interstitialAd.show();};


    // Called when the ad request timed out.
    @Override
    public void run() {
        AdLogger.logDebug("Interstitial", "request " + manager.levelOf(this) + " ad timeout");
        // Handled like a load failure: the state is cleared and a retry follows while the count is
        // under the limit.
        retryOrFinish();
    }

    private void cancelTimeout(){
        manager.handler.removeCallbacks(this);
    }
}
