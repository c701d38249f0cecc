/*
 * Builds a newest-first list of the image files directly inside one folder. The single instance
 * keeps no state, so every call reads the folder again.
 */
package com.nordetix.layoutlib.util;

import android.content.Context;

import com.nordetix.layoutlib.bean.MediaData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the photos saved in a folder, newest first.
 */
public class MediaDataCache {
    private static MediaDataCache instance;

    private MediaDataCache() {
    }

    public static synchronized MediaDataCache getInstance(Context context) {
        if (instance == null) {
            instance = new MediaDataCache();
        }
        return instance;
    }

    /**
     * A missing folder gives an empty list. Only jpg, jpeg and png files are listed.
     */
    public List<MediaData> get(File dir) {
        ArrayList<MediaData> list = new ArrayList<>();
        File[] files = dir.listFiles();
        // listFiles gives null for a missing folder, for a path that is not a folder, or on a read
        // error.
        if (files == null) {
            return list;
        }
        // Sorting happens before filtering, so the kept files stay in order: a file modified at
        // 200 comes before one modified at 100.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                return Long.compare(rhs.lastModified(), lhs.lastModified());
            }
        });
        for (File file : files) {
            // The extension is lowercased, so IMG.JPG matches; subfolders are skipped by isFile.
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                list.add(new MediaData(file.getAbsolutePath()));
            }
        }
        return list;
    }
}
