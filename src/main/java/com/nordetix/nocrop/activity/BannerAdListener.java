/*
 * When a banner ad loads on OperationActivity, sizes menuImageView to a 2:1 box as wide as the
 * screen less 30 dp and binds the ad into the banner layout. For app-install ads it also sets the
 * install button text and empties the media container. Any exception is printed and swallowed,
 * which can leave the layout partly updated.
 */
package com.nordetix.nocrop.activity;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.Button;

import com.nordetix.ad.bean.AppInstallAdInfo;
import com.nordetix.ad.bean.BaseAdInfo;
import com.nordetix.ad.listener.AdLoadListener;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.utils.DisplayUtils;

class BannerAdListener extends AdLoadListener {
    final OperationActivity activity;

    BannerAdListener(final OperationActivity activity1) {
        super();
        this.activity = activity1;
    }

    @Override
    public void onAdLoaded(BaseAdInfo baseAdInfo) {
        super.onAdLoaded(baseAdInfo);

        try {
            final DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            // Example: a 1080 px screen at density 3 gives 1080 - 90 = 990 px wide.
            final int w = dm.widthPixels - DisplayUtils.dpToPx(activity, 30);
            final ViewGroup.LayoutParams params = activity.menuImageView.getLayoutParams();
            params.width = w;
            // The height is half the width, truncated by the int cast: 990 gives 495, and 991 also
            // gives 495.
            params.height = (int) (w * (1.0f / 2));
            activity.menuImageView.setLayoutParams(params);

            baseAdInfo.bindView(activity.findViewById(R.id.layout_ad_banner));

            // Other ad types keep the media container exactly as bindView left it.
            if (baseAdInfo instanceof AppInstallAdInfo) {
                Button btnAdSetup = (Button) activity.findViewById(R.id.btnAdSetup);
                btnAdSetup.setText(activity.getString(R.string.ad_setup));
                ViewGroup ad_media_container = (ViewGroup) activity.findViewById(R.id.layout_ad_banner).findViewById(R.id.ad_media_container);
                ad_media_container.removeAllViews();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
