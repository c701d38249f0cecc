/*
 * Supplies the download module's theme and title, and the step that hands a downloaded template to
 * MirrorActivity through intent extras.
 */
package com.example.rcplatform.library_mirror.layoutConfig;

import android.content.Context;
import android.content.Intent;

import com.example.rcplatform.library_mirror.MirrorActivity;
import com.example.rcplatform.library_mirror.R;
import com.nordetix.layoutlib.config.DownloadTheme;

/**
 * Download Module Configs
 */
public class MirrorLauncher implements DownloadTheme {

    @Override
    public int getThemeStyle() {
        return R.style.StandardTheme;
    }

    @Override
    public void startEdit(Context context, String subPath, String unzipSubPath, String unzipFolderPath, String savePath) {
        Intent intent = new Intent(context, MirrorActivity.class);
        intent.putExtra("save_path", savePath);
        intent.putExtra(Intent.EXTRA_STREAM, subPath);
        // Joins the folder and the sub path with a slash, so "/data/t" and "x" give "/data/t/x".
        intent.putExtra("config_folder_path", unzipFolderPath + "/" + unzipSubPath);
        context.startActivity(intent);
    }

    @Override
    public String getTitle(Context context) {
        // With the default grid name this reads "Love FilterGrid?".
        return "Love " + LayoutConfigManager.getInstance().getGridName() + "?";
    }
}
