package com.nordetix.layoutlib.provider;

/**
 * Describes one downloadable item: archive location, its MD5, name, tags and id. As the host's
 * AppInfo, the name is the server url and the id the app id.
 */
public interface AppInfo extends com.nordetix.layoutlib.model.AppInfo {
    String getZipUrl();

    String getZipMd5();

    String getName();

    String[] getTags();

    int getId();

    @Override
    default int getAppId() {
        return getId();
    }

    @Override
    default String getUrl() {
        return getName();
    }
}
