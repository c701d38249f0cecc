/*
 * Holds one app-wide instance that registers the four module config classes with the layout
 * library and then opens its category screen. It also keeps a grid name that MirrorLauncher reads
 * when it builds its title. openCategory does the registration before it starts the activity, so
 * the library has the config each time the screen is opened this way.
 */
package com.example.rcplatform.library_mirror.layoutConfig;

import android.content.Context;
import android.content.Intent;

import com.nordetix.layoutlib.activitys.CategoryActivityLayoutLib;
import com.nordetix.layoutlib.LayoutLibManager;
import com.nordetix.layoutlib.manager.LayoutConfigBuilder;

public class LayoutConfigManager {
    /**
     * Created as soon as the class loads, so getInstance never returns null.
     */
    private static LayoutConfigManager ourInstance = new LayoutConfigManager();
    /**
     * Default name, which setGridName replaces for every title built after the call.
     */
    private String gridName = "FilterGrid";

    private LayoutConfigManager() {
    }

    public static LayoutConfigManager getInstance() {
        return ourInstance;
    }

    /**
     * 跳转到分类页
     */
    public void openCategory(Context context) {
        initLayoutLib(context);
        context.startActivity(new Intent(context, CategoryActivityLayoutLib.class));
    }

    private void initLayoutLib(Context context) {
        // Config Layout Lib
        LayoutLibManager.setLayoutConfig(context, new LayoutConfigBuilder(context)
                .setCategoryClassName(PipConfig.class.getName())
                .setMianClassName(WallpaperConfig.class.getName())
                .setDownloadClassName(MirrorLauncher.class.getName())
                .setPhotoShowClassName(ThemeConfig.class.getName())
                .setEventName("Mirror")
                .setDownloadType(0)
                .build());  // 配置LayoutLib参数
    }

    public String getGridName() {
        return gridName;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }
}
