package com.dev.common.library.utils;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.dev.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Image loading through Glide.
 */
public class XImageLoaderUtils {

    public static void loadImageView(ImageView view, String url) {
        loadImageView(view, url, R.drawable.ic_placeholder);
    }

    public static void loadImageView(ImageView view, String url, int placeholder) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadCircleImageView(CircleImageView view, String url) {
        loadCircleImageView(view, url, R.drawable.ic_header);
    }

    /**
     * No cross-fade: CircleImageView cannot draw Glide's transition drawable.
     */
    public static void loadCircleImageView(CircleImageView view, String url, int placeholder) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).dontAnimate().into(view);
    }

    /**
     * Sized like XImageUtils.setImageWidthHeight with the same arguments.
     */
    public static void loadImageUrl(ImageView view, String url, int margin) {
        XImageUtils.setImageWidthHeight(view, url, margin);
    }

    public static void loadImageUrl(ImageView view, String url, int margin, int row) {
        XImageUtils.setImageWidthHeight(view, url, margin, row);
    }

    /**
     * The whole poster at its own size, also into a view that is never laid out (drawn off screen).
     */
    public static void loadPosterImageUrl(ImageView view, String url) {
        Glide.with(view).load(url).override(Target.SIZE_ORIGINAL).into(view);
    }

    /**
     * The poster in a view of the given height (px).
     */
    public static void loadPosterImageUrl(ImageView view, String url, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
        Glide.with(view).load(url).into(view);
    }
}
