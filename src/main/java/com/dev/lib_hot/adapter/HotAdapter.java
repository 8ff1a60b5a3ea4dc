/*
 * Binds each HotBean into an item_hot row. The row shows the heat value, a 1-based rank, the
 * title, and up to two cover images taken from the comma-separated front-page string. The rank
 * picks one of three styles: rank 1, ranks 2–3, and all later ranks. Every style branch sets the
 * same six view properties, and the image block always sets the second image's visibility. This
 * matters because rows are recycled, and a property left unset would keep its value from the item
 * the row last showed.
 */
package com.dev.lib_hot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_hot.R;
import com.dev.lib_hot.entity.HotBean;

import java.util.ArrayList;
import java.util.List;

public class HotAdapter extends BaseQuickAdapter<HotBean, BaseViewHolder> {
    public HotAdapter() {
        super(R.layout.item_hot);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HotBean item) {
        // getAdapterPosition is 0-based, so adding 1 gives the displayed rank; position 0 shows
        // "1". If the holder has no position (-1), this yields 0, which falls to the last styling
        // branch.
        int adapterPosition = helper.getAdapterPosition() + 1;

        helper.setText(R.id.tv_heat, XStringUtils.getStrEmpty(item.getHotValue()));

        final ImageView ivImage = helper.getView(R.id.iv_image);
        final ImageView ivImage2 = helper.getView(R.id.iv_image2);
        List<String> imageList = new ArrayList<>();
        // Splitting "a.jpg,,b.jpg" yields three pieces, but the empty one is skipped, so only two
        // URLs go through XUtils.getOssUrl.
        if (!XStringUtils.isEmpty(item.getFrontPages())) {
            String[] split = item.getFrontPages().split(",");
            for (String url : split) {
                if (url!=null && url.length()!=0){
                    imageList.add(XUtils.getOssUrl(url));
                }
            }
        }

        // Only the first two URLs are used and any further entries are ignored. INVISIBLE hides
        // the second image but keeps its layout space.
        if (imageList.size() > 0) {
            if (imageList.size() == 1) {
                ivImage2.setVisibility(View.INVISIBLE);
                XImageLoaderUtils.loadImageView(ivImage, imageList.get(0), com.dev.common.R.drawable.ic_placeholder);
            } else {
                ivImage2.setVisibility(View.VISIBLE);
                XImageLoaderUtils.loadImageView(ivImage, imageList.get(0), com.dev.common.R.drawable.ic_placeholder);
                XImageLoaderUtils.loadImageView(ivImage2, imageList.get(1), com.dev.common.R.drawable.ic_placeholder);
            }
        } else {
            ivImage2.setVisibility(View.INVISIBLE);
            // With no images, the loader is still called with a null URL and the placeholder
            // rather than leaving ivImage untouched, because a recycled row may still hold an
            // earlier item's image.
            XImageLoaderUtils.loadImageView(ivImage, null, com.dev.common.R.drawable.ic_placeholder);
        }


        final TextView tvIndex = helper.getView(R.id.tv_index);
        final TextView tvTitle = helper.getView(R.id.tv_title);
        final ConstraintLayout cLayout = helper.getView(R.id.cLayout);
        final ImageView ivHeat = helper.getView(R.id.iv_heat);
        final ImageView ivArrow = helper.getView(R.id.iv_arrow);
        // tv_heat already got its text through the helper above; this reference is only needed to
        // recolour it per rank.
        final TextView tvHeat = helper.getView(R.id.tv_heat);
        tvIndex.setText(String.valueOf(adapterPosition));
        tvTitle.setText(XStringUtils.getStrEmpty(item.getTitle()));

        if (adapterPosition == 1) {
            cLayout.setBackgroundResource(com.dev.common.R.drawable.rectangle_solid);
            tvIndex.setTextColor(getContext().getColor(com.dev.common.R.color.color_FFFFFF));
            tvTitle.setTextColor(getContext().getColor(com.dev.common.R.color.color_FFFFFF));
            ivHeat.setImageResource(com.dev.common.R.drawable.ic_heat);
            ivArrow.setImageResource(com.dev.common.R.drawable.icon_right_arrow2);
            tvHeat.setTextColor(getContext().getColor(com.dev.common.R.color.color_FFFFFF));
        } else if (adapterPosition == 2 || adapterPosition == 3) {
            cLayout.setBackgroundResource(com.dev.common.R.drawable.rectangle_solid2);
            tvIndex.setTextColor(getContext().getColor(com.dev.common.R.color.color_0E0C36));
            tvTitle.setTextColor(getContext().getColor(com.dev.common.R.color.color_0E0C36));
            ivHeat.setImageResource(com.dev.common.R.drawable.ic_heat2);
            ivArrow.setImageResource(com.dev.common.R.drawable.ic_right_arrow5);
            tvHeat.setTextColor(getContext().getColor(com.dev.common.R.color.color_0E0C36));
        } else {
            cLayout.setBackgroundResource(com.dev.common.R.drawable.rectangle_stroke);
            tvIndex.setTextColor(getContext().getColor(com.dev.common.R.color.color_0E0C36));
            tvTitle.setTextColor(getContext().getColor(com.dev.common.R.color.color_0E0C36));
            ivHeat.setImageResource(com.dev.common.R.drawable.ic_heat2);
            ivArrow.setImageResource(com.dev.common.R.drawable.ic_right_arrow5);
            tvHeat.setTextColor(getContext().getColor(com.dev.common.R.color.color_0E0C36));
        }


    }
}
