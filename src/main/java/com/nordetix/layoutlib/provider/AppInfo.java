package com.nordetix.layoutlib.provider;

/**
 * Describes one downloadable item: archive location, its MD5, name, tags and id.
 */
public interface AppInfo extends PipBaseProvider {
    String getZipUrl();

    String getZipMd5();

    String getName();

    String[] getTags();

    int getId();
}
