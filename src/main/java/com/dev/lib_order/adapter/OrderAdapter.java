/*
 * Binds each OrderBean to one row of item_order_list. The label image keys on order types "2" and
 * "4". The normalized status controls the status text and its colour, whether the status text or
 * the pay view is shown, and, only for "14", the more icon and the bubble toggled by isOpen(). The
 * else branches reset the label and the bubble so reused holders stay consistent, and the cover
 * keeps its colours.
 */
package com.dev.lib_order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.BubbleView;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.CollectionUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_order.R;
import com.dev.lib_order.entity.OrderBean;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public OrderAdapter() {
        super(R.layout.item_order_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBean data) {
        ImageView ivLabel = holder.getView(R.id.iv_label);
        // Only types "2" and "4" set a label image. Any other type clears the label
        // view.
        if (XStringUtils.isEquals(data.getOrderType(), "2")) {
            ivLabel.setImageResource(com.dev.common.R.drawable.ic_label_starter);
        } else if (XStringUtils.isEquals(data.getOrderType(), "4")) {
            ivLabel.setImageResource(com.dev.common.R.drawable.ic_label_resale);
        } else {
            ivLabel.setImageDrawable(null);
        }

        ImageView imageView = holder.getView(R.id.iv_image);
        // The front-page path is resolved to a full URL by XUtils.getOssUrl before loading.
        XImageLoaderUtils.loadImageView(imageView, XUtils.getOssUrl(data.getFrontPage()));

        holder.setText(R.id.tv_name, XStringUtils.getStrEmpty(data.getTitle()));

        TextView tvStatus = holder.getView(R.id.tv_status);
        // Every status check below compares this normalized value.
        String status = XStringUtils.getStrEmpty(data.getStatus());
        tvStatus.setText(CollectionUtils.getOrderStatus(status));
        // Only "11" and "18" use the darker colour. Every other status, including "14", is gray.
        if (XStringUtils.isEquals(status, "11") || XStringUtils.isEquals(status, "18")) {
            tvStatus.setTextColor(getContext().getColor(com.dev.common.R.color.color_0E0C36));
        } else {
            tvStatus.setTextColor(getContext().getColor(com.dev.common.R.color.color_8B97A1));
        }
        // The pay view replaces the status text exactly when isOrderPayStatus holds. Otherwise the
        // status text shows and the pay view is gone.
        tvStatus.setVisibility(CollectionUtils.isOrderPayStatus(status) ? View.GONE : View.VISIBLE);

        TextView tvPay = holder.getView(R.id.tv_pay);
        tvPay.setVisibility(CollectionUtils.isOrderPayStatus(status) ? View.VISIBLE : View.GONE);

        holder.setText(R.id.tv_price, XNumberUtils.getCnyPrice(data.getCurPrice()));
        holder.setText(R.id.tv_tokenId, XStringUtils.getStrEmpty(data.getTokenId()));

        ImageView ivMore = holder.getView(R.id.iv_more);
        // The more icon appears only for status "14". Its image is set in the bubble block below.
        ivMore.setVisibility(XStringUtils.isEquals(status, "14") ? View.VISIBLE : View.GONE);

        holder.setText(R.id.tv_orderSn, XStringUtils.getStrEmpty(data.getOrderSn()));
        holder.setText(R.id.tv_payTime, XStringUtils.getStrEmpty(data.getPayTime()));
        holder.setText(R.id.tv_payType, CollectionUtils.getPayType(data.getPayType()));

        BubbleView bubbleView = holder.getView(R.id.bubbleView);
        // The icon is set only for status "14"; other statuses hide the bubble. isOpen() picks the open icon with the
        // bubble visible, or the closed icon with the bubble hidden.
        if (XStringUtils.isEquals(status, "14")) {
            if (data.isOpen()) {
                ivMore.setImageResource(com.dev.common.R.drawable.icon_open);
                bubbleView.setVisibility(View.VISIBLE);
            } else {
                ivMore.setImageResource(com.dev.common.R.drawable.icon_closure);
                bubbleView.setVisibility(View.GONE);
            }
        } else {
            bubbleView.setVisibility(View.GONE);
        }
    }

}
