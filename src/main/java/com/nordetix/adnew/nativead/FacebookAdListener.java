/*
 * Handles Facebook native ad events for one NativeAdLoader, and on load takes the slot from AdMob.
 * It sets facebookLoaded, hides the AdMob view, rebuilds the AdChoices badge, binds the ad into
 * the inflated layout, reveals the container and counts an impression. Clicks are counted by
 * placement ID. Errors are only logged, so the AdMob request started alongside in load() is the
 * way the slot can still fill.
 */
package com.nordetix.adnew.nativead;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.nordetix.adnew.R;
import com.nordetix.adnew.analytics.AnalyticsConstants;
import com.nordetix.adnew.analytics.HomeNativeAnalytics;
import com.nordetix.adnew.analytics.ShareNativeAnalytics;

class FacebookAdListener implements AdListener {
    final NativeAdLoader owner;

    FacebookAdListener(NativeAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("admob", "FaceBookNativeAd failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (owner.placementId == AnalyticsConstants.FACEBOOK_HOME_NATIVE) {
            HomeNativeAnalytics.trackFbClick(owner.activity);
        } else if (owner.placementId == AnalyticsConstants.FACEBOOK_SHARE_NATIVE) {
            ShareNativeAnalytics.trackFbClick(owner.activity);
        }
        Log.e("admob", "FaceBookNativeAd Clicked");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (owner.callback != null) {
            owner.callback.onFacebookLoaded();
        }
        owner.choicesView = null;
        // A NativeAd replaced by a later loadFacebook call may still report. Only the instance the
        // loader currently holds may bind; anything else stops here.
        if (owner.nativeAd == null || owner.nativeAd != ad) {
            return;
        }

        Log.e("admob", "FaceBookNativeAd onAdLoaded");

        // A later AdMob onAdLoaded reads this flag and then keeps its view hidden.
        owner.facebookLoaded = true;

        owner.adView.setVisibility(View.GONE);
        // Releases any earlier registration so bindNativeAd can register the newly inflated
        // layout.
        owner.nativeAd.unregisterView();

        FrameLayout choicesContainer = (FrameLayout) owner.adContainer.findViewById(R.id.facebook_native_ad_choices_container);
        // choicesView was cleared just above, so a new AdChoicesView is made on every load and put
        // first in its container.
        if (owner.choicesView == null) {
            owner.choicesView = new AdChoicesView(owner.activity, owner.nativeAd, true);
            choicesContainer.addView(owner.choicesView, 0);
        }


        // Fills title, body, icon, call to action and media, then registers the unit for clicks.
        NativeAdLoader.bindNativeAd(owner.nativeAd, owner.adContainer, owner.activity);

        // The container was hidden in loadFacebook and is shown only now, once content is bound.
        owner.container.setVisibility(View.VISIBLE);

        if (owner.placementId == AnalyticsConstants.FACEBOOK_HOME_NATIVE) {
            HomeNativeAnalytics.trackFbImpression(owner.activity);
        } else if (owner.placementId == AnalyticsConstants.FACEBOOK_SHARE_NATIVE) {
            ShareNativeAnalytics.trackFbImpression(owner.activity);
        }

        // Attached after binding so that touches on the registered views are logged.
        owner.nativeAd.setOnTouchListener(new AdTouchListener(this));
    }
}
