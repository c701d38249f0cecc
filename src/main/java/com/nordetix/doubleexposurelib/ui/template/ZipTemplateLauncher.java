/*
 * Opens DoubleExposureActivity from a downloaded template. saveTemplate looks in the folder named
 * by folderId under the library's zip save directory. It passes that folder's first file as the
 * underlay path and savePath as the overlay path. If no file is found it returns without starting
 * anything.
 */
package com.nordetix.doubleexposurelib.ui.template;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.nordetix.doubleexposurelib.R;
import com.nordetix.doubleexposurelib.ui.DoubleExposureActivity;
import com.nordetix.layoutlib.LayoutLibConstants;
import com.nordetix.layoutlib.provider.DownloadTheme;

import java.io.File;

/**
 * @Info 使用下载图片打开拼图模板
 */

public class ZipTemplateLauncher implements DownloadTheme {
    @Override
    public int getType() {
        return R.style.DownloadImTheme;
    }

    @Override
    public void saveTemplate(Context context, String savePath, String folderId, String zipUrl, String zipMd5) {
        Intent intent = new Intent(context, DoubleExposureActivity.class);
        String zipImagePath = extractFirstFilePath(folderId);
        if (TextUtils.isEmpty(zipImagePath)) {
            return;
        } else {
            intent.putExtra("EXTRA_EXPOSURE_UNDERLAY_PATH", zipImagePath);
            intent.putExtra("EXTRA_EXPOSURE_OVERLAY_PATH", savePath);
            System.out.println("imagePath:" + savePath);
            System.out.println("zipImage:" + zipImagePath);
        }
        context.startActivity(intent);
    }

    /**
     * Returns null when the folder is missing, empty or cannot be listed. File.listFiles
     * guarantees no order, so with several files the one chosen is whichever the file system lists
     * first.
     */
    private String extractFirstFilePath(String downloadPackageName) {
        String filePath = null;
        File all = new File(LayoutLibConstants.zipSaveDir);
        File file = new File(all, downloadPackageName);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                filePath = files[0].getAbsolutePath();
            }
        }
        return filePath;
    }

    @Override
    public String getSaveDirectory(Context context) {
        return "Love " + context.getString(R.string.app_name) + "?";
    }
}
