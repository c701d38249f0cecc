/*
 * File helpers for the app's temp storage. They name temp files, empty the cache folders one level
 * deep, and pick a short list of JPEG paths from a folder. Temp paths depend on external storage
 * being mounted and on the locations set in AppConfig.
 */
package com.nordetix.nocrop.utils;

import com.nordetix.nocrop.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {

    /**
     * The name is the current time in milliseconds appended straight onto tempDir, so two calls in
     * the same millisecond return the same path. Returns null when external storage is not
     * mounted.
     */
    public static String createTempFilePath() {

        if (StorageUtil.isExternalStorageMounted()) {
           String fileName=System.currentTimeMillis()+"";
             return AppConfig.tempDir +fileName;
        } else {
            return null;
        }
    }

    public static boolean fileExists(String path){
        File file = new File(path);
        return file.exists();
    }

    public static  void clearCacheDirs() {
        deleteFilesIn(new File(AppConfig.tempDir));
        deleteFilesIn(new File(AppConfig.tempSourceFile));
    }

    /**
     * Deletes only direct children. A subfolder is removed only if it is already empty, because
     * File.delete does not remove non-empty folders. A missing path or a plain file is ignored.
     */
    public static void deleteFilesIn(File tempDir) {
        if (tempDir.exists() && tempDir.isDirectory()) {
            File[] files = tempDir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Collects at most five files whose path contains .jpg, in listFiles order. It then pads by
     * cycling, so the result is either empty or exactly six entries. For two images a and b the
     * copy loop runs five times and the result is a, b, a, b, a, b.
     */
    public static List<String> listRecentImagePaths(File file) {
        File[] files = file.listFiles();
        List<String> imageList = new ArrayList<String>();
        List<String> resultList = new ArrayList<String>();
        int imageCount = 0;
        int recentCount = 5;
        if (files != null) {
            for (File file1 : files) {
                if (imageCount >= recentCount) {
                    break;
                }
                if (file1.isDirectory()) {
                    listRecentImagePaths(file1);
                } else {
                    String path = file1.getAbsolutePath();
                    if (path.contains(".jpg")) {
                        imageList.add(path);
                        imageCount++;
                    }
                }
            }
        }
        int size = imageList.size();
        // imageCount never exceeds five, so this branch runs whenever any image was found. The
        // else branch only ever sees an empty list.
        if (imageCount < (recentCount + 1) && size > 0) {

            List<String> tempList1 = new ArrayList<String>();
            tempList1.addAll(imageList);
            List<String> tempList2 = new ArrayList<String>();
            for (int i = 0; i <= recentCount + 1 - imageCount; i++) {
                tempList2.addAll(tempList1);
            }
            for (int j = 0; j < recentCount + 1; j++) {
                resultList.add(tempList2.get(j));
            }

        } else {
            resultList.addAll(imageList);
        }
        return resultList;

    }
}
