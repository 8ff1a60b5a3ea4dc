/*
 * Lists payment methods from PaymentBean items, one item_pay row each, showing the title and
 * either a selected or an unselected check icon.
 */
package com.dev.common.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.entity.PaymentBean;
import com.dev.common.library.utils.XStringUtils;

public class PayAdapter extends BaseQuickAdapter<PaymentBean, BaseViewHolder> {

    public PayAdapter() {
        super(R.layout.item_pay);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PaymentBean item) {
        helper.setText(R.id.tv_name, XStringUtils.getStrEmpty(item.getTitle()));
        ImageView check = helper.getView(R.id.iv_selected);
        // Both branches set an icon because rows are recycled. Setting only the selected case
        // would leave a stale check on reused rows.
        if(item.isSelected()){
            check.setImageResource(R.drawable.icon_selected);
        }else {
            check.setImageResource(R.drawable.icon_unselected);
        }
    }
}
