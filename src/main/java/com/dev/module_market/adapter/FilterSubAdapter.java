/*
 * A grid of options for one filter group that highlights the single option whose position equals
 * index. The owner sets index and refreshes the grid, because this adapter never changes index on
 * its own.
 */
package com.dev.module_market.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.bean.TreeMapDataBean;
import com.dev.module_market.R;

public class FilterSubAdapter extends BaseQuickAdapter<TreeMapDataBean, BaseViewHolder> {
    /**
     * Positions start at 0, so -1 matches none and nothing is highlighted until an index is set.
     */
    private int index = -1;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public FilterSubAdapter() {
        super(R.layout.item_filter_item_sub);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TreeMapDataBean filterSubBean) {
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        tv_name.setText(filterSubBean.getName());
        // The check compares against the item's current position, so the highlight stays with that
        // position rather than with a particular bean.
        if (index == getItemPosition(filterSubBean)) {
            tv_name.setBackgroundResource(com.dev.common.R.drawable.shape_014);
            tv_name.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tv_name.setBackgroundResource(com.dev.common.R.drawable.shape_013);
            tv_name.setTextColor(Color.parseColor("#ff0f0c37"));
        }

    }
}
