/*
 * Shows a vertical list of starter items from MarketViewModel.getStarterList, paged the same way
 * as ConsignmentFragment. Each request observes a new LiveData: page 1 replaces the list, a
 * non-empty later page is appended and becomes pageNo, and an empty later page stops load-more.
 * Tapping an item opens the hot detail screen with that item's id.
 */
package com.dev.module_market.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.base.BaseFragment;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XRecyclerviewUtils;
import com.dev.module_market.BR;
import com.dev.module_market.R;
import com.dev.module_market.StarterDecoration;
import com.dev.module_market.adapter.StarterAdapter;
import com.dev.module_market.databinding.StarterFragmentBinding;
import com.dev.module_market.vm.MarketViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

public class StarterFragment extends BaseFragment<StarterFragmentBinding, MarketViewModel> {
    private int pageNo = 1;
    private StarterAdapter starterAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.starter_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }


    /**
     * No arguments are set, and this fragment reads none.
     */
    public static StarterFragment newInstance() {
        StarterFragment starterFragment = new StarterFragment();
        return starterFragment;
    }

    @Override
    protected void initData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new StarterDecoration(getActivity()));
        XRecyclerviewUtils.setNoFlicker(binding.recyclerView);
        initAdapter();
        initRefresh();
    }

    private void initRefresh() {
        if (this.getActivity() != null) {
            this.binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this.getActivity()));
            this.binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this.getActivity()).setDrawableSize(14));
            // Load-more stays off until the list fills the screen, so a short first page does not
            // request page 2.
            binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
                pageNo = 1;
                getStarterList(1);
                // The header is closed as soon as the request is issued, without waiting for data.
                binding.refreshLayout.finishRefresh();
            });
            binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                // The page number is raised only when a non-empty later page arrives.
                getStarterList(pageNo + 1);
                refreshLayout.finishLoadMore();
            });
        }
    }

    private void initAdapter() {
        starterAdapter = new StarterAdapter();
        binding.recyclerView.setAdapter(starterAdapter);
        starterAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance().build("/lib_hot/HotDetailsActivity")
                    .withString("hotId", XStringUtils.getStrEmpty(starterAdapter.getItem(position).getId()))
                    .navigation(getActivity());
        });
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initViewObservable() {

    }

    /**
     * A null or empty result installs the empty-data view on any page. Example: with page 2 shown,
     * load-more asks for 3; items make pageNo 3 and are appended, while none leave pageNo at 2 and
     * mark no more data.
     */
    private void getStarterList(int pageNo) {
        viewModel.getStarterList(pageNo).observe(this, data -> {
            if (data == null || data.size() == 0) {
                starterAdapter.setEmptyView(com.dev.common.R.layout.layout_empty_data);
            }
            if (pageNo == 1) {
                starterAdapter.setList(data);
            } else if (data != null && data.size() != 0) {
                // The parameter shadows the field, so this.pageNo is needed to commit the page.
                this.pageNo = pageNo;
                starterAdapter.addData(data);
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    protected void onLoad() {
        // Requests the page held in pageNo, which is 1 until a later page has loaded.
        getStarterList(pageNo);
    }
}
