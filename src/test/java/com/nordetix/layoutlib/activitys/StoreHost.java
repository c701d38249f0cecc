/*
 * Sets the shared layout config to the mirror providers, named by class, with event name "Mirror"
 * and download type 0. Tests call it before building activities, and tests that change the config
 * call it again to restore these settings.
 */
package com.nordetix.layoutlib.activitys;

import android.content.Context;

import com.nordetix.layoutlib.LayoutLibManager;
import com.nordetix.layoutlib.manager.LayoutConfigBuilder;

/**
 * Configures the store the way the mirror library does (its providers by class name).
 */
class StoreHost {
    /**
     * This is the package prefix of the four provider classes; the trailing dot lets each simple
     * class name be appended directly.
     */
    static final String PACKAGE = "com.example.rcplatform.library_mirror.layoutConfig.";

    static void configureMirror(Context context) {
        LayoutLibManager.setLayoutConfig(context, new LayoutConfigBuilder(context)
                .setCategoryClassName(PACKAGE + "PipConfig")
                .setMianClassName(PACKAGE + "WallpaperConfig")
                .setDownloadClassName(PACKAGE + "MirrorLauncher")
                .setPhotoShowClassName(PACKAGE + "ThemeConfig")
                .setEventName("Mirror")
                .setDownloadType(0)
                .build());
    }
}
