/*
 * Supplies the sign-out row of the settings list as view type 4, whose layout is static.
 */
package com.dev.lib_mine.item;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.lib_mine.R;
import com.dev.lib_mine.entity.SetupMultiEntity;

public class SetupSignOutItemProvider extends BaseItemProvider<SetupMultiEntity> {

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_setup_signout;
    }

    /**
     * Nothing to bind, because the row shows only fixed layout content.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, SetupMultiEntity item) {

    }
}
