/*
 * Draws a circular order-progress indicator. Stage labels are written along a circular text path
 * over a background drawable chosen by state. The centre shows a logo, or for states 5 and 6 a
 * centred multi-line message. All geometry, text sizes and layouts are computed once in a global
 * layout listener from the drawn frame, and onDraw depends on those fields having been set.
 * onMeasure keeps the view square, and setDelivery chooses the label shown at the last station.
 */
package com.garrevio.whitelabel.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.garrevio.whitelabel.ArcPaths;
import com.youmesushi.app.R;

public class OrderLoadingView extends View {

    private static final String LABEL_ORDER;
    private static final String LABEL_RECEIVED;
    private static final String LABEL_KITCHEN_PREPERATION;
    private static final String LABEL_QUALITY;
    private static final String LABEL_CHECK;
    private static final String LABEL_OUT_FOR_DELIVERY;
    private static final String LABEL_READY_FOR_COLLECTION;

    private Paint strokePaint;
    private Paint labelPaint;
    private TextPaint deliveredPaint;
    /**
     * Vertical offsets for drawTextOnPath relative to textPath: topRowY and bottomRowY place the
     * two rows of a pair, and middleRowY places a single-row label.
     */
    private float topRowY;
    private float bottomRowY;
    private float middleRowY;
    private Path outerCircle;
    private Path middleCircle;
    private Path textPath;
    private Path innerCircle;
    private float textPathLength;
    private Drawable logo;
    private RectF bounds;
    private boolean delivery;
    /**
     * Progress stage. setState handles values 0 to 6; 5 shows the delivered text and 6 the
     * tracking text in the centre.
     */
    private int state;
    private StaticLayout deliveredLayout;
    private TextPaint trackingPaint;
    private StaticLayout trackingLayout;

    static {
        LABEL_ORDER = "ORDER";
        LABEL_RECEIVED = "RECEIVED";
        LABEL_KITCHEN_PREPERATION = "KITCHEN PREPARING";
        LABEL_QUALITY = "QUALITY";
        LABEL_CHECK = "CHECK";
        LABEL_OUT_FOR_DELIVERY = "OUT FOR DELIVERY";
        LABEL_READY_FOR_COLLECTION = "READY FOR COLLECTION";
    }

    public OrderLoadingView(Context context) {
        this(context, null);
    }

    /**
     * This constructor sets up the paints, the state and the layout listener; the
     * one-argument constructor delegates to it.
     */
    public OrderLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setState only sets the background, so it needs none of the paints created below.
        setState(0);
        delivery = true;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.BLUE);
        strokePaint.setStrokeWidth(2f);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        labelPaint.setColor(Color.BLACK);

        deliveredPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        deliveredPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        deliveredPaint.setColor(Color.WHITE);

        trackingPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        trackingPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        trackingPaint.setColor(Color.WHITE);

        // Paths, text sizes and layouts depend on the view size, so build them once after layout
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                outerCircle = new Path();
                middleCircle = new Path();
                textPath = new Path();
                innerCircle = new Path();

                // Sizes are read at the first layout only. The listener removes itself, so later
                // size changes do not rebuild anything.
                float frameHeight = getFrame().height();
                float frameWidth = getFrame().width();

                float centreX = frameHeight/2f;
                float centreY = frameWidth/2f;
                float middleRadiusFactor = 0.69f;
                // Each radius is a fraction of half the width. For a width of 400: centreY is 200,
                // middleRadius 138, the text radius 169 and logoCircle 130.
                float middleRadius = centreY * middleRadiusFactor;

                float textRadiusFactor = 0.845f;
                float radius = centreY * textRadiusFactor;
                float logoCircle = centreY * 0.65f;
                // The band between the outer and middle circles sets the label size. With a width
                // of 400, totalPadding is 62, totalControlHeight 31, and textPlacement and the
                // font size are about 20.5.
                float totalPadding = centreY - middleRadius;
                float totalControlHeight = totalPadding / 2;
                float textPlacement = totalControlHeight * 0.66f;
                float labelFontSize = textPlacement;

                ArcPaths.addArcDegrees(new PointF(centreX, centreY), radius, -45f, 360f, 360, false, textPath);
                outerCircle.addCircle(centreX, centreY, centreY, Path.Direction.CW);
                middleCircle.addCircle(centreX, centreY, middleRadius, Path.Direction.CW);
                innerCircle.addCircle(centreX, centreY, logoCircle, Path.Direction.CW);

                logo = ContextCompat.getDrawable(getContext(), R.drawable.order_progress_logo);
                bounds = new RectF();
                // The logo fills the bounding square of the inner circle. bounds also clips and
                // positions the centre text in onDraw.
                innerCircle.computeBounds(bounds, true);
                logo.setBounds((int)bounds.left, (int)bounds.top, (int)bounds.right, (int)bounds.bottom);

                labelPaint.setTextSize(labelFontSize);
                deliveredPaint.setTextSize(logoCircle * 0.29f);
                trackingPaint.setTextSize(logoCircle * 0.25f);

                // The length of a full circle at the text radius; with radius 169 this is about
                // 1061.9.
                textPathLength = (float)(2 * Math.PI * radius);

                // With the width-400 numbers, rowOffset is about 5.3, so topRowY is about -5.0,
                // bottomRowY about 22.0 and middleRowY about 10.2.
                float rowOffset = (totalControlHeight - textPlacement) / 2f;
                topRowY = -rowOffset * 0.95f;
                bottomRowY = totalControlHeight - rowOffset * 1.7f;
                middleRowY = labelFontSize * 0.5f;

                // Both centred layouts wrap to the width of the logo square, so their lines stay
                // inside the clip used in onDraw.
                int linewidth = (int)bounds.width();
                deliveredLayout = new StaticLayout("ORDER\nDELIVERED", deliveredPaint, linewidth, Layout.Alignment.ALIGN_CENTER, 1, 0, false);
                trackingLayout = new StaticLayout("DRIVER\nTRACKING\nUNAVAILABLE", trackingPaint, linewidth, Layout.Alignment.ALIGN_CENTER, 1, 0, false);

                // Without removing itself, the listener would rebuild the paths and layouts on
                // every layout pass.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (width > height) {
            width = height;
        }
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == 5) {
            canvas.save();
            canvas.clipRect(bounds);
            // Centres the layout vertically in bounds. With a bounds height of 260 and a layout
            // height of 80, the text starts 90 pixels below bounds.top.
            canvas.translate(bounds.left, bounds.top + (bounds.height() - deliveredLayout.getHeight()) / 2);
            deliveredLayout.draw(canvas);
            canvas.restore();
        } else if (state == 6) {
            canvas.save();
            canvas.clipRect(bounds);
            canvas.translate(bounds.left, bounds.top + (bounds.height() - trackingLayout.getHeight()) / 2);
            trackingLayout.draw(canvas);
            canvas.restore();
        } else {
            // Any other state, including values outside 0 to 6, shows the logo.
            logo.draw(canvas);
        }

        // Order sequence (15/16 of textPathLength)
        // ORDER - RECEIVED
        canvas.drawTextOnPath(LABEL_ORDER, textPath, (textPathLength * (15/16f)) - labelPaint.measureText(LABEL_ORDER)/2, topRowY, labelPaint);
        // Each label is centred on its station by subtracting half its measured width from the
        // offset along textPath. The stations sit a quarter of the path apart, at 3/16, 7/16,
        // 11/16 and 15/16 of textPathLength.
        canvas.drawTextOnPath(LABEL_RECEIVED, textPath, (textPathLength * (15/16f)) - labelPaint.measureText(LABEL_RECEIVED)/2, bottomRowY, labelPaint);
        // KITCHEN PREPARING
        canvas.drawTextOnPath(LABEL_KITCHEN_PREPERATION, textPath, (textPathLength * (3/16f)) - labelPaint.measureText(LABEL_KITCHEN_PREPERATION)/2, middleRowY, labelPaint);
        // QUALITY - CHECK
        canvas.drawTextOnPath(LABEL_QUALITY, textPath, (textPathLength * (7/16f)) - labelPaint.measureText(LABEL_QUALITY)/2, topRowY, labelPaint);
        canvas.drawTextOnPath(LABEL_CHECK, textPath, (textPathLength * (7/16f)) - labelPaint.measureText(LABEL_CHECK)/2, bottomRowY, labelPaint);
        // OUT FOR DELIVERY OR READY FOR COLLECTION
        if (delivery) {
            // setDelivery requests no redraw, so a changed choice appears on the next draw.
            canvas.drawTextOnPath(LABEL_OUT_FOR_DELIVERY, textPath, (textPathLength * (11/16f)) - labelPaint.measureText(LABEL_OUT_FOR_DELIVERY)/2, middleRowY, labelPaint);
        } else {
            canvas.drawTextOnPath(LABEL_READY_FOR_COLLECTION, textPath, (textPathLength * (11/16f)) - labelPaint.measureText(LABEL_READY_FOR_COLLECTION)/2, middleRowY, labelPaint);
        }
    }

    /**
     * Only the typefaces change. The text sizes set at layout stay as they are, and no redraw is
     * requested.
     */
    public void setCustomFont(Typeface typeface) {
        labelPaint.setTypeface(typeface);
        deliveredPaint.setTypeface(typeface);
        trackingPaint.setTypeface(typeface);
    }

    public void setDelivery(boolean delivery) {
        this.delivery = delivery;
    }

    /**
     * The view's drawing rect as floats, which getDrawingRect offsets by the current scroll
     * position.
     */
    public RectF getFrame() {
        Rect rect = new Rect();
        getDrawingRect(rect);
        RectF result = new RectF(rect.left, rect.top, rect.right, rect.bottom);
        return result;
    }

    /**
     * States 5 and 6 share the completed background. Any other value still updates state but
     * leaves the background unchanged.
     */
    public void setState(int newState) {
        this.state = newState;
        switch (state) {
            case 0:
                this.setBackgroundResource(R.drawable.cbasket_loading_state_0);
                break;
            case 1:
                this.setBackgroundResource(R.drawable.cbasket_loading_state_1);
                break;
            case 2:
                this.setBackgroundResource(R.drawable.cbasket_loading_state_2);
                break;
            case 3:
                this.setBackgroundResource(R.drawable.cbasket_loading_state_3);
                break;
            case 4:
                this.setBackgroundResource(R.drawable.cbasket_loading_state_4);
                break;
            case 5:
                this.setBackgroundResource(R.drawable.cbasket_loading_state_completed);
                break;
            case 6:
                this.setBackgroundResource(R.drawable.cbasket_loading_state_completed);
                break;
        }
    }
}
