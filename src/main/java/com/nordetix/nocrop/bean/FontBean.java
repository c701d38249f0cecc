package com.nordetix.nocrop.bean;

import java.io.Serializable;

/**
 * One font row: the bundled fonts and those downloaded from the font server. status 1 means the
 * file is on the device.
 */
public class FontBean implements Serializable {
    private int id;
    private String name;
    private String displayName;
    private String filePath;
    private boolean watermarkFont;
    private boolean textFont;
    private int downloadTime;
    private int status;
    private boolean download;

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

    public int getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(int downloadTime) {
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
}
