/*
 * Binds each owned collection number to a chip in a RecyclerView list, showing its token id and
 * choosing the chip's background and text colour from the item's stockOut value and its select
 * flag. Only items whose stockOut equals "1" respond to selection; every other item gets one fixed
 * solid style. The adapter keeps no state of its own, so a change to isSelect appears only once
 * the item is bound again.
 */
package com.dev.lib_nft.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.entity.CollectionNumberBean;
import com.dev.common.library.utils.XStringUtils;
import com.dev.lib_nft.R;

/**
 * 赠送编号 适配器
 */
public class CollectionGiveNumberAdapter extends BaseQuickAdapter<CollectionNumberBean, BaseViewHolder> {

    /**
     * Uses the same item layout as the resale number adapter, so both lists share the cl_number
     * and tv_number ids.
     */
    public CollectionGiveNumberAdapter() {
        super(R.layout.item_collection_give_number);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectionNumberBean entity) {

        ConstraintLayout clNumber = holder.getView(R.id.cl_number);
        TextView tvNumber = holder.getView(R.id.tv_number);

        tvNumber.setText(XStringUtils.getStrEmpty(entity.getTokenId()));

        // 判断是否锁定
        if (XStringUtils.isEquals(entity.getStockOut(), "1")) {
            // Every branch sets both the background and the text colour, because a recycled row
            // would otherwise keep the previous item's style.
            if (entity.isSelect()) {
                clNumber.setBackgroundResource(com.dev.common.R.drawable.rectangle_solid_radius17_10);
                tvNumber.setTextColor(getContext().getColor(com.dev.common.R.color.color_0E0C36));
            } else {
                clNumber.setBackgroundResource(com.dev.common.R.drawable.rectangle_stroke_radius17_10);
                tvNumber.setTextColor(getContext().getColor(com.dev.common.R.color.color_8E9AA3));
            }
        } else {
            // Any stockOut other than "1" gets the solid _2 background with dark text, whatever
            // isSelect says.
            clNumber.setBackgroundResource(com.dev.common.R.drawable.rectangle_solid_radius17_10_2);
            tvNumber.setTextColor(getContext().getColor(com.dev.common.R.color.color_0E0C36));
        }
    }
}
