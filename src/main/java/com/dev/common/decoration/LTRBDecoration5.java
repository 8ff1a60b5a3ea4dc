/*
 * Wraps each item in lines of a fixed color parsed from a hex string, all with 15 as the third
 * builder argument and padding 0. Position 0 gets all four sides, and later items get left, right
 * and bottom.
 */
package com.dev.common.decoration;

import android.content.Context;
import android.graphics.Color;

import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

public class LTRBDecoration5 extends Y_DividerItemDecoration {

    private int color = Color.parseColor("#F2F2F2");
    private int padding = 0;

    public LTRBDecoration5(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        if (itemPosition == 0){
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, color, 15f, padding, padding)
                    .setRightSideLine(true, color, 15f, padding, padding)
                    .setTopSideLine(true, color, 15f, padding, padding)
                    .setBottomSideLine(true, color, 15f, padding, padding)
                    .create();
        } else {
            // Omitting the top line here means two neighbouring items are separated by one bottom
            // line of 15, not two, which matches the 15 frame on the outer edges.
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, color, 15f, padding, padding)
                    .setRightSideLine(true, color, 15f, padding, padding)
                    .setBottomSideLine(true, color, 15f, padding, padding)
                    .create();
        }
        return divider;
    }

}
