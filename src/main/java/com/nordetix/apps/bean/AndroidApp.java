/*
 * Holds one promoted app's fields, filled only by its constructors and read through getters; there
 * are no setters.
 */
package com.nordetix.apps.bean;

/**
 * One promoted app from the apps database: its id, package, name, icon and banner addresses,
 * store address, description and price ("0" = free).
 */
public class AndroidApp {
    private int appId;
    private String packageName;
    private String appName;
    private String iconUrl;
    private String downloadUrl;
    private String detailUrl;
    private String desc;
    /**
     * Kept as text; the class itself does not interpret it.
     */
    private String price;

    /**
     * The short form for apps known only by package, name and icon: appId stays 0 and the
     * addresses, description and price stay null.
     */
    public AndroidApp(String packageName, String appName, String iconUrl) {
        this.packageName = packageName;
        this.appName = appName;
        this.iconUrl = iconUrl;
    }

    /**
     * The full form, used for a database row; it sets the three shared fields through the short
     * constructor first.
     */
    public AndroidApp(int appId, String packageName, String appName, String iconUrl, String downloadUrl,
                      String detailUrl, String desc, String price) {
        this(packageName, appName, iconUrl);
        this.appId = appId;
        this.downloadUrl = downloadUrl;
        this.detailUrl = detailUrl;
        this.desc = desc;
        this.price = price;
    }

    public int getAppId() {
        return appId;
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

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }
}
