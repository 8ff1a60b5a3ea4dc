/*
 * Same as OrderMergeAdapter except that plain order rows use OrderItemProvider2. The blind-box
 * provider is shared. getItemType keeps types 1 and 2 and maps every other value to 0, and the
 * base adapter selects the provider registered for the returned type.
 */
package com.dev.lib_order.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dev.lib_order.entity.OrderMergeMultiEntity;
import com.dev.lib_order.item.OrderBlindBoxItemProvider;
import com.dev.lib_order.item.OrderItemProvider2;

import java.util.List;

public class OrderMergeAdapter2 extends BaseProviderMultiAdapter<OrderMergeMultiEntity> {

    public OrderMergeAdapter2() {
        super();
        addItemProvider(new OrderBlindBoxItemProvider());
        addItemProvider(new OrderItemProvider2());
    }

    @Override
    protected int getItemType(@NonNull List<? extends OrderMergeMultiEntity> data, int position) {
        if (data.get(position).getItemType() == 1) {
            return 1;
        }
        if (data.get(position).getItemType() == 2) {
            return 2;
        }
        // Unrecognized types collapse to 0. For example, type 5 yields 0.
        return 0;
    }

}
