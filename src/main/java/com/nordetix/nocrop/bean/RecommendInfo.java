package com.nordetix.nocrop.bean;

import com.nordetix.nocrop.AppConfig;
import com.nordetix.nocrop.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One recommended app: its package and name, a preview image or GIF (type 1) address, and a
 * bundled image used when it has no address.
 */
public class RecommendInfo {
    private String packageName;
    private String appName;
    private String previewUrl;
    private String gifUrl;
    private int type;
    private int localImage;
    private String content;
    private String downloadDesc;

    public RecommendInfo(String packageName, String appName, String previewUrl, String gifUrl, int type, int localImage) {
        this.packageName = packageName;
        this.appName = appName;
        this.previewUrl = previewUrl;
        this.gifUrl = gifUrl;
        this.type = type;
        this.localImage = localImage;
    }

    /** The share page's card title: the app's name. */
    public String getTitle() {
        return appName;
    }

    /** The card's description; the recommendation cache holds none. */
    public String getContent() {
        return content;
    }

    /** The card's download label; the recommendation cache holds none. */
    public String getDownloadDesc() {
        return downloadDesc;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public int getType() {
        return type;
    }

    public int getLocalImage() {
        return localImage;
    }

    /** The user's saved photos (the JPEG files in the default save folder), as paths. */
    public static List<String> getUserPhoto() {
        List<String> paths = new ArrayList<String>();
        File[] files = new File(AppConfig.nocropDir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(".jpg")) {
                    paths.add(file.getPath());
                }
            }
        }
        return paths;
    }

    /** The bundled images shown behind a recommendation when the user has no photos. */
    public static List<Integer> getNoPictureList() {
        return Arrays.asList(R.drawable.img_default, R.drawable.img_default_square_2);
    }
}
