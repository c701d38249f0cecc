package com.nordetix.nocrop.ad.noadlib.util;

/** Told when a purchase flow has finished; info is null unless the purchase succeeded. */
public interface PurchaseFinishedListener {
    void onPurchaseFinished(BillingResult result, PurchaseInfo info);
}
