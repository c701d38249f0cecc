package com.nordetix.layoutlib.manager;

import android.content.Context;
import android.text.TextUtils;

import com.nordetix.layoutlib.LayoutLibConstants;
import com.nordetix.layoutlib.model.AppInfo;
import com.nordetix.photopiplib.prefs.PreferenceHelper;

/**
 * Holds the active LayoutConfig and writes the resolved save directories into the static fields of
 * LayoutLibConstants.
 */
public class LayoutConfigManager {

    private Context context;
    private LayoutConfig config;

    /**
     * Persists the given config, replacing any earlier one, so the context-only constructor can
     * restore it. Only the application context is kept, so no Activity is held.
     */
    public LayoutConfigManager(Context context, LayoutConfig config) {
        this.config = config;
        this.context = context.getApplicationContext();
        PreferenceHelper.saveObject(context, "configkey", config);
        applyCachedPaths();
    }

    /**
     * Restores the persisted config. If none is stored, or the stored object is not a
     * LayoutConfig, it falls back to an empty builder config.
     */
    public LayoutConfigManager(Context context) {
        this.context = context.getApplicationContext();
        config = loadConfig();
        applyCachedPaths();
    }

    /**
     * Each resolve method starts from the current static value, so a directory changes only when
     * the AppInfo for mianClassName supplies a non-empty override.
     */
    private void applyCachedPaths() {
        LayoutLibConstants.galleryDir = resolvePhotoSaveUrl();
        LayoutLibConstants.zipSaveDir = resolveDownloadSaveUrl();
    }

    /**
     * Preferences are read at most once. After config is set, the cached instance is always
     * returned.
     */
    private LayoutConfig loadConfig() {
        if (config == null) {
            Object obj = PreferenceHelper.readObject(context, "configkey");
            if (obj != null && obj instanceof LayoutConfig) {
                config = (LayoutConfig) obj;
            } else {
                config = new LayoutConfigBuilder(context).build();
            }
        }
        return config;
    }

    public String getCategoryClassName() {
        return loadConfig().categoryClassName;
    }

    public String getMianClassName() {
        return loadConfig().mianClassName;
    }

    public String getDownloadClassName() {
        return loadConfig().downloadClassName;
    }

    public String getPhotoShowClassName() {
        return loadConfig().photoShowClassName;
    }

    public String getEventName() {
        return loadConfig().eventName;
    }

    public int getDownloadType() {
        return loadConfig().downloadType;
    }

    /**
     * Returns galleryDir unchanged when there is no AppInfo or its photo path is null or empty.
     */
    public String resolvePhotoSaveUrl() {
        String photoSaveUrl = LayoutLibConstants.galleryDir;
        // the main class may override the default directory
        Object obj = AppInfoManager.getAppInfo(loadConfig().mianClassName);
        if (obj != null) {
            AppInfo appInfo = (AppInfo) obj;
            if (!TextUtils.isEmpty(appInfo.getPhotoSaveUrl())) {
                photoSaveUrl = appInfo.getPhotoSaveUrl();
            }
        }
        return photoSaveUrl;
    }

    /**
     * Returns zipSaveDir unchanged when there is no AppInfo or its download path is null or empty.
     */
    public String resolveDownloadSaveUrl() {
        String downloadSaveUrl = LayoutLibConstants.zipSaveDir;
        // the main class may override the default directory
        Object obj = AppInfoManager.getAppInfo(loadConfig().mianClassName);
        if (obj != null) {
            AppInfo appInfo = (AppInfo) obj;
            if (!TextUtils.isEmpty(appInfo.getDownloadSaveUrl())) {
                downloadSaveUrl = appInfo.getDownloadSaveUrl();
            }
        }
        return downloadSaveUrl;
    }

    public String getPipProviderKey() {
        return getCategoryClassName();
    }

    public String getDownloadProviderKey() {
        return getDownloadClassName();
    }

    public String getPhotoProviderKey() {
        return getPhotoShowClassName();
    }

    /**
     * The folder the downloaded templates are unpacked into.
     */
    public String getFilePathName() {
        return LayoutLibConstants.zipSaveDir;
    }

    /**
     * The folder the host's editor saves its photos into.
     */
    public String getDirPath() {
        return LayoutLibConstants.galleryDir;
    }

    /**
     * The folder the photo tab lists: the one the host's editor saves into.
     */
    public String getWpFolderPath() {
        return LayoutLibConstants.galleryDir;
    }
}
