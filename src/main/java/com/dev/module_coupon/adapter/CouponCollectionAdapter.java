/*
 * Fills an item_coupon_collection row from a CollectionBean: it sets the name and nickname text
 * views and loads the image.
 */
package com.dev.module_coupon.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.entity.CollectionBean;
import com.dev.common.library.utils.XImageUtils;
import com.dev.common.util.CollectionUtils;
import com.dev.common.util.XUtils;
import com.dev.module_coupon.R;

public class CouponCollectionAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {

    public CouponCollectionAdapter() {
        super(R.layout.item_coupon_collection);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        helper.setText(R.id.tv_name, item.getTitle());
        // The nickname is passed through CollectionUtils.getAtString before display.
        helper.setText(R.id.tv_issuerName, CollectionUtils.getAtString(item.getNickname()));
        // The frontPage path is first passed through XUtils.getOssUrl, and the loader receives 66
        // and 2 as its sizing arguments.
        XImageUtils.setImageWidthHeight(ivImage, XUtils.getOssUrl(item.getFrontPage()), 66, 2);
    }
}
