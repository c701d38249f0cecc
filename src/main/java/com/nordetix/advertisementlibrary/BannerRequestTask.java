/*
 * Posted on the BannerManager handler to request one banner's ad after a delay, logging its
 * priority label first.
 */
package com.nordetix.advertisementlibrary;

class BannerRequestTask implements Runnable {
    final BannerManager manager;
    final BannerAdListener banner;

    BannerRequestTask(BannerManager manager, BannerAdListener banner) {
        this.manager = manager;
        this.banner = banner;
    }

    @Override
    public void run() {
        AdLogger.logDebug("RCBanner", "request ad " + manager.priorityLabel(banner));
        manager.requestAd(banner);
    }
}
