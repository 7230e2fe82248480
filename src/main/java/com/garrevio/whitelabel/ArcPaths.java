package com.garrevio.whitelabel;

import android.graphics.Path;
import android.graphics.PointF;

/**
 * Some tools for drawing bezier arcs around a center point.
 */
public final class ArcPaths {

    private static final double TWO_PI = Math.toRadians(360.0);

    /**
     * Normalize the given angle so it is between 0 and PI*2.
     */
    public static double normalizeAngle(double angle) {
        // Java's % keeps the sign of the dividend, so -π/2 stays -π/2 and is shifted up to 3π/2.
        angle = angle % TWO_PI;
        if (angle < 0.0) angle += TWO_PI;
        // Adding TWO_PI to a tiny negative remainder can round to exactly TWO_PI. This folds it
        // back to 0, so the result stays in [0, TWO_PI).
        if (angle == TWO_PI) angle = 0.0;
        return angle;
    }

    /**
     * Get the coordinates of a point on the circle of origin 'center'
     * with radius 'radius', at the given angle (from 0 to TWO_PI).
     */
    public static PointF pointOnCircle(PointF center, float radius, double angle) {
        return new PointF(
                (float)(center.x + radius * Math.cos(angle)),
                (float)(center.y + radius * Math.sin(angle))
        );
    }

    /**
     * Cubic bezier path, when added to 'path', will go from 'p0' to 'p1' in a smooth
     * curve around 'center'.
     *
     * @param path The path to add the bezier arc to
     * @param center The center of the imaginary circle we'll be drawing along.
     * @param p0 The point at the start of the bezier arc.
     * @param p1 The point we'll be ending the arc on.
     * @param moveToP0 If true, we will add a moveTo(x,y) for p0 first. Otherwise, the
     *                 curve starts at the current point of the path.
     */
    public static void addBezierSegment(Path path, PointF center, PointF p0, PointF p1, boolean moveToP0) {
        if (moveToP0) {
            path.moveTo(p0.x, p0.y);
        }
        if (p0.equals(p1)) {
            return; // this will result in a point that never moves
        }
        // Works in coordinates relative to center. The curve only follows a circle when p0 and p1
        // are at the same distance from it.
        double m0x = p0.x - center.x;
        double m0y = p0.y - center.y;
        double m1x = p1.x - center.x;
        double m1y = p1.y - center.y;
        double a = m0x*m0x + m0y*m0y;
        double b = m0x*m1x + a + m0y*m1y;
        // Quarter circle example with r=1, m0=(1,0) and m1=(0,1): a=1, b=1, sqrt(2)=1.414, so
        // d=(0.414)*4/3=0.552. The control points are then (1, 0.552) and (0.552, 1).
        double d = Math.sqrt(2.0 * a * b);
        // d: base length of each control point from the endpoints
        d = (d - b) * (4.0d / 3.0d);
        // now d is the fraction of the control point offset around the right-angle of each P0 and P1
        d = d / (m0x*m1y - m0y*m1x);

        double cp0x = (float)(center.x + m0x - d*m0y);
        double cp0y = (float)(center.y + m0y + d*m0x);
        double cp1x = (float)(center.x + m1x + d*m1y);
        double cp1y = (float)(center.y + m1y - d*m1x);

        path.cubicTo((float)cp0x, (float)cp0y, (float)cp1x, (float)cp1y, p1.x, p1.y);
    }

    /**
     * Adds an arc to the given path starting from startAngle and sweeping by sweepAngle (both in radians).
     * Arcs sweeping more than one segment are split into several bezier segments.
     *
     * @param center The center of the arc.
     * @param radius The radius of the arc.
     * @param startAngle The start angle of the arc in radians.
     * @param sweepAngle The length of the arc to paint.
     * @param maxSegmentCount The number of segments a full circle is split into.
     * @param rounded When true, the arc is split at the segment boundaries of the circle.
     *                Otherwise it is split into equal parts.
     * @param path An existing path to append the arc to. Or null to create a new one.
     */
    public static Path addArc(PointF center, float radius, double startAngle, double sweepAngle, int maxSegmentCount, boolean rounded, Path path) {
        if (path == null) path = new Path();
        // A zero sweep returns the path untouched, without even a moveTo.
        if (sweepAngle == 0) {
            return path;
        }
        // A count below 1 skips splitting, and the whole sweep is drawn as one segment.
        if (maxSegmentCount >= 1) {
            double segmentSweepAngle = TWO_PI / maxSegmentCount;
            // Sweeps that fit within one segment fall through to the single-segment code at the
            // end.
            if (Math.abs(sweepAngle) > segmentSweepAngle) {
                {
                    // Only the start is normalized. endAngle keeps the signed sweep, so it may lie
                    // beyond TWO_PI or below 0.
                    startAngle = normalizeAngle(startAngle);
                    double endAngle = startAngle + sweepAngle;
                    PointF pPrv = pointOnCircle(center, radius, startAngle);
                    path.moveTo(pPrv.x, pPrv.y);
                    if (rounded) {
                        double angleSegment = segmentSweepAngle;
                        double angle = startAngle;
                        PointF pNext;
                        boolean completedPath;
                        boolean isSweepPositive = sweepAngle > 0.0;
                        do {
                            // Snaps to the next segment boundary in the sweep direction. With 4
                            // segments of π/2 each, a start of 0.3 rad and a positive sweep steps
                            // to π/2, then π, and so on.
                            double nextAngle = angleSegment * (isSweepPositive
                                    ? Math.ceil(angle / angleSegment) // ceil in positive sweep
                                    : Math.floor(angle / angleSegment)); // floor in negative sweep
                            if (nextAngle == angle) {
                                // the current angle is a segment boundary, so continue into the next segment
                                nextAngle += (isSweepPositive ? 1.0 : -1.0) * angleSegment;
                            }
                            angle = nextAngle;
                            // The last step is clipped to endAngle, so the final segment may be
                            // shorter than the others.
                            completedPath = (isSweepPositive ? endAngle <= angle : endAngle >= angle);
                            if (completedPath) angle = endAngle;
                            pNext = pointOnCircle(center, radius, angle);
                            addBezierSegment(path, center, pPrv, pNext, false);
                            pPrv = pNext;
                        } while (!completedPath);
                    }
                    else {
                        // For a sweep of 5 rad with 4 segments per circle (1.571 rad), ceil(3.18)
                        // gives 4 pieces of 1.25 rad each. abs makes the count positive for
                        // negative sweeps, while pointSweepAngle keeps the sign.
                        int segmentCount = (int)Math.ceil(Math.abs(sweepAngle) / segmentSweepAngle);
                        double pointSweepAngle = sweepAngle / segmentCount;
                        double angle = startAngle;
                        for (int i = 0; i < segmentCount;) {
                            angle += pointSweepAngle;
                            PointF pNext = pointOnCircle(center, radius, angle);
                            addBezierSegment(path, center, pPrv, pNext, false);
                            pPrv = pNext;
                            ++i;
                        }
                    }
                    return path;
                }
            }
        }
        // Draws one segment that starts with a moveTo, so the arc begins a new contour even if
        // path already holds one.
        PointF pFrom = pointOnCircle(center, radius, startAngle);
        PointF pTo = pointOnCircle(center, radius, startAngle + sweepAngle);
        addBezierSegment(path, center, pFrom, pTo, true);
        return path;
    }

    /**
     * Same as addArc but accepts angles in degrees instead of radians.
     */
    public static Path addArcDegrees(PointF center, float radius, float degreesFrom, float degreesSweep, int segmentCount, boolean rounded, Path path) {
        return addArc(center, radius, Math.toRadians(degreesFrom), Math.toRadians(degreesSweep), segmentCount, rounded, path);
    }
}
