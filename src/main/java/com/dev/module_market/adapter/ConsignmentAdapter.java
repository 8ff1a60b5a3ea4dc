/*
 * Binds a resale collection item to a card showing its title, a status label, an edition number,
 * the owner's round avatar, the cover image and a yuan price. Image paths pass through
 * XUtils.getOssUrl before loading, and the edition label is left out for type "2" items.
 */
package com.dev.module_market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.entity.CollectionBean;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XImageUtils;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.CollectionUtils;
import com.dev.common.util.XUtils;
import com.dev.module_market.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 藏品
 *
 */
public class ConsignmentAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {

    public ConsignmentAdapter() {
        super(R.layout.item_consignment);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectionBean item) {
        holder.setText(R.id.tv_name, XStringUtils.getStrEmpty(item.getTitle()));
        // The status text is mapped from the raw status code by CollectionUtils.getResaleUnpaid.
        holder.setText(R.id.tv_status, CollectionUtils.getResaleUnpaid(item.getStatus()));
        TextView mTvNumber = holder.getView(R.id.tv_number);
        // Type "2" hides the number with GONE, so it takes no space. Other types show the token
        // part, a slash and the stock count.
        if (XStringUtils.isEquals(item.getType(), "2")) {
            mTvNumber.setVisibility(View.GONE);
        } else {
            mTvNumber.setVisibility(View.VISIBLE);
            mTvNumber.setText(XStringUtils.replaceStringBefore(item.getTokenId()) + "/" + XStringUtils.getStrEmpty(item.getStocks()));
        }

        CircleImageView headView = holder.getView(com.dev.common.R.id.iv_head);
        // The avatar is loaded with ic_header from the common module passed as the drawable
        // argument.
        XImageLoaderUtils.loadCircleImageView(headView, XUtils.getOssUrl(item.getHeadPortrait()), com.dev.common.R.drawable.ic_header);

        ImageView holderView = holder.getView(R.id.iv_image);
        // The cover's size is set by XImageUtils from the URL and the two numeric arguments rather
        // than being fixed by the layout.
        XImageUtils.setImageWidthHeight(holderView, XUtils.getOssUrl(item.getFrontPage()), 94, 2);
        holder.setText(com.dev.common.R.id.tv_price, XNumberUtils.getCnyPrice(item.getPrice()));


    }
}
