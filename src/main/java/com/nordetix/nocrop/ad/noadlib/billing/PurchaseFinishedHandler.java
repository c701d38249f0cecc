package com.nordetix.nocrop.ad.noadlib.billing;

import com.nordetix.nocrop.ad.noadlib.util.AdDisplayUtil;
import com.nordetix.nocrop.ad.noadlib.util.BillingResult;
import com.nordetix.nocrop.ad.noadlib.util.PurchaseFinishedListener;
import com.nordetix.nocrop.ad.noadlib.util.PurchaseInfo;

/**
 * purchase result listener
 *
 */
class PurchaseFinishedHandler implements PurchaseFinishedListener {
    final BillingManager manager;
    PurchaseFinishedHandler(BillingManager manager){
        this.manager = manager;
    }

    /**
     * Results after dispose are ignored. A success only counts when its sku equals manager.sku;
     * other skus produce no callback.
     */
    @Override
    public void onPurchaseFinished(BillingResult result, PurchaseInfo info) {
        // If the billing client is disposed, do nothing.
        if (manager.billingClient == null) {
            return;
        }

        // Code 7 is reported as already owned; 0, 1 and -1005 end silently; any other failure goes
        // to onPurchaseError.
        if (result.isFailure()) {
            // Failure
            int statusCode = result.getResponse();
            if (statusCode == 7) {
                manager.purchaseCallback.onAlreadyOwned();
            } else if (statusCode != 7
                    && statusCode != 0
                    && statusCode != 1
                    && statusCode != -1005) {
                // tell user why the purchase failed
                manager.purchaseCallback.onPurchaseError(result.getMessage());
            }
        } else {
            // Success
            // Parse info to verify this purchase.
            if (info.getSku().equals(manager.sku)) {
                // Mark the no-ad version as purchased and notify the callback.
                AdDisplayUtil.setNoAdState(manager.context, 1);
                // Reached only after the no-ad state is stored as 1.
                manager.purchaseCallback.onPurchaseSuccess();
            }

        }
    }
}
