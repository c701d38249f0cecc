/*
 * Feeds the wallpaper module a fixed address, an app id and a page list, along with the shared
 * theme and no subtitle or footer.
 */
package com.example.rcplatform.library_mirror.layoutConfig;

import com.example.rcplatform.library_mirror.R;
import com.nordetix.layoutlib.config.AppInfo;

/**
 * Wallpaper Module Configs
 */
public class WallpaperConfig implements AppInfo {

    @Override
    public String getUrl() {
        return "http://wallpaper.example/StickerWeb/3d/wallpaper.do";
    }

    @Override
    public int getThemeStyle() {
        return R.style.StandardTheme;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getFooter() {
        return null;
    }

    @Override
    public int getAppId() {
        return 105;
    }

    @Override
    public String[] getPages() {
        // Returns a new three-name array on each call, so a caller cannot change the array that
        // later calls see.
        return new String[]{"Template", "Download", "Photo"};
    }
}
