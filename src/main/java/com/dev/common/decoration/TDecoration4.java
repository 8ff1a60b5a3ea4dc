/*
 * Overrides getDivider from Y_DividerItemDecoration to describe which side lines to draw for a
 * given item position. Every position gets bottom, left and right lines in the shared color and a
 * width of 16. Position 0 alone also gets a white top line of size 10. The color is parsed once in
 * the constructor, and neither field changes afterwards.
 */
package com.dev.common.decoration;

import android.content.Context;
import android.graphics.Color;

import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

public class TDecoration4 extends Y_DividerItemDecoration {

    private int width = 16;
    private int color;

    public TDecoration4(Context context) {
        super(context);
        color = Color.parseColor("#FAFAFA");
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        // Any position other than 0, including a negative one, takes the else branch.
        if (itemPosition == 0) {
            divider = new Y_DividerBuilder()
                    //顶部分割线
                    .setTopSideLine(true, Color.WHITE, 10, 0.0f, 0.0f)
                    .setBottomSideLine(true, color, width, 0.0f, 0.0f)
                    .setLeftSideLine(true, color, width, 0.0f, 0.0f)
                    .setRightSideLine(true, color, width, 0.0f, 0.0f)
                    .create();
        } else {
            divider = new Y_DividerBuilder()
                    //底部分割线
                    .setBottomSideLine(true, color, width, 0.0f, 0.0f)
                    .setLeftSideLine(true, color, width, 0.0f, 0.0f)
                    .setRightSideLine(true, color, width, 0.0f, 0.0f)
                    .create();
        }

        return divider;
    }
}
