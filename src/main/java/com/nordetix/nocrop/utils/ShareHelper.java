/*
 * Static helpers that launch outside screens from a Context: a feedback email prefilled with
 * device details, a plain-text share, store and Instagram pages through RCAppUtils, the remove-ads
 * screen, and a broadcast sent after logging a restore-purchase menu event.
 */
package com.nordetix.nocrop.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.activity.RemoveAdActivity;
import com.nordetix.nocrop.analytics.HomeLogger;

public class ShareHelper {

	public static void sendFeedbackEmail(Context context) {
		try {
			// SENDTO with a mailto URI matches only apps that handle email.
			@SuppressWarnings("deprecation")
			Intent intent = new Intent("android.intent.action.SENDTO",
					Uri.fromParts("mailto",
							context.getString(R.string.feedback_email), null));
			intent.putExtra("android.intent.extra.TEXT",
					buildDeviceInfo(context));
			intent.putExtra("android.intent.extra.SUBJECT",
					buildFeedbackSubject(context));
			context.startActivity(intent);
		} catch (Exception e) {
			// Only a missing mail app gets a toast; any other exception, including a version
			// lookup failure from buildDeviceInfo, is swallowed without notice.
			if (e.getClass().getName()
					.equals(ActivityNotFoundException.class.getName())) {
				ToastUtils
						.show(context, R.string.have_no_app, Toast.LENGTH_SHORT);
			}
		}
	}

	private static String buildDeviceInfo(Context context)
			throws PackageManager.NameNotFoundException {
		StringBuilder builder = new StringBuilder();
		// Yields one comma-separated line: version code, model, OS release, screen size string,
		// language.
		builder.append(RCAppUtils.getApplicationVersionCode(context))
				.append(",").append(Build.MODEL).append(",")
				.append(Build.VERSION.RELEASE).append(",")
				.append(RCAppUtils.getScreenSizeStr(context)).append(",")
				.append(RCAppUtils.getLanguage());

		return builder.toString();
	}

	private static String buildFeedbackSubject(Context context) {
		StringBuilder builder = new StringBuilder();
		// Two spaces separate the subject text from the app name.
		builder.append(context.getString(R.string.email_subject)).append("  ")
				.append(context.getString(R.string.app_name));
		return builder.toString();
	}

	/**
	 * Sends without a chooser; when no app accepts text/plain the user is told so.
	 */
	public static void shareText(Context context) {
		String shareString = context.getString(R.string.share_text);
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT, shareString);
		try {
			context.startActivity(sendIntent);
		} catch (ActivityNotFoundException e) {
			ToastUtils.show(context, R.string.have_no_app, Toast.LENGTH_SHORT);
		}
	}

	public static void rateApp(Context context) {
		// Same store lookup as openGooglePlayPage, keyed by this app's package name.
		RCAppUtils.searchAppInGooglePlay(context, context.getPackageName());
	}

	public static void openInstagramProfile(Context context) {
		RCAppUtils.startInstagramUserProfile(context, "example_profile");
	}

	public static void openGooglePlayPage(Context context) {
		RCAppUtils.searchAppInGooglePlay(context, context.getPackageName());
	}

	/** The paid version's page: the remove-ads screen. */
	public static void openVipPage(Context context) {
		context.startActivity(new Intent(context, RemoveAdActivity.class));
	}

	public static void sendBuyAdBroadcast(Context context) {
		// The restore-purchase menu event is logged before the broadcast goes out, and the tag
		// extra is fixed at 0.
		HomeLogger.logMenuRestorePurchase(context);
		Intent intent = new Intent("intent.nocrop.bkbuy.ad");
		intent.putExtra("tag", 0);
		context.sendBroadcast(intent);
	}
}
