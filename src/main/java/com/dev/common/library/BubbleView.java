/*
 * Draws a rounded rectangle plus a triangle behind a FrameLayout's children. The constructor reads
 * the styled attributes once and pads the content by elevation plus stroke width, and by the
 * indicator height on the indicator's side, so children sit inside the body. onDraw rebuilds the
 * same body rectangle from the current size. It places the indicator clamped clear of the corners,
 * fills the union of both shapes with a shadow, and then strokes the outline if a stroke width is
 * set. onMeasure caps width and height at the max attributes.
 */
package com.dev.common.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.dev.common.R;

/**
 * A rounded bubble around its children with a triangular indicator on one side
 * (bubbleIndicatorDirection 0 left, 1 top, 2 right, 3 bottom). The indicator's centre sits
 * bubbleIndicatorLocation from the start of that side, or from its end when negative.
 */
public class BubbleView extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int color;
    private final int shadowColor;
    private final float elevation;
    private final float strokeWidth;
    private final float radius;
    private final boolean fillIndicator;
    private final int direction;
    private final int indicatorWidth;
    private final int indicatorHeight;
    private final int maxWidth;
    private final int maxHeight;
    /**
     * Not final because setIndicatorLocation changes it after construction. The value is in px: 0
     * means centred, and a negative value counts from the end of the side.
     */
    private int indicatorLocation;

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleView);
        color = a.getColor(R.styleable.BubbleView_bubbleColor, Color.WHITE);
        shadowColor = a.getColor(R.styleable.BubbleView_bubbleShadowColor, Color.TRANSPARENT);
        elevation = a.getDimension(R.styleable.BubbleView_bubbleElevation, 0);
        strokeWidth = a.getDimension(R.styleable.BubbleView_bubbleStrokeWidth, 0);
        radius = a.getDimension(R.styleable.BubbleView_bubbleRadius, SizeUtils.dp2px(4));
        fillIndicator = a.getBoolean(R.styleable.BubbleView_bubbleFillIndicator, true);
        // The default of 1 puts the indicator on the top side.
        direction = a.getInt(R.styleable.BubbleView_bubbleIndicatorDirection, 1);
        indicatorWidth = a.getDimensionPixelSize(R.styleable.BubbleView_bubbleIndicatorWidth, SizeUtils.dp2px(12));
        indicatorHeight = a.getDimensionPixelSize(R.styleable.BubbleView_bubbleIndicatorHeight, SizeUtils.dp2px(6));
        indicatorLocation = a.getDimensionPixelSize(R.styleable.BubbleView_bubbleIndicatorLocation, 0);
        maxWidth = a.getDimensionPixelSize(R.styleable.BubbleView_bubbleMaxWidth, 0);
        maxHeight = a.getDimensionPixelSize(R.styleable.BubbleView_bubbleMaxHeight, 0);
        setMinimumWidth(a.getDimensionPixelSize(R.styleable.BubbleView_bubbleMinWidth, 0));
        setMinimumHeight(a.getDimensionPixelSize(R.styleable.BubbleView_bubbleMinHeight, 0));
        a.recycle();
        setWillNotDraw(false);
        // Shadow layers need software drawing.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // The stroke is drawn centred at elevation plus half a stroke in from the edge. Its inner
        // edge therefore meets this padding, so children never overlap it.
        int inset = (int) (elevation + strokeWidth);
        setPadding(getPaddingLeft() + inset + (direction == 0 ? indicatorHeight : 0),
                getPaddingTop() + inset + (direction == 1 ? indicatorHeight : 0),
                getPaddingRight() + inset + (direction == 2 ? indicatorHeight : 0),
                getPaddingBottom() + inset + (direction == 3 ? indicatorHeight : 0));
    }

    /**
     * Moves the indicator; location is in dp, negative values count from the end of the side.
     */
    public void setIndicatorLocation(int location) {
        // Unlike the px attribute, this takes dp. It converts the magnitude and then restores the
        // sign, so -10 on a 3x screen becomes -30 px.
        indicatorLocation = location < 0 ? -SizeUtils.dp2px(-location) : SizeUtils.dp2px(location);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(limit(widthMeasureSpec, maxWidth), limit(heightMeasureSpec, maxHeight));
    }

    /**
     * Replaces the spec with AT_MOST max when a max is set and the parent gives no limit or more
     * than the max. For example, max 200 with EXACTLY 300 becomes AT_MOST 200, so an exact size is
     * lowered too. With max 0 the spec passes through unchanged.
     */
    private static int limit(int spec, int max) {
        if (max > 0 && (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(spec) > max)) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return spec;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = elevation + strokeWidth / 2;
        RectF body = new RectF(inset + (direction == 0 ? indicatorHeight : 0), inset + (direction == 1 ? indicatorHeight : 0),
                getWidth() - inset - (direction == 2 ? indicatorHeight : 0), getHeight() - inset - (direction == 3 ? indicatorHeight : 0));
        boolean vertical = direction == 0 || direction == 2;
        float length = vertical ? body.height() : body.width();
        float half = indicatorWidth / 2f;
        // Location 0 centres the indicator. With a side length of 100 and location -20, the centre
        // is 80 from the start.
        float centre = indicatorLocation < 0 ? length + indicatorLocation : indicatorLocation == 0 ? length / 2 : indicatorLocation;
        // Clamped so the triangle stays off the rounded corners. With radius 4, half width 6 and
        // length 100, the centre lies between 10 and 90. It is then shifted from side coordinates
        // to view coordinates.
        centre = Math.max(radius + half, Math.min(length - radius - half, centre)) + (vertical ? body.top : body.left);
        Path indicator = new Path();
        if (vertical) {
            // Left and right indicators point outward from the body's side edge, and the
            // triangle's base lies on that edge.
            float edge = direction == 0 ? body.left : body.right;
            indicator.moveTo(edge, centre - half);
            indicator.lineTo(direction == 0 ? edge - indicatorHeight : edge + indicatorHeight, centre);
            indicator.lineTo(edge, centre + half);
        } else {
            float edge = direction == 1 ? body.top : body.bottom;
            indicator.moveTo(centre - half, edge);
            indicator.lineTo(centre, direction == 1 ? edge - indicatorHeight : edge + indicatorHeight);
            indicator.lineTo(centre + half, edge);
        }
        indicator.close();
        Path bubble = new Path();
        bubble.addRoundRect(body, radius, radius, Path.Direction.CW);
        Path shape = new Path(bubble);
        // The union merges triangle and rectangle into one outline, so the stroke draws no line
        // across the triangle's base.
        shape.op(indicator, Path.Op.UNION);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // The shadow radius equals elevation, which is why the body is inset by elevation on every
        // side.
        paint.setShadowLayer(elevation, 0, 0, shadowColor);
        // With fillIndicator false only the body is filled, but the stroke below still outlines
        // the whole shape including the triangle.
        canvas.drawPath(fillIndicator ? shape : bubble, paint);
        if (strokeWidth > 0) {
            // The shadow is cleared so the outline casts none. The stroke reuses shadowColor as
            // its colour.
            paint.clearShadowLayer();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(shadowColor);
            canvas.drawPath(shape, paint);
        }
    }
}
