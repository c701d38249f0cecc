/*
 * Click handler for MainActivity's home buttons and promoted-app targets. Built with an action id,
 * it handles the camera, gallery and collage buttons. Built with app details, actionId stays 0, so
 * the default branch opens the app with the stored URL and package. A promoted-app click also logs
 * the click, clears its red point and hides the card's icon.
 */
package com.nordetix.nocrop.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.nordetix.album.activity.ImagePickActivity;
import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.analytics.HomeAdClickLogger;
import com.nordetix.nocrop.analytics.HomeLogger;
import com.nordetix.nocrop.jigsaw.activity.JigsawPickActivity;
import com.nordetix.nocrop.prefs.RemindPrefs;

class ToolbarClickListener implements View.OnClickListener {
    final MainActivity activity;
    private int actionId;
    private String packageName;
    private String appName;
    private String url;

    /**
     * This constructor leaves packageName null, so an id outside the three cases does nothing in
     * the default branch.
     */
    public ToolbarClickListener(final MainActivity activity1, final int actionId1) {
        super();
        this.activity = activity1;
        this.actionId = actionId1;
    }

    public ToolbarClickListener(final MainActivity activity1, String appName, String packageName, String url) {
        super();
        this.activity = activity1;
        this.packageName = packageName;
        this.appName = appName;
        this.url = url;
    }

    @Override
    public void onClick(final View v) {
        // Resource ids are never 0, so the app-detail constructor always reaches the default
        // branch.
        switch (actionId) {
            case R.id.btn_menu_bar_camera:
                HomeLogger.logCameraBestMe(activity);
                activity.pickerWidget.show(activity.pickCallback);
                break;
            case R.id.btn_menu_bar_gallery:
                HomeLogger.logGallery(activity);
                final Intent intent = new Intent(activity, ImagePickActivity.class);
                // Names CustomActivity as the target activity in the picker's extra.
                intent.putExtra("param_key_target_activity_name", CustomActivity.class.getName());
                activity.startActivity(intent);
                break;
            case R.id.btn_menu_bar_collage:
                HomeLogger.logCollage(activity);
                final Intent collageIntent = new Intent(activity, JigsawPickActivity.class);
                activity.startActivity(collageIntent);
                break;
            default:
                if (!TextUtils.isEmpty(packageName)) {
                    HomeAdClickLogger.logAdClick(activity, packageName);
                    // Storing false makes AppListHandler's isRedPointClicked check return false,
                    // so the icon also stays hidden on later refreshes.
                    RemindPrefs.setRedPointClicked(activity, packageName, false);
                    activity.extraCardIcon.setVisibility(View.INVISIBLE);
                    RCAppUtils.startApplicationByDownloadUrl(activity, url, packageName);
                }
                break;
        }
    }
}
