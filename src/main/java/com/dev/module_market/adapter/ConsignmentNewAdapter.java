/*
 * Binds a collection item to the newer card layout, taking the layout and most view ids from the
 * common module's R and only the image id from this module. Status "2" shows a paying label, while
 * type "2" blanks the number slot and hides the author block. Other types show both the number and
 * the author.
 */
package com.dev.module_market.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.entity.CollectionBean;
import com.dev.common.library.ScaleWidthImageView;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.DataUtils;
import com.dev.common.util.XUtils;

public class ConsignmentNewAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {
    public ConsignmentNewAdapter() {
        super(R.layout.item_data_consignment_new);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectionBean bean) {
        holder.setText(R.id.tv_name, XStringUtils.getStrEmpty(bean.getTitle()));

        TextView mTvTypeS = holder.getView(R.id.tv_status);
        // The status text and its visibility use the same check: "支付中..." and VISIBLE for status
        // "2", and empty text with GONE for any other status.
        mTvTypeS.setText(XStringUtils.isEquals(bean.getStatus(), "2") ? "支付中..." : "");
        mTvTypeS.setVisibility(XStringUtils.isEquals(bean.getStatus(), "2") ? View.VISIBLE : View.GONE);


        TextView mTvNumber = holder.getView(R.id.tv_num);
        mTvNumber.setText(XStringUtils.replaceStringBefore(bean.getTokenId()) + "/" + XStringUtils.getStrEmpty(bean.getStocks()));
        // INVISIBLE keeps the number's space in the layout. getType is dereferenced directly here
        // and on the author line, so each bean must carry a non-null type.
        mTvNumber.setVisibility(bean.getType().equalsIgnoreCase("2") ? View.INVISIBLE : View.VISIBLE);

        ScaleWidthImageView imageView = holder.getView(com.dev.module_market.R.id.iv_image);
        holder.setText(R.id.tv_author, bean.getAuthor());
        holder.setGone(R.id.layout_author, bean.getType().equalsIgnoreCase("2"));
        holder.setText(R.id.tv_price, XNumberUtils.getCnyPriceForVal(bean.getPrice()));


        XImageLoaderUtils.loadImageView(imageView, XUtils.getOssUrl(bean.getFrontPage()));

        // The version label is derived from the type code through DataUtils.getArtType2.
        holder.setText(R.id.tv_version, DataUtils.getArtType2(bean.getType()));
    }
}
