/*
 * Shows a paged list of finished consignment records, filtered by a status, resale type and
 * relateId fixed when the fragment is created. The user can expand a record or copy its order
 * number. newInstance stores the three filters as arguments and initParam reads them back.
 * initData then builds the list and its refresh handlers, and onLoad makes the first request.
 * Pull-to-refresh, load-more and onLoad all call getConsignmentList, which shares pageNo with them
 * and advances it only when a later page returns records.
 */
package com.dev.lib_nft.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dev.common.base.BaseFragment;
import com.dev.common.decoration.LTRBDecoration4;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XRecyclerviewUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_nft.BR;
import com.dev.lib_nft.R;
import com.dev.lib_nft.adapter.ConsignmentCompletedAdapter;
import com.dev.lib_nft.databinding.FragmentConsignmentCompletedBinding;
import com.dev.lib_nft.vm.NftViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * 寄售完成
 */
public class ConsignmentCompletedFragment extends BaseFragment<FragmentConsignmentCompletedBinding, NftViewModel> {

    private ConsignmentCompletedAdapter completedAdapter;
    private String status;
    private int resaleType;
    private String relateId;
    private int pageNo = 1;

    /**
     * The keys used here must match the ones initParam reads.
     */
    public static ConsignmentCompletedFragment newInstance(String status, int resaleType, String relateId) {
        Bundle args = new Bundle();
        ConsignmentCompletedFragment fragment = new ConsignmentCompletedFragment();
        args.putString("status", status);
        args.putString("relateId", relateId);
        args.putInt("resaleType", resaleType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_consignment_completed;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {
        Bundle args = getArguments();
        // Without arguments the filters stay null and 0 and are passed to the request as they are.
        if (args != null) {
            status = args.getString("status");
            relateId = args.getString("relateId");
            // getInt yields 0 when the key is absent.
            resaleType = args.getInt("resaleType");
        }
    }

    @Override
    protected void initData() {

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new LTRBDecoration4(getActivity()));
        XRecyclerviewUtils.setNoFlicker(binding.recyclerView);//防止闪烁
        initAdapter();
        initRefresh();

    }

    private void initRefresh() {
        // When the fragment is detached, no header, footer or listeners are installed, so the list
        // can't be refreshed or paged.
        if (getActivity() == null) {
            return;
        }
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity())
                .setDrawableSize(14));
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            getConsignmentList(1);
            // Refresh is closed at once, before the response arrives.
            refreshLayout.finishRefresh();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Requests the page after the last non-empty one. With pageNo 1 this asks for 2, and
            // pageNo moves to 2 only when that page has records.
            getConsignmentList(pageNo + 1);
            refreshLayout.finishLoadMore();
        });
    }

    private void initAdapter() {
        completedAdapter = new ConsignmentCompletedAdapter();
        binding.recyclerView.setAdapter(completedAdapter);
        // Only these two child views report clicks to the listener below.
        completedAdapter.addChildClickViewIds(R.id.iv_more, R.id.tv_orderSn);
        completedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_more) {
                // Flips the record's open flag and rebinds only that row, so the adapter can
                // redraw it in its new state.
                completedAdapter.getItem(position).setOPen(!completedAdapter.getItem(position).isOPen());
                completedAdapter.notifyItemChanged(position);
            } else if (view.getId() == R.id.tv_orderSn) {
                if (getActivity() != null) {
                    // The order number goes to XUtils.getCopy after passing through
                    // XStringUtils.getStrEmpty.
                    XUtils.getCopy(getActivity(), XStringUtils.getStrEmpty(completedAdapter.getItem(position).getOrderSn()));
                }
            }
        });
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void onLoad() {
        // The first load uses the current pageNo, which stays 1 until a later page has returned
        // records.
        getConsignmentList(pageNo);
    }

    private void getConsignmentList(int page) {

        viewModel.getConsignmentList(page, status, resaleType, relateId).observe(this, consignmentBeans -> {
            // The empty-data layout is registered on any null or empty response, even when a later
            // page is empty.
            if (consignmentBeans == null || consignmentBeans.size() == 0) {
                completedAdapter.setEmptyView(com.dev.common.R.layout.layout_empty_data);
            }

            // Page 1 replaces the list outright, even with a null or empty result. Later pages
            // append only when they hold records.
            if (page == 1) {
                completedAdapter.setList(consignmentBeans);
            } else {
                if (consignmentBeans != null && consignmentBeans.size() != 0) {
                    pageNo = page;
                    completedAdapter.addData(consignmentBeans);
                } else {

                    // An empty later page marks no more data, which turns off further load-more.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

        });
    }
}
