/*
 * Binds the wallet summary row, view type 1 of the wallet list, which shows the total balance and
 * the frozen amount.
 */
package com.dev.lib_mine.item;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.entity.WalletMultiEntity;

public class WalletItemProvider extends BaseItemProvider<WalletMultiEntity> {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_wallet;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WalletMultiEntity item) {
        // Both amounts go through XNumberUtils.getCnyPrice, so their currency formatting is
        // decided there, not in this provider.
        helper.setText(R.id.tv_balance, XNumberUtils.getCnyPrice(item.getWalletBean().getTotalAmount()))
                .setText(R.id.tv_frozenAmount, XNumberUtils.getCnyPrice(item.getWalletBean().getFreezeAmount()));
    }
}
