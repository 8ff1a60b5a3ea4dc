/*
 * Binds the issue details row of type COLLECTION_ISSUE2 for held collections. The token id,
 * contract address and held quantity come from the entity's NFT detail bean. For any other
 * collection type, the row is left unbound.
 */
package com.dev.common.item.coll;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.entity.CollectionMultipleEntity;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.common.util.StringReplaceUtil;

public class CollectionIssue2ItemProvider extends BaseItemProvider<CollectionMultipleEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_collection_issue2;
    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.COLLECTION_ISSUE2;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CollectionMultipleEntity item) {
        if (item.getCollectionType() == MultipleTypesUtils.COLLECTION_TYPE_HOLD){
            baseViewHolder.setText(R.id.tv_number, XStringUtils.getStrEmpty(item.getNftCollectionDetailsBean().getTokenId()));
            // Only the hash link is formatted through StringReplaceUtil.newStrReplaceWithStr; the
            // token id and quantity just pass through getStrEmpty.
            baseViewHolder.setText(R.id.tv_contractAddress, StringReplaceUtil.newStrReplaceWithStr(item.getNftCollectionDetailsBean().getHashLink()));
            baseViewHolder.setText(R.id.tv_holdNumber, XStringUtils.getStrEmpty(item.getNftCollectionDetailsBean().getNum()));
        }
    }
}
