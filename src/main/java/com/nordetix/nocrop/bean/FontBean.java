package com.nordetix.nocrop.bean;

import com.nordetix.nocrop.protocol.buffer.NoCropInfo$Font;

import java.io.Serializable;

/**
 * One font row: the bundled fonts and those downloaded from the font server. status 0 means the
 * font can be used; 1 means the user deleted it and the font store offers it again.
 */
public class FontBean implements Serializable {
    private int id;
    private String name;
    private String displayName;
    private String filePath;
    private boolean watermarkFont;
    private boolean textFont;
    private long downloadTime;
    private int status;
    private boolean download;
    private String downloadUrl;
    private String previewUrl;
    private String md5;
    private int size;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isWatermarkFont() {
        return watermarkFont;
    }

    public void setWatermarkFont(boolean watermarkFont) {
        this.watermarkFont = watermarkFont;
    }

    public boolean isTextFont() {
        return textFont;
    }

    public void setTextFont(boolean textFont) {
        this.textFont = textFont;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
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
     * The file size in bytes the server gives; 0 when it gave none or no number.
     */
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Takes a font the server offers. The file name is the last part of its URL, where the
     * download stores it.
     */
    public void setFontBean(NoCropInfo$Font font) {
        id = font.getFid();
        downloadUrl = font.getUrl();
        previewUrl = font.getPurl();
        md5 = font.getMd5();
        name = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
        displayName = font.hasName() ? font.getName() : name;
        try {
            size = Integer.parseInt(font.getSize());
        } catch (NumberFormatException e) {
            size = 0;
        }
    }

    /**
     * Fonts are the same font when their ids are equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof FontBean && ((FontBean) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
