/*
 * Receives the result of an asynchronous inventory query started by BillingManager and acts on the
 * manager's shared status fields. A failed query reports an error to the purchase callback only in
 * restore mode, and some response codes are left unreported. A successful query sends the owned
 * item's price to the price listener and the purchase callback. During initial setup it then
 * clears the stored no-ad state if the item is absent; in restore mode it reports the item as
 * already owned.
 */
package com.nordetix.nocrop.ad.noadlib.billing;

import com.nordetix.nocrop.ad.noadlib.callback.InventoryCallback;
import com.nordetix.nocrop.ad.noadlib.callback.Status;
import com.nordetix.nocrop.ad.noadlib.util.AdDisplayUtil;
import com.nordetix.nocrop.ad.noadlib.util.BillingResult;
import com.nordetix.nocrop.ad.noadlib.util.Inventory;
import com.nordetix.nocrop.ad.noadlib.util.OwnedPurchase;

/**
 *
 * handle query inventory
 */
class InventoryQueryHandler implements InventoryCallback {

    final BillingManager manager;

    InventoryQueryHandler(BillingManager manager) {
        this.manager = manager;
    }

    public void onSkuMissing(Inventory inventory) {
        // State 0 is written only when no purchase exists for the sku, so an owned item leaves the
        // stored no-ad state unchanged.
        if (inventory.getPurchase(manager.sku) == null) {
            AdDisplayUtil.setNoAdState(manager.context, 0);
        }
    }

    /**
     * this method is invoked when restore.
     */
    public void onSkuPresent(Inventory inventory) {
        if (inventory.getPurchase(manager.sku) != null) {
            manager.purchaseCallback.onAlreadyOwned();
        }
    }

    @Override
    public void onInventoryReceived(BillingResult result, Inventory inventory) {
        // BillingManager.dispose nulls the client, so results that arrive after disposal are
        // ignored.
        if (manager.billingClient == null) {
            return;
        }
        if (result.isFailure()) {// failure
            int errorCode = result.getResponse();
            // Errors reach the user only for a restore; a failed initial-setup query is silent.
            if (manager.currentStatus == Status.RESTORE_SETUP
                    || manager.restoreStatus != null) {
                // Response codes 7, 0, 1 and -1005 are not reported.
                if (errorCode != 7
                        && errorCode != 0
                        && errorCode != 1
                        && errorCode != -1005) {
                    // tell user why the query failed
                    manager.purchaseCallback.onPurchaseError(result.getMessage());
                }
            }
            return;
        }
        if (inventory != null) {
            // Already owned item's price, could get here in restore mode.
            OwnedPurchase owned = inventory.getSkuInfo(manager.sku);
            if (owned != null) {
                manager.priceListener.onPriceReceived(owned.getPrice());
                if (manager.purchaseCallback != null) {
                    manager.purchaseCallback.onPurchaseRestored(owned.getPrice());
                }
            }
            // This branch also needs setupStatus, which launchPurchase and launchRestore set to
            // null, so a later restore query falls to the next branch even while currentStatus is
            // still INITSTART_SETUP.
            if (manager.currentStatus == Status.INITSTART_SETUP
                    && manager.setupStatus != null) {
                // Enter here when start set up.
                onSkuMissing(inventory);
            } else if (manager.restoreStatus != null) {
                // restoreStatus is cleared before reporting, so a later result for this manager
                // does not report ownership again.
                manager.restoreStatus = null;
                onSkuPresent(inventory);
            }

        }
    }
}
