package com.nordetix.sticker.loader;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The built-in stickers are asset paths such as "stickers/heart.png". They are shown straight from
 * the assets and copied to a file when one is picked.
 */
public class StickerImageLoader {
    private static StickerImageLoader instance;
    private final Context context;

    private StickerImageLoader(Context context) {
        this.context = context;
    }

    public static synchronized StickerImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new StickerImageLoader(context.getApplicationContext());
        }
        return instance;
    }

    public void displaySticker(String sticker, ImageView imageView, int loadingRes) {
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .showImageOnLoading(loadingRes).showImageOnFail(loadingRes).build();
        ImageLoader.getInstance().displayImage("assets://" + sticker, imageView, options);
    }

    /**
     * The file the sticker was copied to, or null when the asset cannot be read.
     */
    public String getStickerPath(String sticker) {
        File file = new File(context.getCacheDir(), sticker);
        if (!file.isFile()) {
            file.getParentFile().mkdirs();
            try {
                InputStream in = context.getAssets().open(sticker);
                try {
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[4096];
                        int count;
                        while ((count = in.read(buffer)) > 0) {
                            out.write(buffer, 0, count);
                        }
                    } finally {
                        out.close();
                    }
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                file.delete();
                return null;
            }
        }
        return file.getPath();
    }
}
