/*
 * Two RecyclerView set-ups that stop item flicker on updates by ending with no item animator at
 * all; the first also installs a vertical staggered grid.
 */
package com.dev.common.util;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class XRecyclerviewUtils {

    /**
     * 防闪烁
     *
     * @param recyclerView
     * @param lanes
     */
    public static void setStaggeredGrid(RecyclerView recyclerView, int lanes) {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(lanes, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between spans to fill gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//防闪烁
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // The cast expects the current animator to be a DefaultItemAnimator. When the view has no
        // animator, only the layout manager changes.
        if (recyclerView.getItemAnimator() != null) {
            ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            ((SimpleItemAnimator) recyclerView.getItemAnimator())
                    .setSupportsChangeAnimations(false);
            recyclerView.getItemAnimator().setChangeDuration(0);
            // With no animator, inserts, removals and moves are not animated either, not only item
            // changes.
            recyclerView.setItemAnimator(null);
        }
    }

    public static void setNoFlicker(RecyclerView recyclerView) {
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            recyclerView.setItemAnimator(null);
        }
    }

}
