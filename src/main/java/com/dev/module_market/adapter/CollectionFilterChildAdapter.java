/*
 * Binds one child option of a theme filter: its title, plus either a solid background with white
 * text when selected or a stroked background with grey text when not. The adapter keeps no state
 * of its own, since CollectionFilterAdapter sets each bean's select flag before the row is bound.
 */
package com.dev.module_market.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XStringUtils;
import com.dev.module_market.R;
import com.dev.module_market.entity.CollectionChildBean;

/**
 * 藏品-筛选
 *
 */
public class CollectionFilterChildAdapter extends BaseQuickAdapter<CollectionChildBean, BaseViewHolder> {
    public CollectionFilterChildAdapter() {
        super(R.layout.item_collection_filter_child);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectionChildBean childBean) {
        ConstraintLayout cl_collection = holder.getView(R.id.cl_collection);
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(XStringUtils.getStrEmpty(childBean.getTitle()));
        // The row's look follows only isSelect, so callers must call notifyItemChanged after
        // flipping the flag for the row to redraw.
        if (childBean.isSelect()) {
            cl_collection.setBackgroundResource(com.dev.common.R.drawable.rectangle_solid_radius17);
            tv_name.setTextColor(getContext().getColor(com.dev.common.R.color.color_FFFFFF));
        } else {
            cl_collection.setBackgroundResource(com.dev.common.R.drawable.rectangle_stroke_radius17);
            tv_name.setTextColor(getContext().getColor(com.dev.common.R.color.color_8E9AA3));
        }
    }
}
