/*
 * Binds held items into the issue4 layout by reusing its view ids for other fields. tv_2 gets a
 * fixed label, tv_numberCopies gets the token id, tv_contractAddress gets the hash link, and
 * tv_startingPrice gets the count from getNum.
 */
package com.dev.common.item.coll;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.entity.CollectionMultipleEntity;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.common.util.StringReplaceUtil;

public class CollectionIssueItemProvider3 extends BaseItemProvider<CollectionMultipleEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_collection_issue4;
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionMultipleEntity item) {
        // Only held items are bound; the label on tv_2 is rewritten on every bind because the
        // shared layout supplies its own default text for that view.
        if (item.getCollectionType()== MultipleTypesUtils.COLLECTION_TYPE_HOLD){
            helper.setText(R.id.tv_2,"藏品编号");
            helper.setText(R.id.tv_numberCopies, XStringUtils.getStrEmpty(item.getNftCollectionDetailsBean().getTokenId()));
            helper.setText(R.id.tv_contractAddress, StringReplaceUtil.newStrReplaceWithStr(item.getNftCollectionDetailsBean().getHashLink()));
            helper.setText(R.id.tv_startingPrice, XStringUtils.getStrEmpty(item.getNftCollectionDetailsBean().getNum()));
        }
    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.COLLECTION_ISSUE2;
    }
}
