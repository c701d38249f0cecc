/*
 * Reads one store list item once into fixed fields for FontBean.
 */
package com.nordetix.rcfont.bean;

import org.json.JSONObject;

/**
 * One font package of the store's list reply ({"id","zipUrl","zipMd5","previewUrl"}).
 */
public class FontInfo {
    private final int id;
    private final String downloadUrl;
    private final String previewUrl;
    private final String md5;

    public FontInfo(JSONObject item) {
        // The opt getters never throw: a missing id becomes 0 and a missing string becomes an
        // empty string, so a bad item yields an object rather than a parse failure.
        id = item.optInt("id");
        downloadUrl = item.optString("zipUrl");
        previewUrl = item.optString("previewUrl");
        md5 = item.optString("zipMd5");
    }

    public int getId() {
        return id;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getMd5() {
        return md5;
    }
}
