package com.nordetix.nocrop.ad.noadlib.callback;

public interface PurchaseCallback {
    /**
     * Called only after a purchase of the configured sku succeeds and the no-ad state is stored as
     * 1.
     */
    void onPurchaseSuccess();
    /**
     *  called when  restore purchase successful
     * @param price	 price of owned purchase(no-ad item)
     */
    void onPurchaseRestored(String price);

    /**
     * Called when found an available purchase
     */
    void onAlreadyOwned();

    /**
     *  called when  in-app billing error occur
     */
    void onPurchaseError(String msg);
}
