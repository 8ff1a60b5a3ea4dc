/*
 * Shows a short text toast through ToastUtils, using a fixed background, white text at size 14 and
 * no gravity offset. The text color is read through the application from AppGlobal.
 */
package com.dev.common.util;

import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.dev.common.R;

/**
 * 描述: 文字toast弹窗帮助类
 */
public class XToastUtils {
    //文本toast展示
    public static void show(CharSequence text) {
        // Each call builds and shows a new styled toast. Gravity.NO_GRAVITY with zero offsets
        // leaves placement to the toast's default.
        ToastUtils.make()
                //设置显示的位置
                .setGravity(Gravity.NO_GRAVITY, 0, 0)
                //设置背景资源
                .setBgResource(R.drawable.rectangle_solid_radius12)
                //设置文本颜色
                .setTextColor(AppGlobal.getApplication().getColor(R.color.color_FFFFFF))
                //设置文本大小
                .setTextSize(14)
                //设置是否为长时
                .setDurationIsLong(false)
                //显示文本
                .show(text);

    }
}
