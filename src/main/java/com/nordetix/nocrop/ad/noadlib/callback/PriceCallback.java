/*
 * Callback that hands the owned item's price string to its receiver.
 */
package com.nordetix.nocrop.ad.noadlib.callback;

public interface PriceCallback {
    void onPriceReceived(String price);
}
