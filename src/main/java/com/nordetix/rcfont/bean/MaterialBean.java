/*
 * Carries one sticker between the store, the preview screen and the material database, and is
 * Serializable so it can travel as an intent extra. Store beans fill id, downloadPath, previewUrl,
 * md5 and localPath, while built-in ones use isLocal and localResName instead.
 */
package com.nordetix.rcfont.bean;

import java.io.Serializable;

/**
 * An image sticker of the material panel: a built-in drawable (local, named by localResName) or a
 * downloaded image file (localPath).
 */
public class MaterialBean implements Serializable {
    /**
     * Store items are matched by this id in MaterialDownLoadActivity.
     */
    private int id;
    private boolean isLocal;
    private String localResName;
    /**
     * For store items this is MATERIAL_DIR/<id>/material.png, whose parent is the unpack folder.
     */
    private String localPath;
    private String downloadPath;
    /**
     * False for freshly parsed store items; the preview screen reads it to decide whether a tap
     * closes or downloads.
     */
    private boolean isDownload;
    private String previewUrl;
    private String md5;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public String getLocalResName() {
        return localResName;
    }

    public void setLocalResName(String localResName) {
        this.localResName = localResName;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * Copies the stored fields of another bean, the local path included.
     */
    public void setMaterialBean(MaterialBean materialBean) {
        // isLocal and localResName are not copied and keep this bean's own values.
        this.id = materialBean.id;
        this.downloadPath = materialBean.downloadPath;
        this.previewUrl = materialBean.previewUrl;
        this.isDownload = materialBean.isDownload;
        this.md5 = materialBean.md5;
        this.localPath = materialBean.localPath;
    }

    @Override
    public String toString() {
        // Lists every field with strings in quotes; a null field prints as null.
        return "MaterialBean{id=" + id + ", isLocal=" + isLocal + ", localResName='" + localResName + '\''
                + ", localPath='" + localPath + '\'' + ", downloadPath='" + downloadPath + '\''
                + ", isDownload=" + isDownload + ", previewUrl='" + previewUrl + '\'' + ", md5='" + md5 + '\'' + '}';
    }
}
