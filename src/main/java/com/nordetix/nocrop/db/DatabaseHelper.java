/*
 * Stores one row per font in a single SQLite table keyed by font id, through one process-wide
 * instance built on the application context. updateFont replaces whole rows, and every read goes
 * through queryFonts, which builds FontBean objects from the rows sorted by download time, then
 * id. The list queries filter by text or watermark use and by status, and optionally by the
 * download flag. updateFont and queryFonts both synchronize on that one instance, so a write and a
 * read never interleave.
 */
package com.nordetix.nocrop.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nordetix.nocrop.bean.FontBean;

import java.util.ArrayList;

/**
 * The fonts database: one row per bundled or downloaded font.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TABLE_FONT = "font";
    /**
     * Created on the first getInstance call and reused afterwards, so all callers share one open
     * database.
     */
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        // Schema version 1; onUpgrade is empty.
        super(context, "nocrop_fonts.db", null, 1);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Booleans are stored as INTEGER 0 or 1; id is the primary key that updateFont's replace
        // acts on.
        db.execSQL("CREATE TABLE " + TABLE_FONT + " (id INTEGER PRIMARY KEY, name TEXT, display_name TEXT,"
                + " file_path TEXT, watermark_font INTEGER, text_font INTEGER, download_time INTEGER,"
                + " status INTEGER, download INTEGER, download_url TEXT, preview_url TEXT, md5 TEXT, size INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Inserts the font, or replaces the row with the same id.
     */
    public synchronized void updateFont(FontBean font) {
        ContentValues values = new ContentValues();
        values.put("id", font.getId());
        values.put("name", font.getName());
        values.put("display_name", font.getDisplayName());
        values.put("file_path", font.getFilePath());
        // Written as 1 or 0; queryFonts reads only 1 as true.
        values.put("watermark_font", font.isWatermarkFont() ? 1 : 0);
        values.put("text_font", font.isTextFont() ? 1 : 0);
        values.put("download_time", font.getDownloadTime());
        values.put("status", font.getStatus());
        values.put("download", font.isDownload() ? 1 : 0);
        values.put("download_url", font.getDownloadUrl());
        values.put("preview_url", font.getPreviewUrl());
        values.put("md5", font.getMd5());
        values.put("size", font.getSize());
        // CONFLICT_REPLACE deletes any old row with this id and inserts the new one, so every
        // column is rewritten from the bean.
        getWritableDatabase().insertWithOnConflict(TABLE_FONT, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The text (or watermark) fonts with this status, bundled ones first, then in download order.
     */
    public ArrayList<FontBean> getFontList(int status, boolean textFont) {
        // The selection is built only from a column name chosen here, never from caller text;
        // status is passed as a bound argument.
        return queryFonts((textFont ? "text_font" : "watermark_font") + " = 1 AND status = ?",
                new String[] {String.valueOf(status)});
    }

    /**
     * As getFontList(status, textFont); downloadedOnly leaves out the bundled fonts.
     */
    public ArrayList<FontBean> getFontList(int status, boolean textFont, boolean downloadedOnly) {
        if (!downloadedOnly) {
            return getFontList(status, textFont);
        }
        // download = 1 keeps only rows whose bean had isDownload set.
        return queryFonts((textFont ? "text_font" : "watermark_font") + " = 1 AND status = ? AND download = 1",
                new String[] {String.valueOf(status)});
    }

    public FontBean getFontById(int id) {
        ArrayList<FontBean> fonts = queryFonts("id = ?", new String[] {String.valueOf(id)});
        // No row gives null; id is the primary key, so at most one row matches.
        return fonts.isEmpty() ? null : fonts.get(0);
    }

    /**
     * name is the font's file name.
     */
    public FontBean getFontByName(String name) {
        // A null name returns null at once instead of binding a null argument.
        if (name == null) {
            return null;
        }
        ArrayList<FontBean> fonts = queryFonts("name = ?", new String[] {name});
        // When several rows share a name, the first by download time, then id, is returned.
        return fonts.isEmpty() ? null : fonts.get(0);
    }

    private synchronized ArrayList<FontBean> queryFonts(String selection, String[] args) {
        ArrayList<FontBean> fonts = new ArrayList<FontBean>();
        // All columns are read, ordered by download_time, with id breaking ties between equal
        // times.
        Cursor cursor = getReadableDatabase().query(TABLE_FONT, null, selection, args, null, null,
                "download_time, id");
        try {
            while (cursor.moveToNext()) {
                FontBean font = new FontBean();
                // getColumnIndexOrThrow throws when a column is missing instead of reading a wrong
                // index.
                font.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                font.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                font.setDisplayName(cursor.getString(cursor.getColumnIndexOrThrow("display_name")));
                font.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow("file_path")));
                font.setWatermarkFont(cursor.getInt(cursor.getColumnIndexOrThrow("watermark_font")) == 1);
                font.setTextFont(cursor.getInt(cursor.getColumnIndexOrThrow("text_font")) == 1);
                font.setDownloadTime(cursor.getLong(cursor.getColumnIndexOrThrow("download_time")));
                font.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));
                font.setDownload(cursor.getInt(cursor.getColumnIndexOrThrow("download")) == 1);
                font.setDownloadUrl(cursor.getString(cursor.getColumnIndexOrThrow("download_url")));
                font.setPreviewUrl(cursor.getString(cursor.getColumnIndexOrThrow("preview_url")));
                font.setMd5(cursor.getString(cursor.getColumnIndexOrThrow("md5")));
                font.setSize(cursor.getInt(cursor.getColumnIndexOrThrow("size")));
                fonts.add(font);
            }
        } finally {
            // Closed in finally so a failing read does not leave the cursor open.
            cursor.close();
        }
        return fonts;
    }
}
