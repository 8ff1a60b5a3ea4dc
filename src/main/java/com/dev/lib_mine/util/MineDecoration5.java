/*
 * Builds white dividers with zero padding from one base width, val. Positions 0 and 1 get
 * full-width left and right lines, and every later position gets lines on all four sides.
 */
package com.dev.lib_mine.util;

import android.content.Context;

import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

public class MineDecoration5 extends Y_DividerItemDecoration {
    private int color = 0xffffffff;
    private int padding = 0;
    /**
     * The code below halves val with integer division, so 15 / 2 gives 7, not 7.5; changing val
     * changes both the full widths and the half widths.
     */
    int val = 15;
    public MineDecoration5(Context context) {
        super(context);
    }
    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        if (itemPosition == 0 || itemPosition == 1){
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true,color,val,padding,padding)
                    .setRightSideLine(true,color,val,padding,padding)
                    .create();
        }else {
            // Even and odd positions mirror each other. Position 4 gets a left line of 7 and a
            // right line of 15, and position 5 gets 15 on the left and 7 on the right; both get 7
            // on the top and bottom.
            if (itemPosition % 2 == 0){
                divider = new Y_DividerBuilder()
                        .setLeftSideLine(true,color,val/2,padding,padding)
                        .setTopSideLine(true,color,val/2,padding,padding)
                        .setRightSideLine(true,color,val,padding,padding)
                        .setBottomSideLine(true,color,val/2,padding,padding)
                        .create();
            }else {
                divider = new Y_DividerBuilder()
                        .setLeftSideLine(true,color,val,padding,padding)
                        .setTopSideLine(true,color,val/2,padding,padding)
                        .setRightSideLine(true,color,val/2,padding,padding)
                        .setBottomSideLine(true,color,val/2,padding,padding)
                        .create();
            }
        }

        return divider;
    }
}
