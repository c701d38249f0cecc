package com.nordetix.layoutlib.config;

/**
 * The photo screens' theme in the form the config classes implement.
 */
public interface PhotoTheme extends com.nordetix.layoutlib.provider.PhotoTheme {
    int getThemeStyle();

    @Override
    default int getType() {
        return getThemeStyle();
    }
}
