/*
 * Startup work for MainActivity: initializes the layout library, then creates the font directories
 * before initializing FontAssetManager with the application context.
 */
package com.nordetix.nocrop.activity;

import com.nordetix.layoutlib.LayoutLibManager;
import com.nordetix.nocrop.manager.FontAssetManager;

class StartupRunnable implements Runnable {
    final MainActivity activity;

    StartupRunnable(final MainActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void run() {
        LayoutLibManager.init2(activity);
        FontAssetManager.getInstance().createFontDirectories();
        FontAssetManager.getInstance().init(activity.getApplicationContext());
    }
}
