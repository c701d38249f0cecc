package com.nordetix.nocrop.ad.noadlib.billing;

import android.app.Activity;
import android.content.Context;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.ad.noadlib.callback.PriceCallback;
import com.nordetix.nocrop.ad.noadlib.callback.PurchaseCallback;
import com.nordetix.nocrop.ad.noadlib.callback.Status;
import com.nordetix.nocrop.ad.noadlib.util.BillingClient;
import com.nordetix.nocrop.ad.noadlib.util.BillingResult;
import com.nordetix.nocrop.ad.noadlib.util.PurchaseFinishedListener;
import com.nordetix.nocrop.ad.noadlib.util.SetupListener;

import java.util.ArrayList;
import java.util.List;

/**
 *         handle all the billing event
 */
public class BillingManager implements SetupListener {

    /**
     * When false, setStatus only records the status without starting setup, and a purchase that
     * throws is not retried.
     */
    private boolean retryOnFailure = false;
    private Activity activity;
    /**
     * id of no-ad version item in Google Play Store
     */
    String sku;
    /**
     * IAB client
     */
    BillingClient billingClient;

    /**
     * Records the status of Iab helper. It should be set before each time set up iab helper.
     */
    Status currentStatus;
    /**
     * purchaseStatus and restoreStatus are non-null only while that action waits; launching one
     * clears the other, and onSetupFinished clears each once acted on.
     */
    private Status purchaseStatus;
    Status restoreStatus;
    Status setupStatus;
    /**
     * get price listener
     */
    PriceCallback priceListener;

    /**
     * purchase listener
     */
    PurchaseCallback purchaseCallback;

    /**
     * skus list that is necessary when querying inventory
     */
    private List<String> skus = null;
    /**
     * One handler instance serves every purchase flow started by this manager.
     */
    PurchaseFinishedListener purchaseFinishedListener = new PurchaseFinishedHandler(this);

    /**
     * App's context
     */
    Context context;

    public BillingManager(Context context, String sku,
                          PurchaseCallback purchaseCallback, boolean retryOnFailure) {

        this.sku = sku;
        this.context = context;
        this.purchaseCallback = purchaseCallback;
        this.retryOnFailure = retryOnFailure;
        // Holds exactly the one sku given; every inventory query uses this list.
        skus = new ArrayList<String>();
        skus.add(sku);
        
        setupStatus = Status.INITSTART_SETUP;
        restoreStatus = null;
        purchaseStatus = null;
        initBillingClient();
    }

    /**
     * Initialize billing client
     */
    private void initBillingClient() {

        String key = context.getString(R.string.billing_key);
        billingClient = new BillingClient(context, key);
        billingClient.enableDebugLogging(false);

    }

    /**
     * update current status. To set up billing client with different status, should use function to do set up.
     */
    public void setStatus(Status state) {
        // A null state is ignored. Each call restarts setup when retrying is enabled.
        if (state != null) {
            currentStatus = state;
            if (retryOnFailure) {
                billingClient.startSetup(this);
            }
            
        }
        
    }

    /**
     * set price listener.
     *
     * @param priceListener The parameter assigned to field
     */
    public void setPriceListener(PriceCallback priceListener) {
        this.priceListener = priceListener;
    }

    @Override
    public void onSetupFinished(BillingResult billingResult) {
        // A failed initial setup is never reported; only setups for purchase or restore can reach
        // onPurchaseError.
        if (!billingResult.isSuccess()) { // failed

            // After set up fail, continue waiting or launch purchase/restore.
            if (currentStatus != Status.INITSTART_SETUP) {
                // Response codes 7, 0 and 1 are not reported
                if (billingResult.getResponse() == 7
                        || billingResult.getResponse() == 0
                        || billingResult.getResponse() == 1) {
                    // Do nothing.
                } else {
                    purchaseCallback.onPurchaseError(billingResult.getMessage());
                }
            }

        } else { // set up success
            // Query inventory could consume considerable time;
            if (billingClient != null) {

                // A pending purchase always wins: inventory is queried only when no purchase is
                // waiting.
                if ((currentStatus == Status.INITSTART_SETUP || restoreStatus != null)
                        && purchaseStatus == null) {
                    if (restoreStatus != null) {
                        restoreStatus = null;
                    }
                    // query inventory
                    // InventoryQueryHandler is the callback will be notified when
                    // query inventory
                    billingClient.queryInventoryAsync(true, skus, new InventoryQueryHandler(this));
                } else if (purchaseStatus != null) {
                    // Cleared before launching, so a later setup success does not start the flow
                    // twice.
                    purchaseStatus = null;
                    // activity is assigned a value in launch purchase
                    billingClient.launchPurchaseFlow(activity, sku, 10001, purchaseFinishedListener, "");
                }
            }
        }
    }

    /**
     * try to launch purchase activity
     */
    public void launchPurchase(Activity activity) {
        this.activity = activity;
        if (billingClient != null) {
            billingClient.endAsyncOperation();
            // Switching to purchase clears the restore and setup flags, so neither the restore
            // branch nor the initial-state check runs for this setup.
            purchaseStatus = Status.PURCHASE_SETUP;
            restoreStatus = null;
            setupStatus = null;
            // If the status is set up, launch the in app billing purchase
            // activity, otherwise, wait for the result set up the billing
            // client.
            if (!billingClient.setupDone) {
                // The purchase continues in onSetupFinished once setup succeeds.
                setStatus(purchaseStatus);
                
            } else {
                try {
                    billingClient.launchPurchaseFlow(this.activity, sku, 10001, purchaseFinishedListener, "");
                } catch (Exception e) {
                    // Any exception rebuilds the client and reruns setup, which relaunches the
                    // purchase on success; without retrying the exception is dropped.
                    if (retryOnFailure) {
                        initBillingClient();
                        setStatus(purchaseStatus);
                    }
                }
            }
        } 
    }

    /**
     * Mirrors launchPurchase but queries inventory; onSkuPresent then reports onAlreadyOwned if
     * the sku is owned.
     */
    public void launchRestore(Activity activity) {
        this.activity = activity;
        if (billingClient != null) {
            billingClient.endAsyncOperation();
            restoreStatus = Status.RESTORE_SETUP;
            purchaseStatus = null;
            setupStatus = null;
            if (!billingClient.setupDone) {
                setStatus(restoreStatus);
                
            } else {
                billingClient.queryInventoryAsync(true, skus, new InventoryQueryHandler(this));
            }
        } 
    }

    public BillingClient getBillingClient() {
        return billingClient;
    }

    /**
     * Handlers check billingClient for null, so results arriving after this are dropped.
     */
    public void dispose() {
        if (billingClient != null) {
            billingClient.dispose();
            billingClient = null;
        }
    }
}
