/*
 * Binds an order row from the entity's second bean shape, OrderBean2, whose order type, status and
 * pay type are numeric and are turned into strings before comparison or lookup. Besides the usual
 * order fields, it shows an artwork type line from DataUtils and decides per row whether the token
 * id is visible. The status string drives the status text, its color, and which of two groups is
 * shown. When CollectionUtils.isOrderPayStatus2 is true, the pay button appears and the status
 * text, date, pay time and pay type lines are hidden; otherwise the reverse holds.
 */
package com.dev.lib_order.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.CollectionUtils;
import com.dev.common.util.DataUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_order.R;
import com.dev.lib_order.entity.OrderBean2;
import com.dev.lib_order.entity.OrderMergeMultiEntity;

public class OrderItemProvider2 extends BaseItemProvider<OrderMergeMultiEntity> {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_list2;
    }

    @Override
    public void convert(BaseViewHolder holder, OrderMergeMultiEntity entity) {
        ImageView iv_label = (ImageView) holder.getView(R.id.iv_label);
        OrderBean2 orderBean2 = entity.getOrderBean2();
        // Appending "" turns the numeric order type into a string, so 1 matches "1" and 2 matches
        // "2". Any other value clears the label so a recycled row does not keep an old icon.
        if (XStringUtils.isEquals(orderBean2.getOrderType() + "", "1")) {
            iv_label.setImageResource(com.dev.common.R.mipmap.icon_label1);
        } else if (XStringUtils.isEquals(orderBean2.getOrderType() + "", "2")) {
            iv_label.setImageResource(com.dev.common.R.mipmap.icon_label2);
        } else {
            iv_label.setImageDrawable(null);
        }

        // Token id visibility works as follows. Collection type 0 always hides it. Otherwise,
        // order type 2 always shows it, and for other order types status 1 hides it while any
        // other status shows it. Example: collection type 3, order type 1, status 8 shows the id.
        if (orderBean2.getArtsCollectionType() == 0){
            holder.setGone(R.id.tv_tokenId, true);
        }else {
            if (XStringUtils.isEquals(orderBean2.getOrderType() + "", "2")) {
                holder.setGone(R.id.tv_tokenId, false);
            } else {
                if (orderBean2.getStatus() == 1) {
                    holder.setGone(R.id.tv_tokenId, true);
                } else {
                    holder.setGone(R.id.tv_tokenId, false);
                }
            }
        }

        ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
        XImageLoaderUtils.loadImageView(iv_image, XUtils.getOssUrl(orderBean2.getFrontPage()));
        holder.setText(R.id.tv_name, XStringUtils.getStrEmpty(orderBean2.getArtsTitle()));
        TextView tv_status = (TextView) holder.getView(R.id.tv_status);
        String status = XStringUtils.getStrEmpty(orderBean2.getStatus() + "");
        tv_status.setText(CollectionUtils.getOrderStatus2(status));
        // Statuses 1 and 8 get the darker text color; all others get the grey one.
        if (XStringUtils.isEquals(status, "1") || XStringUtils.isEquals(status, "8")) {
            tv_status.setTextColor(getContext().getColor(com.dev.common.R.color.color_0E0C36));
        } else {
            tv_status.setTextColor(getContext().getColor(com.dev.common.R.color.color_8B97A1));
        }
        tv_status.setVisibility(CollectionUtils.isOrderPayStatus2(status) ? View.GONE : View.VISIBLE);
        // setGone(id, true) hides the view, so these four lines disappear exactly when the pay
        // button below is shown.
        holder.setGone(R.id.tv_date, CollectionUtils.isOrderPayStatus2(status));
        holder.setGone(R.id.tv_payTime, CollectionUtils.isOrderPayStatus2(status));
        holder.setGone(R.id.tv_pay_type, CollectionUtils.isOrderPayStatus2(status));
        holder.setGone(R.id.tv_payType, CollectionUtils.isOrderPayStatus2(status));

        TextView tv_pay = (TextView) holder.getView(R.id.tv_pay);
        tv_pay.setVisibility(CollectionUtils.isOrderPayStatus2(status) ? View.VISIBLE : View.GONE);

        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        tv_price.setText(XNumberUtils.getCnyPrice2(orderBean2.getAmount()));
        // The "#" prefix is written only for a non-empty token id. An empty id clears tv_tokenId's
        // text.
        if (!TextUtils.isEmpty(orderBean2.getTokenId())) {
            holder.setText(R.id.tv_tokenId, "#" + XStringUtils.getStrEmpty(orderBean2.getTokenId()));
        } else {
            holder.setText(R.id.tv_tokenId, "");
        }

        holder.setText(R.id.tv_orderSn, XStringUtils.getStrEmpty(orderBean2.getOrderSn()));
        holder.setText(R.id.tv_payTime, XStringUtils.getStrEmpty(orderBean2.getPayTime()));
        holder.setText(R.id.tv_payType, CollectionUtils.getPayType(orderBean2.getPayType() + ""));

        holder.setText(R.id.tv_product_type, DataUtils.getArtType(orderBean2.getArtsCollectionType()));
    }
}
