/*
 * Binds a coupon card under the COLLECTION_COUPON view type, reading the name, status text, detail
 * and expiry date from the entity's CouponListBean. Only entities whose collection type is
 * COLLECTION_TYPE_BUY are filled; for any other type, convert leaves the views untouched.
 */
package com.dev.common.item.coll;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.entity.CollectionMultipleEntity;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.MultipleTypesUtils;

public class CollectionCouponItemProvider extends BaseItemProvider<CollectionMultipleEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_collection_youxiangou;
    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.COLLECTION_COUPON;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CollectionMultipleEntity item) {
        if (item.getCollectionType() == MultipleTypesUtils.COLLECTION_TYPE_BUY){
            baseViewHolder.setText(R.id.tv_title, XStringUtils.getStrEmpty(item.getCouponListBean().getName()));
            baseViewHolder.setText(R.id.tv_start, XStringUtils.getStrEmpty(item.getCouponListBean().getStatusDesc()));
            baseViewHolder.setText(R.id.tv_describe, XStringUtils.getStrEmpty(item.getCouponListBean().getDetail()));
            baseViewHolder.setText(R.id.tv_validityPeriod,"有效期至"+ XStringUtils.getStrEmpty(item.getCouponListBean().getExpiryDate()));
            TextView tvUseImmediately = baseViewHolder.getView(R.id.tv_useImmediately);
            String status = XStringUtils.getStrEmpty(item.getCouponListBean().getStatus());
            // A status of exactly "0" shows the use-now button with its label. Any other status
            // hides the button and clears its text, so a recycled view does not keep a stale
            // label.
            tvUseImmediately.setVisibility(XStringUtils.isEquals(status,"0")? View.VISIBLE : View.GONE);
            tvUseImmediately.setText(XStringUtils.isEquals(status,"0")? "立即使用" : "");
        }
    }
}
