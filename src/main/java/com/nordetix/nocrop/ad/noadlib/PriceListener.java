package com.nordetix.nocrop.ad.noadlib;

import com.nordetix.nocrop.ad.noadlib.callback.PriceCallback;

/**
 * Stores the price received after getting available purchase info.
 *
 */
class PriceListener implements PriceCallback {

    final NoAdManager owner;

    PriceListener(NoAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onPriceReceived(String price) {
        // Writes straight into the owner's price field; the latest value wins.
        owner.price = price;
    }
};
