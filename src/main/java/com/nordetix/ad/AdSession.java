package com.nordetix.ad;

/**
 * An exit ad shown on leaving the share page once loaded.
 */
public class AdSession {
    private boolean loaded;

    public boolean isAdLoaded() {
        return loaded;
    }

    public void destroy() {
        loaded = false;
    }
}
