/*
 * Maps each theme color, font and image slot to an integer key read from the app's integer
 * resources. The actual value is looked up in the theme AppConfig only when a getter is called, so
 * later changes to that config's maps show through. The constructor also stores the lighter base
 * color in default shared preferences, where getNotificationColor can read it with only a Context.
 */
package com.garrevio.whitelabel;

import android.content.Context;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;

import com.garrevio.whitelabel.data.theme.AppConfig;
import com.youmesushi.app.R;

public final class AppSettings {

    public final ColorSetting colorBaseDark;
    public final ColorSetting colorBaseLighter;
    public final ColorSetting colorForeground;
    public final ColorSetting colorForegroundDarker;
    public final ColorSetting colorTabbarBackground;
    public final ColorSetting colorTabbarSelected;
    public final ColorSetting colorTabbarUnselected;

    public final FontSetting regularFont;
    public final FontSetting boldFont;
    public final FontSetting italicFont;

    public final ImageSetting splashLogo;
    public final ImageSetting gridPlaceholder;
    public final ImageSetting logoPlaceholder;
    public final ImageSetting bannerPlaceholder;

    /**
     * Reads fourteen keys: seven colors, three fonts and four images. The final step already
     * resolves the lighter base color, so config.colours must hold that key when this constructor
     * runs.
     */
    public AppSettings(Context context, AppConfig config) {
        Resources resources = context.getResources();

        colorBaseDark = new ColorSetting(config, resources.getInteger(R.integer.color_base_dark));
        colorBaseLighter = new ColorSetting(config, resources.getInteger(R.integer.color_base_lighter));
        colorForeground = new ColorSetting(config, resources.getInteger(R.integer.color_foreground));
        colorForegroundDarker = new ColorSetting(config, resources.getInteger(R.integer.color_foreground_darker));
        colorTabbarBackground = new ColorSetting(config, resources.getInteger(R.integer.color_tabbar_background));
        colorTabbarSelected = new ColorSetting(config, resources.getInteger(R.integer.color_tabbar_selected));
        colorTabbarUnselected = new ColorSetting(config, resources.getInteger(R.integer.color_tabbar_unselected));

        regularFont = new FontSetting(config, resources.getInteger(R.integer.font_regular));
        boldFont = new FontSetting(config, resources.getInteger(R.integer.font_bold));
        italicFont = new FontSetting(config, resources.getInteger(R.integer.font_italic));

        splashLogo = new ImageSetting(config, resources.getInteger(R.integer.image_splash_logo));
        gridPlaceholder = new ImageSetting(config, resources.getInteger(R.integer.image_grid_placeholder));
        logoPlaceholder = new ImageSetting(config, resources.getInteger(R.integer.image_logo_placeholder));
        bannerPlaceholder = new ImageSetting(config, resources.getInteger(R.integer.image_banner_placeholder));

        saveNotificationColor(context, colorBaseLighter);
    }

    /**
     * Overwrites the single "notificationcolor" entry. apply() writes to disk in the background,
     * but a read right after still sees the new in-memory value.
     */
    public static void saveNotificationColor(Context context, AppSettings.ColorSetting color) {
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
            .edit().putInt("notificationcolor", color.getColor()).apply();
    }

    /**
     * Falls back to the yms_pink color resource when no color has been saved yet, that is, before
     * any AppSettings was ever constructed for this app's preferences.
     */
    public static int getNotificationColor(Context context) {
        int pink = ContextCompat.getColor(context, R.color.yms_pink);
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
            .getInt("notificationcolor", pink);
    }

    /**
     * Holds the lookup key and the config it is looked up in. T names the value type a subclass
     * returns; the base class reads nothing itself.
     */
    public abstract static class ConfigEntry<T> {
        protected final AppConfig source;
        public final int resId;
        /** The same key as resId. */
        public final int defaultValue;

        public ConfigEntry(AppConfig source, int resId) {
            this.source = source;
            this.resId = resId;
            // defaultValue is the key itself, not a resolved value: for a resId of 7, both fields
            // hold 7.
            this.defaultValue = resId;
        }
    }

    public static final class ColorSetting extends ConfigEntry<Integer> {
        public ColorSetting(AppConfig source, int resId) {
            super(source, resId);
        }

        /**
         * Needs an entry for resId in source.colours, because the value field of the lookup result
         * is read directly.
         */
        public Integer getColor() {
            return source.colours.get(resId).value;
        }

        /**
         * get and getValue are aliases of getColor, so callers may use either name.
         */
        public Integer get() {
            return getColor();
        }

        public Integer getValue() {
            return getColor();
        }

    }

    public static final class ImageSetting extends ConfigEntry<String> {
        public ImageSetting(AppConfig source, int resId) {
            super(source, resId);
        }

        /**
         * Unlike getColor, the lookup result is returned as is, with no field read on it.
         */
        public String getImageUrl() {
            return source.imageUrls.get(resId);
        }

        public String get() {
            return getImageUrl();
        }
    }

    /**
     * Carries only the key and the config, with no getter of its own, so callers work with its
     * resId.
     */
    public static final class FontSetting extends ConfigEntry<String> {
        public FontSetting(AppConfig source, int resId) {
            super(source, resId);
        }
    }

}
