/*
 * Puts a 10-wide white left line before every item except the first, which gets only a zero-width
 * right line. This leaves a gap of 10 between neighbours and none before the first item.
 */
package com.dev.lib_mine.util;

import android.content.Context;

import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

public class MineDecoration4 extends Y_DividerItemDecoration {
    public MineDecoration4(Context context) {
        super(context);
    }
    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        if (itemPosition == 0){
            divider = new Y_DividerBuilder()
                    .setRightSideLine(true,0xffffffff,0,0,0)
                    .create();
        }else{
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true,0xffffffff,10,0,0)
                    .create();
        }
        return divider;
    }
}
