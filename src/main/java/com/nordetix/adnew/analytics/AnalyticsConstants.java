/*
 * Ad unit and placement IDs for the home and share native slots; the native loader and its
 * listeners test IDs against these to pick which analytics class to report to.
 */
package com.nordetix.adnew.analytics;

public class AnalyticsConstants {

    public static final String ADMOB_HOME_NATIVE = "YOUR_ADMOB_HOME_NATIVE_UNIT_ID";
    public static final String ADMOB_SHARE_NATIVE = "YOUR_ADMOB_SHARE_NATIVE_UNIT_ID";

    public static final String FACEBOOK_HOME_NATIVE = "YOUR_FB_HOME_NATIVE_PLACEMENT_ID";
    public static final String FACEBOOK_SHARE_NATIVE =  "YOUR_FB_SHARE_NATIVE_PLACEMENT_ID";

}
