/*
 * Adds spacing between RecyclerView items and paints it, for grid and linear layouts.
 * getItemOffsets reserves a gap on an item's left and/or top based on its adapter position and the
 * span count. onDraw applies the same position rules to fill exactly those gaps. Gaps are filled
 * with a solid rectangle, or with a drawable once setDrawable has set one. Colors and the drawable
 * are read on each draw pass.
 */
package com.dev.common.library.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NewItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    private int horizonDividerColor = 0xFFFEFEFE;
    private int verticalDividererColor = 0xFFFEFEFE;
    /**
     * Height of the strip above an item, in pixels; used both as the top inset and as the drawn
     * strip's height.
     */
    private int horizonDivider;
    /**
     * Width of the strip left of an item, in pixels; used both as the left inset and as the drawn
     * strip's width.
     */
    private int verticalDivider;
    /**
     * When non-null, drawDivider draws this instead of the solid fill, so the colors above stop
     * being used.
     */
    Drawable drawable;

    public NewItemDecoration(int divider) {
        this.horizonDivider = divider;
        this.verticalDivider = divider;
        init();
    }

    public NewItemDecoration(int horizonDivider, int verticalDivider) {
        this.horizonDivider = horizonDivider;
        this.verticalDivider = verticalDivider;
        init();
    }

    private void init() {
        // One Paint is shared by every strip; each draw method sets its color just before drawing.
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        this.horizonDividerColor = color;
        this.verticalDividererColor = color;
    }

    public void setColor(int horizonDividerColor, int verticalDividererColor) {
        this.horizonDividerColor = horizonDividerColor;
        this.verticalDividererColor = verticalDividererColor;
    }

    /**
     * colorRes is passed to ContextCompat.getDrawable as a resource id, so it must name a drawable
     * or color resource.
     */
    public void setDrawable(int colorRes , Context context) {
        drawable = ContextCompat.getDrawable(context,colorRes);
    }

    // Dividers sit on the top/left of each item; the first row/column gets none.
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);

        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = manager.getSpanCount();
            // Row and column come from the position alone, which matches the layout when each item
            // takes one span. With spanCount 3, position 1 gets only a left gap, position 3 only a
            // top gap, and position 4 both.
            if (pos < spanCount) {
                if (pos == 0) outRect.set(0, 0, 0, 0);
                else outRect.set(verticalDivider, 0, 0, 0);
            } else if (pos % spanCount == 0) {
                outRect.set(0, horizonDivider, 0, 0);
            } else {
                outRect.set(verticalDivider, horizonDivider, 0, 0);
            }
        } else {
            // GridLayoutManager extends LinearLayoutManager, so it is tested first; any other
            // manager is cast here.
            boolean isVertical = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.VERTICAL;
            if (isVertical) {
                if (pos != 0) outRect.set(0, horizonDivider, 0, 0);
                else outRect.set(0, 0, 0, 0);
            } else {
                if (pos != 0) outRect.set(verticalDivider, 0, 0, 0);
                else outRect.set(0, 0, 0, 0);
            }
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Only attached children are visited, so only on-screen items get strips.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);

            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
                int spanCount = manager.getSpanCount();
                // Mirrors getItemOffsets branch for branch, so paint lands only in the space
                // reserved there.
                if (pos < spanCount) {
                    if (pos != 0) drawVertical(child, c);
                } else if (pos % spanCount == 0) {
                    drawHorizon(child, c);
                } else {
                    // Uses the wider top strip so the corner where the left and top gaps meet is
                    // also filled.
                    drawGridHorizon(child, c);
                    drawVertical(child, c);
                }
            } else {
                boolean isVertical = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.VERTICAL;
                if (isVertical) {
                    if (pos != 0) drawHorizon(child, c);
                } else {
                    if (pos != 0) drawVertical(child, c);
                }
            }
        }
    }

    private void drawVertical(View child, Canvas c) {
        int top = child.getTop();
        // The strip spans from the child's left edge back by the divider width, over the child's
        // full height.
        int left = child.getLeft() - verticalDivider;
        int right = child.getLeft();
        int bottom = child.getBottom();
        paint.setColor(verticalDividererColor);
        drawDivider(c, left, top, right, bottom, paint);
    }

    private void drawHorizon(View child, Canvas c) {
        int top = child.getTop() - horizonDivider;
        int left = child.getLeft();
        int right = child.getRight();
        int bottom = child.getTop();
        paint.setColor(horizonDividerColor);
        drawDivider(c, left, top, right, bottom, paint);
    }

    private void drawGridHorizon(View child, Canvas c) {
        int top = child.getTop() - horizonDivider;
        // Extending left by verticalDivider reaches into the neighbouring column's gap, covering
        // the corner square.
        int left = child.getLeft() - verticalDivider;
        int right = child.getRight();
        int bottom = child.getTop();
        paint.setColor(horizonDividerColor);
        drawDivider(c, left, top, right, bottom, paint);
    }

    private void drawDivider(Canvas c , float l , float t , float r , float b , Paint paint){
        if(drawable == null) {
            c.drawRect(l,t,r,b,paint);
        } else {
            // Float edges are truncated to int because Drawable bounds take a Rect.
            Rect rect = new Rect((int) l,(int) t,(int) r,(int) b);
            drawable.setBounds(rect);
            drawable.draw(c);
        }
    }
}
