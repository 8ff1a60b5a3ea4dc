/*
 * Supplies the footer row that follows resale listings: it inflates a fixed layout and binds no
 * data, so convert is empty. Any action tied to the row has to be attached outside this provider.
 */
package com.dev.common.item.coll;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.entity.CollectionMultipleEntity;
import com.dev.common.util.MultipleTypesUtils;

public class CollectionResaleMoreItemProvider extends BaseItemProvider<CollectionMultipleEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_collection_resale_more;
    }

    /**
     * The row has no per-item content, so there is nothing to bind.
     */
    @Override
    public void convert(BaseViewHolder helper, CollectionMultipleEntity item) {

    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.COLLECTION_RESALE_MORE;
    }
}
