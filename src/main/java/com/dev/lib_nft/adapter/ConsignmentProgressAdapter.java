/*
 * Binds one in-progress consignment row, showing the cover image, title, token id and price. The
 * visibility of the first button and the text, background and colour of the second button all come
 * from CollectionUtils lookups on the entity's status, so the adapter holds no status rules
 * itself.
 */
package com.dev.lib_nft.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.entity.ConsignmentListBean;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.CollectionUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_nft.R;

/**
 * 寄售中-数据 适配器
 */
public class ConsignmentProgressAdapter extends BaseQuickAdapter<ConsignmentListBean, BaseViewHolder> {

    public ConsignmentProgressAdapter() {
        super(R.layout.item_collection_progress);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConsignmentListBean entity) {

        // The cover path is expanded into a full URL by XUtils.getOssUrl before loading.
        XImageLoaderUtils.loadImageView((ImageView) holder.getView(R.id.iv_image), XUtils.getOssUrl(entity.getFrontPage()));
        holder.setText(R.id.tv_name, XStringUtils.getStrEmpty(entity.getTitle()));
        holder.setText(R.id.tv_tokenId, XStringUtils.getStrEmpty(entity.getTokenId()));
        // The price is formatted by XNumberUtils.getCnyPrice instead of being shown as the raw
        // value.
        holder.setText(R.id.tv_price, XNumberUtils.getCnyPrice(entity.getPrice()));

        // 按状态显示或隐藏第一个按钮
        holder.getView(R.id.tv_btn).setVisibility(CollectionUtils.isModifyCancel(entity.getStatus()) ? View.VISIBLE : View.GONE);

        // All three properties of the second button are set from the same status on every bind, so
        // a recycled row cannot keep another status's look.
        TextView tvBtn2 = holder.getView(R.id.tv_btn2);
        tvBtn2.setText(CollectionUtils.getConsignmentBtn2(entity.getStatus()));
        tvBtn2.setBackgroundResource(CollectionUtils.getConsignmentBtn2Bg(entity.getStatus()));
        tvBtn2.setTextColor(CollectionUtils.getConsignmentBtn2Color(entity.getStatus()));
    }
}
