/*
 * Sends screen views and events through the shared app tracker that NoCropApplication creates; the
 * loggers in this package use sendEvent for their Google Analytics hits.
 */
package com.nordetix.nocrop.analytics;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nordetix.nocrop.NoCropApplication;
import com.nordetix.nocrop.NoCropApplication.TrackerName;

public class GaTracker {

	public static void setScreenName(Context context, int screenResId) {
		// Screen name
		NoCropApplication application = (NoCropApplication) context.getApplicationContext();
		Tracker tracker = application.getTracker(TrackerName.APP_TRACKER);
		// The screen name stays set on the tracker, so later hits from the same tracker carry this
		// screen as well.
		tracker.setScreenName(context.getString(screenResId));
		tracker.send(new HitBuilders.AppViewBuilder().build());
	}

	public static void sendEvent(Context context, String category, String action, String label) {
		// Build and send an Event.
		NoCropApplication application = (NoCropApplication) context.getApplicationContext();
		Tracker tracker = application.getTracker(TrackerName.APP_TRACKER);
		HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
		builder.setCategory(category);
		builder.setAction(action);
		builder.setLabel(label);
		tracker.send(builder.build());
	}

}
