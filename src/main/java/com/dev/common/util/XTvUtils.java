/*
 * Switches a TextView between an enabled and a disabled look by swapping its background drawable
 * and text color; the view's own enabled state and clickability are not changed here.
 */
package com.dev.common.util;

import android.widget.TextView;

import com.dev.common.R;

public class XTvUtils {
    //按可用状态设置按钮背景与文字颜色
    public static void isMaterialButton(TextView textView, boolean isEnabled) {
        if (isEnabled) {
            textView.setBackgroundResource(R.drawable.rectangle_solid_radius5_4);
            textView.setTextColor(AppGlobal.getApplication().getColor(R.color.color_FFFFFF));
        } else {
            textView.setBackgroundResource(R.drawable.rectangle_solid_radius5_3);
            textView.setTextColor(AppGlobal.getApplication().getColor(R.color.color_B1BECA));
        }
    }
}
