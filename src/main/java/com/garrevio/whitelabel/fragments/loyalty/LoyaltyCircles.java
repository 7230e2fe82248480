/*
 * Builds the shapes for a ten-circle loyalty diagram inside a given rectangle, and does no drawing
 * itself. The constructor runs in a fixed order. First the injection call fills the dependency
 * fields. Then it works out each circle's bounds as fractions of the rectangle's width and height,
 * and initCircles turns those bounds into coloured, labelled oval items. Last, it builds two
 * curved connector lines, each with a filled arrowhead. Callers read the results through
 * getCircleItems and getBezierShapes. Each circle's colour depends on how many order points the
 * member summary reports.
 */
package com.garrevio.whitelabel.fragments.loyalty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.garrevio.whitelabel.basket.BasketState;
import com.garrevio.whitelabel.business.BusinessProfile;
import com.garrevio.whitelabel.di.AppComponentHolder;
import com.garrevio.whitelabel.drawing.LabelDrawable;
import com.garrevio.whitelabel.drawing.PaintedPath;
import com.garrevio.whitelabel.session.UserSession;
import com.garrevio.whitelabel.youmesushistyling.cache.MemberSummaryStore;
import com.youmesushi.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoyaltyCircles{

    /**
     * Circle number (1 to 10) to its bounds; initCircles looks up each number in this map, so all
     * ten keys must exist before it runs.
     */
    private Map<Integer, RectF> circleBounds;
    /**
     * Assigned by initCircles; it stays empty when no member summary is available.
     */
    private List<LabelDrawable> circleItems;
    /**
     * Holds the shapes in the order line, arrow, line, arrow, each arrow right after the line it
     * belongs to.
     */
    private List<PaintedPath> bezierShapes;

    private Paint greenPaint;
    private Paint pinkPaint;
    private Paint grayPaint;
    private Paint linePaint;
    private Paint arrowPaint;

    private Typeface typeface;

    /**
     * These four fields are package-private so LoyaltyCirclesInjector can assign them from outside
     * the class.
     */
    BasketState loyaltyData;
    BusinessProfile loyaltyConfig;
    UserSession styleConfig;
    MemberSummaryStore loyaltyState;

    public LoyaltyCircles(Context context, RectF rectLoyalty) {
        // Must come before initCircles, which dereferences loyaltyConfig and loyaltyState; if
        // either is still null there, construction fails with a NullPointerException.
        AppComponentHolder.getInstance().inject(this);

        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");

        circleBounds = new HashMap<>();
        bezierShapes = new ArrayList<>();

        grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        grayPaint.setStyle(Paint.Style.FILL);
        grayPaint.setColor(ContextCompat.getColor(context, R.color.colorCircleGray));

        greenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        greenPaint.setStyle(Paint.Style.FILL);
        greenPaint.setColor(ContextCompat.getColor(context, R.color.colorCircleGreen));

        pinkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pinkPaint.setStyle(Paint.Style.FILL);
        pinkPaint.setColor(ContextCompat.getColor(context, R.color.colorCirclePink));

        arrowPaint = new Paint();
        arrowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setColor(ContextCompat.getColor(context, R.color.colorBezierArrow));

        linePaint = new Paint();
        linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(3);
        linePaint.setStrokeMiter(10);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(ContextCompat.getColor(context, R.color.colorBezierLine));

        // Each edge is offset from the rectangle's left or top and rounded to the nearest pixel
        // with floor(x + 0.5). For a 448 by 448 rectangle, circle 1 spans x 181 to 271 and y 0 to
        // 90, a 90-pixel circle touching the top edge.
        circleBounds.put(1, new RectF(
                rectLoyalty.left + (float)Math.floor(rectLoyalty.width() * 0.40402f + 0.5f),
                rectLoyalty.top,
                rectLoyalty.left + (float)Math.floor(rectLoyalty.width() * 0.60491f + 0.5f),
                rectLoyalty.top + (float)Math.floor(rectLoyalty.height() * 0.20018f + 0.5f)));
        circleBounds.put(2, new RectF(
                rectLoyalty.left + (float)Math.floor(rectLoyalty.width() * 0.61161f + 0.5f),
                rectLoyalty.top + (float)Math.floor(rectLoyalty.height() * 0.06005f + 0.5f),
                rectLoyalty.left + (float)Math.floor(rectLoyalty.width() * 0.81250f + 0.5f),
                rectLoyalty.top + (float)Math.floor(rectLoyalty.height() * 0.26023f + 0.5f)));
        circleBounds.put(3, new RectF(
                rectLoyalty.left + (float)Math.floor(rectLoyalty.width() * 0.75670f + 0.5f),
                rectLoyalty.top + (float)Math.floor(rectLoyalty.height() * 0.22242f + 0.5f),
                rectLoyalty.left + (float)Math.floor(rectLoyalty.width() * 0.95759f + 0.5f),
                rectLoyalty.top + (float)Math.floor(rectLoyalty.height() * 0.42260f + 0.5f)));
        // Circle 4's right edge is the full rounded width, so it touches the rectangle's right
        // side.
        circleBounds.put(4, new RectF(
                rectLoyalty.left + (float)Math.floor(rectLoyalty.width() * 0.79911f + 0.5f),
                rectLoyalty.top + (float)Math.floor(rectLoyalty.height() * 0.43594f + 0.5f),
                rectLoyalty.left + (float)Math.floor(rectLoyalty.width() + 0.5f),
                rectLoyalty.top + (float)Math.floor(rectLoyalty.height() * 0.63612f + 0.5f)));
        // Circles 5 and 10 are about 0.29 of the width across, while the others are about 0.20;
        // these two hold the discount text.
        circleBounds.put(5, new RectF(
                rectLoyalty.left + (float)Math.floor(rectLoyalty.width() * 0.64955f + 0.5f),
                rectLoyalty.top + (float)Math.floor(rectLoyalty.height() * 0.62945f + 0.5f),
                rectLoyalty.left + (float)Math.floor(rectLoyalty.width() * 0.93973f + 0.5f),
                rectLoyalty.top + (float)Math.floor(rectLoyalty.height() * 0.91859f + 0.5f)));
        // Unlike the other circles, these edges are floored first and then shifted by a fixed 0.5
        // or 0.6, so they land between whole pixels. For a height of 448, the bottom is top +
        // floor(447.9) + 0.6 = top + 447.6.
        circleBounds.put(6, new RectF(
                rectLoyalty.left + (float)Math.floor(rectLoyalty.width() * 0.40290f) + 0.5f,
                rectLoyalty.top + (float)Math.floor(rectLoyalty.height() * 0.79982f - 0.1f) + 0.6f,
                rectLoyalty.left + (float)Math.floor(rectLoyalty.width() * 0.60379f) + 0.5f,
                rectLoyalty.top + (float)Math.floor(rectLoyalty.height() * 1.00000f - 0.1f) + 0.6f));
        circleBounds.put(7, new RectF(
                rectLoyalty.left + (float)Math.floor(rectLoyalty.width() * 0.19643f + 0.5f),
                rectLoyalty.top + (float)Math.floor(rectLoyalty.height() * 0.74511f + 0.5f),
                rectLoyalty.left + (float)Math.floor(rectLoyalty.width() * 0.39732f + 0.5f),
                rectLoyalty.top + (float)Math.floor(rectLoyalty.height() * 0.94528f + 0.5f)));
        circleBounds.put(8, new RectF(
                rectLoyalty.left + (float)Math.floor(rectLoyalty.width() * 0.04688f + 0.5f),
                rectLoyalty.top + (float)Math.floor(rectLoyalty.height() * 0.58941f + 0.5f),
                rectLoyalty.left + (float)Math.floor(rectLoyalty.width() * 0.24777f + 0.5f),
                rectLoyalty.top + (float)Math.floor(rectLoyalty.height() * 0.78959f + 0.5f)));
        // Circle 9's left edge is the rectangle's left side.
        circleBounds.put(9, new RectF(
                rectLoyalty.left,
                rectLoyalty.top + (float)Math.floor(rectLoyalty.height() * 0.37811f + 0.5f),
                rectLoyalty.left + (float)Math.floor(rectLoyalty.width() * 0.20089f + 0.5f),
                rectLoyalty.top + (float)Math.floor(rectLoyalty.height() * 0.57829f + 0.5f)));
        // The top edge uses floor(h * 0.09342 - 0.5) + 1. For a height of 448 that is floor(41.35)
        // + 1 = 42, the same value normal rounding gives.
        circleBounds.put(10, new RectF(
                rectLoyalty.left + (float)Math.floor(rectLoyalty.width() * 0.05357f + 0.5f),
                rectLoyalty.top + (float)Math.floor(rectLoyalty.height() * 0.09342f - 0.5f) + 1,
                rectLoyalty.left + (float)Math.floor(rectLoyalty.width() * 0.34375f + 0.5f),
                rectLoyalty.top + (float)Math.floor(rectLoyalty.height() * 0.38256f + 0.5f)));

        // Runs only after all ten bounds are in circleBounds.
        initCircles(context);

        // The curves and arrows use unrounded fractions, unlike the circles. The first control
        // point repeats the start point, so the curve leaves its start heading toward the second
        // control point.
        Path upperBezier = new Path();
        upperBezier.reset();
        upperBezier.moveTo(rectLoyalty.left + rectLoyalty.width() * 0.26339f, rectLoyalty.top + rectLoyalty.height() * 0.44929f);
        upperBezier.cubicTo(rectLoyalty.left + rectLoyalty.width() * 0.26339f, rectLoyalty.top + rectLoyalty.height() * 0.44929f,
                rectLoyalty.left + rectLoyalty.width() * 0.21600f, rectLoyalty.top + rectLoyalty.height() * 0.73773f,
                rectLoyalty.left + rectLoyalty.width() * 0.53113f, rectLoyalty.top + rectLoyalty.height() * 0.74055f);

        // A closed four-point arrowhead. Its tip (0.26350, 0.44627) sits just above the curve's
        // start (0.26339, 0.44929), so it marks the start end of the upper curve and points
        // upward.
        Path upperBezierArrow = new Path();
        upperBezierArrow.moveTo(rectLoyalty.left + rectLoyalty.width() * 0.26116f, rectLoyalty.top + rectLoyalty.height() * 0.47820f);
        upperBezierArrow.lineTo(rectLoyalty.left + rectLoyalty.width() * 0.27448f, rectLoyalty.top + rectLoyalty.height() * 0.48592f);
        upperBezierArrow.lineTo(rectLoyalty.left + rectLoyalty.width() * 0.26350f, rectLoyalty.top + rectLoyalty.height() * 0.44627f);
        upperBezierArrow.lineTo(rectLoyalty.left + rectLoyalty.width() * 0.24389f, rectLoyalty.top + rectLoyalty.height() * 0.47985f);
        upperBezierArrow.lineTo(rectLoyalty.left + rectLoyalty.width() * 0.26116f, rectLoyalty.top + rectLoyalty.height() * 0.47820f);
        upperBezierArrow.close();

        // Roughly the upper curve turned through the centre: each fraction is close to one minus
        // the matching upper value, about 0.0025 off.
        Path lowerBezier = new Path();
        lowerBezier.reset();
        lowerBezier.moveTo(rectLoyalty.left + rectLoyalty.width() * 0.73906f, rectLoyalty.top + rectLoyalty.height() * 0.55091f);
        lowerBezier.cubicTo(rectLoyalty.left + rectLoyalty.width() * 0.73906f, rectLoyalty.top + rectLoyalty.height() * 0.55091f,
                rectLoyalty.left + rectLoyalty.width() * 0.78645f, rectLoyalty.top + rectLoyalty.height() * 0.26246f,
                rectLoyalty.left + rectLoyalty.width() * 0.47132f, rectLoyalty.top + rectLoyalty.height() * 0.25965f);

        Path lowerBezierArrow = new Path();
        lowerBezierArrow.reset();
        lowerBezierArrow.moveTo(rectLoyalty.left + rectLoyalty.width() * 0.74129f, rectLoyalty.top + rectLoyalty.height() * 0.52199f);
        lowerBezierArrow.lineTo(rectLoyalty.left + rectLoyalty.width() * 0.72797f, rectLoyalty.top + rectLoyalty.height() * 0.51427f);
        lowerBezierArrow.lineTo(rectLoyalty.left + rectLoyalty.width() * 0.73895f, rectLoyalty.top + rectLoyalty.height() * 0.55392f);
        lowerBezierArrow.lineTo(rectLoyalty.left + rectLoyalty.width() * 0.75856f, rectLoyalty.top + rectLoyalty.height() * 0.52034f);
        lowerBezierArrow.lineTo(rectLoyalty.left + rectLoyalty.width() * 0.74129f, rectLoyalty.top + rectLoyalty.height() * 0.52199f);
        lowerBezierArrow.close();

        // If callers draw in list order, each arrow is filled over the end of its line.
        bezierShapes.add(new PaintedPath(upperBezier, linePaint));
        bezierShapes.add(new PaintedPath(upperBezierArrow, arrowPaint));
        bezierShapes.add(new PaintedPath(lowerBezier, linePaint));
        bezierShapes.add(new PaintedPath(lowerBezierArrow, arrowPaint));
    }

    /**
     * Builds one LabelDrawable per circle, numbered 1 to 10. Circles 5 and 10 show the discount
     * text, formatted from loyaltyConfig.loyaltyOrders5 and loyaltyOrders10; the others show their
     * own number.
     */
    private void initCircles(Context context) {
        circleItems = new ArrayList<>();
        final String o5 = context.getResources().getString(R.string.loyalty_circles_circle_discount, loyaltyConfig.loyaltyOrders5);
        final String o10 = context.getResources().getString(R.string.loyalty_circles_circle_discount, loyaltyConfig.loyaltyOrders10);

        // When there is no summary, no circles are created at all, not even gray ones.
        if(loyaltyState.getSummary() != null) {
            final int orders = loyaltyState.getSummary().orderPoints;

            for (int i = 1; i <=10 ; i++) {
                String title = String.valueOf(i);
                if(i == 5) title = o5;
                else if (i == 10) title = o10;

                // With orders = 7, circles 1 to 5 get type 0, circles 6 and 7 get type 2, and
                // circles 8 to 10 get type 1. With orders of 0 or less, every circle is type 1;
                // with 10 or more, none is.
                int type = i<=orders?(i<=5?0:2):1; /*0=reached up to the fifth,1=not reached,2=reached after the fifth*/

                LabelDrawable d = createCircleItem(circleBounds.get(i), title, type);
                circleItems.add(d);
            }
        }
    }


    /**
     * Returns the same list instance the class holds.
     */
    public List<LabelDrawable> getCircleItems() {
        return circleItems;
    }

    /**
     * The oval path fills bounds exactly. The white label text is 60% of the bounds height and is
     * halved when the title has a line break: a 90-pixel circle gives size 54, or 27 for a
     * two-line title. The StaticLayout wraps and centres the text within the bounds width, cut
     * down to an int.
     */
    private LabelDrawable createCircleItem(RectF bounds, String title, int type) {
        Path path = new Path();
        path.addOval(bounds, Path.Direction.CW);

        TextPaint fontPaint = new TextPaint();
        fontPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        fontPaint.setColor(Color.WHITE);
        fontPaint.setTypeface(typeface);
        fontPaint.setTextSize(bounds.height() * 0.60f);

        if(title.contains("\n"))
            fontPaint.setTextSize(fontPaint.getTextSize() / 2);

        StaticLayout layout = new StaticLayout(title, fontPaint, (int)bounds.width(), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);

        // Type 0 selects green, type 1 gray, and any other value pink.
        return new LabelDrawable(type==0?greenPaint:type==1?grayPaint:pinkPaint, fontPaint, path, bounds, layout);
    }

    public List<PaintedPath> getBezierShapes() {
        return bezierShapes;
    }
}
