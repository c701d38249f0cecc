/*
 * Holds one font's metadata: id and URLs, download and local state, the unpacked file locations
 * and a cached Typeface. The setFontBean overloads fill the id, URL and md5 fields from another
 * FontBean, a NoCropInfo$Font message or a FontInfo. They leave configPath, unZipName, isLocal,
 * size and the Typeface as they were. Identity is the numeric id alone, so equals and hashCode
 * make collections treat two beans with the same id as one font, whatever their other fields.
 */
package com.nordetix.rcfont.bean;

import android.graphics.Typeface;

import com.nordetix.nocrop.protocol.buffer.NoCropInfo$Font;

import java.io.Serializable;

public class FontBean implements Serializable {
    /**
     * Set at runtime through its setter; no setFontBean overload copies it.
     */
    private Typeface tempTypeFace;

    public Typeface getTempTypeFace() {
        return tempTypeFace;
    }

    public void setTempTypeFace(Typeface tempTypeFace) {
        this.tempTypeFace = tempTypeFace;
    }

    private String unZipName;

    public String getUnZipName() {
        return unZipName;
    }

    public void setUnZipName(String unZipName) {
        this.unZipName = unZipName;
    }

    private String configPath;

    public String getConfigPath() {
        return configPath;
    }

    public void setConfigPath(String configPath) {
        this.configPath = configPath;
    }

    private boolean isLocal;

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    private int size;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    private int id;

    public int getId() {
        return id;
    }

    private String downloadUrl;
    private String previewUrl;

    private boolean isDownload;

    public FontBean() {

    }


    /**
     * Copies id, both URLs, the download flag, md5 and lang. Since lang has no setter, this
     * overload is the only way it gets a value.
     */
    public void setFontBean(FontBean fontBean) {
        this.id = fontBean.id;
        this.downloadUrl = fontBean.downloadUrl;
        this.previewUrl = fontBean.previewUrl;
        this.isDownload = fontBean.isDownload;
        this.md5 = fontBean.md5;
        this.lang = fontBean.lang;
    }

    /**
     * Maps the message's fid, url, purl and md5; isDownload and lang keep their current values.
     */
    public void setFontBean(NoCropInfo$Font fontBean) {
        this.id = fontBean.getFid();
        this.downloadUrl = fontBean.getUrl();
        this.previewUrl = fontBean.getPurl();
        this.md5 = fontBean.getMd5();
    }

    /**
     * Takes the same four fields as the message overload, read through FontInfo getters.
     */
    public void setFontBean(FontInfo fontBean) {
        this.id = fontBean.getId();
        this.downloadUrl = fontBean.getDownloadUrl();
        this.previewUrl = fontBean.getPreviewUrl();
        this.md5 = fontBean.getMd5();
    }

    public void setNewFont() {

    }


    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    private String md5;

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof FontBean)) {
            return false;
        }
        FontBean font = (FontBean) o;
        // Only id is compared, so a downloaded bean and a not-yet-downloaded bean for the same
        // font are equal.
        return id == font.id;
    }

    @Override
    public int hashCode() {
        // Uses the id directly, matching equals.
        return id;
    }

    private String lang;

    @Override
    public String toString() {
        // Includes every field except the Typeface.
        return "FontBean{" + "id=" + id + ", downloadUrl='" + downloadUrl + '\''
                + ", previewUrl='" + previewUrl + '\'' + ", isDownload=" + isDownload
                + ", isLocal=" + isLocal + ", configPath='" + configPath + '\''
                + ", unZipName='" + unZipName + '\'' + ", md5='" + md5 + '\''
                + ", size=" + size + ", lang='" + lang + '\'' + '}';
    }
}
