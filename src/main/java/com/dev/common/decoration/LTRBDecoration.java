/*
 * Frames each item with left, right and bottom lines, and gives position 0 a top line as well, so
 * stacked items share one line between them while the whole list is enclosed. All four lines use
 * the same color, the same width value and the padding for both ends. The defaults are white, 10
 * and 0.
 */
package com.dev.common.decoration;

import android.content.Context;
import android.graphics.Color;

import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

public class LTRBDecoration extends Y_DividerItemDecoration {

    private int width = 10;
    private int color = Color.WHITE;
    private int padding = 0;

    /**
     * The constructors fill fields from the left: color first, then width, then padding; anything
     * not passed keeps its default.
     */
    public LTRBDecoration(Context context, int color, int width, int padding) {
        super(context);
        this.color = color;
        this.width = width;
        this.padding = padding;
    }

    public LTRBDecoration(Context context, int color, int width) {
        super(context);
        this.color = color;
        this.width = width;
    }

    public LTRBDecoration(Context context, int color) {
        super(context);
        this.color = color;
    }

    public LTRBDecoration(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        // Only position 0 draws a top line; later items rely on the bottom line of the item above
        // to separate them.
        if (itemPosition == 0){
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, color, width, padding, padding)
                    .setTopSideLine(true, color, width, padding, padding)
                    .setRightSideLine(true, color, width, padding, padding)
                    .setBottomSideLine(true, color, width, padding, padding)
                    .create();
        } else {
            divider = new Y_DividerBuilder()
                .setLeftSideLine(true, color, width, padding, padding)
                .setRightSideLine(true, color, width, padding, padding)
                .setBottomSideLine(true, color, width, padding, padding)
                .create();
        }
        return divider;
    }

}
