/*
 * Lists records from HotViewModel.getGasRecord in a vertical list, 20 per page, with
 * pull-to-refresh and load-more. initData sets the layout manager, adapter and refresh listeners,
 * then requests page 1. Each response replaces the list for page 1 and is appended for later
 * pages. The back button finishes the screen.
 */
package com.dev.lib_hot.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.lib_hot.BR;
import com.dev.lib_hot.R;
import com.dev.lib_hot.adapter.MaxPeakRecordAdapter;
import com.dev.lib_hot.databinding.ActivityMaxPeakRecordAboutBinding;
import com.dev.lib_hot.vm.HotViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

@Route(path = "/lib_hot/MaxPeakRecordActivity")
public class MaxPeakRecordActivity extends BaseActivity<ActivityMaxPeakRecordAboutBinding, HotViewModel> implements IDataBindingListener {

    /**
     * The load-more listener advances this before requesting, so an empty page still counts.
     * Example: after page 3, load-more sets 4; if page 4 is empty the footer shows no more data
     * and the value stays 4.
     */
    private int pageNo = 1;
    private MaxPeakRecordAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_max_peak_record_about;
    }


    @Override
    protected int initVariableId() {
        return BR.vm;
    }


    @Override
    protected void initParam() {

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).titleBar(binding.includeId.view).statusBarDarkFont(true, 0.2F).navigationBarColorInt(Color.WHITE).navigationBarDarkIcon(true).init();
    }


    @Override
    protected void initData() {
        // The back button is wired directly, because no data-binding listener is set on this
        // screen.
        binding.includeId.ivBack.setOnClickListener(this::onClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created before the first getData, since the callback writes into it.
        initAdapter();
        initRefresh();
        getData(pageNo);
    }

    private void initAdapter() {
        adapter = new MaxPeakRecordAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    private void initRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableSize(14));
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);


        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            getData(pageNo);
            // The spinner closes immediately rather than when the data arrives.
            binding.refreshLayout.finishRefresh();
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNo = pageNo + 1;
            getData(pageNo);
            refreshLayout.finishLoadMore();
        });

    }


    private void getData(int pageNo) {
        // The page size is fixed at 20. The parameter pageNo shadows the field.
        viewModel.getGasRecord(pageNo, 20).observe(this, list -> {
            // The empty view is set for any empty response, later pages included.
            if (list == null || list.size() == 0) {
                adapter.setEmptyView(com.dev.common.R.layout.layout_empty_data);
            }
            if (pageNo == 1) {
                adapter.setList(list);
            } else {
                // An empty later page switches the footer to no-more-data and appends nothing.
                if (list == null || list.size() == 0) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    adapter.addData(list);
                }
            }
        });
    }


    @Override
    protected void initViewObservable() {


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }
}
