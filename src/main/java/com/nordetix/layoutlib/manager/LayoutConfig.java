/*
 * Holds one fixed snapshot of layout settings. Only LayoutConfigBuilder.build() fills it, by
 * passing the builder to the package-private constructor. It is Serializable, so the whole object
 * can be stored and read back as one value.
 */
package com.nordetix.layoutlib.manager;

import com.nordetix.layoutlib.bean.PipType;

import java.io.Serializable;
import java.util.List;

public class LayoutConfig implements Serializable {

    final String requestUrl, requestJson, downloadSaveUrl, photoSaveUrl, titleName, categoryClassName, intentAction, intentCategory, downloadClassName, mianClassName, photoShowClassName, eventName;
    final int[] toolbarColors;
    final int requestType, tabIndicatorColor, downloadType;
    final String[] tabNames;
    final List<PipType> categoryList;


    /**
     * Copies each builder field by plain assignment. The array and list fields therefore share
     * their objects with the builder, so later changes to those objects show up here too.
     */
    LayoutConfig(LayoutConfigBuilder builder) {
        this.requestUrl = builder.requestUrl;
        this.requestJson = builder.requestJson;
        this.requestType = builder.requestType;
        this.downloadSaveUrl = builder.downloadSaveUrl;
        this.photoSaveUrl = builder.photoSaveUrl;
        this.toolbarColors = builder.toolbarColors;
        this.titleName = builder.titleName;
        this.tabNames = builder.tabNames;
        this.tabIndicatorColor = builder.tabIndicatorColor;
        this.categoryList = builder.categoryList;
        this.intentAction = builder.intentAction;
        this.intentCategory = builder.intentCategory;
        this.categoryClassName = builder.categoryClassName;
        this.downloadClassName = builder.downloadClassName;
        this.mianClassName = builder.mianClassName;
        this.photoShowClassName = builder.photoShowClassName;
        this.eventName = builder.eventName;
        this.downloadType = builder.downloadType;
    }
}
