package com.garrevio.whitelabel.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.garrevio.whitelabel.data.theme.AppConfig;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.model.theme.ThemeEntry;
import com.youmesushi.app.R;

/**
 * Image view whose image is tinted with the app style's base-lighter colour, so icons follow the
 * business's colours. Without that colour in the style the image shows as it is.
 */
public class TintableImageView extends ImageView {

    AppConfig style;

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            AppComponentHolder.getInstance().inject(this);
            final ThemeEntry colour = style.colours.get(getResources().getInteger(R.integer.color_base_lighter));
            if (colour != null) {
                setColorFilter(colour.value, PorterDuff.Mode.SRC_IN);
            }
        }
    }
}
