/*
 * Gives every item the same divider: a white left line and a white right line whose third builder
 * argument is width, which is 10 unless the two-argument constructor passes another value. The
 * position is never read, so the first and last items are treated like the rest, and the padding
 * stays 0 at both ends of each line.
 */
package com.dev.common.decoration;

import android.content.Context;
import android.graphics.Color;

import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

public class LRDecoration extends Y_DividerItemDecoration {

    private int width = 10;
    private int color = Color.WHITE;
    private int padding = 0;

    public LRDecoration(Context context, int width) {
        super(context);
        this.width = width;
    }

    public LRDecoration(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        divider = new Y_DividerBuilder()
                .setLeftSideLine(true, color, width, padding, padding)
                .setRightSideLine(true, color, width, padding, padding)
                .create();
        return divider;
    }


}
