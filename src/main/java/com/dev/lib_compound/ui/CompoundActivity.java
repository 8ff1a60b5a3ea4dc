/*
 * Shows the list of compoundable items and opens the details screen for a tapped row. initData
 * sets up the recycler view, creates the adapter and requests the list from CompoundViewModel.
 * initViewObservable feeds each list the view model publishes into the adapter. It also reloads
 * the list when a "compound_update" event arrives, which CompoundDetailsActivity posts after a
 * successful compound. Pull-to-refresh sends the same request again.
 */
package com.dev.lib_compound.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.decoration.LTRBDecoration4;
import com.dev.common.library.utils.XStringUtils;
import com.dev.lib_compound.BR;
import com.dev.lib_compound.R;
import com.dev.lib_compound.adapter.CompoundAdapter;
import com.dev.lib_compound.databinding.ActivityCompoundBinding;
import com.dev.lib_compound.vm.CompoundViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.header.ClassicsHeader;

@Route(path = "/lib_compound/CompoundActivity")
public class CompoundActivity extends BaseActivity<ActivityCompoundBinding, CompoundViewModel> implements IDataBindingListener {

    /**
     * Read inside the list observer and the click listener, so it must be assigned by initAdapter
     * before the first list is delivered.
     */
    protected CompoundAdapter compoundAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_compound;
    }

    /**
     * 初始化viewModel的id
     *
     */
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
        // The adapter is created before the first request so that a list coming back from the view
        // model has somewhere to go.
        initAdapter();
        getCompoundList();
        initRefresh();
    }

    private void getCompoundList() {
        viewModel.getCompoundList();
    }

    private void initRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setEnableLoadMore(false);
        // The refresh indicator is closed right after the request is sent, not when the new list
        // arrives.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getCompoundList();
            binding.refreshLayout.finishRefresh();
        });
    }

    private void initAdapter() {
        compoundAdapter = new CompoundAdapter();
        binding.recyclerView.setAdapter(compoundAdapter);
        compoundAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, CompoundDetailsActivity.class);
            // The extra key "id" is the one CompoundDetailsActivity.initParam reads into its
            // compoundId.
            intent.putExtra("id", XStringUtils.getStrEmpty(compoundAdapter.getItem(position).getId()));
            startActivity(intent);
        });
    }

    @Override
    protected void initViewObservable() {
        LiveEventBus.get("compound_update", String.class).observe(this, s -> getCompoundList());
        viewModel.getCompoundListLiveData().observe(this, compoundList -> {
            // A null or empty list installs the shared empty-data layout before setList, so the
            // placeholder shows instead of a blank screen.
            if (compoundList == null || compoundList.size() == 0) {
                compoundAdapter.setEmptyView(com.dev.common.R.layout.layout_empty_data);
            }
            compoundAdapter.setList(compoundList);
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.dev.common.R.id.iv_back) {
            finish();
        }
    }
}
