/*
 * Singleton AdManager that maps location IDs to banner slots in a static SparseArray. Location 1
 * is a SMART_BANNER slot and location 2 a MEDIUM_RECTANGLE slot, each with three unit IDs in
 * priority order. Show and remove calls find the slot from the first non-null placement's location
 * and forward all placements to it, while refreshAll and loadAll visit every slot.
 */
package com.nordetix.advertisementlibrary;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.ads.AdSize;

public class BannerAdManagerImpl implements AdManager {


    private static final BannerAdManagerImpl instance = new BannerAdManagerImpl();
    /**
     * Filled once in the static block; nothing in this class changes it afterwards.
     */
    private static SparseArray<BannerAdApi> banners = new SparseArray<>();

    static {
        // Unit ID order is priority order: the first ID becomes index 0, which the manager treats
        // as highest.
        banners.append(1, createBanner(1, "YOUR_ADMOB_BANNER_UNIT_ID_1", "YOUR_ADMOB_BANNER_UNIT_ID_2", "YOUR_ADMOB_BANNER_UNIT_ID_3"));
        banners.append(2, new BannerAd(2,AdSize.MEDIUM_RECTANGLE,"YOUR_ADMOB_RECTANGLE_UNIT_ID_1", "YOUR_ADMOB_RECTANGLE_UNIT_ID_2", "YOUR_ADMOB_RECTANGLE_UNIT_ID_3"));
    }

    public static BannerAdManagerImpl getInstance() {
        return instance;
    }

    private BannerAdManagerImpl() {
    }

    private static BannerAdApi createBanner(int id, String... unitIds) {
        BannerAdApi bannerAd = new BannerAd(id, unitIds);
        return bannerAd;
    }

    @Override
    public void showAd(AdPlacement... adPlacements) {
        // Only the first non-null placement decides the slot, but the full array, nulls included,
        // is still forwarded. For example, locations [2, 1] go to slot 2, which with two
        // placements picks one at random, possibly the location-1 container.
        int[] ids = placementIds(adPlacements);
        // Null when no placement is non-null, and then nothing is shown.
        if (ids != null) {
            int id = ids[0];
            BannerAdApi bannerAd = banners.get(id);
            if (bannerAd != null) {
                bannerAd.show(adPlacements);
            }

        }
    }

    /**
     * Collects the locations of the non-null placements in order, or returns null when there are
     * none, so callers never see an empty array.
     */
    private int[] placementIds(AdPlacement... adPlacements) {
        int count = 0;
        for (AdPlacement ad : adPlacements) {
            if (ad != null) {
                count++;
            }
        }
        int[] ids = null;
        if (count > 0) {
            ids = new int[count];
            int i = 0;
            for (AdPlacement ad : adPlacements) {
                if (ad != null) {
                    ids[i++] = ad.location;
                }
            }
        }
        return ids;
    }

    @Override
    public boolean isLoaded(int id) {
        BannerAdApi banner = banners.get(id);
        // An unknown ID reports false rather than throwing.
        return banner != null && banner.isLoaded();
    }

    @Override
    public void removeAd(AdPlacement... adPlacements) {
        int[] ids = placementIds(adPlacements);
        if (ids != null) {
            int id = ids[0];
            BannerAdApi bannerAd = banners.get(id);
            if (bannerAd != null) {
                bannerAd.remove(adPlacements);
            }
        }
    }

    @Override
    public void refreshAll() {
        int size = banners.size();
        for (int i = 0; i < size; i++) {
            // keyAt walks the keys in ascending order, so slot 1 is handled before slot 2.
            int id = banners.keyAt(i);
            banners.get(id).refresh();
        }
    }

    @Override
    public void loadAll(Context context, int priority) {
        int size = banners.size();
        for (int i = 0; i < size; i++) {
            int id = banners.keyAt(i);
            // Each slot builds its AdViews only on its first load; later calls just store the
            // context again.
            banners.get(id).load(context);
        }
    }
}
