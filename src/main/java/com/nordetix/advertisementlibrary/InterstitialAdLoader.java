/*
 * Contract for showing an interstitial and loading all of them.
 */
package com.nordetix.advertisementlibrary;

import android.content.Context;

public interface InterstitialAdLoader {
    void showAd();

    void loadAll(Context context, int priority);
}
