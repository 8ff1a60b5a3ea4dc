/*
 * Supplies a divider row: it inflates a fixed layout, and its convert is left empty because the
 * row shows no item data.
 */
package com.dev.common.item.coll;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.entity.CollectionMultipleEntity;
import com.dev.common.util.MultipleTypesUtils;

public class CollectionLineItemProvider extends BaseItemProvider<CollectionMultipleEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_collection_line;
    }

    /**
     * Nothing is bound, so the same view can be reused for any entity of this type.
     */
    @Override
    public void convert(BaseViewHolder helper, CollectionMultipleEntity item) {

    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.COLLECTION_LINE;
    }
}
