package com.dev.common.decoration;

import android.content.Context;
import android.graphics.Color;

import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

public class LTRBDecoration2 extends Y_DividerItemDecoration {

    private int color = Color.WHITE;
    private int padding = 0;

    public LTRBDecoration2(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        if (itemPosition == 0){
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, color, 24f, padding, padding)
                    .setTopSideLine(true, color, 24f, padding, padding)
                    .setRightSideLine(true, color, 24f, padding, padding)
                    .setBottomSideLine(true, color, 16f, padding, padding)
                    .create();
        } else {
            // Later items leave out the top line, so the 16 bottom line of the item above is the
            // only line between two items, and the padding stays 0 throughout.
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, color, 24f, padding, padding)
                    .setRightSideLine(true, color, 24f, padding, padding)
                    .setBottomSideLine(true, color, 16f, padding, padding)
                    .create();
        }
        return divider;
    }

}
