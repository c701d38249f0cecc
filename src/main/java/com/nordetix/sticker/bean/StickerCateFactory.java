package com.nordetix.sticker.bean;

import android.util.SparseArray;

import com.nordetix.sticker.data.StickerDataStore;

/**
 * One data store per store type (0 stickers, 1 backgrounds).
 */
public class StickerCateFactory {
    private static final SparseArray<StickerDataStore> stores = new SparseArray<StickerDataStore>();

    public static synchronized StickerDataStore getDataStore(int type) {
        StickerDataStore store = stores.get(type);
        if (store == null) {
            store = new StickerDataStore(type);
            stores.put(type, store);
        }
        return store;
    }
}
