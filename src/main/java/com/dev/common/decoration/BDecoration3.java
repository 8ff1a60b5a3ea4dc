/*
 * Builds a divider for each position in the color 0xFFE7EDFF unless a constructor passes another,
 * with padding 0 by default used for both ends of each line. Position 0 gets a top line passed 0
 * and a bottom line passed 0.5 as the third builder argument.
 */
package com.dev.common.decoration;

import android.content.Context;

import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

public class BDecoration3 extends Y_DividerItemDecoration {

    private int color = 0xFFE7EDFF;
    private int padding = 0;

    public BDecoration3(Context context, int color, int padding) {
        super(context);
        this.color = color;
        this.padding = padding;
    }

    public BDecoration3(Context context, int color) {
        super(context);
        this.color = color;
    }

    public BDecoration3(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        if (itemPosition == 0) {
            divider = new Y_DividerBuilder()
                    .setTopSideLine(true, color, 0f, padding, padding)
                    .setBottomSideLine(true, color, 0.5f, padding, padding)
                    .create();
        } else {
            // Example: position 3 sets only its bottom side, with 10 as the third argument, while
            // position 0 takes the branch above with 0.5, so the first item's bottom line differs
            // from all the rest.
            divider = new Y_DividerBuilder()
                    .setBottomSideLine(true, color, 10f, padding, padding)
                    .create();
        }
        return divider;
    }




}
