/*
 * Binds a row that lays out the blind box's collection list as a two-column grid inside the outer
 * list. Each bind builds a new grid adapter and fills it with getArtsList(). Grid taps are
 * forwarded as taps on this outer row, after the tapped collection is stored in the row entity.
 */
package com.dev.lib_box.item;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.decoration.GridSpaceItemDecoration;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.lib_box.R;
import com.dev.lib_box.adapter.BlindBoxCollAdapter;
import com.dev.lib_box.entity.BlindBoxMultipleEntity;

public class BlindBoxCollectionItemProvider2 extends BaseItemProvider<BlindBoxMultipleEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_blind_box_coll3;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BlindBoxMultipleEntity item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        BlindBoxCollAdapter adapter = new BlindBoxCollAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Holders are reused across binds; without the count check each bind would add another
        // spacing decoration and the gaps would grow.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(10f), true));  //初始化自定义的分割线
        }
        recyclerView.setAdapter(adapter);

        adapter.setList(item.getDetailsBean().getArtsList());
        // A tap on a collection of the grid is the row's tap with that collection: the screens'
        // row handlers read getCollectionBean().
        adapter.setOnItemClickListener((grid, view, position) -> {
            // The grid position indexes getArtsList() directly, because that list is what the grid
            // was filled with.
            item.setCollectionBean(item.getDetailsBean().getArtsList().get(position));
            // Needs a click listener already set on the outer adapter; helper.getAdapterPosition()
            // gives this row's position at the moment of the tap.
            getAdapter().getOnItemClickListener().onItemClick(getAdapter(), helper.itemView, helper.getAdapterPosition());
        });
    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.BLIND_BOX_COLLECTION;
    }
}
