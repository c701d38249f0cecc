/*
 * Opens rc_apps.db at version 1 with one apps table and reads it back as AndroidApp objects
 * ordered by row id.
 */
package com.nordetix.apps.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nordetix.apps.bean.AndroidApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The database of promoted apps, one row per app in the order they were stored. It is created
 * empty; the promoted-app card then shows its default app.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper database;
    private final Context context;

    private DatabaseHelper(Context context) {
        super(context, "rc_apps.db", null, 1);
        this.context = context;
    }

    /** One helper per application context. */
    public static synchronized DatabaseHelper getDatabase(Context context) {
        // Compares against the application context, so calls from different activities of one app
        // share a helper; a different application context replaces it.
        if (database == null || database.context != context.getApplicationContext()) {
            database = new DatabaseHelper(context.getApplicationContext());
        }
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The autoincrement id records insertion order, which getApps sorts by.
        db.execSQL("CREATE TABLE apps (id INTEGER PRIMARY KEY AUTOINCREMENT, package_name TEXT,"
                + " app_name TEXT, icon_url TEXT, app_id INTEGER, download_url TEXT, detail_url TEXT,"
                + " description TEXT, price TEXT)");
    }

    /**
     * Empty: the schema has only version 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * An empty table gives an empty list, never null.
     */
    public synchronized List<AndroidApp> getApps() {
        List<AndroidApp> apps = new ArrayList<AndroidApp>();
        Cursor c = getReadableDatabase().query("apps", new String[]{"package_name", "app_name", "icon_url",
                "app_id", "download_url", "detail_url", "description", "price"}, null, null, null, null, "id");
        try {
            while (c.moveToNext()) {
                // Cursor indexes follow the projection above, not the constructor: app_id is
                // column 3 but the constructor's first argument, and package_name at column 0
                // comes second.
                apps.add(new AndroidApp(c.getInt(3), c.getString(0), c.getString(1), c.getString(2),
                        c.getString(4), c.getString(5), c.getString(6), c.getString(7)));
            }
        } finally {
            c.close();
        }
        return apps;
    }
}
