/*
 * Builds a NativeAdLoader around a fresh container and a hidden AdMob express view, calls load,
 * and drains the main looper. It then checks that the container stays hidden yet holds the native
 * ad layout, and that the AdMob view stays hidden.
 */
package com.nordetix.adnew.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.nordetix.adnew.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {

    /** Neither network fills the share page's slot: the Facebook layout stays hidden and the AdMob view is not shown. */
    @Test
    public void bothNetworksFail_slotStaysHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        NativeExpressAdView adView = new NativeExpressAdView(activity);
        adView.setAdSize(new AdSize(320, 150));
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The view starts GONE, so the final assertion shows that load never made it visible.
        adView.setVisibility(View.GONE);

        new NativeAdLoader(activity, "YOUR_FACEBOOK_PLACEMENT_ID", "ca-app-pub-0000000000000000/0000000000",
                container, adView).load();
        // Draining the main looper runs whatever load posted, so any failure callbacks have
        // finished before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, container.getVisibility());
        // The media view's presence shows the layout was added to the container, even though the
        // container itself stays hidden.
        assertNotNull(container.findViewById(R.id.native_ad_media));
        assertEquals(View.GONE, adView.getVisibility());
    }
}
