/*
 * Process-wide singleton that holds the font list and a cache of Typefaces keyed by font file
 * path. loadFontList starts a FontListLoadTask when no list is held, and that task stores the list
 * and calls loadMissingTypefaces. loadMissingTypefaces queues a FontFileLoadRunnable on
 * BackgroundExecutor for each font not yet cached, and each runnable puts its result back through
 * putTypeface. The list and cache accessors are synchronized because those runnables write from
 * background threads.
 */
package com.nordetix.nocrop.manager;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;

import com.nordetix.nocrop.NoCropApplication;
import com.nordetix.nocrop.bean.FontBean;
import com.nordetix.nocrop.bean.FontList;
import com.nordetix.nocrop.utils.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FontManager {
    private static FontManager instance;
    Context context;

    private String[] fontFileNames = {"cooper_becker_poster_black.ttf", "FUTURAN.TTF",
            "YanoneKaffeesatz-Regular.otf", "MarketingScript.ttf", "one_trick_pony_tt.ttf",
            "carbontype.ttf", "kulminoituva.ttf", "sweet_hearts_tt.ttf", "YAKITORI.TTF"};
    private FontList fontList;
    private HashMap<String, Typeface> typefaces = new HashMap<>();

    private FontManager() {
        // Uses the application context, so the singleton does not keep an Activity alive.
        context = NoCropApplication.getInstance().getApplicationContext();
    }

    public final static synchronized FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    public synchronized FontList getFontList() {
        return fontList;
    }

    public synchronized void clearFontList() {
        fontList = null;
    }

    public synchronized void setFontList(FontList fontList) {
        this.fontList = fontList;
    }

    public synchronized Map<String, Typeface> getTypefaces() {
        // Returns the live map, not a copy, so changes to it are changes to the cache.
        return typefaces;
    }

    private synchronized Typeface getCachedTypeface(String fileName) {
        Map<String, Typeface> typefaces = getTypefaces();
        return typefaces == null ? null : typefaces.get(fileName);
    }

    public synchronized void putTypeface(String fileName, Typeface typeface) {
        typefaces.put(fileName, typeface);
    }

    public void loadFontList() {
        // Skips the load when a list is already held. Calls made while a task is still running
        // each start another task.
        if (fontList == null) {
            new FontListLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    final void loadMissingTypefaces() {
        FontList fontList = getFontList();
        if (fontList != null) {
            ArrayList<FontBean> list = fontList.getList();
            if (list != null) {
                int n = list.size();
                BackgroundExecutor executor = BackgroundExecutor.getInstance();
                for (int i = 0; i < n; i++) {
                    FontBean bean = list.get(i);
                    String fontFileName = bean.getFilePath();
                    Typeface cachedTypeface = getCachedTypeface(fontFileName);
                    // A font that is already cached is skipped, but one whose load is still queued
                    // is not. Repeated calls can therefore queue the same file more than once.
                    if (cachedTypeface != null) continue;
                    executor.execute(new FontFileLoadRunnable(this, fontFileName));
                }
            }
        }
    }

    public Typeface getTypeface(String fileName) {
        return getCachedTypeface(fileName);
    }

    /**
     * Returns null when Typeface.createFromFile throws a RuntimeException, and callers treat null
     * as not loaded.
     */
    public static Typeface createTypeface(Context context, String fontPath) {
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromFile(fontPath);
        } catch (RuntimeException re) {
        }
        return typeface;
    }
}
