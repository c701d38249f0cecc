package com.nordetix.nocrop.ad.noadlib;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.nordetix.nocrop.ad.noadlib.billing.BillingManager;
import com.nordetix.nocrop.ad.noadlib.callback.PriceCallback;
import com.nordetix.nocrop.ad.noadlib.callback.PurchaseCallback;
import com.nordetix.nocrop.ad.noadlib.callback.Status;
import com.nordetix.nocrop.ad.noadlib.util.BillingClient;
import com.nordetix.nocrop.ad.noadlib.util.PlayServicesUtils;

/**
 *         no ad version manager
 */
public class NoAdManager {

    /**
     * Null once dispose() has run; purchase and restore then do nothing and getBillingClient
     * returns null.
     */
    private BillingManager billingManager;
    private Context context;
    String price = "";
    /**
     * Through this listener, price stays empty until an inventory query finds details for the
     * owned sku, and each later result replaces it.
     */
    PriceCallback priceListener = new PriceListener(this);

    /**
     * @param context         App's context
     * @param sku             id of no-ad version product
     * @param purchaseCallback call back to deal with purchase event
     */
    public NoAdManager(Context context, String sku, PurchaseCallback purchaseCallback) {
        this.context = context;
       
        // Play Services availability, checked once here, becomes the manager's retry flag; when it
        // is false, setStatus never starts setup.
        billingManager = new BillingManager(context, sku,
                purchaseCallback, PlayServicesUtils.isAvailable(context));
        billingManager.setPriceListener(priceListener);
       
        // Starts the initial setup, whose success queries inventory for the single sku.
        billingManager.setStatus(Status.INITSTART_SETUP);
    }

    /**
     * try to purchase no-ad version
     *
     * @param activity Activity that launch the in-app purchase
     */
    public void purchase(Activity activity) {
        // checkAvailable may show a dialog or finish the activity; nothing is launched when it
        // returns false.
        if (billingManager != null && PlayServicesUtils.checkAvailable(activity)) {
            if (!hasGoogleAccount(context)) {
                Toast.makeText(context, "Need valid Google account", Toast.LENGTH_SHORT).show();
            } else {
                billingManager.launchPurchase(activity);
            }
           
        } 
    }

    /**
     * try to get all owned purchase, include purchase inside or outside the app
     *
     * @param activity Activity that launch the in-app billing
     */
    public void restore(Activity activity) {
        if (billingManager != null && PlayServicesUtils.checkAvailable(activity)) {
            if (!hasGoogleAccount(context)) {
                Toast.makeText(context, "Need valid Google account", Toast.LENGTH_SHORT).show();
            } else {
                billingManager.launchRestore(activity);
            }
           
        }
    }

    
    public BillingClient getBillingClient() {
        if (billingManager != null) {
            return billingManager.getBillingClient();
        }
        return null;
    }
    
    /**
     * Check if the devices is logged in Google account.<br/>
     * Without logged Google account, payment will fail.
     */
    private boolean hasGoogleAccount(Context context) {
        AccountManager accMan = AccountManager.get(context);
        Account[] accArray = accMan.getAccounts();
        for (int index = 0; index < accArray.length; index++) {
            Account account = accArray[index];
            String name = account.name;
            String type = account.type;
            // An account counts only when its type is "com.google" and its name is not empty; the
            // first match returns, and an empty account list gives false.
            if (!"".equals(name) && type.equals("com.google")) {
                return true;
            }
        }
        return false;
    }

    /**
     * release resources hold by BillingClient, should call this method when no
     * longer use
     */
    public void dispose() {
        // The field is nulled, so a second call does nothing.
        if (billingManager != null) {
            billingManager.dispose();
            billingManager = null;
        }
    }
    
}
