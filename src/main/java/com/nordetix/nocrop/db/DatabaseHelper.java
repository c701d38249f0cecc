package com.nordetix.nocrop.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nordetix.nocrop.bean.FontBean;

/**
 * The fonts database: one row per bundled or downloaded font.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TABLE_FONT = "font";
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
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
        db.execSQL("CREATE TABLE " + TABLE_FONT + " (id INTEGER PRIMARY KEY, name TEXT, display_name TEXT,"
                + " file_path TEXT, watermark_font INTEGER, text_font INTEGER, download_time INTEGER,"
                + " status INTEGER)");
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
        values.put("watermark_font", font.isWatermarkFont() ? 1 : 0);
        values.put("text_font", font.isTextFont() ? 1 : 0);
        values.put("download_time", font.getDownloadTime());
        values.put("status", font.getStatus());
        getWritableDatabase().insertWithOnConflict(TABLE_FONT, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
