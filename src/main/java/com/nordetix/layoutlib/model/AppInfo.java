package com.nordetix.layoutlib.model;

import com.nordetix.layoutlib.provider.PipBaseProvider;

/**
 * What a host app tells the library about itself: its id on the template server, the server's
 * url, the titles of the main screen's tabs, its theme (getType) and, optionally, where downloads
 * and photos are saved. provider.AppInfo and config.AppInfo are the two forms hosts implement.
 */
public interface AppInfo extends PipBaseProvider {
    int getAppId();

    String getUrl();

    String[] getTags();

    /**
     * Null keeps the library's default folder.
     */
    default String getPhotoSaveUrl() {
        return null;
    }

    /**
     * Null keeps the library's default folder.
     */
    default String getDownloadSaveUrl() {
        return null;
    }
}
