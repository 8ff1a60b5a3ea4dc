/*
 * Shows a two-column staggered grid whose later pages are requested only by pulling up to load
 * more, because pull-down refresh is turned off. initData builds the adapter, layout and spacing,
 * and onLoad then asks for the current page. Each load-more step increases the shared pageNo
 * before it asks for that page.
 */
package com.dev.lib_mine.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseFragment;
import com.dev.common.library.decoration.GridSpaceItemDecoration;
import com.dev.common.util.XRecyclerviewUtils;
import com.dev.lib_mine.BR;
import com.dev.lib_mine.R;
import com.dev.lib_mine.adapter.BottomListAdapter;
import com.dev.lib_mine.databinding.BottomFragmentBinding;
import com.dev.lib_mine.vm.MineViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * 非原创
 */
@Route(path = "/lib_mine/BottomListFragment")
public class BottomListFragment extends BaseFragment<BottomFragmentBinding, MineViewModel> implements IDataBindingListener {
    private BottomListAdapter adapter;

    // 分页
    private int pageNo = 1;

    /**
     * Attaches an empty argument Bundle, so the fragment always has arguments set even though no
     * keys are put in it.
     */
    public static BottomListFragment newInstance() {
        Bundle args = new Bundle();

        BottomListFragment fragment = new BottomListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.bottom_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initData() {
        adapter = new BottomListAdapter();
        // Uses two columns in a staggered grid, so items of different heights pack into whichever
        // column is shorter.
        XRecyclerviewUtils.setStaggeredGrid(binding.recyclerView, 2);
        // The 24dp gap is converted to pixels for the current screen density before it is given to
        // the decoration.
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(24), true).setStartFrom(0));
        binding.recyclerView.setAdapter(adapter);
        // Only load-more stays enabled, so pageNo can only grow while this fragment lives.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(
                new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        // pageNo is increased before the request and never rolled back. Starting
                        // at 1, the first pull asks for page 2, the next for page 3, and so on.
                        // finishLoadMore runs straight away rather than when a result arrives.
                        pageNo++;
                        getNonOriginal(pageNo);
                        refreshLayout.finishLoadMore();
                    }
                }
        );
    }

    @Override
    protected void onLoad() {
        // The first load uses pageNo as it stands, which is 1 for a new fragment.
        getNonOriginal(pageNo);
    }

    private void getNonOriginal(int pageNo) {
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    public void onClick(View v) {

    }
}
