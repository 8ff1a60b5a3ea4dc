/*
 * Supplies white dividers for a list: each item gets left, right and bottom side lines of width
 * 24, and the item at position 0 also gets a top side line of width 10.
 */
package com.dev.module_market;

import android.content.Context;
import android.graphics.Color;

import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

//新手专区
public class StarterDecoration extends Y_DividerItemDecoration {
    public StarterDecoration(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;

       // Only position 0 gets a top line; every other position uses the same three-sided divider.
       if(itemPosition == 0){
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, Color.WHITE, 24, 0, 0)
                    .setTopSideLine(true, Color.WHITE, 10, 0, 0)
                    .setRightSideLine(true, Color.WHITE, 24, 0, 0)
                    .setBottomSideLine(true, Color.WHITE, 24, 0, 0)
                    .create();
        }else{
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, Color.WHITE, 24, 0, 0)
                    .setRightSideLine(true, Color.WHITE, 24, 0, 0)
                    .setBottomSideLine(true, Color.WHITE, 24, 0, 0)
                    .create();
        }


        return divider;
    }
}
