package com.garrevio.whitelabel.views;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide cache of typefaces from the assets' fonts folder, so each font file is read once.
 */
final class TypefaceCache
{
private static final Map<String, Typeface> typefaces = new HashMap<>();

static synchronized Typeface get(String fontFile, AssetManager assets)
{
    Typeface typeface = typefaces.get(fontFile);
    if (typeface == null)
    {
        // fontFile is a bare file name, so "a.ttf" is read from "fonts/a.ttf".
        typeface = Typeface.createFromAsset(assets, "fonts/" + fontFile);
        typefaces.put(fontFile, typeface);
    }
    return typeface;
}
}
