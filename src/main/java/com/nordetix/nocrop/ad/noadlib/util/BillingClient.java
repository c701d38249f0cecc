/*
 * Binds to the store's in-app billing service, then serves two kinds of requests over that
 * binding: owned purchases with sku details (queryInventory, or queryInventoryAsync off the main
 * thread), and the purchase flow, which launchPurchaseFlow starts and handleActivityResult
 * finishes. startSetup must report success before the other requests; until then they fail with
 * response 3 or an IllegalStateException. The service field and the setupDone and disposed flags
 * are shared by the binder callbacks, the inventory thread and the caller. Once dispose runs, a
 * late connection or an async query result is not passed to a listener. Every purchase that is
 * reported has first passed verifyPurchase against the key given to the constructor.
 */
package com.nordetix.nocrop.ad.noadlib.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * Client of the Play Store's in-app billing service (API 3): binds to it by intent, queries owned
 * purchases and sku details, and runs the purchase flow. A purchase counts only when its data is
 * signed by the app's public key. Where no store service exists, setup reports billing
 * unavailable (response 3).
 */
public class BillingClient {

    /**
     * True only after isBillingSupported answered 0; it is public and is read by the inventory
     * thread as well as the caller.
     */
    public boolean setupDone = false;

    private final Context context;
    private final String signatureBase64;
    private boolean debugLogging = false;
    private boolean disposed = false;
    /**
     * Label of the running asynchronous operation, used only in debug logs; empty when none runs.
     */
    private String asyncOperation = "";

    /**
     * Null until the service connects, and again after it disconnects or dispose runs;
     * queryInventory copies it to a local so one query keeps one reference.
     */
    IInAppBillingService service;
    private ServiceConnection serviceConnection;

    /**
     * Request code of the last purchase flow started; handleActivityResult accepts only results
     * that carry it.
     */
    private int requestCode;
    /**
     * Set only once the buy intent is ready, and cleared before it is called, so one purchase flow
     * reports once.
     */
    private PurchaseFinishedListener purchaseListener;

    public BillingClient(Context context, String base64PublicKey) {
        // The application context is kept so the client holds no activity while it is bound.
        this.context = context.getApplicationContext();
        this.signatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    private void logDebug(String msg) {
        if (debugLogging) {
            Log.d("BillingClient", msg);
        }
    }

    public void startSetup(final SetupListener listener) {
        // A second call after success reports success at once without binding again.
        if (setupDone) {
            listener.onSetupFinished(new BillingResult(0, "Setup successful."));
            return;
        }
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                // setupDone stays true here, but queryInventory then reports 3 and
                // launchPurchaseFlow throws, since both also check service.
                service = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // After dispose a late connection is ignored and the listener is never called.
                if (disposed) {
                    return;
                }
                service = IInAppBillingService.Stub.asInterface(binder);
                try {
                    // Asks for API version 3 and type "inapp"; any non-zero answer is passed on as
                    // the setup result and setupDone stays false.
                    int response = service.isBillingSupported(3, context.getPackageName(), "inapp");
                    if (response != 0) {
                        listener.onSetupFinished(new BillingResult(response, "Error checking for billing v3 support."));
                        return;
                    }
                    setupDone = true;
                } catch (RemoteException e) {
                    // -1001 is this class's own code for a failed remote call, used the same way
                    // throughout.
                    listener.onSetupFinished(new BillingResult(-1001, "RemoteException while setting up in-app billing."));
                    return;
                }
                listener.onSetupFinished(new BillingResult(0, "Setup successful."));
            }
        };
        // The intent is limited to the store package, and bindService is only tried when that
        // package resolves a service for it.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services != null && !services.isEmpty()
                && context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            logDebug("Binding to the billing service.");
            return;
        }
        // With no matching service or a refused bind, the connection is dropped and setup reports
        // 3 synchronously, before this method returns.
        serviceConnection = null;
        listener.onSetupFinished(new BillingResult(3, "Billing service unavailable on device."));
    }

    /** Marks the running asynchronous operation as ended, so another may start. */
    public void endAsyncOperation() {
        logDebug("Ending async operation: " + asyncOperation);
        asyncOperation = "";
    }

    public void dispose() {
        setupDone = false;
        // Unbinds only once the service has connected, since service is set only in
        // onServiceConnected.
        if (serviceConnection != null && service != null) {
            context.unbindService(serviceConnection);
        }
        // disposed makes a later onServiceConnected and any running inventory query drop their
        // callbacks.
        disposed = true;
        serviceConnection = null;
        service = null;
        purchaseListener = null;
    }

    public void queryInventoryAsync(final boolean querySkuDetails, final List<String> skus,
                                    final InventoryListener listener) {
        // The listener runs on the main thread, whichever thread calls this method.
        final Handler handler = new Handler(Looper.getMainLooper());
        asyncOperation = "refresh inventory";
        new Thread(new Runnable() {
            @Override
            public void run() {
                BillingResult result = new BillingResult(0, "Inventory refresh successful.");
                Inventory inventory = null;
                try {
                    // The query runs on a new thread because it makes blocking remote calls.
                    inventory = queryInventory(querySkuDetails, skus);
                } catch (IabException e) {
                    // On failure the result carries the exception's code and inventory stays null.
                    result = e.getResult();
                }
                endAsyncOperation();
                final BillingResult finalResult = result;
                final Inventory finalInventory = inventory;
                // Skipped after dispose, so in that case the listener is never called.
                if (!disposed) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onInventoryReceived(finalResult, finalInventory);
                        }
                    });
                }
            }
        }).start();
    }

    Inventory queryInventory(boolean querySkuDetails, List<String> skus) throws IabException {
        IInAppBillingService billing = service;
        // Without setup, or with the service gone, this throws with response 3 instead of calling
        // the service.
        if (!setupDone || billing == null) {
            throw new IabException(3, "Billing service unavailable on device.");
        }
        String pkg = context.getPackageName();
        Inventory inventory = new Inventory();
        try {
            String token = null;
            // getPurchases returns owned items in pages: the first call passes a null token, each
            // page's continuation token asks for the next, and a null or empty token ends the
            // loop.
            do {
                Bundle owned = billing.getPurchases(3, pkg, "inapp", token);
                int response = getResponseCode(owned);
                if (response != 0) {
                    throw new IabException(response, "Error refreshing inventory (querying owned items).");
                }
                ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                // data and signatures are parallel lists, entry i of one signing entry i of the
                // other; purchases that fail verification are left out without an error.
                for (int i = 0; data != null && signatures != null && i < data.size(); i++) {
                    if (verifyPurchase(data.get(i), signatures.get(i))) {
                        PurchaseInfo purchase = new PurchaseInfo(data.get(i), signatures.get(i));
                        // Keyed by sku, so a later purchase of the same sku replaces an earlier
                        // one.
                        inventory.purchaseMap.put(purchase.getSku(), purchase);
                    }
                }
                token = owned.getString("INAPP_CONTINUATION_TOKEN");
            } while (!TextUtils.isEmpty(token));

            // Details are fetched only when asked for and given at least one sku; a single
            // getSkuDetails call sends the whole list.
            if (querySkuDetails && skus != null && !skus.isEmpty()) {
                Bundle query = new Bundle();
                // Copied into an ArrayList because putStringArrayList takes only that type.
                query.putStringArrayList("ITEM_ID_LIST", new ArrayList<String>(skus));
                Bundle details = billing.getSkuDetails(3, pkg, "inapp", query);
                int response = getResponseCode(details);
                if (response != 0) {
                    throw new IabException(response, "Error refreshing inventory (querying prices of items).");
                }
                ArrayList<String> list = details.getStringArrayList("DETAILS_LIST");
                for (int i = 0; list != null && i < list.size(); i++) {
                    // Each entry is one JSON object; its productId becomes the map key.
                    OwnedPurchase sku = new OwnedPurchase(list.get(i));
                    inventory.skuMap.put(sku.getSku(), sku);
                }
            }
        } catch (RemoteException e) {
            // Remote failures map to -1001 and bad JSON to -1002, both thrown as IabException with
            // the cause attached.
            throw new IabException(-1001, "Remote exception while refreshing inventory.", e);
        } catch (JSONException e) {
            throw new IabException(-1002, "Error parsing JSON response while refreshing inventory.", e);
        }
        return inventory;
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   PurchaseFinishedListener listener, String payload) {
        // Unlike the other requests, a missing setup here throws instead of reporting through the
        // listener.
        if (!setupDone || service == null) {
            throw new IllegalStateException("Billing is not set up: can't launch the purchase flow.");
        }
        try {
            Bundle buy = service.getBuyIntent(3, context.getPackageName(), sku, "inapp", payload);
            int response = getResponseCode(buy);
            // A non-zero answer goes to the listener as that code; the listener is not stored, so
            // no activity result is awaited.
            if (response != 0) {
                listener.onPurchaseFinished(new BillingResult(response, "Unable to buy item"), null);
                return;
            }
            PendingIntent pendingIntent = buy.getParcelable("BUY_INTENT");
            // Both must be stored before the store activity starts, because handleActivityResult
            // matches the result against them.
            this.requestCode = requestCode;
            this.purchaseListener = listener;
            // No fill-in extras and all flags 0; the outcome comes back to the activity's
            // onActivityResult under requestCode.
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            listener.onPurchaseFinished(new BillingResult(-1004, "Failed to send intent."), null);
        } catch (RemoteException e) {
            listener.onPurchaseFinished(new BillingResult(-1001, "Remote exception while starting purchase flow"), null);
        }
    }

    /** Returns true when the result belongs to the running purchase flow (and was handled). */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns false for another request code, or when no flow is pending, so the caller can
        // handle the result itself.
        if (requestCode != this.requestCode || purchaseListener == null) {
            return false;
        }
        PurchaseFinishedListener listener = purchaseListener;
        // Cleared before any callback, so a repeated result for the same code returns false
        // instead of reporting twice.
        purchaseListener = null;
        if (data == null) {
            listener.onPurchaseFinished(new BillingResult(-1002, "Null data in purchase result"), null);
            return true;
        }
        // Missing extras or a missing RESPONSE_CODE both give 0.
        int response = getResponseCode(data.getExtras());
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        // Cases in order: OK with response 0 is a purchase to check; OK with another response
        // passes that response on; canceled gives -1005; any other result code gives -1006.
        if (resultCode == Activity.RESULT_OK && response == 0) {
            if (purchaseData == null || signature == null) {
                listener.onPurchaseFinished(new BillingResult(-1008, "Null purchase data or signature"), null);
                return true;
            }
            try {
                // Parsing comes first so the failure message can name the sku; bad JSON yields
                // -1002.
                PurchaseInfo purchase = new PurchaseInfo(purchaseData, signature);
                if (!verifyPurchase(purchaseData, signature)) {
                    listener.onPurchaseFinished(new BillingResult(-1003, "Signature verification failed for sku " + purchase.getSku()), null);
                    return true;
                }
                // The listener gets the PurchaseInfo only when the signature checks out.
                listener.onPurchaseFinished(new BillingResult(0, "Success"), purchase);
            } catch (JSONException e) {
                listener.onPurchaseFinished(new BillingResult(-1002, "Failed to parse purchase data."), null);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            listener.onPurchaseFinished(new BillingResult(response, "Problem purchasing item."), null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onPurchaseFinished(new BillingResult(-1005, "User canceled."), null);
        } else {
            listener.onPurchaseFinished(new BillingResult(-1006, "Unknown purchase response."), null);
        }
        return true;
    }

    private static int getResponseCode(Bundle bundle) {
        // A null bundle counts the same as a bundle without the key.
        Object o = bundle == null ? null : bundle.get("RESPONSE_CODE");
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        // A missing code means success (0); a value that is not a number gives -1002. For example,
        // Integer 5 gives 5, while the string "5" gives -1002.
        return o == null ? 0 : -1002;
    }

    /** True only when the data carries a valid SHA1withRSA signature by the app's public key. */
    private boolean verifyPurchase(String data, String signature) {
        // An empty key, data or signature fails at once, without decoding anything.
        if (TextUtils.isEmpty(signatureBase64) || TextUtils.isEmpty(data) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            // The key is decoded from Base64 as an X.509 public key on every call.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(signatureBase64, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // The signature covers the exact UTF-8 bytes of the JSON text, so the text must be
            // checked exactly as received.
            sig.update(data.getBytes("UTF-8"));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
