package com.nordetix.layoutlib.config;

import android.content.Context;

/**
 * The host's editor launcher in the form the config classes implement: startEdit gets the chosen
 * photo ("" for none), the template's folder name, the folder templates are unpacked into and the
 * folder photos are saved into.
 */
public interface DownloadTheme extends com.nordetix.layoutlib.provider.DownloadTheme {
    int getThemeStyle();

    void startEdit(Context context, String imagePath, String dirName, String zipSaveRoot, String photoSaveRoot);

    String getTitle(Context context);

    @Override
    default int getType() {
        return getThemeStyle();
    }

    @Override
    default void saveTemplate(Context context, String imagePath, String dirName, String zipSaveRoot, String photoSaveRoot) {
        startEdit(context, imagePath, dirName, zipSaveRoot, photoSaveRoot);
    }

    @Override
    default String getSaveDirectory(Context context) {
        return getTitle(context);
    }
}
