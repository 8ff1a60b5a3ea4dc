/*
 * Shows a paged ranking list for one activity, 20 rows per request. A refresh resets the page to 1
 * and replaces the rows. Load-more asks for the page after pageNo and appends it. pageNo advances
 * only when that page comes back non-empty, and an empty later page marks the footer as having no
 * more data. After each response, a footer view inflated from layout_top_data is attached under
 * the rows.
 */
package com.dev.lib_hot.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dev.common.base.BaseFragment;
import com.dev.lib_hot.BR;
import com.dev.lib_hot.R;
import com.dev.lib_hot.adapter.RankingAdapter;
import com.dev.lib_hot.databinding.RankingFragmentBinding;
import com.dev.lib_hot.vm.HotViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * 榜单滚动
 */
@Route(path = "/lib_hot/RankingFragment")
public class RankingFragment extends BaseFragment<RankingFragmentBinding, HotViewModel> implements View.OnClickListener {

    /**
     * Read from the arguments in initParam and passed to every listRanking request.
     */
    private String activityId;
    private RankingAdapter adapter;
    /**
     * Last page loaded, counted from 1. Refresh resets it to 1, and each load-more advances it
     * once its page arrives.
     */
    private int pageNo = 1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.ranking_fragment;
    }

    public static RankingFragment newInstance(String activityId) {
        Bundle bundle = new Bundle();
        bundle.putString("activityId", activityId);
        RankingFragment fragment = new RankingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {
        activityId = getArguments().getString("activityId");
    }

    @Override
    protected void initData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        initAdapter();
        initRefresh();
    }

    private void initAdapter() {
        adapter = new RankingAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    private void initRefresh() {
        if (getActivity() != null) {
            binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
            binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setDrawableSize(14));
            binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            // pageNo is reset before the request, so the next load-more asks for page 2 even if
            // the refresh is still in flight.
            binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
                pageNo = 1;
                getData(1);
                binding.refreshLayout.finishRefresh();
            });
            binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                // After the first page this asks for page 2, then 3, each of up to 20 rows.
                getData(pageNo + 1);
                refreshLayout.finishLoadMore();
            });
        }

    }

    /**
     * The parameter shadows the field, so this.pageNo changes only on the non-empty later-page
     * branch. Example: with the field at 2, load-more calls getData(3). If 20 rows arrive, they
     * are appended and the field becomes 3. If the page is empty, the field stays 2 and the footer
     * shows no more data.
     */
    private void getData(int pageNo) {
        viewModel.listRanking(pageNo, 20, activityId).observe(this, rankingBeans -> {
            // An empty or null page of any number installs the empty-data layout.
            if (rankingBeans == null || rankingBeans.size() == 0) {
                adapter.setEmptyView(com.dev.common.R.layout.layout_empty_data);
                adapter.setFooterView(null);
            }
            // Page 1 replaces the rows, even with a null or empty list, so a refresh clears the
            // old ranking.
            if (pageNo == 1) {
                adapter.setList(rankingBeans);
            } else {
                if (rankingBeans == null || rankingBeans.size() == 0) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    this.pageNo = pageNo;
                    adapter.addData(rankingBeans);
                }
            }
            // A fresh view is inflated with no parent on every response and becomes the adapter's
            // footer.
            View headView = LayoutInflater.from(getActivity()).inflate(com.dev.common.R.layout.layout_top_data, null);
            adapter.setFooterView(headView);
        });
    }

    @Override
    protected void onLoad() {
        // Requests the page held in the field. On the first load that is page 1, which takes the
        // replace branch.
        getData(pageNo);
    }


    @Override
    protected void initViewObservable() {
    }

    @Override
    public void onClick(View v) {
    }
}
