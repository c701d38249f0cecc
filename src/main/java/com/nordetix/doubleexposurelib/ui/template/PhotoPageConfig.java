/*
 * Supplies the same AppInfo metadata as MainPageConfig, with the same endpoint, empty zip fields,
 * tags and theme style. The only difference is getId, which returns 104.
 */
package com.nordetix.doubleexposurelib.ui.template;

import com.nordetix.doubleexposurelib.R;
import com.nordetix.layoutlib.provider.AppInfo;

public class PhotoPageConfig implements AppInfo {
    @Override
    public String getName() {
        return "http://wallpaper.example/api/3d/wallpaper.do";
    }

    @Override
    public String getZipUrl() {
        return "";
    }

    @Override
    public String getZipMd5() {
        return "";
    }

    @Override
    public int getId() {
        return 104;
    }

    @Override
    public String[] getTags() {
        return new String[]{"Template", "Download", "Photo"};
    }

    @Override
    public int getType() {
        return R.style.MianImTheme;
    }
}
