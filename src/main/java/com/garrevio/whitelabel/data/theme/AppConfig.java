package com.garrevio.whitelabel.data.theme;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;

import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet;
import com.garrevio.whitelabel.model.theme.FontSetting;
import com.garrevio.whitelabel.model.theme.ThemeEntry;
import com.garrevio.whitelabel.model.theme.database.DatabaseHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The app style downloaded from the server: colours, fonts, image URLs and texts, each keyed by
 * the id the server gives it (the R.integer style ids name those keys). All maps are empty until
 * a style is loaded; each is replaced whole on update or load, never changed in place, so readers
 * on the main thread always see a complete map.
 */
public final class AppConfig {

    public volatile Map<Integer, ThemeEntry> colours = Collections.emptyMap();
    public volatile Map<Integer, FontSetting> fonts = Collections.emptyMap();
    public volatile Map<Integer, String> imageUrls = Collections.emptyMap();
    public volatile Map<Integer, ContentItem> contentItems = Collections.emptyMap();

    /**
     * Takes the style of a getAppStyle.json reply. Image URLs are built for the device's density
     * from the reply's image paths.
     */
    public void update(UCAppStyleGet.Result result, com.garrevio.whitelabel.AppConfig endpoints) {
        final Map<Integer, ThemeEntry> newColours = new HashMap<>();
        if (result.colours != null) {
            for (UCAppStyleGet.JColour colour : result.colours) {
                newColours.put(colour.colour_id,
                        new ThemeEntry(Color.argb(colour.alpha, colour.red, colour.green, colour.blue)));
            }
        }

        // The reply has no font list: a setting whose text names a font file is a font.
        final Map<Integer, FontSetting> newFonts = new HashMap<>();
        if (result.settings != null) {
            for (UCAppStyleGet.JSetting setting : result.settings) {
                if (isFontFile(setting.string_value)) {
                    newFonts.put(setting.setting_id, new FontSetting(setting.string_value));
                }
            }
        }

        final Map<Integer, String> newImages = new HashMap<>();
        if (result.images != null && result.imagePaths != null) {
            for (UCAppStyleGet.JImage image : result.images) {
                final String url = imageUrl(image, result.imagePaths, endpoints.densityScale, endpoints.getTokenPrefix());
                if (url != null) {
                    newImages.put(image.image_id, url);
                }
            }
        }

        final Map<Integer, ContentItem> newTexts = new HashMap<>();
        if (result.texts != null) {
            for (UCAppStyleGet.JText text : result.texts) {
                newTexts.put(text.text_id, new ContentItem(text.contentHTMLString));
            }
        }

        colours = newColours;
        fonts = newFonts;
        imageUrls = newImages;
        contentItems = newTexts;
    }

    /**
     * Replaces the stored style with this one, in one transaction.
     */
    public void save(SQLiteDatabase db) {
        final Map<Integer, ThemeEntry> colours = this.colours;
        final Map<Integer, FontSetting> fonts = this.fonts;
        final Map<Integer, String> imageUrls = this.imageUrls;
        final Map<Integer, ContentItem> contentItems = this.contentItems;

        db.beginTransaction();
        try {
            db.delete(DatabaseHelper.TABLE_COLOURS, null, null);
            for (Map.Entry<Integer, ThemeEntry> entry : colours.entrySet()) {
                final ContentValues values = row(entry.getKey());
                values.put(DatabaseHelper.COLUMN_VALUE, entry.getValue().value);
                db.insertOrThrow(DatabaseHelper.TABLE_COLOURS, null, values);
            }
            db.delete(DatabaseHelper.TABLE_FONTS, null, null);
            for (Map.Entry<Integer, FontSetting> entry : fonts.entrySet()) {
                insertText(db, DatabaseHelper.TABLE_FONTS, entry.getKey(), entry.getValue().fontFile);
            }
            db.delete(DatabaseHelper.TABLE_IMAGES, null, null);
            for (Map.Entry<Integer, String> entry : imageUrls.entrySet()) {
                insertText(db, DatabaseHelper.TABLE_IMAGES, entry.getKey(), entry.getValue());
            }
            db.delete(DatabaseHelper.TABLE_TEXTS, null, null);
            for (Map.Entry<Integer, ContentItem> entry : contentItems.entrySet()) {
                insertText(db, DatabaseHelper.TABLE_TEXTS, entry.getKey(), entry.getValue().html);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Replaces this style with the stored one.
     */
    public void load(SQLiteDatabase db) {
        final Map<Integer, ThemeEntry> newColours = new HashMap<>();
        try (Cursor cursor = query(db, DatabaseHelper.TABLE_COLOURS)) {
            while (cursor.moveToNext()) {
                newColours.put(cursor.getInt(0), new ThemeEntry(cursor.getInt(1)));
            }
        }
        final Map<Integer, FontSetting> newFonts = new HashMap<>();
        try (Cursor cursor = query(db, DatabaseHelper.TABLE_FONTS)) {
            while (cursor.moveToNext()) {
                newFonts.put(cursor.getInt(0), new FontSetting(cursor.getString(1)));
            }
        }
        final Map<Integer, String> newImages = new HashMap<>();
        try (Cursor cursor = query(db, DatabaseHelper.TABLE_IMAGES)) {
            while (cursor.moveToNext()) {
                newImages.put(cursor.getInt(0), cursor.getString(1));
            }
        }
        final Map<Integer, ContentItem> newTexts = new HashMap<>();
        try (Cursor cursor = query(db, DatabaseHelper.TABLE_TEXTS)) {
            while (cursor.moveToNext()) {
                newTexts.put(cursor.getInt(0), new ContentItem(cursor.getString(1)));
            }
        }
        colours = newColours;
        fonts = newFonts;
        imageUrls = newImages;
        contentItems = newTexts;
    }

    private static boolean isFontFile(String name) {
        if (name == null) {
            return false;
        }
        final String lower = name.toLowerCase(Locale.US);
        return lower.endsWith(".ttf") || lower.endsWith(".otf");
    }

    /**
     * The image at the smallest scale it is offered in that is not below the device's, else at
     * the largest it is offered in: root, path and file name, as the other image URLs are built
     * (e.g. UCItemGetCategories). Null when no offered scale has a path.
     */
    private static String imageUrl(UCAppStyleGet.JImage image, UCAppStyleGet.JImagePath[] paths, double densityScale, String root) {
        final double[] scales = {1.0, 1.5, 2.0, 3.0};
        final boolean[] offered = {image.mdpi_1x_available != 0, image.hdpi_1_5x_available != 0,
                image.xhdpi_2x_available != 0, image.xxhdpi_3x_available != 0};
        String below = null;
        for (int i = 0; i < scales.length; i++) {
            final String path = offered[i] ? pathFor(paths, scales[i]) : null;
            if (path == null) {
                continue;
            }
            if (scales[i] >= densityScale - 0.01) {
                return root + path + "/" + image.filename;
            }
            below = root + path + "/" + image.filename;
        }
        return below;
    }

    private static String pathFor(UCAppStyleGet.JImagePath[] paths, double scale) {
        for (UCAppStyleGet.JImagePath path : paths) {
            if (Math.abs(path.scale - scale) < 0.01) {
                return path.path;
            }
        }
        return null;
    }

    private static ContentValues row(int id) {
        final ContentValues values = new ContentValues();
        values.put(DatabaseHelper.COLUMN_ID, id);
        return values;
    }

    private static void insertText(SQLiteDatabase db, String table, int id, String value) {
        final ContentValues values = row(id);
        values.put(DatabaseHelper.COLUMN_VALUE, value);
        db.insertOrThrow(table, null, values);
    }

    private static Cursor query(SQLiteDatabase db, String table) {
        return db.query(table, new String[]{DatabaseHelper.COLUMN_ID, DatabaseHelper.COLUMN_VALUE},
                null, null, null, null, null);
    }
}
