/*
 * Tells the host which network filled a native slot.
 */
package com.nordetix.adnew.callback;

public interface NativeAdCallback {
    void onFacebookLoaded();

    void onAdmobLoaded();
}
