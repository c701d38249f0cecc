/*
 * Tracks one AdView: whether it has loaded, whether a request is pending, and how many requests it
 * has made. requestAd sends a request and posts this object on the manager's handler as a
 * one-minute timeout, and run retries if no answer came. Failures retry at once, clicks trigger a
 * fresh request, and a load is reported to the manager, which may swap this banner on screen.
 * After five requests it stops until resetFailures is called.
 */
package com.nordetix.advertisementlibrary;

import android.text.format.DateUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

class BannerAdListener extends AdListener implements Runnable {

    private boolean loaded = false;
    private boolean requesting = false;
    AdView adView;
    private long lastRequestTime;
    /**
     * Counts requests, not failures; resetFailures sets it back to 0.
     */
    private int requestCount;
    final BannerManager manager;

    BannerAdListener(BannerManager manager, AdView adView) {
        this.manager = manager;
        this.adView = adView;
    }

    AdView getAdView() {
        return adView;
    }

    boolean isLoaded() {
        return loaded;
    }

    /**
     * Clears the pending timeout, then lets the manager decide whether to display this banner.
     */
    public void onLoadResult(boolean result) {
        loaded = result;
        requesting = false;
        manager.handler.removeCallbacks(this);
        manager.showIfHigherPriority(this);
    }

    void requestAd() {
        long now = System.currentTimeMillis();
        // Skips when five requests have been made since the last reset, or when one is in flight
        // and less than 60000 ms old. With requestCount at 5, nothing is sent until bind, refresh
        // or a detach calls resetFailures.
        if (requestCount >= 5 || (requesting && now - lastRequestTime < 60000)) {
            return;
        }
        // Drops any earlier timeout so that only one is pending per banner.
        manager.handler.removeCallbacks(this);
        requesting = true;
        lastRequestTime = System.currentTimeMillis();
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // If no load or failure arrives within a minute, run() treats the request as timed out.
        manager.handler.postDelayed(this, DateUtils.MINUTE_IN_MILLIS);
        requestCount++;
        AdLogger.logDebug("RCBanner", "request ad " + manager.priorityLabel(this) + " time = " + requestCount + "-------key = " + adView.getAdUnitId());
    }

    @Override
    public void run() {
        // Acts only if still waiting, because a load or a failure has already cleared requesting.
        if (requesting) {
            // Cleared first so the in-flight guard in requestAd does not block the retry.
            requesting = false;
            AdLogger.logDebug("RCBanner", "request time out " + manager.priorityLabel(this));
            requestAd();
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        // Cleared so requestAd retries straight away, still subject to the five-request cap.
        requesting = false;
        requestAd();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        // The click used up this ad, so the count is reset and a fresh ad is requested.
        resetFailures();
        requestAd();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        AdLogger.logDebug("RCBanner", "ad load completed " + manager.priorityLabel(this));
        onLoadResult(true);
    }

    public void resetFailures() {
        requestCount = 0;
    }


}
