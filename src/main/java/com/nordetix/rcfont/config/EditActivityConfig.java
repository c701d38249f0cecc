/*
 * Supplies the download screen's theme and fixed title. It opens EditActivity with the chosen data
 * path, directory name and save roots passed as intent extras.
 */
package com.nordetix.rcfont.config;

import android.content.Context;
import android.content.Intent;

import com.nordetix.layoutlib.config.DownloadTheme;
import com.nordetix.layoutlib.util.LogUtil;
import com.nordetix.rcfont.R;
import com.nordetix.rcfont.activity.EditActivity;

public class EditActivityConfig implements DownloadTheme {
    @Override
    public int getThemeStyle() {
        return R.style.DownloadImTheme_fontlib;
    }

    @Override
    public void startEdit(Context context, String dataPath, String dirName, String zipSaveRoot, String photoSaveRoot) {
        Intent intent = new Intent(context, EditActivity.class);
        // The data path travels under the key imagepath; EditActivity must read all four keys by
        // these exact names.
        intent.putExtra("imagepath", dataPath);
        intent.putExtra("zipSaveRoot", zipSaveRoot);
        intent.putExtra("dirName", dirName);
        intent.putExtra("photoSaveRoot", photoSaveRoot);
        LogUtil.log("zipSaveUrl====" + zipSaveRoot);
        LogUtil.log("photoSaveUrl====" + photoSaveRoot);
        // No task flag is added, so the context must be one that can start an activity directly.
        context.startActivity(intent);
    }

    @Override
    public String getTitle(Context context) {
        return "Love No Crop?";
    }
}
