/*
 * Binds one row of a multi-type order list that holds a set of box orders into a nested grid. The
 * host adapter uses this provider for rows of view type 1. convert picks the grid by how many box
 * orders the entity carries: exactly one gets a two-column grid fed by BoxAdapter2, and any other
 * count, zero included, gets a four-column grid fed by BoxAdapter.
 */
package com.dev.lib_order.item;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.decoration.GridSpaceItemDecoration;
import com.dev.lib_order.R;
import com.dev.lib_order.adapter.BoxAdapter;
import com.dev.lib_order.adapter.BoxAdapter2;
import com.dev.lib_order.entity.OrderMergeMultiEntity;

public class OrderBlindBoxItemProvider extends BaseItemProvider<OrderMergeMultiEntity> {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_order_blind_box;
    }

    @Override
    public void convert(BaseViewHolder holder, OrderMergeMultiEntity entity) {
        // Only a list of size 1 takes this branch; an empty list falls to the else branch and
        // shows an empty four-column grid.
        if (entity.getBoxOrderBeans().size() == 1){
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerView.setNestedScrollingEnabled(false);
            // Holders are recycled, so the count check stops repeated binds from stacking a second
            // 12dp spacing decoration; both branches use the same spacing, so one decoration
            // serves either layout.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(12), true));
            }
            BoxAdapter2 adapter = new BoxAdapter2();
            recyclerView.setAdapter(adapter);
            adapter.setList(entity.getBoxOrderBeans());
        }else {
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recyclerView.setNestedScrollingEnabled(false);
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(12), true));
            }
            BoxAdapter adapter = new BoxAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setList(entity.getBoxOrderBeans());
        }


    }
}
