/*
 * Pairs one path with one paint so that both can be drawn onto any canvas with a single call.
 */
package com.garrevio.whitelabel.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class PaintedPath {

    private Path path;
    private Paint paint;

    public PaintedPath(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;
    }

    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
