/*
 * Handles the message LoadAppsTask posts (what 10011, obj a list of AndroidApp) and fills the home
 * toolbar's more-app button and the extra card from the first listed app, or from a fixed fallback
 * entry when no suitable app is found. Both click targets get a ToolbarClickListener carrying the
 * app name, package and a store URL built with "home". The red-point icon then follows RemindPrefs
 * for the chosen package.
 */
package com.nordetix.nocrop.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nordetix.apps.bean.AndroidApp;
import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.nocrop.AppConfig;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.analytics.HomeAdDisplayLogger;
import com.nordetix.nocrop.bean.CharArray;
import com.nordetix.nocrop.prefs.RemindPrefs;

import java.util.List;

class AppListHandler extends Handler {
    final MainActivity activity;

    AppListHandler(final MainActivity activity1) {
        super();
        this.activity = activity1;
    }

    @Override
    public void handleMessage(final Message message) {
        super.handleMessage(message);
        AndroidApp app;

        if (message.what == 10011) {
            // Unchecked cast: obj must be a non-null list or size() throws.
            final List<AndroidApp> list = (List<AndroidApp>) message.obj;
            app = null;

            // An empty list leaves app null, which selects the fallback entry.
            if (0 < list.size()) {
                app = list.get(0);

                // If the first app is the fallback package, app becomes null whether or not it is
                // installed: uninstalled through this branch, installed through the next. Any
                // other installed first app is also dropped. Since LoadAppsTask moves installed
                // apps to the end, an installed first entry means every listed app is installed.
                if (app.getPackageName().equals("com.nordetix.pipcollage") && !RCAppUtils.isApplicationInstalled(activity, "com.nordetix.pipcollage")) {
                    app = null;
                } else if (RCAppUtils.isApplicationInstalled(activity, app.getPackageName())) {
                    app = null;
                }
            }

            String packageName;

            // packageName is used only for the red-point lookup below.
            if (app == null) {
                packageName = "com.nordetix.pipcollage";
            } else {
                packageName = app.getPackageName();
            }

            if (app == null) {
                activity.recommendHeader.findViewById(R.id.img_toolbar_more_app).setOnClickListener(
                    new ToolbarClickListener(activity, "PIP", "com.nordetix.pipcollage", AppConfig.buildPlayStoreUrl("com.nordetix.pipcollage", "home")));
                activity.extraCardImage.setOnClickListener(
                    new ToolbarClickListener(activity, "PIP", "com.nordetix.pipcollage", AppConfig.buildPlayStoreUrl("com.nordetix.pipcollage", "home")));
                activity.extraCardTitle.setText("PIP");
                activity.extraCardImage.setImageResource(R.drawable.icon_pip_collage);
            } else {
                activity.recommendHeader.findViewById(R.id.img_toolbar_more_app).setOnClickListener(
                    new ToolbarClickListener(activity, app.getAppName(), app.getPackageName(), AppConfig.buildPlayStoreUrl(app.getPackageName(), "home")));
                activity.extraCardImage.setOnClickListener(new ToolbarClickListener(activity, app.getAppName(), app.getPackageName(), AppConfig.buildPlayStoreUrl(app.getPackageName(), "home")));
                activity.extraCardTitle.setText(CharArray.getLength(app.getAppName(), 8).getSubString());
                // The remote icon is loaded by imageLoader with the activity's displayOptions, and
                // a display is logged only for a listed app, never for the fallback.
                activity.imageLoader.displayImage(app.getIconUrl(), activity.extraCardImage, activity.displayOptions);
                HomeAdDisplayLogger.logAdDisplay(activity, app.getPackageName());
            }

            // ToolbarClickListener stores false for a package once it is clicked, so the icon
            // shows only until the user taps that entry.
            if (RemindPrefs.isRedPointClicked(activity, packageName)) {
                activity.extraCardIcon.setVisibility(View.VISIBLE);
            } else {
                activity.extraCardIcon.setVisibility(View.INVISIBLE);
            }
        }
    }
}
