package com.nordetix.sticker.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the store remembers for one type: the highest category id already shown and when the list
 * was last loaded.
 */
public class StickerDataStore {
    private final int type;

    public StickerDataStore(int type) {
        this.type = type;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("sticker_store_" + type, Context.MODE_PRIVATE);
    }

    public int getMaxShownId(Context context) {
        return prefs(context).getInt("max_shown_id", 0);
    }

    public void setMaxShownId(Context context, int id) {
        prefs(context).edit().putInt("max_shown_id", id).apply();
    }

    public void setLastUpdateTime(Context context, long time) {
        prefs(context).edit().putLong("last_update_time", time).apply();
    }
}
