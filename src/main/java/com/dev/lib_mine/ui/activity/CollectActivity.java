/*
 * Shows the user's collected items in a two-column staggered grid, loaded 20 per page. getCollect
 * sends each page through MineDataUtils into CollectionMultiAdapter. Page 1 replaces the list and
 * later pages add to it. Pull-to-refresh, load-more and an "update_collect" event all go through
 * getCollect, and pageNo tracks how far loading has reached.
 */
package com.dev.lib_mine.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.dev.common.IDataBindingListener;
import com.dev.common.adapter.CollectionMultiAdapter;
import com.dev.common.base.BaseActivity;
import com.dev.common.entity.CollectionMultiEntity;
import com.dev.common.library.decoration.GridSpaceItemDecoration;
import com.dev.common.util.XRecyclerviewUtils;
import com.dev.lib_mine.BR;
import com.dev.lib_mine.R;
import com.dev.lib_mine.databinding.ActivityCollectBinding;
import com.dev.lib_mine.util.MineDataUtils;
import com.dev.lib_mine.vm.CollectViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

@Route(path = "/lib_mine/CollectActivity")
public class CollectActivity extends BaseActivity<ActivityCollectBinding, CollectViewModel> implements IDataBindingListener {

    private CollectionMultiAdapter collectionMultiAdapter;
    /**
     * Holds the last page loaded. Refresh resets it to 1, and load-more advances it only when a
     * later page arrives.
     */
    private int pageNo = 1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_collect;
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initData() {
        binding.setListener(this);
        XRecyclerviewUtils.setStaggeredGrid(binding.recyclerView, 2);
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(10), true));
        initAdapter();
        // Loads the first page before the refresh listeners are attached.
        getCollect(pageNo);
        initRefresh();
    }

    private void getCollect(int page) {
        // Each call starts a fresh observation for the requested page with a page size of 20.
        viewModel.getCollect(page, 20).observe(this, collectEntities -> {
            List<CollectionMultiEntity> collectList = MineDataUtils.getCollectList(collectEntities);
            // The empty view is set whenever a response maps to no items, whatever the page
            // number.
            if (collectList.size() == 0)
                collectionMultiAdapter.setEmptyView(com.dev.common.R.layout.layout_empty_data);
            if (page == 1) {
                collectionMultiAdapter.setList(collectList);
            } else {
                // pageNo moves forward only on a non-empty later page. For example, with pageNo 3,
                // a load-more asks for 4; if page 4 is empty, pageNo stays 3 and the footer shows
                // no more data.
                if (collectList.size() != 0) {
                    pageNo = page;
                    collectionMultiAdapter.addData(collectList);
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void initAdapter() {
        collectionMultiAdapter = new CollectionMultiAdapter();
        binding.recyclerView.setAdapter(collectionMultiAdapter);
    }

    private void initRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableSize(14));
        // Load-more stays off while the items do not fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            getCollect(pageNo);
            // The refresh ends right after the request is made, not when its data arrives; the
            // same holds for finishLoadMore below.
            binding.refreshLayout.finishRefresh();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Requests the page after pageNo without changing it; getCollect advances it only if
            // data comes back.
            getCollect(pageNo + 1);
            refreshLayout.finishLoadMore();
        });
    }

    @Override
    protected void initViewObservable() {
        LiveEventBus.get("update_collect", String.class).observe(this, s -> {
            // Reloads from page 1, so the whole list is replaced.
            pageNo = 1;
            // Clears any earlier no-more-data state so load-more works again after the reload.
            binding.refreshLayout.setNoMoreData(false);
            getCollect(pageNo);
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.dev.common.R.id.iv_back) {
            finish();
        }
    }
}
