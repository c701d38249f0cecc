/*
 * Reports whether a category's sticker directory exists and holds at least one entry.
 */
package com.nordetix.sticker.util;

import android.text.TextUtils;

import com.nordetix.sticker.bean.StickerCate;

import java.io.File;

public class StickerCateChecker {

    public static boolean hasStickerFiles(StickerCate cate) {
        boolean hasFiles = false;
        String dirPath = cate.getStickerDirPath();
        // An empty path or the literal text "null" counts as no directory; an existing but empty
        // directory also gives false.
        if ((hasFiles = !TextUtils.isEmpty(dirPath) && !"null".equals(dirPath))) {
            File dir = new File(dirPath);
            String[] files = dir.list();
            hasFiles = dir.exists() && dir.isDirectory() && files != null && files.length > 0;
        }
        return hasFiles;
    }
}
