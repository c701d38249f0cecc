/*
 * One banner slot with a location ID, backed by a BannerAdHolder whose BannerManager owns the
 * AdViews. load creates the views and requests ads; show binds the manager to a placement's
 * container and remove unbinds it; refresh re-requests ads that have not loaded. Given several
 * placements, show picks one container at random by weight.
 */
package com.nordetix.advertisementlibrary;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

import java.util.Random;

public class BannerAd implements BannerAdApi {
    private final BannerAdHolder holder;

    public BannerAd(int id, String... unitIds) {
        this.holder = new BannerAdHolder(id,1,unitIds);
    }


    public BannerAd(int id,AdSize size,String... unitIds) {
        this.holder = new BannerAdHolder(id,1,size,unitIds);
    }

    @Override
    public void load(Context context) {
        holder.load(context);
    }

    @Override
    public boolean isLoaded() {
        return holder.manager.hasLoadedBanner();
    }

    @Override
    public void show(AdPlacement... adPlacements) {
        // A null or empty argument shows nothing.
        if (adPlacements != null && adPlacements.length !=0){
            // With one placement, the container is bound only when its location equals this
            // banner's id; otherwise nothing happens.
            if (adPlacements.length == 1){
                for (AdPlacement adPlacement: adPlacements){
                    if (adPlacement != null && adPlacement.location == holder.id){
                        AdLogger.logDebug("BannerLocation", "attach location = " + holder.id);
                        holder.manager.bind(adPlacement.container);
                        break;
                    }
                }
            }else {
                // With several placements the location is not checked, and any non-null placement
                // may be picked.
                showWeighted(adPlacements);
            }
        }
    }

    /**
     * Picks a placement with probability weight / total over the non-null entries. With three
     * placements of weight 1 the total is 3 and the draw is 1 to 3; a draw of 2 passes the first
     * placement (temp 1) and stops at the second (temp 2).
     */
    private void showWeighted(AdPlacement[] adPlacements) {
        int total = 0;
        for (AdPlacement adPlacement:adPlacements) {
            if (adPlacement != null){
                total += adPlacement.getWeight();
            }
        }
        // All-null input gives a total of 0, and nextInt rejects a bound of 0, so in that case
        // nothing is shown.
        if (total > 0){
            // The +1 moves the draw to 1..total, so the <= test below lands in each weight band
            // exactly once.
            int valueOfPosition = new Random().nextInt(total) + 1;
            AdPlacement target = null;
            int temp = 0;
            for (AdPlacement adPlacement:adPlacements) {
                if (adPlacement == null){
                    continue;
                }
                int w = adPlacement.getWeight();
                temp += w;
                if (valueOfPosition <= temp){
                    target = adPlacement;
                    break;
                }
            }
            if (target != null){
                holder.manager.bind(target.container);
            }
        }
    }

    @Override
    public void remove(AdPlacement... adPlacements) {
        // Only the first placement whose location matches is unbound.
        for (AdPlacement adPlacement: adPlacements){
            if (adPlacement != null && adPlacement.location == holder.id){
                holder.manager.unbind(adPlacement.container);
                break;
            }
        }
    }

    @Override
    public void refresh() {
        holder.manager.refresh();
    }
}
