/*
 * Binds the same issue-details fields as CollectionIssueItemProvider, for items of the buy type:
 * hash link, total and remaining copies, and a starting price that is shown only above zero. It
 * differs from that provider only in the layout it inflates, and it reports the same view type.
 */
package com.dev.common.item.coll;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.entity.CollectionMultipleEntity;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.common.util.StringReplaceUtil;

public class CollectionIssueItemProvider2 extends BaseItemProvider<CollectionMultipleEntity> {
    @Override
    public int getLayoutId() {
        // This layout is shared with CollectionIssueItemProvider3, which reuses the same view ids
        // for held-item fields.
        return R.layout.item_provider_collection_issue4;
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionMultipleEntity item) {
        // Items of any type other than buy are left untouched, so a reused row keeps its earlier
        // text.
        if (item.getCollectionType()==MultipleTypesUtils.COLLECTION_TYPE_BUY){
            helper.setText(R.id.tv_contractAddress, StringReplaceUtil.newStrReplaceWithStr(item.getCollectionDetailsBean().getHashLink()));
            helper.setText(R.id.tv_numberCopies, XStringUtils.getStrEmpty(item.getCollectionDetailsBean().getStocks()));
            helper.setText(R.id.tv_numberCopiesRemaining, XStringUtils.getStrEmpty(item.getCollectionDetailsBean().getLefts()));
            // The label tv_4 and the price value are hidden or shown as a pair; each branch sets
            // both views so no stale visibility carries over from a recycled row.
            TextView tv_startingPrice = helper.getView(R.id.tv_startingPrice);
            TextView tv_4 = helper.getView(R.id.tv_4);

            //curPrice大于0时，显示起拍
            if (XNumberUtils.isCompareSize(XNumberUtils.getPrice(item.getCollectionDetailsBean().getCurPrice()),"0")){
                tv_4.setVisibility(View.VISIBLE);
                tv_startingPrice.setVisibility(View.VISIBLE);
                tv_startingPrice.setText(XNumberUtils.getCnyPrice(item.getCollectionDetailsBean().getCurPrice()));
            }else {
                tv_4.setVisibility(View.GONE);
                tv_startingPrice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.COLLECTION_ISSUE;
    }
}
