/*
 * Binds one wallet transaction record row, view type 2 of the wallet list. The title comes from
 * MineUtils.getTradeType using the record's type and status, the time is shown as given, and the
 * amount is formatted by MineUtils.getTradeAmount from type and amount.
 */
package com.dev.lib_mine.item;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XStringUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.entity.WalletMultiEntity;
import com.dev.lib_mine.util.MineUtils;

public class RecordItemProvider extends BaseItemProvider<WalletMultiEntity> {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_record;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WalletMultiEntity item) {
        helper
                .setText(R.id.tv_recordName, MineUtils.getTradeType(item.getRecordBean().getType(), item.getRecordBean().getStatus()))
                .setText(R.id.tv_recordTime, XStringUtils.getStrEmpty(item.getRecordBean().getTime()))
                .setText(R.id.tv_recordAmount, MineUtils.getTradeAmount(item.getRecordBean().getType(), item.getRecordBean().getAmount()));
    }
}
