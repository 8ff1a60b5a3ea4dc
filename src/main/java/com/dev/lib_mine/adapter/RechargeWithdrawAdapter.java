/*
 * Binds payment-method rows, each showing a title and a selected or unselected icon chosen by the
 * PaymentBean's selected flag.
 */
package com.dev.lib_mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.entity.PaymentBean;
import com.dev.common.library.utils.XStringUtils;
import com.dev.lib_mine.R;

public class RechargeWithdrawAdapter extends BaseQuickAdapter<PaymentBean, BaseViewHolder> {

    public RechargeWithdrawAdapter() {
        super(R.layout.item_recharge_withdraw);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentBean paymentBean) {

        helper.setText(R.id.tv_name, XStringUtils.getStrEmpty(paymentBean.getTitle()));

        ImageView iv_selected = helper.getView(R.id.iv_selected);

        // Both branches set the icon, so a recycled row never keeps the previous row's state; a
        // change of selection shows only after the bean is updated and the row is bound again.
        if (paymentBean.isSelected()) {
            iv_selected.setImageResource(com.dev.common.R.drawable.icon_selected);
        } else {
            iv_selected.setImageResource(com.dev.common.R.drawable.icon_unselected);
        }
    }
}
