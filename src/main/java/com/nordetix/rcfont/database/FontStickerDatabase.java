/*
 * Keeps a per-font download record in a local SQLite table named font_sticker, with one helper
 * shared through a lazily created static instance. Callers normally go through saveFont, which
 * looks the font up with findFontById and either inserts a new row or merges the stored record
 * with the incoming one and updates it. The two list queries filter rows by the download flag or
 * the local flag and rebuild FontBean objects column by column. Every method gets a database from
 * the helper and closes it in a finally block, and all are synchronized on the shared instance, so
 * calls run one at a time.
 */
package com.nordetix.rcfont.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.nordetix.rcfont.bean.FontBean;

import java.util.ArrayList;

/**
 * 字体贴纸数据库操作类
 *
 */
public class FontStickerDatabase extends SQLiteOpenHelper {
    /**
     * Schema version given to SQLiteOpenHelper; onUpgrade has an empty body, so raising this
     * number runs no migration on existing tables.
     */
    private static final int VERSION = 1;
    private static final String SPLAST = "fontphoto_sticker.db";
    /**
     * Shared helper. It is built on the first call with the context passed then; contexts passed
     * on later calls are ignored.
     */
    private static FontStickerDatabase fontStickerDatabaseInstance;
    private FontStickerDatabase(Context context) {
        super(context, SPLAST, null, VERSION);
    }

    /**
     * Returns the same helper on every call after the first, so all callers share one database
     * file and one lock.
     */
    public static FontStickerDatabase getFontStickerDatabase(Context context) {
        if (fontStickerDatabaseInstance == null) {
            fontStickerDatabaseInstance = new FontStickerDatabase(context);
        }

        return fontStickerDatabaseInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created. _id is a surrogate key, while font_id
        // is the id that lookups and updates match on. The schema does not make font_id unique, so
        // keeping one row per font depends on saveFont checking before it inserts.
        String personTb = "CREATE TABLE IF NOT EXISTS font_sticker(_id INTEGER PRIMARY KEY AUTOINCREMENT ,font_id INTEGER,is_download INTEGER,is_local INTEGER,download_path VARCHAR,preview_url VARCHAR,unzip_name VARCHAR,config_path VARCHAR,md5 VARCHAR)";
        db.execSQL(personTb);
        // Index on font_id, the column that findFontById and the update's where clause filter on.
        String indexSql = "CREATE INDEX if not exists index_appId ON font_sticker(font_id)";
        db.execSQL(indexSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // is_download and is_local are stored as 0 for true and 1 for false
    public synchronized void insertFont(FontBean fontBean) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("font_id", fontBean.getId());
            values.put("download_path", fontBean.getDownloadUrl());
            // Example: a downloaded font is stored with is_download = 0; one not yet downloaded is
            // stored with 1.
            values.put("is_download", fontBean.isDownload() ? 0 : 1);
            values.put("preview_url", fontBean.getPreviewUrl());
            values.put("md5", fontBean.getMd5());
            values.put("unzip_name", fontBean.getUnZipName());
            values.put("config_path", fontBean.getConfigPath());
            // The same mapping as is_download, written with the test inverted: isLocal() true
            // gives !true, so the stored value is 0.
            values.put("is_local", !fontBean.isLocal() ? 1 : 0);
            // Adds a new row on every call, even when a row with this font_id already exists;
            // saveFont is the path that avoids duplicates.
            sqLiteDatabase.insert("font_sticker", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the database even when the insert throws. Errors are
            // only printed, so the caller is not told whether the insert happened.
            sqLiteDatabase.close();
        }
    }

    /**
     * 保存FontBean
     */
    public synchronized void saveFont(FontBean fontBean) {
        Log.e("updateFont", "===" + fontBean.toString());
        // The lookup decides between insert and update. findFontById returns null both when no row
        // matches and when the query throws, so either case leads to an insert.
        FontBean fontBeanTemp = findFontById(fontBean.getId());
        if (fontBeanTemp == null) {
            insertFont(fontBean);
        } else {
            // setFontBean merges the incoming values into the stored bean. The merged bean, not
            // the argument, is what gets written.
            fontBeanTemp.setFontBean(fontBean);
            // A finished download brings the unzip folder and config path; keep them rather than
            // writing the stored (empty) ones back.
            if (fontBean.getConfigPath() != null) {
                // When the incoming bean has a config path, both the unzip name and the config
                // path come from it, even if its unzip name is null.
                fontBeanTemp.setUnZipName(fontBean.getUnZipName());
                fontBeanTemp.setConfigPath(fontBean.getConfigPath());
            }
            updateFont(fontBeanTemp);
        }
    }

    private synchronized void updateFont(FontBean fontBean) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("font_id", fontBean.getId());
            values.put("download_path", fontBean.getDownloadUrl());
            values.put("is_download", fontBean.isDownload() ? 0 : 1);
            values.put("is_local", !fontBean.isLocal() ? 1 : 0);
            values.put("preview_url", fontBean.getPreviewUrl());
            values.put("config_path", fontBean.getConfigPath());
            values.put("md5", fontBean.getMd5());
            values.put("unzip_name", fontBean.getUnZipName());
            // The where clause matches on font_id, not _id, so every row carrying this id is
            // rewritten with the same values.
            writableDatabase.update("font_sticker", values, "" + "font_id=?", new String[]{String.valueOf(fontBean.getId())});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            writableDatabase.close();
        }
    }

    public synchronized FontBean findFontById(int fontId) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        FontBean fontBean = null;
        Cursor cursor = null;
        String sql = "SELECT * FROM " + "font_sticker" + " where font_id = " + fontId;
        try {
            cursor = writableDatabase.rawQuery(sql, null);
            // Only the first matching row is read. With no match, fontBean stays null and null is
            // returned.
            if (cursor != null && cursor.moveToFirst()) {
                fontBean = new FontBean();
                fontBean.setId(cursor.getInt(cursor.getColumnIndex("font_id")));
                fontBean.setDownloadUrl(cursor.getString(cursor.getColumnIndex("download_path")));
                fontBean.setDownload((cursor.getInt(cursor.getColumnIndex("is_download")) == 0));
                // Same test as the line above, written as a ternary: a stored 0 gives true, and
                // any other value gives false.
                fontBean.setLocal((cursor.getInt(cursor.getColumnIndex("is_local")) != 0 ? false : true));
                fontBean.setUnZipName(cursor.getString(cursor.getColumnIndex("unzip_name")));
                fontBean.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
                fontBean.setPreviewUrl(cursor.getString(cursor.getColumnIndex("preview_url")));
                fontBean.setConfigPath(cursor.getString(cursor.getColumnIndex("config_path")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            writableDatabase.close();
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fontBean;
    }

    /**
     * 根据下载状态查询字体列表
     */
    public synchronized ArrayList<FontBean> findFontsByDownloadState(boolean downloadState) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = null;
        ArrayList<FontBean> list = new ArrayList<>();
        try {
            // downloadState is encoded the way rows are stored, so true matches "0". The result is
            // an empty list when no rows match or when the query throws.
            cursor = sqLiteDatabase.query("font_sticker", null, "is_download=?", new String[]{String.valueOf(downloadState ? 0 : 1)}, null, null, null);
            while (cursor.moveToNext()) {
                FontBean fontBean = new FontBean();
                fontBean.setId(cursor.getInt(cursor.getColumnIndex("font_id")));
                fontBean.setDownloadUrl(cursor.getString(cursor.getColumnIndex("download_path")));
                fontBean.setPreviewUrl(cursor.getString(cursor.getColumnIndex("preview_url")));
                fontBean.setDownload(cursor.getInt(cursor.getColumnIndex("is_download")) == 0);
                // Reads is_local with the same rule as findFontById: 0 means true.
                fontBean.setLocal((cursor.getInt(cursor.getColumnIndex("is_local")) == 0));
                fontBean.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
                fontBean.setUnZipName(cursor.getString(cursor.getColumnIndex("unzip_name")));
                fontBean.setConfigPath(cursor.getString(cursor.getColumnIndex("config_path")));
                list.add(fontBean);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sqLiteDatabase.close();
        }
        return list;
    }

    /**
     * 根据本地状态查询字体列表
     */
    public synchronized ArrayList<FontBean> findFontsByLocalState(boolean localState) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = null;
        ArrayList<FontBean> list = new ArrayList<>();
        try {
            // Same pattern as findFontsByDownloadState, filtered on is_local instead: localState
            // true matches rows stored with 0.
            cursor = sqLiteDatabase.query("font_sticker", null, "is_local=?", new String[]{String.valueOf(localState ? 0 : 1)}, null, null, null);
            while (cursor.moveToNext()) {
                FontBean fontBean = new FontBean();
                fontBean.setId(cursor.getInt(cursor.getColumnIndex("font_id")));
                fontBean.setDownloadUrl(cursor.getString(cursor.getColumnIndex("download_path")));
                fontBean.setPreviewUrl(cursor.getString(cursor.getColumnIndex("preview_url")));
                fontBean.setDownload(cursor.getInt(cursor.getColumnIndex("is_download")) == 0);
                fontBean.setLocal((cursor.getInt(cursor.getColumnIndex("is_local")) == 0));
                fontBean.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
                fontBean.setUnZipName(cursor.getString(cursor.getColumnIndex("unzip_name")));
                fontBean.setConfigPath(cursor.getString(cursor.getColumnIndex("config_path")));
                list.add(fontBean);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sqLiteDatabase.close();
        }
        return list;
    }
}
