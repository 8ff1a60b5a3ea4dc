/*
 * Binds a notice row: it writes the item's content text and shows the two padding views only when
 * the item asks for padding.
 */
package com.dev.common.item.coll;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.entity.CollectionMultipleEntity;
import com.dev.common.util.MultipleTypesUtils;

public class CollectionNoticeItemProvider extends BaseItemProvider<CollectionMultipleEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_collection_notice;
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionMultipleEntity item) {
        helper.setText(R.id.tv_notice,item.getContent());
        // setGone hides a view when passed true, so a false isPadding hides both padd and v_p,
        // while true shows them; each bind sets both.
        helper.setGone(R.id.padd,!item.isPadding());
        helper.setGone(R.id.v_p,!item.isPadding());
    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.COLLECTION_NOTICE;
    }
}
