// Stand-in for the unserved FlowLayout library: lays children out left to right in wrapping rows.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Places the children in rows no wider than width (laying them out when layout is set); returns the used width and height. */
    private int[] flow(int width, boolean layout) {
        int x = 0, y = 0, rowH = 0, used = 0, left = getPaddingLeft(), top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
            int w = c.getMeasuredWidth() + lp.leftMargin + lp.rightMargin, h = c.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + w > width) {
                y += rowH;
                x = rowH = 0;
            }
            if (layout) {
                // Rows always start at the left padding, unlike the library's FlowLayout, which
                // also honours a tag_gravity attribute for centred or right-aligned rows.
                int l = left + x + lp.leftMargin, t = top + y + lp.topMargin;
                c.layout(l, t, l + c.getMeasuredWidth(), t + c.getMeasuredHeight());
            }
            x += w;
            rowH = Math.max(rowH, h);
            used = Math.max(used, x);
        }
        return new int[]{used, y + rowH};
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChildren(widthSpec, heightSpec);
        int pw = getPaddingLeft() + getPaddingRight(), ph = getPaddingTop() + getPaddingBottom();
        int avail = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthSpec) - pw;
        int[] size = flow(avail, false);
        setMeasuredDimension(resolveSize(size[0] + pw, widthSpec), resolveSize(size[1] + ph, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    @Override
    protected void measureChild(View child, int widthSpec, int heightSpec) {
        measureChildWithMargins(child, widthSpec, 0, heightSpec, 0);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
