/*
 * Copies the bundled font files out of the app assets into the external fonts folder once, saving
 * a database record for each. init starts a FontCopyThread only when external storage is mounted,
 * the "font_inited_sqlite" preference is still false and no copy is running. That thread calls
 * copyBuiltInFonts, then markFontInited, then setCopying(false), so the shared copying flag blocks
 * a second start while a copy is under way. createFontDirectories is a separate call that creates
 * the app folders, each with a .nomedia file.
 */
package com.nordetix.nocrop.manager;

import android.content.Context;
import android.content.res.AssetManager;

import com.nordetix.nocrop.AppConfig;
import com.nordetix.nocrop.FontFileNames;
import com.nordetix.nocrop.NoCropApplication;
import com.nordetix.nocrop.bean.FontBean;
import com.nordetix.nocrop.db.DatabaseHelper;
import com.nordetix.nocrop.utils.PrefUtils;
import com.nordetix.nocrop.utils.StorageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * assets file manager
 */
public class FontAssetManager {
    /**
     * True from startCopyThread until the copy thread finishes; shouldCopyFonts reads it under
     * init's lock, and it is written only through the synchronized setCopying.
     */
    private boolean copying;
    private AssetManager assets;
    /**
     * Running counter stored as each saved font record's download time; it only ever increments,
     * so entries copied in one run get 0, 1, 2 and so on.
     */
    private int fontIndex;

    private FontAssetManager() {
        copying = false;
    }

    private static final FontAssetManager INSTANCE = new FontAssetManager();

    synchronized void setCopying(boolean copying) {
        this.copying = copying;
    }

    public final static FontAssetManager getInstance() {
        return INSTANCE;
    }

    /**
     * The copy thread is handed the application context rather than the caller's, so it holds no
     * reference to the caller while it runs.
     */
    public synchronized void init(Context context) {
        if (StorageUtil.isExternalStorageMounted()) {
            if (shouldCopyFonts(context)) {
                assets = context.getAssets();
                startCopyThread(context.getApplicationContext());
            }
        }
    }

    /**
     * Folders that already exist are left as they are; each listed path, AppConfig.tempSourceFile
     * included, is made a directory and given an empty .nomedia file so Android's media scanner
     * skips it.
     */
    public void createFontDirectories() {
        String[] dirs = new String[]{AppConfig.rootDir, AppConfig.nocropDir,
                AppConfig.fontsDir, AppConfig.backgroundsDir,
                AppConfig.tempDir, AppConfig.stickersDir,
                AppConfig.tempSourceFile, AppConfig.filterTempDir};
        for (String dir : dirs) {
            File dirFile = new File(dir);
            ensureDirectory(dirFile);
            createNoMediaFile(dirFile);
        }
    }

    private void ensureDirectory(final File dirFile) {
        if (!(dirFile.exists())) {
            dirFile.mkdirs();
        }
    }

    private void createNoMediaFile(File dirFile) {
        File nomedia = new File(dirFile, ".nomedia");
        if (!nomedia.exists()) {
            try {
                nomedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void startCopyThread(Context context) {
        setCopying(true);
        FontCopyThread copyThread = new FontCopyThread(this, context);
        copyThread.start();
    }

    private boolean isFontInited(Context context) {
        return PrefUtils.getBoolean(
                context, "app_init", "font_inited_sqlite",
                false);
    }

    private boolean shouldCopyFonts(Context context) {
        return !isFontInited(context) && !copying;
    }

    final void markFontInited(Context context) {
        PrefUtils.putBoolean(context, "app_init",
                "font_inited_sqlite", true);
    }

    /**
     * The try surrounds the whole loop, so an IOException ends copying at the failing entry; the
     * exception is printed, not rethrown, and the caller carries on.
     */
    final void copyBuiltInFonts() {
        String fontDirDest = AppConfig.fontsDir;
        new File(fontDirDest).mkdirs();
        try {
            for (int i = 0; i < FontFileNames.fontFiles.length; i++) {
                copyFontEntry(FontFileNames.fontFiles[i], "en_font", fontIndex++);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each entry is split on '_' into file name, display name and numeric id, e.g. "a.ttf_Bold_12"
     * gives "a.ttf", "Bold" and 12. A file name containing '_' shifts the parts, and fewer than
     * three parts or a non-numeric third part throws an unchecked exception. The second argument
     * names the asset subfolder and the third becomes the record's download time.
     */
    private void copyFontEntry(String fontFile, String downloadTime, int downMills) throws IOException {
        String[] data = fontFile.split("_");
        String fileName = data[0];
        String displayName = data[1];
        int id = Integer.parseInt(data[2]);
        StringBuilder builder = new StringBuilder();
        builder.append("fonts").append(File.separatorChar)
                .append(downloadTime).append(File.separatorChar)
                .append(fileName);
        String fontFrom = builder.toString();// fonts/en_font/xxx
        builder.delete(0, builder.length());
        // No separator is added here, so AppConfig.fontsDir is joined directly to the file name.
        builder.append(AppConfig.fontsDir).append(fileName);
        String fontTo = builder.toString();
        copyAssetFile(fontFrom, fontTo);
        saveFontRecord(id, fileName, displayName, false, true, downMills);
    }

    private void copyAssetFile(String inFile, String outFile)
            throws IOException {
        InputStream in = assets.open(inFile);
        try {
            if (in != null) {
                File file = new File(outFile);
                if (!file.exists()) {
                    file.createNewFile();
                }
                OutputStream out = new FileOutputStream(file);
                try {
                    copyStream(in, out);
                } finally {
                    out.close();
                }
            }
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    private void copyStream(InputStream inFile, OutputStream outFile)
            throws IOException {
        // Copies in 1024-byte chunks until read returns -1; neither stream is closed here, because
        // copyAssetFile closes both.
        byte[] arrayOfByte = new byte[1024];
        while (true) {
            int j = inFile.read(arrayOfByte);
            if (j == -1)
                break;
            outFile.write(arrayOfByte, 0, j);
        }
    }

    /**
     * Stores the font as a text font, not a watermark font; filePath here is the bare file name,
     * which becomes the bean's name, while the stored path is fontsDir plus that name.
     */
    private void saveFontRecord(int id, String filePath, String name,
                                boolean isWatermarkFont, boolean isTextFont, int downloadTime) {
        FontBean sd = new FontBean();
        sd.setId(id);
        sd.setName(filePath);
        sd.setDisplayName(name);
        sd.setWatermarkFont(isWatermarkFont);
        sd.setTextFont(isTextFont);
        sd.setFilePath(AppConfig.fontsDir + filePath);
        sd.setDownloadTime(downloadTime);
        DatabaseHelper.getInstance(NoCropApplication.getInstance()).updateFont(sd);
    }
}
