/*
 * Two-type list adapter: it registers a wallet provider and a record provider, and getItemType
 * passes item types 1 and 2 through unchanged while mapping any other value to 0.
 */
package com.dev.lib_mine.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dev.lib_mine.entity.WalletMultiEntity;
import com.dev.lib_mine.item.RecordItemProvider;
import com.dev.lib_mine.item.WalletItemProvider;

import java.util.List;

public class WalletMultiAdapter extends BaseProviderMultiAdapter<WalletMultiEntity> {


    public WalletMultiAdapter() {
        addItemProvider(new WalletItemProvider());
        addItemProvider(new RecordItemProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends WalletMultiEntity> data, int position) {
        // The bare numbers 1 and 2 must match the types the two providers declare, or rows find no
        // provider.
        if (data.get(position).getItemType() == 1) {
            return 1;
        } else if (data.get(position).getItemType() == 2) {
            return 2;
        }
        return 0;
    }
}
