/*
 * A multi-provider list adapter for wallet bottom entries; it reports view type 1 for every
 * position, whatever the item holds.
 */
package com.dev.lib_mine.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dev.common.bean.WalletBottomEntity;

import java.util.List;

public class BottomListAdapter extends BaseProviderMultiAdapter<WalletBottomEntity> {

    @Override
    protected int getItemType(List<? extends WalletBottomEntity> data, int position) {
        return 1;
    }
}
