// Stand-in for com.flurry.android.FlurryAgent (Flurry analytics, not on Maven Central): session calls that send nothing.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
    private FlurryAgent() {
    }

    public static void onStartSession(Context context, String apiKey) {
    }

    public static void onEndSession(Context context) {
    }
}
