/*
 * Write-only holder for the template list request; with JSON mapping by field name, such as
 * JsonUtils, renaming a field renames its key.
 */
package com.nordetix.layoutlib.bean;

/**
 * The template list request, sent as JSON {appId,type,minId,count}.
 */
public class WPDataRequest {
    private int appId;
    private int type;
    private int minId;
    private int count;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMinId(int minId) {
        this.minId = minId;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
