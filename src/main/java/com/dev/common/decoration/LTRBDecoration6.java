/*
 * Returns the same divider for every position, because the position is never read. The left and
 * right lines get the padding field, 0, as their third builder argument, the bottom line gets 25,
 * the color is white and every padding argument is 0.
 */
package com.dev.common.decoration;

import android.content.Context;
import android.graphics.Color;

import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

public class LTRBDecoration6 extends Y_DividerItemDecoration {

    private int color = Color.WHITE;
    private int padding = 0;

    public LTRBDecoration6(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        divider = new Y_DividerBuilder()
                .setLeftSideLine(true, color, padding, padding, padding)
                .setRightSideLine(true, color, padding, padding, padding)
                .setBottomSideLine(true, color, 25f, padding, padding)
                .create();
        return divider;
    }

}
