/*
 * Renders a series block: a title above a three-column grid of the series' entries. The title,
 * entry list and theme id come from one of three detail beans, chosen by collection type (buy,
 * hold or resale). Tapping any cell routes to the hot-details screen with that theme id. Each bind
 * installs a new grid layout manager and a new CollectionCollAdapter on the nested RecyclerView,
 * while the spacing decoration is added only once per view.
 */
package com.dev.common.item.coll;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.adapter.CollectionCollAdapter;
import com.dev.common.entity.CollectionMultipleEntity;
import com.dev.common.entity.SeriesListBean;
import com.dev.common.library.decoration.GridSpaceItemDecoration;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.common.util.XRecyclerviewUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionSeriesItemProvider extends BaseItemProvider<CollectionMultipleEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_collection_series2;
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionMultipleEntity item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A fresh layout manager and adapter are set on every bind, so nothing from a previously
        // bound item survives in the nested list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setNestedScrollingEnabled(false);//禁止RecyclerView的嵌套滑动
        XRecyclerviewUtils.setNoFlicker(recyclerView);
        // Decorations stack on a reused RecyclerView, so the count check keeps the 10dp spacing
        // from being added again on each rebind.
        if (recyclerView.getItemDecorationCount()==0){
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(10), true).setStartFrom(1));
        }
        CollectionCollAdapter collectionCollAdapter = new CollectionCollAdapter();
        recyclerView.setAdapter(collectionCollAdapter);
        // These defaults stay in place for any other collection type: an empty title, an empty
        // list and an empty theme id.
        String name = "";
        String themeId = "";
        List<SeriesListBean> themeList = new ArrayList<>();
        if (item.getCollectionType() == MultipleTypesUtils.COLLECTION_TYPE_BUY) {
            name = XStringUtils.getStrEmpty(item.getCollectionDetailsBean().getTheme().getTitle());
            themeList = item.getCollectionDetailsBean().getTheme().getThemeList();
            themeId = XStringUtils.getStrEmpty(item.getCollectionDetailsBean().getTheme().getThemeId());
        } else if (item.getCollectionType() == MultipleTypesUtils.COLLECTION_TYPE_HOLD) {
            name = XStringUtils.getStrEmpty(item.getNftCollectionDetailsBean().getTheme().getTitle());
            themeList = item.getNftCollectionDetailsBean().getTheme().getThemeList();
            themeId = XStringUtils.getStrEmpty(item.getNftCollectionDetailsBean().getTheme().getThemeId());
        }else if (item.getCollectionType() == MultipleTypesUtils.COLLECTION_TYPE_RESALE){
            name = XStringUtils.getStrEmpty(item.getResaleDetailBean().getTheme().getTitle());
            themeList = item.getResaleDetailBean().getTheme().getThemeList();
            themeId = XStringUtils.getStrEmpty(item.getResaleDetailBean().getTheme().getThemeId());
        }
        tv_name.setText(name);
        // The lambda can capture only effectively final locals, so the reassigned themeList and
        // themeId are copied into final variables first.
        List<SeriesListBean> finalThemeList = themeList;
        collectionCollAdapter.setList(finalThemeList);
        String finalThemeId = themeId;
        // The click ignores the tapped position: every cell opens the same route, passing the
        // block's theme id as hotId.
        collectionCollAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance().build("/lib_hot/HotDetailsActivity").withString("hotId", finalThemeId).navigation(getContext()));

    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.COLLECTION_SERIES;
    }
}
