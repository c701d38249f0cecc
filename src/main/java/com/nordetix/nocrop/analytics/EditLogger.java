/*
 * Records photo-editing actions under the Edit category, sending each one twice. Google Analytics
 * receives it through GaTracker, with the event text as both action and label. Umeng receives it
 * with Edit as the event id and the text as its label. Most methods send a fixed text; a few
 * append an index or name supplied by the caller.
 */
package com.nordetix.nocrop.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class EditLogger {

    // all this events belongs to "Edit" category
    private static void logEvent(Context context, String event) {
        // GaTracker casts the application context to NoCropApplication, so the context must belong
        // to this app; a null context throws there.
        GaTracker.sendEvent(context, "Edit", event, event);
        MobclickAgent.onEvent(context, "Edit", event);
    }

    public static void logEditOriginal(Context context) {
        logEvent(context, "edit_original");
    }

    public static void logEditInstagram(Context context) {
        logEvent(context, "edit_instagram");
    }

    public static void logEditLayoutRotate(Context context) {
        logEvent(context, "edit_layout_rotate");
    }

    public static void logEditLayoutHorizontal(Context context) {
        logEvent(context, "edit_layout_horizontal");
    }

    public static void logEditLayoutVertical(Context context) {
        logEvent(context, "edit_layout_vertical");
    }

    public static void logEditLayoutCrop(Context context) {
        logEvent(context, "edit_layout_crop");
    }

    public static void logEditLightFilter(Context context) {
        logEvent(context, "edit_light_filter");
    }

    /**
     * For index 3 the event text is edit_filter_3.
     */
    public static void logEditFilter(Context context, int index) {
        StringBuilder sb = new StringBuilder();
        sb.append("edit_filter_").append(index);
        logEvent(context, sb.toString());
    }

    public static void logEditBackgroundNone(Context context) {
        logEvent(context, " edit_background_none");
    }

    public static void logEditBackgroundColor(Context context) {
        logEvent(context, " edit_background_color");
    }

    /**
     * No separator comes before the index, so category 2 yields edit_background_category2.
     */
    public static void logEditBackgroundCategory(Context context, int categoryIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append("edit_background_category").append(categoryIndex);
        logEvent(context, sb.toString());
    }

    /**
     * The item number follows an underscore, so category 2, item 5 yields
     * edit_background_category2_5.
     */
    public static void logEditBackgroundSubcategory(Context context, int categoryIndex, int itemIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append("edit_background_category").append(categoryIndex)
        .append("_").append(itemIndex);
        logEvent(context, sb.toString());
    }

    public static void logEditText(Context context) {
        logEvent(context, "edit_text");
    }

    public static void logEditTextDone(Context context) {
        logEvent(context, "edit_text_done");
    }

    public static void logEditSticker(Context context) {
        logEvent(context, "edit_sticker");
    }

    public static void logEditEffects(Context context) {
        logEvent(context, "edit_effects");
    }

    public static void logEditBackgroundPhoto(Context context) {
        logEvent(context, "edit_background_photo");
    }
    
    /**
     * Sends the same text as logEditBackgroundPhoto, so reports cannot tell the two calls apart.
     */
    public static void logEditBackgroundPhotoAlt(Context context) {
        logEvent(context, "edit_background_photo");
    }

    public static void logEditBackgroundPhotoBlur(Context context) {
        logEvent(context, "edit_background_photo_blur");
    }

    public static void logEditBackgroundPhotoMosaic(Context context) {
        logEvent(context, "edit_background_photo_mosaic");
    }

    /**
     * The name is appended as given; for example, a name of warm gives edit_light_filter_warm.
     */
    public static void logEditLightFilterPreset(Context context, String name) {
        logEvent(context, "edit_light_filter_" + name);
    }

    public static void logEditEffectsBrightness(Context context) {
        logEvent(context, "edit_effects_brightness");
    }

    public static void logEditEffectsContrast(Context context) {
        logEvent(context, "edit_effects_contrast");
    }

    public static void logEditEffectsSaturation(Context context) {
        logEvent(context, "edit_effects_saturation");
    }

    public static void logEditEffectsTemperature(Context context) {
        logEvent(context, "edit_effects_temperature");
    }

    public static void logEditEffectsSharpen(Context context) {
        logEvent(context, "edit_effects_sharpen");
    }

}
