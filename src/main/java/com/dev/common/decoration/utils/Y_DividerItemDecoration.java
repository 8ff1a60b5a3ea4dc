/*
 * RecyclerView decoration whose subclass supplies a Y_Divider for each layout position.
 * getItemOffsets reserves each side line's width as an inset around the item, and onDraw paints
 * each line into that reserved band just outside the child's margins. Widths are converted from dp
 * to pixels with rounding, while paddings are truncated. getDivider is called for every child on
 * each offset and draw pass, and it must not return null.
 */
package com.dev.common.decoration.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reserves and paints the side lines that getDivider gives for each item position.
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Screen density, read once, converts every dp value to pixels.
     */
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Y_DividerItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public abstract Y_Divider getDivider(int itemPosition);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Keyed by the view's layout position, the same key that onDraw uses, so the reserved
        // space and the painted lines agree.
        Y_Divider divider = getDivider(((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition());
        outRect.set(px(divider, 0), px(divider, 1), px(divider, 2), px(divider, 3));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Y_Divider d = getDivider(lp.getViewLayoutPosition());
            // The outer edges of the child including its margins, so the lines sit outside those
            // margins.
            int l = child.getLeft() - lp.leftMargin;
            int t = child.getTop() - lp.topMargin;
            int r = child.getRight() + lp.rightMargin;
            int b = child.getBottom() + lp.bottomMargin;
            // With density 2, a 1dp left line gives lw 2, so that line fills x from l-2 to l.
            int lw = px(d, 0);
            int rw = px(d, 2);
            // Left and right lines span the item's height; top and bottom lines also cover the corners.
            draw(c, d.lines[0], l - lw, t, l, b, true);
            draw(c, d.lines[1], l - lw, t - px(d, 1), r + rw, t, false);
            draw(c, d.lines[2], r, t, r + rw, b, true);
            draw(c, d.lines[3], l - lw, b, r + rw, b + px(d, 3), false);
        }
    }

    private void draw(Canvas c, Y_Divider.SideLine line, int l, int t, int r, int b, boolean vertical) {
        if (line == null) return;
        // Paddings are truncated while widths are rounded: 0.7dp at density 2 gives a 1px padding.
        int start = (int) (line.startPadding * density);
        int end = (int) (line.endPadding * density);
        paint.setColor(line.color);
        if (vertical) {
            c.drawRect(l, t + start, r, b - end, paint);
        } else {
            c.drawRect(l + start, t, r - end, b, paint);
        }
    }

    private int px(Y_Divider divider, int side) {
        Y_Divider.SideLine line = divider.lines[side];
        // Adding 0.5 before the cast rounds to the nearest pixel: 0.5dp at density 3 is 1.5 + 0.5,
        // which gives 2px.
        return line == null ? 0 : (int) (line.width * density + 0.5f);
    }
}
