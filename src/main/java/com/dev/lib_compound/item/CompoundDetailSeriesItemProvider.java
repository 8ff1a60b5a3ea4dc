/*
 * Renders a series row for DETAIL_SERIES entities: the series title and a nested three-column grid
 * of its theme list. The arrow opens the hot details screen for the series' themeId.
 */
package com.dev.lib_compound.item;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.adapter.CollectionCollAdapter;
import com.dev.common.library.decoration.GridSpaceItemDecoration;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XRecyclerviewUtils;
import com.dev.lib_compound.R;
import com.dev.lib_compound.entity.CompoundDetailsMultiEntity;

public class CompoundDetailSeriesItemProvider extends BaseItemProvider<CompoundDetailsMultiEntity> {


    public CompoundDetailSeriesItemProvider() {
        // Registering iv_arrow is what lets onChildClick receive its taps.
        this.addChildClickViewIds(R.id.iv_arrow);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_compound_detail_series;
    }


    @Override
    public void convert(BaseViewHolder helper, CompoundDetailsMultiEntity data) {
        helper.setText(R.id.tv_name, XStringUtils.getStrEmpty(data.getSeriesBean().getTitle()));
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A fresh three-column GridLayoutManager and adapter are set on every bind, replacing
        // whatever a reused holder carried.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setNestedScrollingEnabled(false);
        XRecyclerviewUtils.setNoFlicker(recyclerView);
        // Reused holders keep their decorations, so without this check the spacing would stack on
        // every bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(10), true));
        }
        CollectionCollAdapter adapter = new CollectionCollAdapter();
        recyclerView.setAdapter(adapter);
        // setList hands the theme list to the new adapter, which then drives the grid.
        adapter.setList(data.getSeriesBean().getThemeList());
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, CompoundDetailsMultiEntity data, int position) {
        if (view.getId() == R.id.iv_arrow) {
            // The themeId passes through getStrEmpty and is sent as "hotId".
            ARouter.getInstance().build("/lib_hot/HotDetailsActivity")
                    .withString("hotId",XStringUtils.getStrEmpty(data.getSeriesBean().getThemeId()))
                    .navigation(getContext());
        }
    }

    @Override
    public int getItemViewType() {
        return CompoundDetailsMultiEntity.DETAIL_SERIES;
    }
}
