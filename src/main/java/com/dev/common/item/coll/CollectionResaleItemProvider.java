/*
 * Binds a resale listing row for held items: cover image, title, token id, CNY price, and two
 * action buttons. The buttons are driven entirely by the listing status through CollectionUtils,
 * which decides whether tv_btn is shown and supplies tv_btn2's text, background and text colour.
 */
package com.dev.common.item.coll;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.entity.CollectionMultipleEntity;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.CollectionUtils;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.common.util.XUtils;

public class CollectionResaleItemProvider extends BaseItemProvider<CollectionMultipleEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_collection_resale;
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionMultipleEntity item) {
        // Rows of any other collection type are left as they were, which keeps recycled content.
        if (item.getCollectionType() == MultipleTypesUtils.COLLECTION_TYPE_HOLD) {
            ImageView iv_image = helper.getView(R.id.iv_image);
            // The cover path is turned into a full address through XUtils.getOssUrl before being
            // loaded into the image view.
            XImageLoaderUtils.loadImageView(iv_image, XUtils.getOssUrl(item.getResaleListBean().getFrontPage()));
            helper.setText(R.id.tv_name, XStringUtils.getStrEmpty(item.getResaleListBean().getTitle()));

            helper.setText(R.id.tv_tokenId, XStringUtils.getStrEmpty(item.getResaleListBean().getTokenId()));
            helper.setText(R.id.tv_price, XNumberUtils.getCnyPrice(item.getResaleListBean().getPrice()));

            //修改或取消的按钮标签
            helper.getView(R.id.tv_btn).setVisibility(CollectionUtils.isModifyCancel(item.getResaleListBean().getStatus()) ? View.VISIBLE : View.GONE);
            // All three style properties of tv_btn2 come from the same status, so a recycled row
            // is fully restyled rather than mixing the old and new states.
            TextView tv_btn2 = helper.getView(R.id.tv_btn2);
            tv_btn2.setText(CollectionUtils.getConsignmentBtn2(item.getResaleListBean().getStatus()));
            tv_btn2.setBackgroundResource(CollectionUtils.getConsignmentBtn2Bg(item.getResaleListBean().getStatus()));
            tv_btn2.setTextColor(CollectionUtils.getConsignmentBtn2Color(item.getResaleListBean().getStatus()));
        }
    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.COLLECTION_RESALE;
    }
}
