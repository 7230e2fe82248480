package com.garrevio.whitelabel.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.model.theme.ThemeEntry;
import com.youmesushi.app.R;

/**
 * Button in the app style: its background takes the style's base-lighter colour, its text is
 * white in the style's button font (id 4, the one dialogs use for their buttons). Before a style
 * is loaded it keeps the platform look.
 */
public class StyledButton extends Button {

    AppConfig style;

    public StyledButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            AppComponentHolder.getInstance().inject(this);
            applyStyle();
        }
    }

    private void applyStyle() {
        final ThemeEntry colour = style.colours.get(getResources().getInteger(R.integer.color_base_lighter));
        // mutate() keeps the tint on this button's background only; callers may tint it again
        // through getBackground().
        if (colour != null && getBackground() != null) {
            getBackground().mutate().setColorFilter(colour.value, PorterDuff.Mode.SRC_IN);
            setTextColor(Color.WHITE);
        }
        final Typeface typeface = StyleResources.getTypeface(4, getContext());
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
