/*
 * Loads typefaces from the assets fonts folder by file name and keeps each one in a map, so each
 * file is read only once per cache instance.
 */
package com.garrevio.whitelabel.youmesushistyling;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontCache
{
    private Context context;
    private Map<String, Typeface> typefaces;

    public FontCache( Context context )
    {
        this.context = context;
        this.typefaces = new HashMap<>();
    }

    public Typeface getTypeface( String fname )
    {
        Typeface typeface;

        if (this.typefaces.containsKey(fname))
        {
            typeface = this.typefaces.get(fname);
        }
        else
        {
            AssetManager assets = this.context.getAssets();
            // For example, "Roboto-Medium.ttf" is read from fonts/Roboto-Medium.ttf, and the
            // result is stored under the bare file name.
            typeface = Typeface.createFromAsset(assets, String.format("fonts/%s", fname));
            this.typefaces.put(fname, typeface);
        }

        return typeface;
    }
}
