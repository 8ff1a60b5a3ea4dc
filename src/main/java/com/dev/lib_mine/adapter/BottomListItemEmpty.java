/*
 * Item provider for rows of type TYPE_BOTTOM_EMPTY in the wallet merge list; it inflates the
 * shared empty-data layout and reads nothing from the entity when binding.
 */
package com.dev.lib_mine.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.lib_mine.entity.WalletMergeMultiEntity;

public class BottomListItemEmpty extends BaseItemProvider<WalletMergeMultiEntity> {

    @Override
    public int getItemViewType() {
        return WalletMergeMultiEntity.TYPE_BOTTOM_EMPTY;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_empty_data2;
    }

    @Override
    public void convert(BaseViewHolder helper, WalletMergeMultiEntity walletMultiEntity) {

    }
}
