/*
 * Binds the same COLLECTION_COUPON view type as CollectionCouponItemProvider, but uses different
 * view ids and adds a coupon count and a rule line naming the collection the coupon is limited to.
 * The title for that rule comes from whichever detail bean is present. The card is filled only for
 * COLLECTION_TYPE_BUY entities; for other types the views are left untouched.
 */
package com.dev.common.item.coll;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.entity.CollectionMultipleEntity;
import com.dev.common.entity.CouponListBean;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.MultipleTypesUtils;

public class CollectionCouponItemProvider2 extends BaseItemProvider<CollectionMultipleEntity> {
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


        String title = "";

        // Checks the detail beans in a fixed order: collection, then resale, then NFT. The first
        // non-null bean supplies the title; if none is present, the title stays empty.
        if (item.getCollectionDetailsBean()!=null){
            title = item.getCollectionDetailsBean().getTitle();
        } else if (item.getResaleDetailBean()!=null){
            title = item.getResaleDetailBean().getTitle();
        } else if (item.getNftCollectionDetailsBean()!=null){
            title = item.getNftCollectionDetailsBean().getTitle();
        } else {
            title = "";
        }

        if (item.getCollectionType() == MultipleTypesUtils.COLLECTION_TYPE_BUY){
            CouponListBean couponListBean = item.getCouponListBean();
            baseViewHolder.setText(R.id.tv_name, XStringUtils.getStrEmpty(couponListBean.getName()));
            // Appends the coupon count after an asterisk. For example, status text "X" with a
            // coupon size of 3 shows "X*3".
            baseViewHolder.setText(R.id.tv_status, XStringUtils.getStrEmpty(couponListBean.getStatusDesc())+"*" + item.getCouponSize());
            baseViewHolder.setText(R.id.tv_rule, "仅限"+ XStringUtils.getStrEmpty(title));
            baseViewHolder.setText(R.id.tv_date, "有效期至"+ XStringUtils.getStrEmpty(couponListBean.getExpiryDate()));

            TextView tvUseImmediately = baseViewHolder.getView(R.id.tv_btn);
            String status = XStringUtils.getStrEmpty(couponListBean.getStatus());
            // Only status "0" shows the button and its label; any other status hides it and clears
            // the text for recycled views.
            tvUseImmediately.setVisibility(XStringUtils.isEquals(status,"0")? View.VISIBLE : View.GONE);
            tvUseImmediately.setText(XStringUtils.isEquals(status,"0")? "去使用" : "");


        }


    }
}
