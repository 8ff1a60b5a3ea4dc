/*
 * Binds collection numbers offered for consignment as chips in a RecyclerView list, reusing the
 * give-number item layout. The rule is the reverse of the give list: an item whose status equals
 * "14" gets one fixed solid style and ignores selection. Every other item switches between a solid
 * selected style and an outlined, grey unselected style according to isSelect, so re-binding is
 * what makes a selection visible.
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
 * 发起寄售编号 适配器
 */
public class CollectionResaleNumberAdapter extends BaseQuickAdapter<CollectionNumberBean, BaseViewHolder> {

    public CollectionResaleNumberAdapter() {
        super(R.layout.item_collection_give_number);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectionNumberBean entity) {
        ConstraintLayout clNumber = holder.getView(R.id.cl_number);
        TextView tvNumber = holder.getView(R.id.tv_number);

        tvNumber.setText(XStringUtils.getStrEmpty(entity.getTokenId()));

        // 判断是否锁定
        if (XStringUtils.isEquals(entity.getStatus(), "14")) {
            clNumber.setBackgroundResource(com.dev.common.R.drawable.rectangle_solid_radius17_10_2);
            tvNumber.setTextColor(getContext().getColor(com.dev.common.R.color.color_0E0C36));
        } else {
            // Selected chips get a solid fill with dark text, and unselected ones a stroke outline
            // with grey text.
            if (entity.isSelect()) {
                clNumber.setBackgroundResource(com.dev.common.R.drawable.rectangle_solid_radius17_10);
                tvNumber.setTextColor(getContext().getColor(com.dev.common.R.color.color_0E0C36));
            } else {
                clNumber.setBackgroundResource(com.dev.common.R.drawable.rectangle_stroke_radius17_10);
                tvNumber.setTextColor(getContext().getColor(com.dev.common.R.color.color_8E9AA3));
            }
        }
    }
}
