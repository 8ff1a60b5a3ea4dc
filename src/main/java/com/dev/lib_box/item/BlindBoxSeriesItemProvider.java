/*
 * Binds a theme section: the theme title plus a nested three-column grid of the theme's series
 * items, shown through CollectionCollAdapter. The details bean and its theme must both be
 * non-null, because the title, the list and the click target are all read from them. Tapping any
 * grid cell routes to the hot-details page with the theme's id.
 */
package com.dev.lib_box.item;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.adapter.CollectionCollAdapter;
import com.dev.common.entity.SeriesListBean;
import com.dev.common.library.decoration.GridSpaceItemDecoration;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.common.util.XRecyclerviewUtils;
import com.dev.lib_box.R;
import com.dev.lib_box.entity.BlindBoxMultipleEntity;

import java.util.List;

public class BlindBoxSeriesItemProvider extends BaseItemProvider<BlindBoxMultipleEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_blind_box_series;
    }

    @Override
    public void convert(BaseViewHolder helper, BlindBoxMultipleEntity multipleEntity) {
        TextView tv_name = helper.getView(R.id.tv_name);
        String result = XStringUtils.getStrEmpty(multipleEntity.getDetailsBean().getTheme().getTitle());
        List<SeriesListBean> themeList = multipleEntity.getDetailsBean().getTheme().getThemeList();
        tv_name.setText(result);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // The layout manager is replaced on every bind. Nested scrolling is turned off so the
        // inner grid does not scroll on its own inside the outer list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setNestedScrollingEnabled(false);
        XRecyclerviewUtils.setNoFlicker(recyclerView);
        // The count check stops a recycled row from stacking another 10dp spacing decoration on
        // each bind, which would widen the gaps every time.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(10F), true));
        }
        // A fresh adapter is created on each bind and filled with the theme list; a null or empty
        // list simply leaves the grid empty.
        CollectionCollAdapter endCollectionProvider = new CollectionCollAdapter();
        recyclerView.setAdapter(endCollectionProvider);
        endCollectionProvider.setList(themeList);
        // any item opens the theme's hot details page
        endCollectionProvider.setOnItemClickListener((adapter, view, position) -> {
            // The click handler ignores position, so every cell opens the same theme. A null theme
            // id is sent as the getStrEmpty result.
            ARouter.getInstance()
                    .build("/lib_hot/HotDetailsActivity")
                    .withString("hotId", XStringUtils.getStrEmpty(multipleEntity.getDetailsBean().getTheme().getThemeId()))
                    .navigation(getContext());

        });
    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.BLIND_BOX_SERIES;
    }

}
