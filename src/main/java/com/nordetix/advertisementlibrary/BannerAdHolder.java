/*
 * Stores a slot's id, ad size and unit IDs, together with the BannerManager that serves them. load
 * hands the size and unit IDs to that manager, and the order of the unit IDs sets their priority.
 */
package com.nordetix.advertisementlibrary;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public class BannerAdHolder {

    final BannerManager manager;
    final int id;
    final int slots;
    final String[] unitIds;
    final AdSize size;

    public BannerAdHolder(int id,int slots,String... unitIds){
        this.slots = slots;
        this.unitIds = unitIds;
        manager = new BannerManager();
        this.id = id;
        // Without an explicit size, the slot uses SMART_BANNER.
        this.size = AdSize.SMART_BANNER;
    }

    public BannerAdHolder(int id,int slots,AdSize size,String... unitIds){
        this.slots = slots;
        this.unitIds = unitIds;
        manager = new BannerManager();
        this.id = id;
        this.size=size;
    }

    public void load(Context context){
        manager.init(context,size,unitIds);
    }


}
