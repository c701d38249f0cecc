/*
 * Relays purchase results from the ad-removal flow to MainActivity. A success and an already-owned
 * purchase both call showAd, a restore stores the account id in a static application field, and an
 * error shows its text as a short toast.
 */
package com.nordetix.nocrop.activity;

import android.widget.Toast;

import com.nordetix.nocrop.NoCropApplication;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.ad.noadlib.callback.PurchaseCallback;
import com.nordetix.nocrop.utils.ToastUtils;

class AdCallbackListener implements PurchaseCallback {
    final MainActivity activity;

    AdCallbackListener(final MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onPurchaseSuccess() {
        activity.showAd();
    }

    @Override
    public void onPurchaseRestored(String accountId) {
        // Static field, so the id is visible app-wide and each later restore overwrites it.
        NoCropApplication.accountId = accountId;
    }

    @Override
    public void onPurchaseError(String error) {
        ToastUtils.show(activity.getApplicationContext(), error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onAlreadyOwned() {
        activity.showAd();
        ToastUtils.show(activity.getApplicationContext(), activity.getResources().getString(R.string.remove_ad_already), Toast.LENGTH_SHORT);
    }
}
