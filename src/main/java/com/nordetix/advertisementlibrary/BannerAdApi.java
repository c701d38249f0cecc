/*
 * Operations one banner slot offers: load with a context, report readiness, show in or remove from
 * placements, and refresh.
 */
package com.nordetix.advertisementlibrary;

import android.content.Context;

public interface BannerAdApi {
    void load(Context context);

    boolean isLoaded();

    void show(AdPlacement... adPlacements);

    void remove(AdPlacement... adPlacements);

    void refresh();
}
