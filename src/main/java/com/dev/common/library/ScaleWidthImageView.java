/*
 * Overrides measurement so the view's height follows the drawable's aspect ratio at whatever width
 * was measured.
 */
package com.dev.common.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Fills the width it is given and takes the height that keeps the image's aspect ratio.
 */
public class ScaleWidthImageView extends AppCompatImageView {

    public ScaleWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable drawable = getDrawable();
        // Without a drawable, or with one that has no intrinsic size such as a plain colour, the
        // normal measurement stands.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            int width = getMeasuredWidth();
            // Integer maths truncates: width 1080 with a 400x300 image gives height 810.
            setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        }
    }
}
