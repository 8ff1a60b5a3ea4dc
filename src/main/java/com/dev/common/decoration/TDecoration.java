/*
 * Draws white lines with 10 as the third builder argument: top and bottom on position 0, and only
 * the bottom on each later item. Both padding arguments are 0, so each gap between items comes
 * from a single bottom line. It takes no options.
 */
package com.dev.common.decoration;

import android.content.Context;
import android.graphics.Color;

import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

public class TDecoration extends Y_DividerItemDecoration {

    public TDecoration(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        if (itemPosition == 0) {
            divider = new Y_DividerBuilder()
                    .setTopSideLine(true, Color.WHITE, 10f, 0f, 0f)
                    .setBottomSideLine(true, Color.WHITE, 10f, 0f, 0f)
                    .create();
        } else {
            divider = new Y_DividerBuilder()
                    .setBottomSideLine(true, Color.WHITE, 10f, 0f, 0f)
                    .create();
        }

        return divider;
    }


}
