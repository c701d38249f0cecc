package com.nordetix.nocrop.ad.noadlib.util;

/** Told when BillingClient.startSetup has finished, with its result. */
public interface SetupListener {
    void onSetupFinished(BillingResult result);
}
