package com.nordetix.layoutlib.config;

/**
 * The host's AppInfo in the form the config classes implement: the tab titles are its pages, the
 * theme its theme style.
 */
public interface AppInfo extends com.nordetix.layoutlib.model.AppInfo {
    String getSubtitle();

    String getFooter();

    String[] getPages();

    int getThemeStyle();

    @Override
    default String[] getTags() {
        return getPages();
    }

    @Override
    default int getType() {
        return getThemeStyle();
    }
}
