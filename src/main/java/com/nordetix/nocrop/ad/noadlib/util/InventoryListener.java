package com.nordetix.nocrop.ad.noadlib.util;

/** Told when BillingClient.queryInventoryAsync has finished; inventory is null on failure. */
public interface InventoryListener {
    void onInventoryReceived(BillingResult result, Inventory inventory);
}
