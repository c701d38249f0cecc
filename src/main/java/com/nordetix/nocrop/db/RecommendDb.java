package com.nordetix.nocrop.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nordetix.nocrop.bean.RecommendInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Local cache of recommended apps. Nothing in the app fills it, so the callers' defaults show.
 */
public class RecommendDb extends SQLiteOpenHelper {

    public RecommendDb(Context context) {
        super(context, "recommend.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE recommend (package_name TEXT, app_name TEXT, preview_url TEXT, gif_url TEXT, type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * At most count cached recommendations, in insertion order.
     */
    public List<RecommendInfo> getLocalCacheData(int count) {
        List<RecommendInfo> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT package_name, app_name, preview_url, gif_url, type FROM recommend LIMIT ?",
                new String[]{String.valueOf(count)});
        try {
            while (cursor.moveToNext()) {
                list.add(new RecommendInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getInt(4), 0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
