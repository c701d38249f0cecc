package com.nordetix.ad;

import android.app.Activity;

import com.nordetix.ad.listener.AdListenerAdapter;

/**
 * The share page's ad loader: a primary and a fallback listener. No ad network answers here, so
 * a load reports nothing and the page keeps its own promotion card.
 */
public class AdController {
    private AdListenerAdapter primary;
    private AdListenerAdapter fallback;
    private boolean loading;

    private AdController(AdListenerAdapter primary, AdListenerAdapter fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    public static AdController create(Activity activity, AdListenerAdapter primary, AdListenerAdapter fallback) {
        return new AdController(primary, fallback);
    }

    public void init() {
        loading = false;
    }

    public void load() {
        loading = primary != null || fallback != null;
    }

    public void destroy() {
        loading = false;
        primary = null;
        fallback = null;
    }
}
