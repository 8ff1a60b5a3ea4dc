/*
 * A multi-type list over OrderMergeMultiEntity rows that registers a blind-box provider and a
 * plain order provider. getItemType passes entity types 1 and 2 through unchanged and maps
 * anything else to 0. The library then draws each row with the provider registered for that type.
 */
package com.dev.lib_order.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dev.lib_order.entity.OrderMergeMultiEntity;
import com.dev.lib_order.item.OrderBlindBoxItemProvider;
import com.dev.lib_order.item.OrderItemProvider;

import java.util.List;

public class OrderMergeAdapter extends BaseProviderMultiAdapter<OrderMergeMultiEntity> {

    public OrderMergeAdapter() {
        super();
        addItemProvider(new OrderBlindBoxItemProvider());
        addItemProvider(new OrderItemProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends OrderMergeMultiEntity> data, int position) {
        if (data.get(position).getItemType() == 1) {
            return 1;
        }
        if (data.get(position).getItemType() == 2) {
            return 2;
        }
        // Any other type falls back to 0. For example, an entity of type 3 returns 0.
        return 0;
    }

}
