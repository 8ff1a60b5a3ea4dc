/*
 * Supplies drawables for images in HTML text shown in a TextView. Each source is loaded
 * asynchronously with Glide while an empty placeholder is returned at once. When the bitmap
 * arrives, the placeholder is filled and the TextView's text is reset so it lays out again.
 */
package com.dev.lib_hot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class HotImageGetter implements Html.ImageGetter {
    Context context;
    TextView container;


    public HotImageGetter(Context context, TextView container) {
        this.context= context;
        this.container= container;
    }
    @Override
    public Drawable getDrawable(String source) {
        // The placeholder has no levels and zero bounds, so the image takes no space until
        // onResourceReady runs.
        LevelListDrawable levelListDrawable=new LevelListDrawable();
        Glide.with(context).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource!=null){
                    Drawable drawable = new BitmapDrawable(resource);
                    levelListDrawable.addLevel(1, 1, drawable);
                    // Bounds are the bitmap's raw pixel size, for example 600 by 400, with no
                    // scaling to the TextView's width.
                    levelListDrawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                    levelListDrawable.setLevel(1);
                    container.invalidate();//注意此处是更新整个TextView;
                    container.setText(container.getText());//manually set textView .
                }
            }
        });
        return levelListDrawable;
    }
}
