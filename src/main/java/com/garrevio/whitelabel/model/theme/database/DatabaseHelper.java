package com.garrevio.whitelabel.model.theme.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database that keeps the last downloaded app style, so a start without a style change loads
 * it from here instead of the server. Each table maps a style id to one value; the theme config
 * reads and writes them.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "appstyle.db";
    private static final int DATABASE_VERSION = 1;

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_VALUE = "value";

    /** Colour id to ARGB int. */
    public static final String TABLE_COLOURS = "colours";
    /** Font id to font file name. */
    public static final String TABLE_FONTS = "fonts";
    /** Image id to image URL. */
    public static final String TABLE_IMAGES = "images";
    /** Text id to HTML. */
    public static final String TABLE_TEXTS = "texts";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db, TABLE_COLOURS, "INTEGER");
        createTable(db, TABLE_FONTS, "TEXT");
        createTable(db, TABLE_IMAGES, "TEXT");
        createTable(db, TABLE_TEXTS, "TEXT");
    }

    /**
     * The stored style is only a copy of the server's, so a schema change drops it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : new String[]{TABLE_COLOURS, TABLE_FONTS, TABLE_IMAGES, TABLE_TEXTS}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    private static void createTable(SQLiteDatabase db, String table, String valueType) {
        db.execSQL("CREATE TABLE " + table + " (" + COLUMN_ID + " INTEGER PRIMARY KEY, "
                + COLUMN_VALUE + " " + valueType + ")");
    }
}
