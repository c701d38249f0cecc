/*
 * Builds a BillingManager for the no-ad product and launches a purchase. The callback records each
 * outcome as a string. The test then checks that exactly one error arrives, that the billing
 * client's setup is not marked done and that the app's ad state stays 0.
 */
package com.nordetix.nocrop.ad.noadlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.nordetix.nocrop.ad.noadlib.billing.BillingManager;
import com.nordetix.nocrop.ad.noadlib.callback.PurchaseCallback;
import com.nordetix.nocrop.ad.noadlib.util.AdDisplayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /**
     * Even where Play services answer (so the manager sets billing up for a purchase), there is no
     * store billing service: setup reports billing unavailable, the purchase ends in an error and
     * the app stays unpaid.
     */
    @Test
    public void purchaseWithoutStore_reportsUnavailable_andStaysUnpaid() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> events = new ArrayList<String>();
        PurchaseCallback callback = new PurchaseCallback() {
            public void onPurchaseSuccess() { events.add("success"); }
            public void onPurchaseRestored(String price) { events.add("restored"); }
            public void onAlreadyOwned() { events.add("owned"); }
            public void onPurchaseError(String msg) { events.add("error: " + msg); }
        };
        // The product id and the callback go in together, so every outcome of this purchase lands
        // in events.
        BillingManager manager = new BillingManager(app, "nocrop_noad", callback, true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.launchPurchase(activity);

        // Exactly one event: no success, restore or owned callback fires next to the error.
        assertEquals(1, events.size());
        // The event itself is the failure message, so a wrong outcome reports what actually
        // arrived.
        assertTrue(events.get(0), events.get(0).startsWith("error: Billing service unavailable"));
        assertFalse(manager.getBillingClient().setupDone);
        // The ad state read back from the app stays 0, the unpaid state named in the comment
        // above.
        assertEquals(0, AdDisplayUtil.getAdState(app));
    }
}
