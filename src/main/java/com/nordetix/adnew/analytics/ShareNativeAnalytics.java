/*
 * Same scheme for the share slot: each method sends event ID "ShareNative" with a label for
 * network and stage, and callers pick this class when the IDs are the share constants.
 */
package com.nordetix.adnew.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class ShareNativeAnalytics {
  /**
   * A null context means the event is skipped, not that an exception is thrown.
   */
  private static void sendEvent(Context context, String myLabel) {
    if (context != null) {
      MobclickAgent.onEvent(context, "ShareNative", myLabel);
    }
  }

  public static void trackFbRequest(Context me) {
    sendEvent(me, "ShareNative_FB_request");
  }

  public static void trackFbImpression(Context me) {
    sendEvent(me, "ShareNative_FB_impression");
  }

  public static void trackFbClick(Context me) {
    sendEvent(me, "ShareNative_FB_click");
  }

  public static void trackAdmobRequest(Context me) {
    sendEvent(me, "ShareNative_AdmobNoFloor_request");
  }

  public static void trackAdmobImpression(Context me) {
    sendEvent(me, "ShareNative_AdmobNoFloor_impression");
  }

  public static void trackAdmobClick(Context me) {
    sendEvent(me, "ShareNative_AdmobNoFloor_click");
  }
}
