/*
 * Purchase results for RemoveAdActivity. A success refreshes the ad state, and a restore stores
 * the account id app-wide and appends it to the button label. An error shows a short toast, and an
 * already-owned purchase stores no-ad state 1 before refreshing, so the refresh sees the owned
 * state.
 */
package com.nordetix.nocrop.activity;

import android.widget.Toast;

import com.nordetix.nocrop.NoCropApplication;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.ad.noadlib.callback.PurchaseCallback;
import com.nordetix.nocrop.ad.noadlib.util.AdDisplayUtil;
import com.nordetix.nocrop.utils.ToastUtils;

class RemoveAdCallback implements PurchaseCallback {
    final RemoveAdActivity activity;

    RemoveAdCallback(final RemoveAdActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void onPurchaseSuccess() {
        activity.refreshAdState();
    }

    @Override
    public void onPurchaseRestored(String accountId) {
        NoCropApplication.accountId = accountId;
        // Example: an account id "A1" gives the label "Remove Ads A1".
        activity.removeAdButton.setText("Remove Ads " + accountId);
    }

    @Override
    public void onPurchaseError(String error) {
        ToastUtils.show(activity, error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onAlreadyOwned() {
        AdDisplayUtil.setNoAdState(activity.getApplicationContext(), 1);
        ToastUtils.show(activity, activity.getResources().getString(R.string.remove_ad_already), Toast.LENGTH_SHORT);
        activity.refreshAdState();
    }
}
