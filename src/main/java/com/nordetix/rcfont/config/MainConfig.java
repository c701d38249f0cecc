/*
 * Supplies the same AppInfo values as AltMainConfig, except for the app id, which is 10000 here.
 */
package com.nordetix.rcfont.config;

import com.nordetix.layoutlib.config.AppInfo;
import com.nordetix.rcfont.R;

public class MainConfig implements AppInfo {
    @Override
    public String getUrl() {
        return "http://wallpaper.example/StickerWeb/3d/wallpaper.do";
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public String getFooter() {
        return "";
    }

    @Override
    public int getAppId() {
        return 10000;
    }

    @Override
    public String[] getPages() {
        // Builds a new array on each call, so a caller may change it without affecting later
        // calls.
        return new String[]{"Template", "Download", "Photo"};
    }

    @Override
    public int getThemeStyle() {
        return R.style.MianImTheme_fontlib;
    }
}
