/*
 * Keeps a local copy of the template lists in one SQLite table, where each row is tagged with its
 * request type. Access goes through a single helper that is bound to the application context, and
 * every method is synchronized on it. getWPList reads one type's rows back in insertion order.
 * clearWPTypeListDb and insertWPListData are separate calls, so replacing a type's list means
 * clearing it and then inserting.
 */
package com.nordetix.layoutlib.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nordetix.layoutlib.bean.WPDataResponse.WPDataDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The template lists last received from the server, one set of rows per request type.
 */
public class WPDataOperate extends SQLiteOpenHelper {
    private static WPDataOperate instance;

    private final Context context;

    private WPDataOperate(Context context) {
        // Database file name and schema version 1; the table is created in onCreate the first time
        // the database is opened.
        super(context, "layoutlib_wpdata.db", null, 1);
        this.context = context;
    }

    /**
     * One helper per application context.
     */
    public static synchronized WPDataOperate getInstance(Context context) {
        // A different application context replaces the helper, so the cached instance never holds
        // an activity.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new WPDataOperate(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS wpdata(_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, wp_id INTEGER, wp_name VARCHAR, zip_url VARCHAR, zip_md5 VARCHAR, preview_url VARCHAR)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The rows of one type in the order they were stored.
     */
    public synchronized ArrayList<WPDataDetail> getWPList(int type) {
        ArrayList<WPDataDetail> list = new ArrayList<>();
        // Columns are read back by index, so the order in this projection must stay in line with
        // the order of the WPDataDetail constructor arguments below.
        Cursor cursor = getReadableDatabase().query("wpdata", new String[]{"wp_id", "wp_name", "zip_url", "zip_md5", "preview_url"},
                "type=?", new String[]{String.valueOf(type)}, null, null, "_id");
        while (cursor.moveToNext()) {
            list.add(new WPDataDetail(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
        }
        cursor.close();
        return list;
    }

    public synchronized void clearWPTypeListDb(int type) {
        getWritableDatabase().delete("wpdata", "type=?", new String[]{String.valueOf(type)});
    }

    public synchronized void insertWPListData(List<WPDataDetail> list, int type) {
        SQLiteDatabase db = getWritableDatabase();
        // All rows of one list go in a single transaction, so a list is committed as a whole; an
        // empty list commits nothing.
        db.beginTransaction();
        try {
            for (WPDataDetail detail : list) {
                ContentValues values = new ContentValues();
                values.put("type", type);
                values.put("wp_id", detail.getId());
                values.put("wp_name", detail.getWpNmae());
                values.put("zip_url", detail.getZipUrl());
                values.put("zip_md5", detail.getZipMd5());
                values.put("preview_url", detail.getPreviewUrl());
                db.insert("wpdata", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            // If an exception is thrown before setTransactionSuccessful, endTransaction rolls back
            // every row of this call.
            db.endTransaction();
        }
    }
}
