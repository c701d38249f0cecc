// Stand-in for com.facebook.ads.AdSettings (Facebook Audience Network, not on Maven Central): global ad settings.
package com.facebook.ads;

public class AdSettings {
    /** No ad loads through this stand-in, so no video ever plays on its own. */
    public static boolean isVideoAutoplay() {
        return false;
    }

    public static boolean isVideoAutoplayOnMobile() {
        return false;
    }
}
