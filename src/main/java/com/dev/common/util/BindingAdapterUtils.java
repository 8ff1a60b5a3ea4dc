/*
 * Provides data-binding adapters for three XML attributes: loading an image URL, throttled click
 * handling and setting a local image resource.
 */
package com.dev.common.util;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.dev.common.R;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

@SuppressWarnings("AlibabaAvoidCommentBehindStatement")
public class BindingAdapterUtils {

    @BindingAdapter(value = {"imageViewUrl"})
    public static void bindImageViewUrl(final ImageView view, String url) {
        // The raw value goes through XUtils.getOssUrl before loading, and ic_placeholder is shown
        // while loading or when loading fails.
        XImageLoaderUtils.loadImageView(view, XUtils.getOssUrl(url),R.drawable.ic_placeholder);
    }

    @BindingAdapter(value = {"setOnClick"})
    public static void setOnClick(View v, View.OnClickListener listener) {
        if (v != null) {
            // Keeps the first tap and drops any others within one second of it. For example, taps
            // at 0 ms, 400 ms and 1200 ms reach the listener at 0 and 1200 only.
            RxView.clicks(v)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(unit -> {
                        listener.onClick(v);
                    }, e -> {
                        // An exception thrown by the listener ends up here as a toast of its
                        // message.
                        XToastUtils.show(e.getMessage());
                    });
        }
    }

    @BindingAdapter(value = {"bingLocalSrcImageResource"})
    public static void bingLocalSrcImageResource(ImageView view, int resourceId) {
        view.setImageResource(resourceId);
    }
}
