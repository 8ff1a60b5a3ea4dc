/*
 * Turns a view grey by drawing it through a zero-saturation color filter.
 */
package com.dev.common.util;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

public class ImageLoaderUtils {

    /**
     * Draws the view in greyscale.
     */
    public static void grayImage(View view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // The paint applies to the view's whole hardware layer, so its children are greyed too.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
