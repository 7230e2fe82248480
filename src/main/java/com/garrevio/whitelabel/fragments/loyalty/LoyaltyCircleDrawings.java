/*
 * Builds and paints the loyalty circle artwork for a given area. setBounds rebuilds everything
 * from a fresh LoyaltyCircles for those bounds and keeps its label drawables and bezier paths.
 * draw paints the labels first and the paths on top of them. Until setBounds has run, draw paints
 * nothing, so a view using this class must pass bounds before the first frame it wants drawn.
 */
package com.garrevio.whitelabel.fragments.loyalty;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.garrevio.whitelabel.drawing.LabelDrawable;
import com.garrevio.whitelabel.drawing.PaintedPath;

import java.util.List;

public class LoyaltyCircleDrawings {

    // ----------------------------------------------------------------------
    // region Members
    // ----------------------------------------------------------------------

    private Context context;
    private List<LabelDrawable> labelDrawables;
    private List<PaintedPath> paintedPaths;

    // endregion
    // ----------------------------------------------------------------------
    // region Lifecycle
    // ----------------------------------------------------------------------

    public LoyaltyCircleDrawings(Context context) {
        this.context = context;
    }

    // endregion
    // ----------------------------------------------------------------------
    // region Interface
    // ----------------------------------------------------------------------

    public void setBounds(RectF bounds) {
        // Each call replaces both lists, so the shapes always match the most recent bounds.
        LoyaltyCircles loyaltyCircles = new LoyaltyCircles(context, bounds);
        this.labelDrawables = loyaltyCircles.getCircleItems();
        this.paintedPaths = loyaltyCircles.getBezierShapes();
    }

    public void draw(Canvas canvas) {
        if (labelDrawables != null && paintedPaths != null) {
            for (LabelDrawable labelDrawable : labelDrawables) {
                labelDrawable.draw(canvas);
            }

            for (PaintedPath paintedPath : paintedPaths) {
                paintedPath.draw(canvas);
            }
        }
    }

    // endregion
}
