/*
 * Purchase screen for removing ads. The close button finishes it, and the remove-ads button,
 * rate-limited and gated on Google Play Services, starts a purchase through a NoAdManager that is
 * created in onStart and disposed in onStop. Activity results go to the manager's billing client
 * first.
 */
package com.nordetix.nocrop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.nordetix.nocrop.NoCropApplication;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.ad.noadlib.NoAdManager;
import com.nordetix.nocrop.ad.noadlib.callback.PurchaseCallback;
import com.nordetix.nocrop.analytics.HomeLogger;
import com.nordetix.nocrop.utils.AppUtils;
import com.nordetix.nocrop.utils.DisplayUtils;
import com.nordetix.nocrop.utils.ToastUtils;

public class RemoveAdActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton closeButton;
    TextView removeAdButton;
    private long animDuration = 0L;
    private long lastClickTime = 0L;

    private NoAdManager adHelper;
    PurchaseCallback adCallback = new RemoveAdCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_remove_ad);
        closeButton = (ImageButton) findViewById(R.id.btn_close);
        removeAdButton = (TextView) findViewById(R.id.btn_remove_ad);

        closeButton.setOnClickListener(this);
        removeAdButton.setOnClickListener(this);


        // A non-empty account id is appended to the button label; an empty one keeps the layout's
        // text.
        if (!"".equals(NoCropApplication.accountId)) {
            removeAdButton.setText("Remove Ads " + NoCropApplication.accountId);
        }

        // The animation duration is 200 ms from API 21 up and stays 0 below that.
        if (DisplayUtils.getApiLevel() >= 21) {
            animDuration = 200L;
        }


    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_remove_ad:
                // Clicks within 500 ms of the last accepted one are dropped, and only an accepted
                // click updates lastClickTime. For example, taps at 1000 ms and 1300 ms start one
                // purchase.
                long currentClickTime = System.currentTimeMillis();
                if ((currentClickTime - lastClickTime) > 500) {
                    lastClickTime = currentClickTime;
                    HomeLogger.logMenuInnerLayerNoAds(this);
                    boolean checkResult = AppUtils.checkGooglePlayServices(this);
                    if (checkResult) {
                        try {
                            if (adHelper != null) {
                                adHelper.purchase(this);
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(NoCropApplication.getInstance().getApplicationContext(), "Requesting data, please try again later.", Toast.LENGTH_SHORT);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new manager is built on every start, pairing with the dispose in onStop.
        adHelper = new NoAdManager(this, "nocrop_noad", adCallback);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (adHelper != null) {
            adHelper.dispose();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super receives the result only when a billing client exists and reports that it did not
        // handle the result.
        if (adHelper != null && adHelper.getBillingClient() != null && !adHelper.getBillingClient().handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** After a purchase: tells the home to hide its ads, then closes. */
    void refreshAdState() {
        sendAdBroadcast();
        finish();
    }

    final void sendAdBroadcast() {
        // Sent as a broadcast under this action, with the int extra "tag" set to 1.
        Intent intent = new Intent("intent.nocrop.bkbuy.ad");
        intent.putExtra("tag", 1);
        sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
