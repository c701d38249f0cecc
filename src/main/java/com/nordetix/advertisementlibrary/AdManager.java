/*
 * Contract for showing, removing, refreshing and loading banner ads keyed by placement location.
 */
package com.nordetix.advertisementlibrary;

import android.content.Context;

public interface AdManager {
    void showAd(AdPlacement... placement);

    boolean isLoaded(int location);

    void removeAd(AdPlacement... placement);

    void refreshAll();

    void loadAll(Context context, int priority);
}
