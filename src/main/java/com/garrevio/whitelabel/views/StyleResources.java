package com.garrevio.whitelabel.views;

import android.content.Context;
import android.graphics.Typeface;

import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.model.theme.FontSetting;
import com.garrevio.whitelabel.model.theme.ThemeEntry;
import timber.log.Timber;

/**
 * provides resource retrieval by id for styled resources such as fonts and colours, read directly from the
 * {@link AppConfig}.
 */
public final class StyleResources
{

/**
 * retrieve a typeface using integer id
 * if the {@link Typeface} id is not found in the {@link AppConfig}, null is returned
 */
public static Typeface getTypeface(int typefaceId, Context context)
{
    // The config is read on every call rather than held here.
    final AppConfig style = AppComponentHolder.getInstance().getDataStore();
    // An empty fonts collection is treated the same as a missing config.
    if (style != null && style.fonts.size() > 0)
    {
        final FontSetting font = style.fonts.get(typefaceId);
        if (font != null) return TypefaceCache.get(font.fontFile, context.getAssets());
        else Timber.w("font setting not found for id: %s", typefaceId);
    }
    else
    {
        Timber.w("app style not initialized, desired font setting id: %s", typefaceId);
    }
    // Callers get null whenever the config or the font entry is missing and must handle it.
    return null;
}

/**
 * grab a colour by id from the styled colours array
 * if the colour is not found in the {@link AppConfig}, default colour is returned
 */
public static int getColour(int colourId, int defaultColour)
{
    final AppConfig style = AppComponentHolder.getInstance().getDataStore();
    // An empty colours collection counts as uninitialised, so defaultColour is returned.
    if (style != null && style.colours.size() > 0)
    {
        final ThemeEntry colour = style.colours.get(colourId);
        if (colour != null) return colour.value;
        else Timber.w("styled colour id not found: %s", colourId);
    }
    else
    {
        Timber.w("app style not initialized, desired colour id: %s", colourId);
    }
    return defaultColour;
}
}
