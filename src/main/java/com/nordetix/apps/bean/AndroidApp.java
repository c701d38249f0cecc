package com.nordetix.apps.bean;

/**
 * One promoted app from the apps database: its package, name and icon address.
 */
public class AndroidApp {
    private String packageName;
    private String appName;
    private String iconUrl;

    public AndroidApp(String packageName, String appName, String iconUrl) {
        this.packageName = packageName;
        this.appName = appName;
        this.iconUrl = iconUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
