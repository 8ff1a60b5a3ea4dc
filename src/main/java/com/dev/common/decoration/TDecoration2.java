/*
 * Draws lines in the constant color 0xFFF4F6F7 with 24 for both padding arguments. Position 0 gets
 * a top line with 16 as the third builder argument, and every item including the first gets a
 * bottom line with 10. It takes no options, so these values can only be changed in code.
 */
package com.dev.common.decoration;

import android.content.Context;

import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

public class TDecoration2 extends Y_DividerItemDecoration {

    private int color = 0xFFF4F6F7;

    public TDecoration2(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        if (itemPosition == 0) {
            divider = new Y_DividerBuilder()
                    .setTopSideLine(true, color, 16f, 24f, 24f)
                    .setBottomSideLine(true, color, 10f, 24f, 24f)
                    .create();
        } else {
            divider = new Y_DividerBuilder()
                    .setBottomSideLine(true, color, 10f, 24f, 24f)
                    .create();
        }

        return divider;
    }


}
