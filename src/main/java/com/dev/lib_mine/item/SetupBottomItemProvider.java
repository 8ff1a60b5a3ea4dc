/*
 * Supplies the static bottom row of the settings list as view type 5.
 */
package com.dev.lib_mine.item;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.lib_mine.R;
import com.dev.lib_mine.entity.SetupMultiEntity;

public class SetupBottomItemProvider extends BaseItemProvider<SetupMultiEntity> {

    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_setup_bottom;
    }

    /**
     * Nothing to bind, because the layout takes no data from the entity.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, SetupMultiEntity item) {

    }
}
