package com.garrevio.whitelabel.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.youmesushi.app.R;

/**
 * NumberPicker whose shown value is set in the app's regular font (assets/fonts/Roboto-Regular.ttf)
 * at 18sp in the dark text colour. The platform adds its text field as a child while it is
 * built, so the field is styled as it is added.
 */
public class CustomNumberPicker extends NumberPicker {

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        styleChild(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        styleChild(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        styleChild(child);
    }

    private void styleChild(View child) {
        if (child instanceof EditText && !isInEditMode()) {
            final EditText text = (EditText) child;
            text.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf"));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            text.setTextColor(ContextCompat.getColor(getContext(), R.color.yms_black));
        }
    }
}
