/*
 * Supplies a divider for each list position. The first item gets a top and a bottom line, and
 * every later item only a bottom line, so neighbouring items share one line and the list is closed
 * at both ends. The color defaults to black and the padding to 0 unless a constructor sets them.
 * Both lines pass 0.5 as the third builder argument and the padding for the last two.
 */
package com.dev.common.decoration;

import android.content.Context;
import android.graphics.Color;

import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

public class BDecoration extends Y_DividerItemDecoration {

    private int color = Color.BLACK;
    private int padding = 0;

    public BDecoration(Context context, int color, int padding) {
        super(context);
        this.color = color;
        this.padding = padding;
    }

    public BDecoration(Context context, int color) {
        super(context);
        this.color = color;
    }

    public BDecoration(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        if (itemPosition == 0) {
            divider = new Y_DividerBuilder()
                    .setTopSideLine(true, color, 0.5f, padding, padding)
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
