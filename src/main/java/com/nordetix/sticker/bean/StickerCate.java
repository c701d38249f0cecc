package com.nordetix.sticker.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.Serializable;

/**
 * One downloadable category of the store: a zip of sticker or background images with a preview.
 * Its files are unzipped into its own folder, which also holds preview.png.
 */
public class StickerCate implements Serializable {
    private int id;
    private int type;
    private String name;
    private String previewUrl;
    private String zipUrl;
    private String md5;
    private int size;
    private String stickerDirPath;
    private boolean shown;

    public StickerCate(int id, int type, String name, String previewUrl, String zipUrl, String md5, int size,
                       String stickerDirPath) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.previewUrl = previewUrl;
        this.zipUrl = zipUrl;
        this.md5 = md5;
        this.size = size;
        this.stickerDirPath = stickerDirPath;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public String getMd5() {
        return md5;
    }

    public int getSize() {
        return size;
    }

    public String getStickerDirPath() {
        return stickerDirPath;
    }

    public CharSequence getPrice() {
        return "Free";
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    /**
     * The preview.png of the downloaded folder, or null before the download.
     */
    public Drawable getLocalPreview(Context context) {
        File preview = new File(stickerDirPath, "preview.png");
        if (!preview.isFile()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(preview.getPath());
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StickerCate)) {
            return false;
        }
        StickerCate other = (StickerCate) o;
        return id == other.id && type == other.type;
    }

    @Override
    public int hashCode() {
        return type * 31 + id;
    }
}
