/*
 * Fills one native ad slot by asking AdMob and Facebook at the same time and letting Facebook win.
 * load() starts an AdMob express request on the given view and a Facebook NativeAd request into a
 * newly inflated layout; both listeners read and write this object's package fields. If Facebook
 * loads, the AdMob view is hidden and the Facebook layout is shown; if only AdMob loads, its view
 * is shown. Request, impression and click counts go to home or share analytics, depending on which
 * constant the IDs are.
 */
package com.nordetix.adnew.nativead;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.nordetix.adnew.R;
import com.nordetix.adnew.analytics.AnalyticsConstants;
import com.nordetix.adnew.analytics.HomeNativeAnalytics;
import com.nordetix.adnew.analytics.ShareNativeAnalytics;
import com.nordetix.adnew.callback.NativeAdCallback;

public class NativeAdLoader {

    Activity activity;
    String placementId;
    AdChoicesView choicesView;
    /**
     * The current Facebook ad. It is replaced on each loadFacebook, and FacebookAdListener ignores
     * loads from any earlier instance.
     */
    NativeAd nativeAd;
    String admobUnitId;
    LinearLayout container;
    NativeExpressAdView adView;
    /**
     * Set by FacebookAdListener after a bound load; AdmobListener reads it to keep the AdMob view
     * hidden.
     */
    boolean facebookLoaded;
    static String logTag = "Ad";
    /**
     * The inflated native_ad1 layout, which is the view the Facebook ad is bound into.
     */
    RelativeLayout adContainer;

    /**
     * Optional; both listeners check it for null before calling it.
     */
    NativeAdCallback callback;

    public NativeAdLoader(Activity activity, String placementId, String admobUnitId, LinearLayout container, NativeExpressAdView adView) {
        this.activity = activity;
        this.placementId = placementId;
        this.admobUnitId = admobUnitId;
        this.container = container;
        this.adView = adView;
    }

    /**
     * AdMob is asked first, so its view may show while Facebook is still loading; a later Facebook
     * load then hides it.
     */
    public void load() {
        loadAdmob();
        loadFacebook();
    }

    private void loadAdmob() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        if (admobUnitId == AnalyticsConstants.ADMOB_HOME_NATIVE) {
            HomeNativeAnalytics.trackAdmobRequest(activity);
        } else if (admobUnitId == AnalyticsConstants.ADMOB_SHARE_NATIVE) {
            ShareNativeAnalytics.trackAdmobRequest(activity);
        }
        adView.setAdListener(new AdmobListener(this));
    }

    private void loadFacebook() {

        // A new layout is inflated on each call, so a repeated load binds into fresh views.
        adContainer = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.native_ad1, null);
        // Kept hidden until FacebookAdListener binds content, so an empty layout is never visible.
        container.setVisibility(View.GONE);
        container.removeAllViews();
        container.addView(adContainer);


        // The old ad is destroyed before it is replaced; it no longer matches nativeAd, so its
        // listener would not bind it anyway.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = new NativeAd(activity, placementId);
        nativeAd.setAdListener(new FacebookAdListener(this));
        // MediaCacheFlag.ALL asks the SDK to cache the icon and media before reporting a load.
        nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
        if (placementId == AnalyticsConstants.FACEBOOK_HOME_NATIVE) {
            HomeNativeAnalytics.trackFbRequest(activity);
        } else if (placementId == AnalyticsConstants.FACEBOOK_SHARE_NATIVE) {
            ShareNativeAnalytics.trackFbRequest(activity);
        }

    }


    /**
     * Copies a loaded NativeAd's text, icon and media into adUnit through the layout's view IDs,
     * sizes the media view, and registers adUnit for clicks. adUnit must contain every ID used
     * here.
     */
    public static void bindNativeAd(NativeAd nativeAd, View adUnit, final Context context) {
        ImageView nativeAdIcon = (ImageView) adUnit.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adUnit.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = (TextView) adUnit.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = (MediaView) adUnit.findViewById(R.id.native_ad_media);
        // Autoplay follows the global AdSettings values.
        nativeAdMedia.setAutoplay(AdSettings.isVideoAutoplay());
        nativeAdMedia.setAutoplayOnMobile(AdSettings.isVideoAutoplayOnMobile());
        Button nativeAdCallToAction = (Button) adUnit.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(View.VISIBLE);

        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);


        NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();
        int width = adCoverImage.getWidth();
        int height = adCoverImage.getHeight();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        int viewWidth;
        // Before the first layout pass the unit is 0 wide, so the screen width is used instead.
        if (adUnit.getWidth() > 0) {
            viewWidth = adUnit.getWidth();
        } else {
            viewWidth = metrics.widthPixels;
        }
        // The height keeps the cover image's aspect ratio. A 1200x628 cover in a view 1080 wide
        // gives 1080 / 1200 * 628 = 565.2, cut to 565.
        int viewHeight = (int) ((double) viewWidth / width * height);
        // The height is capped at a third of the screen height. On a 1920-pixel screen the cap is
        // 640, so a 1000x1000 cover at width 1080 gets 640 instead of 1080.
        viewHeight = Math.min(viewHeight, metrics.heightPixels / 3);

        nativeAdMedia.setLayoutParams(new RelativeLayout.LayoutParams(viewWidth, viewHeight));


        nativeAdMedia.setNativeAd(nativeAd);

        // The whole unit is registered, so a tap anywhere in it counts as an ad click.
        nativeAd.registerViewForInteraction(adUnit);
    }
}
