/*
 * Fills one row of a consignment list for finished or cancelled items, showing the cover image,
 * title, token id, price, order number, pay time and pay type. The raw status string drives the
 * status label and whether the expand arrow appears. For status "4" the entity's open flag also
 * picks the arrow icon and shows or hides the bubble view. Status "6" rows always hide both the
 * arrow and the bubble.
 */
package com.dev.lib_nft.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.entity.ConsignmentListBean;
import com.dev.common.library.BubbleView;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.CollectionUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_nft.R;

/**
 * 寄售已完成/已取消-数据 适配器
 */
public class ConsignmentCompletedAdapter extends BaseQuickAdapter<ConsignmentListBean, BaseViewHolder> {

    public ConsignmentCompletedAdapter() {
        super(R.layout.item_collection_completed);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConsignmentListBean entity) {

        // The cover path from the entity is turned into a full URL by XUtils.getOssUrl before it
        // is loaded.
        XImageLoaderUtils.loadImageView((ImageView) holder.getView(R.id.iv_image), XUtils.getOssUrl(entity.getFrontPage()));
        holder.setText(R.id.tv_name, XStringUtils.getStrEmpty(entity.getTitle()));
        holder.setText(R.id.tv_tokenId, XStringUtils.getStrEmpty(entity.getTokenId()));
        holder.setText(R.id.tv_price, XNumberUtils.getCnyPrice(entity.getPrice()));

        TextView tvStatus = holder.getView(R.id.tv_status);
        ImageView ivMore = holder.getView(R.id.iv_more);
        // The status is read once and reused by both checks below, so the label and the bubble
        // logic always agree.
        String status = XStringUtils.getStrEmpty(entity.getStatus());

        // 状态
        if (XStringUtils.isEquals(status, "4")) {
            // Only completed rows show the more arrow; its icon is chosen further down.
            tvStatus.setText("已完成");
            ivMore.setVisibility(View.VISIBLE);
        } else if (XStringUtils.isEquals(status, "6")) {
            tvStatus.setText("已取消");
            ivMore.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_orderSn, XStringUtils.getStrEmpty(entity.getOrderSn()));
        holder.setText(R.id.tv_payTime, XStringUtils.getStrEmpty(entity.getPayTime()));
        holder.setText(R.id.tv_payType, CollectionUtils.getPayType(entity.getPayType()));

        // The expanded state comes from the entity's isOPen flag rather than from the view, so it
        // survives row recycling.
        BubbleView bubbleView = holder.getView(R.id.bubbleView);
        // 已完成
        if (XStringUtils.isEquals(status, "4")) {
            // Open rows show the open icon and the bubble; closed ones show the closure icon and
            // hide the bubble.
            if (entity.isOPen()) {
                ivMore.setImageResource(com.dev.common.R.drawable.icon_open);
                bubbleView.setVisibility(View.VISIBLE);
            } else {
                ivMore.setImageResource(com.dev.common.R.drawable.icon_closure);
                bubbleView.setVisibility(View.GONE);
            }
        } else {
            // Any status other than "4" hides the bubble, so a recycled row that was expanded
            // cannot leak into a cancelled one.
            bubbleView.setVisibility(View.GONE);
        }
    }
}
