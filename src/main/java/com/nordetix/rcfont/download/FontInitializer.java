/*
 * Installs two bundled text-sticker font packs. initFonts checks storage, a saved version and the
 * first pack's folder, then starts an InitThread. That thread copies the assets under
 * TEXT_UNZIP_DIR, records both fonts in FontStickerDatabase, saves version 1 and clears the
 * initializing flag. The version check is skipped while a copy runs, but the folder check can
 * start a copy even after version 1 is saved, for example once the files have been deleted.
 */
package com.nordetix.rcfont.download;

import android.content.Context;

import com.nordetix.rcfont.AppPaths;
import com.nordetix.rcfont.bean.FontBean;
import com.nordetix.rcfont.database.FontStickerDatabase;

import java.io.File;

public class FontInitializer {

    /**
     * Each getInstance call overwrites this context, and registerFont uses it to open the
     * database, so it must hold a usable context before a copy runs.
     */
    private static Context appContext;

    private static final FontInitializer INSTANCE = new FontInitializer();

    private FontInitializer() {
    }

    private boolean initializing = false;

    public static final FontInitializer getInstance(Context context) {
        appContext = context;
        return INSTANCE;
    }

    // Copies the bundled fonts when they were never installed or their folder is missing.
    public synchronized void initFonts(Context context) {
        if (FileChecker.isStorageAvailable() && (needsInit(context) || FileChecker.isMissing(new File(AppPaths.TEXT_UNZIP_DIR + "/text_sticker_01/")))) {
            startInitThread(context.getApplicationContext());
        }
    }

    synchronized void setInitializing(boolean initializing) {
        this.initializing = initializing;
    }

    private void startInitThread(Context context) {
        // The flag is set on the caller's thread before the thread starts, so a call to initFonts
        // right after this already sees it.
        setInitializing(true);
        new InitThread(this, context).start();
    }

    private boolean needsInit(Context context) {
        return getInitedVersion(context) < 1 && !initializing;
    }

    private int getInitedVersion(Context context) {
        return AppPrefs.getInt(context, "app_init", "font_inited_version", 0);
    }

    final void markInited(Context context) {
        AppPrefs.putInt(context, "app_init", "font_inited_version", 1);
    }

    final void copyBundledFonts(Context context) {
        FileUtils.copyAssets(context, "text_sticker_01", AppPaths.TEXT_UNZIP_DIR + "/text_sticker_01/");
        FileUtils.copyAssets(context, "text_sticker_02", AppPaths.TEXT_UNZIP_DIR + "/text_sticker_02/");
        registerFont(-1, "bestwishes", "text_sticker_01");
        registerFont(-2, "loveyou", "text_sticker_02");
    }

    private void registerFont(int id, String unZipName, String folderName) {
        FontBean fontBean1 = new FontBean();
        fontBean1.setId(id);
        fontBean1.setUnZipName(unZipName);
        fontBean1.setLocal(true);
        // For id -1 this gives TEXT_UNZIP_DIR/text_sticker_01/font_info.config.
        fontBean1.setConfigPath(AppPaths.TEXT_UNZIP_DIR + File.separator + folderName + File.separator + "font_info.config");
        FontStickerDatabase.getFontStickerDatabase(appContext).saveFont(fontBean1);
    }

}
