/*
 * Builds a folder view of the gallery from one media store query of image ids and paths, sorted
 * newest first, grouping the rows by parent directory in a single pass.
 */
package com.nordetix.moreapp.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.nordetix.apps.bean.MediaData;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's images from the media store.
 */
public class ContentResolverUtils {

    /**
     * Images grouped by their folder, newest first; folders in the order of their newest image.
     * An unreadable store gives an empty map.
     */
    public static Map<File, List<MediaData>> getImageGroupByDir(Context context) {
        // LinkedHashMap keeps folders in the order they are first met, which under the descending
        // sort is the order of each folder's newest image.
        Map<File, List<MediaData>> groups = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return groups;
        }
        try {
            int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataIndex);
                // Rows without a path are skipped and join no folder.
                if (path == null) {
                    continue;
                }
                // getParentFile returns null for a path with no directory part, and such images
                // then share one null-keyed group.
                File dir = new File(path).getParentFile();
                List<MediaData> images = groups.get(dir);
                if (images == null) {
                    images = new ArrayList<>();
                    groups.put(dir, images);
                }
                images.add(new MediaData(cursor.getLong(idIndex), path));
            }
        } finally {
            // Closed in finally, so a failing row read still releases the cursor.
            cursor.close();
        }
        return groups;
    }
}
