package com.garrevio.whitelabel.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

import com.youmesushi.app.R;

/**
 * One half of a two-way toggle (delivery / collection). The active state is filled with the app
 * style's base-lighter colour and has white text; the inactive state is outlined in that colour
 * and uses it for its text.
 */
public class CustomToggleButton extends Button {

    private final GradientDrawable background = new GradientDrawable();
    private boolean state;

    public CustomToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        setBackground(background);
        setState(false);
    }

    public boolean getState() {
        return state;
    }

    /**
     * The colour is read on each call, so a style loaded after inflation shows on the next change.
     */
    public void setState(boolean active) {
        this.state = active;
        final int colour = isInEditMode() ? Color.RED
                : StyleResources.getColour(getResources().getInteger(R.integer.color_base_lighter), Color.RED);
        final int stroke = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        background.setStroke(stroke, colour);
        background.setColor(active ? colour : Color.TRANSPARENT);
        setTextColor(active ? Color.WHITE : colour);
        setSelected(active);
    }
}
