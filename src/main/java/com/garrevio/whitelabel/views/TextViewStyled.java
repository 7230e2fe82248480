package com.garrevio.whitelabel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garrevio.whitelabel.AppSettings;
import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.model.theme.FontSetting;

/**
 * Text view in the app style's regular font. The font's key comes from the app settings, the font
 * file from the style; without a loaded style the view keeps its own typeface.
 */
public class TextViewStyled extends TextView {

    AppSettings appSettings;
    AppConfig style;

    public TextViewStyled(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            AppComponentHolder.getInstance().inject(this);
            applyStyle();
        }
    }

    private void applyStyle() {
        final FontSetting font = style.fonts.get(appSettings.regularFont.defaultValue);
        if (font != null) {
            setTypeface(TypefaceCache.get(font.fontFile, getContext().getAssets()));
        }
    }
}
