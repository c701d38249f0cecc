/*
 * Collects layout settings through chained setters, each of which returns this, and turns them
 * into a LayoutConfig with build(). Only the class-name, event-name and download-type fields have
 * setters here; every other field keeps its default.
 */
package com.nordetix.layoutlib.manager;

import android.content.Context;

import com.nordetix.layoutlib.bean.PipType;

import java.util.List;

public class LayoutConfigBuilder {

    String requestUrl, requestJson, downloadSaveUrl, photoSaveUrl, titleName, categoryClassName, intentAction, intentCategory, downloadClassName, mianClassName, photoShowClassName, eventName;
    int[] toolbarColors;
    /**
     * requestType and tabIndicatorColor start at -1. downloadType starts at 0 because it is an
     * unset int, and the object fields start as null.
     */
    int requestType = -1, tabIndicatorColor = -1, downloadType;
    String[] tabNames;
    List<PipType> categoryList;


    public LayoutConfigBuilder(Context context) {
    }

    public LayoutConfigBuilder setCategoryClassName(String launchClassName) {
        this.categoryClassName = launchClassName;
        return this;
    }
    public LayoutConfigBuilder setDownloadClassName(String downloadClassName) {
        this.downloadClassName = downloadClassName;
        return this;
    }

    public LayoutConfigBuilder setMianClassName(String mianClassName) {
        this.mianClassName = mianClassName;
        return this;
    }

    public LayoutConfigBuilder setPhotoShowClassName(String photoShowClassName) {
        this.photoShowClassName = photoShowClassName;
        return this;
    }

    public LayoutConfigBuilder setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public LayoutConfigBuilder setDownloadType(int downloadType) {
        this.downloadType = downloadType;
        return this;
    }

    /**
     * May be called more than once; each call makes a new LayoutConfig from the values current at
     * that moment.
     */
    public LayoutConfig build() {
        return new LayoutConfig(this);
    }
}
