/*
 * Supplies per-position divider lines for a list item decoration, all in opaque white with zero
 * end padding. Positions 0 and 1 share one layout, position 2 has its own, and every later
 * position shares a third.
 */
package com.dev.lib_mine.util;

import android.content.Context;

import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

public class MineDecoration extends Y_DividerItemDecoration {
    private int color = 0xffffffff;
    private int padding = 0;
    public MineDecoration(Context context) {
        super(context);
    }
    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        // Positions 0 and 1 get left and right lines of width 1, and position 2 gets only a top
        // line of width 24. Every later position has all four sides enabled, but at width 0.
        if (itemPosition == 0 || itemPosition == 1){
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true,color,1,padding,padding)
                    .setRightSideLine(true,color,1,padding,padding)
                    .create();
        }else if (itemPosition == 2){
            divider = new Y_DividerBuilder()
                    .setTopSideLine(true,color,24,padding,padding)
                    .create();
        }else {
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true,color,0,padding,padding)
                    .setTopSideLine(true,color,0,padding,padding)
                    .setRightSideLine(true,color,0,padding,padding)
                    .setBottomSideLine(true,color,0,padding,padding)
                    .create();
        }
        return divider;
    }
}
