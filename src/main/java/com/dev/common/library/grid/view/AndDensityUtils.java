/*
 * Converts a dp value to whole pixels by delegating to SizeUtils.dp2px.
 */
package com.dev.common.library.grid.view;

import android.content.Context;

import com.blankj.utilcode.util.SizeUtils;

public class AndDensityUtils {

    public static int dip2px(Context context, int dpValue) {
        return SizeUtils.dp2px(dpValue);
    }
}
