package com.garrevio.whitelabel.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garrevio.whitelabel.fragments.loyalty.LoyaltyCircleDrawings;

/**
 * Draws the loyalty circles figure of a {@link LoyaltyCircleDrawings} inside its padding. The
 * figure is laid out for a 4:5 (width:height) area, so without an exact height the view takes
 * 5/4 of its width.
 */
public class LoyaltyCirclesLayout extends View {

    private LoyaltyCircleDrawings drawings;

    public LoyaltyCirclesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The drawings are laid out at once when the view already has a size, else on its first
     * layout.
     */
    public void setLoyaltyDrawingsAdapter(LoyaltyCircleDrawings drawings) {
        this.drawings = drawings;
        refresh();
    }

    /**
     * Lays the figure out again, e.g. after the member's order count changed, and redraws it.
     */
    public void refresh() {
        if (drawings != null && getWidth() > 0 && getHeight() > 0) {
            drawings.setBounds(contentBounds(getWidth(), getHeight()));
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        final int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int height = contentWidth * 5 / 4 + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (drawings != null && w > 0 && h > 0) {
            drawings.setBounds(contentBounds(w, h));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawings != null) {
            drawings.draw(canvas);
        }
    }

    private RectF contentBounds(int w, int h) {
        return new RectF(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }
}
