/*
 * Rotates a set of AdViews, ranked by priority, through one container. init builds one AdView per
 * unit ID, with the first ID highest, and requests each at once; BannerAdListener reports loads
 * back through showIfHigherPriority. bind records the container and shows the highest-priority
 * loaded banner, and a later load of a higher-priority banner replaces it. At most one banner,
 * activeBanner, is attached at a time, and every banner taken off screen is re-requested. The
 * listeners share the handler for their timeouts.
 */
package com.nordetix.advertisementlibrary;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class BannerManager {

    private Context appContext;
    private boolean initialized = false;
    /**
     * List order is priority order: index 0 is highest, as used by showIfHigherPriority and
     * priorityLabel.
     */
    private ArrayList<BannerAdListener> banners = new ArrayList<>();
    /**
     * Null while unbound; loads then only update state and nothing is attached.
     */
    private ViewGroup container;
    private BannerAdListener activeBanner;
    /**
     * new Handler() binds to the Looper of the thread that constructs it, so this object must be
     * created on a thread that has one.
     */
    Handler handler = new Handler();

    public void init(Context context, AdSize adSize, String... unitIds) {
        // Stored on every call, but AdViews are built only on the first.
        appContext = context.getApplicationContext();
        // Later calls add no banners, so any unit IDs and size passed after the first call are
        // ignored.
        if (!initialized) {
            for (String unitId : unitIds) {
                addBanner(appContext, unitId, adSize, 0);
            }
            initialized = true;
        }
    }

    private void addBanner(Context context, String unitId, AdSize size, long delay) {
        AdView adView = new AdView(context);
        adView.setAdSize(size);
        adView.setAdUnitId(unitId);
        BannerAdListener listener = new BannerAdListener(this, adView);
        banners.add(listener);
        adView.setAdListener(listener);
        // A nonzero delay posts a BannerRequestTask instead of requesting now; init always passes
        // 0.
        if (delay != 0) {
            handler.postDelayed(new BannerRequestTask(this, listener), delay);
        } else {
            requestAd(listener);
        }

    }

    void requestAd(BannerAdListener listener) {
        listener.requestAd();
    }

    /**
     * Called when a banner loads. With the banner at index 1 (Mid) active, a load at index 0 gives
     * p2 = 0 < p1 = 1 and takes its place, while a load at index 2 does not. With nothing active,
     * the loaded banner is shown.
     */
    void showIfHigherPriority(BannerAdListener listener) {
        if (container != null) {
            if (activeBanner != null) {
                int p1 = banners.indexOf(activeBanner); //high priority index is less
                int p2 = banners.indexOf(listener);
                if (p2 < p1) {
                    AdLogger.logDebug("RCBanner", "now display ad " + priorityLabel(listener));
                    showBanner(listener);
                }
            } else {
                showBanner(listener);
            }
        }
    }

    public void bind(ViewGroup container) {
        // Resets every request count and requests each unloaded banner before anything is shown.
        requestMissing();
        this.container = container;
        // Shows the first loaded banner in priority order, at most one.
        for (BannerAdListener banner : banners) {
            if (banner.isLoaded()) {
                AdLogger.logDebug("RCBanner", "now display ad  " + priorityLabel(banner));
                showBanner(banner);
                break;
            }
        }
        AdLogger.logDebug("RCBanner", "binded banner");
    }

    public boolean hasLoadedBanner() {
        for (BannerAdListener listener : banners) {
            if (listener.isLoaded()) {
                return true;
            }
        }
        return false;
    }

    public void refresh() {
        requestMissing();
    }

    private void requestMissing() {
        for (BannerAdListener banner : banners) {
            banner.resetFailures();
            if (!banner.isLoaded()) {
                banner.requestAd();
            }
        }
    }

    /**
     * Detaching the previous banner also resets and re-requests it. The new AdView is taken out of
     * any old parent first, because a view that has a parent cannot be added to another.
     */
    private void showBanner(BannerAdListener banner) {
        if (activeBanner != null) {
            // Passing a null container to detachBanner removes the banner from whatever parent it
            // has.
            detachBanner(null, activeBanner);
        }
        // Removal failures are printed and ignored so that the new banner still attaches.
        try {
            if (banner.adView.getParent() != null) {
                ((ViewGroup) banner.adView.getParent()).removeView(banner.adView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activeBanner = banner;
        if (container != null) {
            container.addView(banner.getAdView());
        }
    }

    /**
     * Takes every banner out of this container, then forgets the container and the active banner,
     * so later loads attach nothing until bind is called.
     */
    public void unbind(ViewGroup container) {
        detachFrom(container);
        activeBanner = null;
        this.container = null;
        AdLogger.logDebug("RCBanner", "all banner detached");
    }

    private void detachFrom(ViewGroup container) {
        for (BannerAdListener banner : banners) {
            detachBanner(container, banner);
        }
    }

    /**
     * Removes the AdView only if it sits in container, or in any parent when container is null.
     * Each removal resets the banner's request count and asks for a fresh ad to show next.
     */
    private void detachBanner(ViewGroup container, BannerAdListener banner) {
        AdView adView = banner.getAdView();
        if (adView.getParent() != null) {
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent == container || container == null) {
                parent.removeView(adView);
                banner.resetFailures();
                requestAd(banner);
            }
        }
    }

    /**
     * Gives a name for a banner's index in log lines: 0 is High, 1 Mid and 2 Low. Anything else,
     * including -1 for a listener that is not in the list, is "Unknow".
     */
    final String priorityLabel(BannerAdListener listener) {
        String label;
        int index = banners.indexOf(listener);
        switch (index) {
            case 0:
                label = "High";
                break;
            case 1:
                label = "Mid";
                break;
            case 2:
                label = "Low";
                break;
            default:
                label = "Unknow";
                break;
        }
        return label;
    }

}
