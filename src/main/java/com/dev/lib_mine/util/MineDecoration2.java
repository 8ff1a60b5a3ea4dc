/*
 * Gives every item a 24-wide right line, and gives only the first item a 38-wide left line, all
 * drawn in the color_00000000 resource with zero padding.
 */
package com.dev.lib_mine.util;

import android.content.Context;

import com.dev.common.R;
import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

public class MineDecoration2 extends Y_DividerItemDecoration {
    private Context context;
    public MineDecoration2(Context context) {
        super(context);
        // The context is kept because getDivider resolves the color through Context.getColor on
        // every call, and that method needs API level 23 or later.
        this.context = context;
    }
    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        if (itemPosition == 0){
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true,context.getColor(R.color.color_00000000),38,0,0)
                    .setRightSideLine(true,context.getColor(R.color.color_00000000),24,0,0)
                    .create();
        }else{
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true,context.getColor(R.color.color_00000000),0,0,0)
                    .setRightSideLine(true,context.getColor(R.color.color_00000000),24,0,0)
                    .create();
        }
        return divider;
    }
}
