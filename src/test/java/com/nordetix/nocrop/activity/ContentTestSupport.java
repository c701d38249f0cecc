/*
 * Resets, by reflection, the static field named instance on each listed font and download class to
 * null and deletes the fonts database file, so the next access builds fresh objects against the
 * current application.
 */
package com.nordetix.nocrop.activity;

import com.nordetix.nocrop.db.DatabaseHelper;
import com.nordetix.nocrop.manager.FontGalleryManager;
import com.nordetix.nocrop.manager.FontManager;
import com.nordetix.nocrop.manager.FontRepository;
import com.nordetix.nocrop.manager.MDownloadKeeping;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Drops the process-wide font singletons and the fonts database, which outlive a test's
 * application under Robolectric.
 */
final class ContentTestSupport {

    static void resetFontState() throws Exception {
        for (Class<?> type : new Class<?>[] {DatabaseHelper.class, FontGalleryManager.class, FontManager.class,
                FontRepository.class, MDownloadKeeping.class}) {
            // getDeclaredField throws NoSuchFieldException for a class without such a field, which
            // fails the caller.
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        RuntimeEnvironment.getApplication().deleteDatabase("nocrop_fonts.db");
    }
}
