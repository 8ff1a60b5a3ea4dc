/*
 * Binds each GasRecordBean into an item_hot_record row: article title, gas amount, time and spent
 * type.
 */
package com.dev.lib_hot.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.bean.GasRecordBean;
import com.dev.lib_hot.R;

public class MaxPeakRecordAdapter extends BaseQuickAdapter<GasRecordBean, BaseViewHolder> {
    public MaxPeakRecordAdapter() {
        super(R.layout.item_hot_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GasRecordBean item) {
        int adapterPosition = helper.getAdapterPosition();

        helper.setText(R.id.tv_name, item.getArtsTitle());
        // The amount is always shown with a leading minus, so a gas number of 5 appears as "-5".
        helper.setText(R.id.tv_num,"-"+item.getGasNum());
        helper.setText(R.id.tv_date,item.getTime());
        helper.setText(R.id.tv_status,item.getSpentType());

    }
}
