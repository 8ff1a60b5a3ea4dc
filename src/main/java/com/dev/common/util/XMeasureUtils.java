/*
 * Sizes a view from the screen width: the screen width minus a dp margin, split evenly across a
 * number of columns.
 */
package com.dev.common.util;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

public class XMeasureUtils {

    public static int getWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static void layoutWHParams(View view, int iQuantification, int row) {
        // 根据屏幕的宽度,求出每一个item 的宽和高,
        int width = (getWidth() - SizeUtils.dp2px(iQuantification)) / row;
        // The view must already have layout params, because they are changed in place and applied
        // again.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // 设置宽高相等
        params.width = width;
        params.height = width;
        view.setLayoutParams(params);
    }

    public static void layoutWHParams(View view, int iQuantification, int row, int length, int width) {
        // 根据屏幕的宽度,求出每一个item 的宽和高
        int size = 0;
        // A row of 0 or less uses the whole remaining width for one item instead of dividing it.
        if (row > 0) {
            size = (getWidth() - SizeUtils.dp2px(iQuantification)) / row;
        } else {
            size = getWidth() - SizeUtils.dp2px(iQuantification);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // 设置宽高
        params.width = size;
        // Scales height by width/length with integer division: size 330, width 9 and length 16
        // give 330 * 9 / 16 = 185. length must not be 0.
        params.height = size * width / length;
        view.setLayoutParams(params);
    }
}
