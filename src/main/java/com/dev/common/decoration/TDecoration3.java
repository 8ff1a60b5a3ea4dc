/*
 * Sets only bottom lines, in the constant color 0xFFE7EDFF. Position 0 passes 0 for the third
 * argument and for both padding values, while each later item passes 0.5 with 24 at each end. No
 * item sets a top line.
 */
package com.dev.common.decoration;

import android.content.Context;

import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

public class TDecoration3 extends Y_DividerItemDecoration {

    public TDecoration3(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        if (itemPosition == 0) {
            divider = new Y_DividerBuilder()
                    .setBottomSideLine(true, 0xFFE7EDFF, 0f, 0f, 0f)
                    .create();
        } else {
            divider = new Y_DividerBuilder()
                    .setBottomSideLine(true, 0xFFE7EDFF, 0.5f, 24f, 24f)
                    .create();
        }

        return divider;
    }


}
