/*
 * Chooses side lines by position in a row of size items. The first item gets only a right line,
 * the item at size - 1 only a left line, and the items between get both. Each line is white, with
 * width as its third builder argument and padding 0.
 */
package com.dev.common.decoration;

import android.content.Context;
import android.graphics.Color;

import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

public class LRDecoration2 extends Y_DividerItemDecoration {

    private int width;
    private int color = Color.WHITE;
    /**
     * The one-argument constructor leaves this at 0, so the last-item test below compares the
     * position against -1.
     */
    private int size;
    private int padding = 0;

    public LRDecoration2(Context context, int width) {
        super(context);
        this.width = width;
    }

    public LRDecoration2(Context context, int width, int size) {
        super(context);
        this.size = size;
        this.width = width;
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        // Position 0 is checked first, so when size is 1 the single item gets only a right line.
        // Example with size 4: position 0 gets right, positions 1 and 2 get both, and position 3
        // gets left.
        if (itemPosition == 0) {
            divider = new Y_DividerBuilder()
                    .setRightSideLine(true, color, width, padding, padding)
                    .create();
        } else if (itemPosition == (size - 1)) {
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, color, width, padding, padding)
                    .create();
        } else {
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, color, width, padding, padding)
                    .setRightSideLine(true, color, width, padding, padding)
                    .create();
        }
        return divider;
    }


}
