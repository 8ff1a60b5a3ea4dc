package com.dev.common.decoration;

import android.content.Context;
import android.graphics.Color;

import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

public class LTRBDecoration4 extends Y_DividerItemDecoration {

    private int color = Color.WHITE;
    private int padding = 0;

    public LTRBDecoration4(Context context) {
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
                    .setBottomSideLine(true, color, 10f, padding, padding)
                    .create();
        } else {
            // Later items skip the top line, so the 10 bottom line of the item above is the only
            // line between two items, while the 24 sides continue down the list.
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, color, 24f, padding, padding)
                    .setRightSideLine(true, color, 24f, padding, padding)
                    .setBottomSideLine(true, color, 10f, padding, padding)
                    .create();
        }
        return divider;
    }

}
