/*
 * Button whose GradientDrawable background fades between two colours as a quantity changes: green
 * to pink on returning to the starting quantity, pink to green on first stepping one away from it.
 * setInitialQuantity sets the baseline and should run before animateToQuantity, which remembers
 * the previous value to tell the direction.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.basket;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.Button;

import com.youmesushi.app.R;

public class AnimatedButton extends Button {
    /**
     * -1 until setInitialQuantity sets a baseline.
     */
    private int initialQuantity = -1;
    private int lastQuantity = -1;

    public AnimatedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInitialQuantity(int quantity) {
        initialQuantity = quantity;
        lastQuantity = quantity;
    }

    public void animateToQuantity(final int quantity) {
        // mutate gives this button its own drawable state so the colour change does not spread to
        // other views sharing the background; the background must be a GradientDrawable or the
        // cast throws.
        final GradientDrawable drawable = (GradientDrawable)getBackground().mutate();
        int startColor = 0;
        int endColor = 0;

        // Example with baseline 2: 2 to 3 fades pink to green, 3 to 2 fades green to pink, 3 to 4
        // matches neither branch and leaves both colours 0, so nothing animates.
        if (quantity == initialQuantity) {
            startColor = ContextCompat.getColor(getContext(), R.color.yms_green);
            endColor = ContextCompat.getColor(getContext(), R.color.yms_pink);
        } else if ((quantity == initialQuantity + 1 && lastQuantity < quantity) || (quantity == initialQuantity - 1 && lastQuantity > quantity)) {
            startColor = ContextCompat.getColor(getContext(), R.color.yms_pink);
            endColor = ContextCompat.getColor(getContext(), R.color.yms_green);
        }

        lastQuantity = quantity;
        if (startColor == endColor || startColor == 0 || endColor == 0) {
            return;
        }

        final ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener((anim) -> applyAnimatedColor(drawable, anim));
        valueAnimator.start();
    }

    private static void applyAnimatedColor(GradientDrawable drawable, ValueAnimator anim) {
        drawable.setColor((Integer)anim.getAnimatedValue());
    }
}
