package com.nordetix.sticker.manager;

import android.content.Context;

import com.nordetix.sticker.bean.StickerCate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the list of downloaded categories of each type, newest first, in a file beside their
 * folders.
 */
public class StickerManager {
    private static StickerManager instance;
    private final File rootDir;

    private StickerManager(Context context) {
        rootDir = new File(context.getFilesDir(), "sticker_cates");
    }

    public static synchronized StickerManager getInstance(Context context) {
        if (instance == null) {
            instance = new StickerManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The folder a category of this type is unzipped into.
     */
    public String getCateDirPath(int type, int id) {
        return new File(rootDir, type + File.separator + id).getPath();
    }

    /**
     * The downloaded categories of a type whose folders still hold files.
     */
    public synchronized List<StickerCate> getCatesByType(int type) {
        List<StickerCate> result = new ArrayList<StickerCate>();
        for (StickerCate cate : readList(type)) {
            String[] files = new File(cate.getStickerDirPath()).list();
            if (files != null && files.length > 0) {
                result.add(cate);
            }
        }
        return result;
    }

    public synchronized void addCate(StickerCate cate) {
        List<StickerCate> cates = readList(cate.getType());
        cates.remove(cate);
        cates.add(0, cate);
        writeList(cate.getType(), cates);
    }

    /**
     * Deletes the category's folder and takes it off the list.
     */
    public synchronized void removeCate(StickerCate cate) {
        File dir = new File(cate.getStickerDirPath());
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        dir.delete();
        List<StickerCate> cates = readList(cate.getType());
        cates.remove(cate);
        writeList(cate.getType(), cates);
    }

    private File listFile(int type) {
        return new File(rootDir, type + ".list");
    }

    @SuppressWarnings("unchecked")
    private List<StickerCate> readList(int type) {
        File file = listFile(type);
        if (file.isFile()) {
            try {
                ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
                try {
                    return (List<StickerCate>) in.readObject();
                } finally {
                    in.close();
                }
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<StickerCate>();
    }

    private void writeList(int type, List<StickerCate> cates) {
        rootDir.mkdirs();
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(listFile(type)));
            try {
                out.writeObject(new ArrayList<StickerCate>(cates));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
