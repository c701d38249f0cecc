package com.nordetix.layoutlib.model;

/**
 * What a host app tells the library about itself: its id on the template server, the server's
 * url and where downloads and photos are saved.
 */
public interface AppInfo {
    int getAppId();

    String getUrl();

    String getPhotoSaveUrl();

    String getDownloadSaveUrl();
}
