/*
 * Overrides getDivider so that every item position, the first included, gets the same divider.
 * Only a white top line of size 10 is configured, and the Context goes straight to the base class.
 */
package com.dev.common.decoration;

import android.content.Context;
import android.graphics.Color;

import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

public class TopDecoration extends Y_DividerItemDecoration {
    public TopDecoration(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        //顶部分割线
        divider = new Y_DividerBuilder().setTopSideLine(true, Color.WHITE, 10, 0.0f, 0.0f).create();

        return divider;
    }
}
