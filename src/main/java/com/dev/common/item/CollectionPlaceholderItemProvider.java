/*
 * Reserves view type 4 in the multi-type list for a fixed placeholder layout. Nothing is bound
 * from the item and the click handler does nothing, so the row shows only what its layout defines.
 */
package com.dev.common.item;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.entity.CollectionMultiEntity;

public class CollectionPlaceholderItemProvider extends BaseItemProvider<CollectionMultiEntity> {

    @Override

    public int getLayoutId() {
        return R.layout.item_provider_collection_placeholder;
    }

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CollectionMultiEntity item) {

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, CollectionMultiEntity data, int position) {

    }
}
