/*
 * Shows a paged list of POAP entries inside a pull-to-refresh layout and opens a collection detail
 * screen when an entry is tapped. initData wires the adapter and requests page 1, then initRefresh
 * attaches refresh and load-more handlers that both go through getPoapList. The pageNo field is
 * shared state between those handlers and the response callback, and it advances only when a later
 * page comes back with items. An "update_non_original" bus event restarts the list from page 1 and
 * re-enables load-more.
 */
package com.dev.lib_nft.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.decoration.LTRBDecoration4;
import com.dev.common.library.utils.XStringUtils;
import com.dev.lib_nft.BR;
import com.dev.lib_nft.R;
import com.dev.lib_nft.adapter.PoapListAdapter;
import com.dev.lib_nft.databinding.ActivityPoapListBinding;
import com.dev.lib_nft.vm.PoapViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * 非原创（POAP）页面
 */
@Route(path = "/lib_nft/PoapListActivity")
public class PoapListActivity extends BaseActivity<ActivityPoapListBinding, PoapViewModel> implements IDataBindingListener {

    /**
     * Last page loaded. Pull-to-refresh and the "update_non_original" event reset it to 1, and a
     * loaded later page advances it.
     */
    private int pageNo=1;
    private PoapListAdapter poapListAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_poap_list;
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

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new LTRBDecoration4(this));
        // The adapter must exist before the first request, because the response callback
        // dereferences poapListAdapter.
        initAdapter();

        getPoapList(pageNo);

        initRefresh();
    }

    private void initRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableSize(14));
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            getPoapList(1);
            // The spinner is closed right after the request starts, not when the data arrives.
            refreshLayout.finishRefresh();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the page after the last one that returned items. With pageNo 2 it requests
            // 3, and pageNo becomes 3 only if that page has items, so an empty or failed page is
            // asked for again under the same number.
            getPoapList(pageNo + 1);
            refreshLayout.finishLoadMore();
        });
    }

    private void getPoapList(int pageNo) {
        viewModel.getPoapList(pageNo).observe(this,hotCollectionBean -> {
            // The empty-data layout is registered on any null or empty response, later pages
            // included.
            if(hotCollectionBean==null || hotCollectionBean.getArtsList()==null || hotCollectionBean.getArtsList().size()==0){
                poapListAdapter.setEmptyView(com.dev.common.R.layout.layout_empty_data);
            }
            if(hotCollectionBean!=null){
                // Here pageNo is the parameter, which shadows the field. Page 1 replaces the whole
                // list, even with a null or empty one, while later pages append.
                if (pageNo == 1) {
                    poapListAdapter.setList(hotCollectionBean.getArtsList());
                } else {
                    if(hotCollectionBean.getArtsList()!=null && hotCollectionBean.getArtsList().size()>0){
                        this.pageNo = pageNo;
                        poapListAdapter.addData(hotCollectionBean.getArtsList());
                    }else {
                        // An empty later page marks the end, which stops load-more until the
                        // update event calls setNoMoreData(false).
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                }
            }

        });
    }

    private void initAdapter() {
        poapListAdapter = new PoapListAdapter();
        binding.recyclerView.setAdapter(poapListAdapter);
        // The tapped item's artsId is sent to the detail screen under the "collectionId" key.
        poapListAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance().build("/lib_nft/NftCollectionDetailsActivity")
                    .withString("collectionId",XStringUtils.getStrEmpty(poapListAdapter.getItem(position).getArtsId()))
                    .navigation(this);
        });
    }

    @Override
    protected void initViewObservable() {
        // The String payload is ignored; any post triggers a full reload from page 1.
        LiveEventBus.get("update_non_original", String.class).observe(this, s -> {
            pageNo = 1;
            binding.refreshLayout.setNoMoreData(false);
            getPoapList(pageNo);
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks arrive here through binding.setListener(this), and only the back icon is handled.
        if (v.getId() == com.dev.common.R.id.iv_back) {
            finish();
        }
    }

}
