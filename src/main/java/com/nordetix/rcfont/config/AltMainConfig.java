/*
 * Supplies AppInfo values for the main screen: the service URL, an empty subtitle and footer, app
 * id 10001, three page names and the main theme style.
 */
package com.nordetix.rcfont.config;

import com.nordetix.layoutlib.config.AppInfo;
import com.nordetix.rcfont.R;

public class AltMainConfig implements AppInfo {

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
        return 10001;
    }

    @Override
    public String[] getPages() {
        // Builds a new array on each call, in the order Template, Download, Photo.
        return new String[]{"Template", "Download", "Photo"};
    }

    @Override
    public int getThemeStyle() {
        return R.style.MianImTheme_fontlib;
    }
}
