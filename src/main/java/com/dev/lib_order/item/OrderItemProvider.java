/*
 * Binds a single order row for view type 2 from the entity's order bean: a label icon from the
 * order type, cover image, title, price, token id, order number, pay time and pay type, plus a
 * status line. The status string drives the rest. CollectionUtils maps it to display text and
 * decides whether the row shows the status text or the pay button. Codes "11" and "18" get the
 * darker text color. Only "14" enables the expand icon and the bubble, whose open or closed state
 * comes from the bean's isOpen flag.
 */
package com.dev.lib_order.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.BubbleView;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.CollectionUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_order.R;
import com.dev.lib_order.entity.OrderMergeMultiEntity;

public class OrderItemProvider extends BaseItemProvider<OrderMergeMultiEntity> {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_list;
    }

    @Override
    public void convert(BaseViewHolder holder, OrderMergeMultiEntity entity) {
        ImageView iv_label = (ImageView) holder.getView(R.id.iv_label);
        // Order type is compared as a string, so the label depends on the exact text "2" or "4".
        if (XStringUtils.isEquals(entity.getOrderBean().getOrderType(), "2")) {
            iv_label.setImageResource(com.dev.common.R.drawable.ic_label_starter);
        } else if (XStringUtils.isEquals(entity.getOrderBean().getOrderType(), "4")) {
            iv_label.setImageResource(com.dev.common.R.drawable.ic_label_resale);
        } else {
            // Rows are recycled, so order types other than "2" and "4" clear the image instead of
            // keeping the previous row's label.
            iv_label.setImageDrawable(null);
        }
        ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
        XImageLoaderUtils.loadImageView(iv_image, XUtils.getOssUrl(entity.getOrderBean().getFrontPage()));
        holder.setText(R.id.tv_name, XStringUtils.getStrEmpty(entity.getOrderBean().getTitle()));
        TextView tv_status = (TextView) holder.getView(R.id.tv_status);
        String status = XStringUtils.getStrEmpty(entity.getOrderBean().getStatus());
        tv_status.setText(CollectionUtils.getOrderStatus(status));
        // Example: status "11" is drawn in color_0E0C36, while a status such as "15" falls to
        // color_8B97A1.
        if (XStringUtils.isEquals(status, "11") || XStringUtils.isEquals(status, "18")) {
            tv_status.setTextColor(getContext().getColor(com.dev.common.R.color.color_0E0C36));
        } else {
            tv_status.setTextColor(getContext().getColor(com.dev.common.R.color.color_8B97A1));
        }
        // tv_status and tv_pay use the same test with opposite results, so exactly one of the two
        // is visible.
        tv_status.setVisibility(CollectionUtils.isOrderPayStatus(status) ? View.GONE : View.VISIBLE);
        TextView tv_pay = (TextView) holder.getView(R.id.tv_pay);
        tv_pay.setVisibility(CollectionUtils.isOrderPayStatus(status) ? View.VISIBLE : View.GONE);

        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        tv_price.setText(XNumberUtils.getCnyPrice(entity.getOrderBean().getCurPrice()));
        holder.setText(R.id.tv_tokenId, XStringUtils.getStrEmpty(entity.getOrderBean().getTokenId()));

        ImageView iv_more = (ImageView) holder.getView(R.id.iv_more);
        // The expand icon shows only for status "14". Its image is set further down, also only
        // for "14", and the bubble is hidden for any other status.
        iv_more.setVisibility(XStringUtils.isEquals(status, "14") ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_orderSn, XStringUtils.getStrEmpty(entity.getOrderBean().getOrderSn()));
        holder.setText(R.id.tv_payTime, XStringUtils.getStrEmpty(entity.getOrderBean().getPayTime()));
        holder.setText(R.id.tv_payType, CollectionUtils.getPayType(entity.getOrderBean().getPayType()));
        BubbleView bubbleView = (BubbleView) holder.getView(R.id.bubbleView);

        if (XStringUtils.isEquals(status, "14")){
            if (entity.getOrderBean().isOpen()) {
                iv_more.setImageResource(com.dev.common.R.drawable.icon_open);
                bubbleView.setVisibility(View.VISIBLE);
            } else {
                iv_more.setImageResource(com.dev.common.R.drawable.icon_closure);
                bubbleView.setVisibility(View.GONE);
            }
        } else {
            // This is needed because a recycled holder may still show the bubble from an earlier
            // "14" row.
            bubbleView.setVisibility(View.GONE);
        }
    }
}
