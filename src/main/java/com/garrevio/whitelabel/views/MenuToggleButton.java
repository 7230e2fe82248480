package com.garrevio.whitelabel.views;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.Button;

import com.youmesushi.app.R;

/**
 * Menu mode switch ("All" / "By category"). The toggled button is pink with white text, the other
 * white with dark text; a change chosen by the user fades between the two.
 */
public class MenuToggleButton extends Button {

    private final GradientDrawable background = new GradientDrawable();
    private final int onColour;
    private final int offColour;
    private final int offTextColour;
    private boolean toggled;
    private ValueAnimator animator;

    public MenuToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        onColour = ContextCompat.getColor(context, R.color.yms_pink);
        offColour = Color.WHITE;
        offTextColour = ContextCompat.getColor(context, R.color.yms_black);
        setBackground(background);
        setToggled(false, false);
    }

    public boolean isToggled() {
        return toggled;
    }

    /**
     * With animated true the background fades from its current colour over 150 ms; a fade still
     * running is stopped first.
     */
    public void setToggled(boolean toggled, boolean animated) {
        this.toggled = toggled;
        setTextColor(toggled ? Color.WHITE : offTextColour);
        final int from = toggled ? offColour : onColour;
        final int to = toggled ? onColour : offColour;

        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (animated) {
            animator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
            animator.setDuration(150);
            animator.addUpdateListener(anim -> background.setColor((Integer) anim.getAnimatedValue()));
            animator.start();
        } else {
            background.setColor(to);
        }
    }
}
