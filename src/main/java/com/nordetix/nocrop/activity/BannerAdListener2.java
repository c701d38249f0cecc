/*
 * Reacts to a finished ad load on the editing screen. It flags the activity as having a pending
 * change, sizes the menu image to the screen width minus 30 dp at half that height, and binds the
 * ad's views into menuDivider. For AppInstallAdInfo ads it also relabels the ads button with the
 * download text.
 */
package com.nordetix.nocrop.activity;

import android.view.ViewGroup;
import android.widget.Button;

import com.nordetix.ad.bean.AppInstallAdInfo;
import com.nordetix.ad.bean.BaseAdInfo;
import com.nordetix.ad.listener.AdLoadListener;
import com.nordetix.nocrop.utils.DisplayUtils;

class BannerAdListener2 extends AdLoadListener {
    final CustomActivity activity;

    BannerAdListener2(CustomActivity customactivity) {
        activity = customactivity;
    }

    @Override
    public void onAdLoaded(BaseAdInfo n1) {
        super.onAdLoaded(n1);
        try {
            activity.hasPendingChange = true;
            Button button = (Button) activity.findViewById(com.nordetix.nocrop.R.id.btn_ads);
            // If dpToPx returns 90, a 1080 px wide screen gives width 990 and height (int)(0.5 *
            // 990) = 495.
            int i = activity.getResources().getDisplayMetrics().widthPixels
                    - DisplayUtils.dpToPx(activity, 30);
            ViewGroup.LayoutParams layoutparams = activity.menuImage
                    .getLayoutParams();
            layoutparams.width = i;
            layoutparams.height = (int) (0.5F * (float) i);
            activity.menuImage.setLayoutParams(layoutparams);
            n1.bindView(activity.menuDivider);
            if (n1 instanceof AppInstallAdInfo)
                button.setText(activity.getResources().getString(
                        com.nordetix.nocrop.R.string.btn_download));
        } catch (Exception exception) {
            // Any failure, such as a missing view or a cast error on the button, is only printed.
            // The steps after the failing one are then skipped.
            exception.printStackTrace();
        }
    }
}
