package com.dev.common.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dev.common.util.XMeasureUtils;
import com.dev.common.util.XToastUtils;

public class XImageUtils {

    /**
     * Screen width less margin (dp) wide, as high as the image's aspect ratio asks, then loaded.
     */
    public static void setImageWidthHeight(ImageView view, String url, int margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = XMeasureUtils.getWidth() - SizeUtils.dp2px(margin);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);
        view.setAdjustViewBounds(true);
        XImageLoaderUtils.loadImageView(view, url);
    }

    /**
     * A square cell of a grid of row columns across the screen width less margin (dp), then loaded.
     */
    public static void setImageWidthHeight(ImageView view, String url, int margin, int row) {
        XMeasureUtils.layoutWHParams(view, margin, row);
        XImageLoaderUtils.loadImageView(view, url);
    }

    /**
     * Saves the bitmap to the photo album and says whether it worked.
     */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        boolean saved = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) != null;
        XToastUtils.show(saved ? "保存成功" : "保存失败");
    }
}
