package com.nordetix.advertisementlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.nordetix.nocrop.ad.noadlib.util.AdDisplayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /** The application loads the banners; a screen's slot shows one once it loads, and gives it back on leaving. */
    @Test
    public void bannerSlot_filledWhenLoaded_releasedOnLeaving() {
        FrameLayout slot = new FrameLayout(RuntimeEnvironment.getApplication());
        AdPlacement placement = new AdPlacement(1, slot);
        AdManagerFactory.getAdManager().showAd(placement);
        assertEquals(0, slot.getChildCount());

        firstBannerUnitOf(1).onAdLoaded();
        assertTrue(slot.getChildAt(0) instanceof AdView);

        AdManagerFactory.getAdManager().removeAd(placement);
        assertEquals(0, slot.getChildCount());
    }

    /** Unpaid, leaving a screen asks for an interstitial: with none loaded, every unit is requested. */
    @Test
    public void unpaidLeaving_requestsInterstitials() {
        assertEquals(0, AdDisplayUtil.loadData(RuntimeEnvironment.getApplication()));
        AdManagerFactory.getInterstitialLoader().showAd();

        int requests = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Interstitial")) {
            if (item.msg.startsWith("request ")) {
                requests++;
            }
        }
        assertEquals(5, requests);
    }

    /** The ad network's answer for the first unit of a banner location (the network is not reachable here). */
    private static BannerAdListener firstBannerUnitOf(int location) {
        SparseArray<BannerAdApi> banners = ReflectionHelpers.getStaticField(BannerAdManagerImpl.class, "banners");
        BannerAdHolder holder = ReflectionHelpers.getField(banners.get(location), "holder");
        List<BannerAdListener> units = ReflectionHelpers.getField(holder.manager, "banners");
        return units.get(0);
    }
}
