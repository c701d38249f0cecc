/*
 * Reports home-slot native ad events to Umeng analytics. Every tracker sends event ID "HomeNative"
 * with a label that names the network (FB or AdmobNoFloor) and the stage (request, impression or
 * click). The loader calls the request trackers, and the listeners call the impression and click
 * trackers.
 */
package com.nordetix.adnew.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class HomeNativeAnalytics {
  /**
   * A null context drops the event silently instead of throwing, so callers need no check of their
   * own.
   */
  private static void sendEvent(Context context, String myLabel) {
    if (context != null) {
      MobclickAgent.onEvent(context, "HomeNative", myLabel);
    }
  }

  public static void trackFbRequest(Context me) {
    sendEvent(me, "HomeNative_FB_request");
  }

  public static void trackFbImpression(Context me) {
    sendEvent(me, "HomeNative_FB_impression");
  }

  public static void trackFbClick(Context me) {
    sendEvent(me, "HomeNative_FB_click");
  }

  public static void trackAdmobRequest(Context me) {
    sendEvent(me, "HomeNative_AdmobNoFloor_request");
  }

  public static void trackAdmobImpression(Context me) {
    sendEvent(me, "HomeNative_AdmobNoFloor_impression");
  }

  public static void trackAdmobClick(Context me) {
    sendEvent(me, "HomeNative_AdmobNoFloor_click");
  }
}
