/*
 * Relays lifecycle calls to the first AdView among its direct children, doing nothing when there
 * is none.
 */
package com.nordetix.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

/**
 * Banner slot of a screen. Passes the screen's resume, pause and destroy to the ad view it holds.
 */
public class SmartNativeBannerLayout extends FrameLayout {

    public SmartNativeBannerLayout(Context context) {
        super(context);
    }

    public SmartNativeBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resume() {
        AdView adView = findAdView();
        if (adView != null) {
            adView.resume();
        }
    }

    public void pause() {
        AdView adView = findAdView();
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Destroys the ad, then removes all children, so later resume or pause calls find no AdView
     * and do nothing.
     */
    public void destroy() {
        AdView adView = findAdView();
        if (adView != null) {
            adView.destroy();
        }
        removeAllViews();
    }

    /**
     * Looks only at direct children and returns the first AdView; a nested one is not found.
     */
    private AdView findAdView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AdView) {
                return (AdView) getChildAt(i);
            }
        }
        return null;
    }
}
