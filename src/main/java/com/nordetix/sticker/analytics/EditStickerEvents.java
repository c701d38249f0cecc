/*
 * Sends sticker-editor usage events to Umeng analytics: each public method passes a fixed label to
 * one private helper, which records it under the shared "STICKER" event id.
 */
package com.nordetix.sticker.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class EditStickerEvents {
    private static void sendStickerEvent(Context ctx, String name) {
        MobclickAgent.onEvent(ctx, "STICKER", name);
    }

    public static void trackStoreOpen(final Context ctx) {
        sendStickerEvent(ctx, "edit_sticker_store");
    }

    public static void trackEmojiOpen(final Context ctx) {
        sendStickerEvent(ctx, "edit_sticker_emoji");
    }

    /**
     * Uses its own label so this emoji entry is counted apart from trackEmojiOpen.
     */
    public static void trackEmojiOpenAlt(final Context ctx) {
        sendStickerEvent(ctx, "edit_sticker_emoji1");
    }

    public static void trackTagOpen(final Context ctx) {
        sendStickerEvent(ctx, "edit_sticker_tag");
    }
}
