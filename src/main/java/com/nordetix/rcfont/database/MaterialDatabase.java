/*
 * Keeps a per-material download record in a local SQLite table named material_tb, with one helper
 * shared through a lazily created static instance. saveMaterial looks the material up with
 * findMaterialById, then either inserts a row or merges the stored record with the incoming one
 * and updates it. findMaterialsByDownloadState lists the rows that match a download flag. Each
 * method gets a database from the helper and closes it in a finally block, and all are
 * synchronized on the shared instance.
 */
package com.nordetix.rcfont.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.nordetix.rcfont.bean.MaterialBean;

import java.util.ArrayList;

/**
 * 素材数据库操作类
 *
 */
public class MaterialDatabase extends SQLiteOpenHelper {
    /**
     * Schema version given to SQLiteOpenHelper; onUpgrade has an empty body, so raising this
     * number changes no existing table.
     */
    private static final int VERSION = 1;
    private static final String SPLAST = "materialpic.db";
    /**
     * Shared helper, built on the first call to getMaterialDatabase with the context given then.
     */
    private static MaterialDatabase materialDatabaseInstance;
    private MaterialDatabase(Context context) {
        super(context, SPLAST, null, VERSION);
    }

    public static MaterialDatabase getMaterialDatabase(Context context) {
        if (materialDatabaseInstance == null) {
            materialDatabaseInstance = new MaterialDatabase(context);
        }

        return materialDatabaseInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created. Unlike the font table, there is no
        // local flag; besides the download flag, each row keeps a download path, preview url,
        // local path and md5. Nothing in the schema makes material_id unique.
        String createMaterialPicDbSql = "CREATE TABLE IF NOT EXISTS material_tb(_id INTEGER PRIMARY KEY AUTOINCREMENT ,material_id INTEGER,is_download INTEGER,download_path VARCHAR,preview_url VARCHAR,local_path VARCHAR,md5 VARCHAR)";
        db.execSQL(createMaterialPicDbSql);
        String indexSql = "CREATE INDEX if not exists index_appId ON material_tb(material_id)";
        db.execSQL(indexSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // is_download is stored as 0 for true and 1 for false
    public synchronized void insertMaterial(MaterialBean materialBean) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("material_id", materialBean.getId());
            values.put("download_path", materialBean.getDownloadPath());
            // Example: a downloaded material is stored with 0, and one not yet downloaded is
            // stored with 1.
            values.put("is_download", materialBean.isDownload() ? 0 : 1);
            values.put("preview_url", materialBean.getPreviewUrl());
            values.put("md5", materialBean.getMd5());
            values.put("local_path", materialBean.getLocalPath());
            // Inserts a new row even when the id already exists; saveMaterial checks first to keep
            // one row per id.
            sqLiteDatabase.insert("material_tb", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sqLiteDatabase.close();
        }
    }

    public synchronized void saveMaterial(MaterialBean materialBean) {
        Log.e("updateMaterialBean", "===" + materialBean.toString());
        // A null result from the lookup, whether because no row matched or because the query
        // failed, sends the bean to insertMaterial.
        MaterialBean materialBeanTemp = findMaterialById(materialBean.getId());
        if (materialBeanTemp == null) {
            insertMaterial(materialBean);
        } else {
            // Every field written comes from the bean as merged by setMaterialBean; unlike
            // saveFont, no field is copied over separately here.
            materialBeanTemp.setMaterialBean(materialBean);
            updateMaterial(materialBeanTemp);
        }
    }

    private synchronized void updateMaterial(MaterialBean materialBean) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("material_id", materialBean.getId());
            values.put("download_path", materialBean.getDownloadPath());
            // Same encoding as insertMaterial, written with the test inverted: isDownload() true
            // is stored as 0.
            values.put("is_download", !materialBean.isDownload() ? 1 : 0);
            values.put("preview_url", materialBean.getPreviewUrl());
            values.put("md5", materialBean.getMd5());
            values.put("local_path", materialBean.getLocalPath());
            // Matches on material_id, so all rows carrying that id are updated together.
            writableDatabase.update("material_tb", values, "material_id=?", new String[]{String.valueOf(materialBean.getId())});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            writableDatabase.close();
        }
    }

    public synchronized MaterialBean findMaterialById(int materialId) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        MaterialBean materialBean = null;
        Cursor cursor = null;
        String sql = "SELECT * FROM " + "material_tb" + " where material_id = " + materialId;
        try {
            cursor = writableDatabase.rawQuery(sql, null);
            // Reads only the first matching row. With no match, null is returned.
            if (cursor != null && cursor.moveToFirst()) {
                materialBean = new MaterialBean();
                materialBean.setId(cursor.getInt(cursor.getColumnIndex("material_id")));
                materialBean.setDownloadPath(cursor.getString(cursor.getColumnIndex("download_path")));
                materialBean.setLocalPath(cursor.getString(cursor.getColumnIndex("local_path")));
                materialBean.setDownload((cursor.getInt(cursor.getColumnIndex("is_download")) == 0));
                materialBean.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
                materialBean.setPreviewUrl(cursor.getString(cursor.getColumnIndex("preview_url")));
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
        return materialBean;
    }

    /**
     * 根据下载状态查询素材图片列表
     */
    public synchronized ArrayList<MaterialBean> findMaterialsByDownloadState(boolean downloadState) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = null;
        ArrayList<MaterialBean> list = new ArrayList<>();
        try {
            // true is sent as "0" to match the stored encoding. The result is an empty list when
            // no row matches or when the query throws.
            cursor = sqLiteDatabase.query("material_tb", null, "is_download=?", new String[]{String.valueOf(downloadState ? 0 : 1)}, null, null, null);
            while (cursor.moveToNext()) {
                MaterialBean materialBean = new MaterialBean();
                materialBean.setId(cursor.getInt(cursor.getColumnIndex("material_id")));
                materialBean.setDownloadPath(cursor.getString(cursor.getColumnIndex("download_path")));
                materialBean.setPreviewUrl(cursor.getString(cursor.getColumnIndex("preview_url")));
                materialBean.setLocalPath(cursor.getString(cursor.getColumnIndex("local_path")));
                materialBean.setDownload(cursor.getInt(cursor.getColumnIndex("is_download")) == 0);
                materialBean.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
                list.add(materialBean);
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
