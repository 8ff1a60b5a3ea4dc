/*
 * Holds the views of one banner slide, looked up once at construction so that binding does not
 * search the view tree again.
 */
package com.dev.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.common.R;

public class CustomImageTitleHolder extends RecyclerView.ViewHolder {
    public TextView banner_title,banner_subtitle;
    public ImageView banner_image,iv_arrow;

    /**
     * Any id missing from the inflated layout leaves its field null.
     */
    public CustomImageTitleHolder(@NonNull View view) {
        super(view);

        banner_image=view.findViewById(R.id.banner_image);
        banner_title=view.findViewById(R.id.banner_title);
        banner_subtitle=view.findViewById(R.id.banner_subtitle);
        iv_arrow=view.findViewById(R.id.iv_arrow);
    }
}
