/*
 * Fills an outline shape and then draws a text layout vertically centred inside a rectangle, with
 * the text clipped to that rectangle. The constructor supplies all the paints, the shape, the
 * bounds and the layout, and stores them as given.
 */
package com.garrevio.whitelabel.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.StaticLayout;

public class LabelDrawable {

    private Paint fillPaint;
    private Paint borderPaint;

    private Path outline;

    private RectF bounds;

    private

    StaticLayout textLayout;

    public LabelDrawable(Paint fillPaint, Paint borderPaint, Path outline, RectF bounds, StaticLayout textLayout) {

        this.fillPaint = fillPaint;
        this.borderPaint = borderPaint;

        this.outline = outline;

        this.bounds = bounds;

        this.textLayout = textLayout;
    }

    public void draw(Canvas canvas) {

        canvas.drawPath(outline, fillPaint);

        // Saving first lets restore undo both the clip and the translation, so later drawing on
        // the same canvas is not offset or clipped.
        canvas.save();
        canvas.clipRect(bounds);
        // The top offset centres the text block vertically: with bounds starting at top 20, a
        // height of 100 and a 40-pixel layout, the text starts at y 50.
        canvas.translate(bounds.left, bounds.top + (bounds.height() - textLayout.getHeight()) / 2f);

        textLayout.draw(canvas);

        canvas.restore();
    }
}
