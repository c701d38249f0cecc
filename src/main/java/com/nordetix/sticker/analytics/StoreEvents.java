/*
 * Records store download events with Umeng under the "STORE" event id; trackDownload picks the
 * label by store type and appends the item id.
 */
package com.nordetix.sticker.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class StoreEvents {
    private static void sendStoreEvent(Context ctx, String name) {
        MobclickAgent.onEvent(ctx, "STORE", name);
    }

    private static void trackBackgroundDownload(final Context ctx, int id) {
        sendStoreEvent(ctx, "edit_background_store_download_" + id);
    }

    private static void trackStickerDownload(final Context ctx, int id) {
        sendStoreEvent(ctx, "edit_sticker_store_download" + id);
    }

    // type 1 is the background store, type 0 the sticker store
    public static void trackDownload(final Context ctx, final int type, final int id) {
        // For id 7, type 1 sends "edit_background_store_download_7" and type 0 sends
        // "edit_sticker_store_download7"; any other type sends nothing.
        if (type == 1) {
            trackBackgroundDownload(ctx, id);
        } else if (type == 0) {
            trackStickerDownload(ctx, id);
        }
    }
}
