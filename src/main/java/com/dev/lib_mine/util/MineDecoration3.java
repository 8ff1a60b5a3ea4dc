/*
 * Separates items with 14-wide bottom lines in the color_00000000 resource. Only position 0 also
 * gets a 14-wide top line, so the first item has the same gap above it as every item has below it.
 */
package com.dev.lib_mine.util;

import android.content.Context;

import com.dev.common.R;
import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

public class MineDecoration3 extends Y_DividerItemDecoration {
    private Context context;
    public MineDecoration3(Context context) {
        super(context);
        // The context is kept so that each getDivider call can resolve the color resource.
        this.context = context;
    }
    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        if (itemPosition == 0){
            divider = new Y_DividerBuilder()
                    .setTopSideLine(true,context.getColor(R.color.color_00000000),14,0,0)
                    .setBottomSideLine(true,context.getColor(R.color.color_00000000),14,0,0)
                    .create();
        }else{
            divider = new Y_DividerBuilder()
                    .setBottomSideLine(true,context.getColor(R.color.color_00000000),14,0,0)
                    .create();
        }
        return divider;
    }
}
