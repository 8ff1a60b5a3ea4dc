/*
 * Computes each item's offsets from its column, span size and span count, so every column gets the
 * same share of the horizontal spacing. GridLayoutManager and StaggeredGridLayoutManager supply
 * these values. Any other layout manager is treated as one column of single-span items.
 */
package com.dev.common.library.decoration;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even spacing (in px) between the cells of a grid or staggered grid; with includeEdge the outer
 * edges get the same spacing. Items before startFrom (headers) get none.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean includeEdge;
    private int startFrom;

    public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public GridSpaceItemDecoration setStartFrom(int startFrom) {
        this.startFrom = startFrom;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Positions are counted from startFrom, so headers come out negative and get no offsets.
        // An item with no adapter position (-1) is skipped the same way.
        int position = parent.getChildAdapterPosition(view) - startFrom;
        if (position < 0) return;
        // These defaults apply to any other layout manager, such as a linear list.
        int spanCount = 1;
        int column = 0;
        int spanSize = 1;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            column = ((GridLayoutManager.LayoutParams) lp).getSpanIndex();
            spanSize = ((GridLayoutManager.LayoutParams) lp).getSpanSize();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            boolean fullSpan = ((StaggeredGridLayoutManager.LayoutParams) lp).isFullSpan();
            column = fullSpan ? 0 : ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
            // A full-span staggered item starts at column 0 and covers every column.
            spanSize = fullSpan ? spanCount : 1;
        }
        // e.g. two columns, spacing 10, includeEdge: column 0 gets 10 left / 5 right, column 1 5 / 10.
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            // A full-span item in two columns with spacing 10 gets left 10 and right 10.
            outRect.right = (column + spanSize) * spacing / spanCount;
            // Counts positions, not rows: the first spanCount items after startFrom get the top
            // spacing.
            if (position < spanCount) outRect.top = spacing;
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            // Without edges, two columns and spacing 10 give column 0 left 0 and right 5, and
            // column 1 left 5 and right 0.
            outRect.right = spacing - (column + spanSize) * spacing / spanCount;
            // The vertical gap goes above every item after the first spanCount, and none goes
            // below.
            if (position >= spanCount) outRect.top = spacing;
        }
    }
}
