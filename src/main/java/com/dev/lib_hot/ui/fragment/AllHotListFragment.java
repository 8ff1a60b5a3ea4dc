/*
 * Shows a paged list of hot items in a RecyclerView with pull-to-refresh and load-more, and
 * tapping a row opens the details route for that item. onLoad fetches the page held in pageNo.
 * Refresh resets pageNo to 1 and load-more increments it before fetching, so pageNo names the last
 * page requested. Each fetch observes a LiveData from HotViewModel in pages of 20: page 1 replaces
 * the adapter's list, later pages append, and an empty later page switches the footer to
 * no-more-data.
 */
package com.dev.lib_hot.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.base.BaseFragment;
import com.dev.common.decoration.LTRBDecoration2;
import com.dev.common.library.utils.XStringUtils;
import com.dev.lib_hot.BR;
import com.dev.lib_hot.R;
import com.dev.lib_hot.adapter.HotAdapter;
import com.dev.lib_hot.databinding.AllHotListFragmentBinding;
import com.dev.lib_hot.vm.HotViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

public class AllHotListFragment extends BaseFragment<AllHotListFragmentBinding, HotViewModel> {
    /**
     * Created in initAdapter; getHotList's observer dereferences it, so initAdapter must have run
     * before any fetch result arrives.
     */
    private HotAdapter hotAdapter;
    /**
     * One-based page counter; it starts at 1 so the first onLoad asks for the first page.
     */
    private int pageNo = 1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.all_hot_list_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    public static AllHotListFragment newInstance() {
        return new AllHotListFragment();
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new LTRBDecoration2(getActivity()));
        initAdapter();
        initRefresh();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        hotAdapter = new HotAdapter();
        binding.recyclerView.setAdapter(hotAdapter);
        // Passes the clicked row's id as the "hotId" extra to the details route, using the host
        // activity as the navigation context.
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance()
                    .build("/lib_hot/HotDetailsActivity")
                    .withString("hotId", XStringUtils.getStrEmpty(hotAdapter.getItem(position).getId()))
                    .navigation(AllHotListFragment.this.getActivity());
        });
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        if (getActivity() != null) {
            binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
            binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setDrawableSize(14));
            // With this off, a first page too short to fill the screen does not let the footer
            // start a second request.
            binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
                pageNo = 1;
                // Fetches page 1 directly and resets the counter so the next load-more asks for
                // page 2; finishRefresh is called right after starting the request, not from the
                // observer.
                getHotList(1);
                binding.refreshLayout.finishRefresh();
            });
            binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                // The counter moves before the request, e.g. after the initial page 1 the first
                // load-more asks for page 2 and the next for page 3. It is not moved back when a
                // page comes back empty.
                pageNo += 1;
                getHotList(pageNo);
                refreshLayout.finishLoadMore();
            });
        }
    }

    /**
     * 获取列表
     *
     * @param page 页码
     */
    private void getHotList(int page) {
        // Each call attaches a new observer, with the fragment as lifecycle owner, to the LiveData
        // returned for that page; the page size is fixed at 20.
        viewModel.getHotList(page, 20).observe(this, data -> {
            // A null or empty result on any page registers the shared empty-data layout as the
            // adapter's empty view.
            if (data == null || data.size() == 0) {
                hotAdapter.setEmptyView(com.dev.common.R.layout.layout_empty_data);
            }
            // Page 1 replaces the whole list, so a refresh drops rows left from earlier pages.
            if (page == 1) {
                hotAdapter.setList(data);
            } else {
                if (data != null && data.size() != 0) {
                    hotAdapter.addData(data);
                } else {
                    // An empty later page ends paging by putting the footer into its no-more-data
                    // state.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void onLoad() {
        // On a fresh instance pageNo is still 1, so this loads the first page.
        getHotList(pageNo);
    }
}
