/*
 * Builds a divider for each position: the first item gets a top line with 0 as its third builder
 * argument plus a 0.5 bottom line, and every later item only a 0.5 bottom line. The color defaults
 * to the constant 0xFFE7EDFF and the padding to 0. The two- and three-argument constructors
 * override these, and the padding fills both of the last two builder arguments.
 */
package com.dev.common.decoration;

import android.content.Context;

import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

public class BDecoration2 extends Y_DividerItemDecoration {

    private int color = 0xFFE7EDFF;
    private int padding = 0;

    public BDecoration2(Context context, int color, int padding) {
        super(context);
        this.color = color;
        this.padding = padding;
    }

    public BDecoration2(Context context, int color) {
        super(context);
        this.color = color;
    }

    public BDecoration2(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        if (itemPosition == 0) {
            divider = new Y_DividerBuilder()
                    .setTopSideLine(true, color, 0f, padding, padding)
                    .setBottomSideLine(true, color, 0.5f, padding, padding)
                    .create();
        } else {
            divider = new Y_DividerBuilder()
                    .setBottomSideLine(true, color, 0.5f, padding, padding)
                    .create();
        }
        return divider;
    }




}
