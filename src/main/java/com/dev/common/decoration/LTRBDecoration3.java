/*
 * Sets white lines with 16 as the third builder argument on the left, right and bottom of each
 * item, with 0 for every padding argument. Position 0 is the only one that also calls
 * setTopSideLine, and it passes 0 there where the sides pass 16.
 */
package com.dev.common.decoration;

import android.content.Context;
import android.graphics.Color;

import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

public class LTRBDecoration3 extends Y_DividerItemDecoration {

    private int color = Color.WHITE;
    private int padding = 0;

    public LTRBDecoration3(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        if (itemPosition == 0){
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, color, 16f, padding, padding)
                    .setTopSideLine(true, color, 0f, padding, padding)
                    .setRightSideLine(true, color, 16f, padding, padding)
                    .setBottomSideLine(true, color, 16f, padding, padding)
                    .create();
        } else {
            // Example: position 5 gets left 16, right 16 and bottom 16 and no top call, so the
            // space between two items comes only from the upper item's bottom line.
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, color, 16f, padding, padding)
                    .setRightSideLine(true, color, 16f, padding, padding)
                    .setBottomSideLine(true, color, 16f, padding, padding)
                    .create();
        }
        return divider;
    }

}
