/*
 * Shows a two-column staggered grid of consignment listings fetched page by page from
 * MarketViewModel.getConsignmentList2, filtered by an MLabelEntity and sorted by orderType.
 * Pull-to-refresh, load-more, the two sort toggles and the REFRESH_LIST_DATA bus event all go
 * through getConsignmentList2, which replaces the list for page 1 and otherwise appends and
 * records the page number. The type argument sets the default arts types and decides which bus
 * events this instance accepts. The filter icon posts OPEN_DIALOG_FILTER with that type, which
 * MarketFragment answers by opening a filter drawer, and tapping an item routes to a detail screen
 * chosen by the item's type string.
 */
package com.dev.module_market.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dev.common.base.BaseFragment;
import com.dev.common.entity.MLabelEntity;
import com.dev.common.library.decoration.GridSpaceItemDecoration;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XRecyclerviewUtils;
import com.dev.module_market.BR;
import com.dev.module_market.R;
import com.dev.module_market.adapter.ConsignmentNewAdapter;
import com.dev.module_market.databinding.ConsignmentFragmentBinding;
import com.dev.module_market.vm.MarketViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConsignmentFragment extends BaseFragment<ConsignmentFragmentBinding, MarketViewModel> implements View.OnClickListener {
    private static final String TAG = "ConsignmentFragment";
    /**
     * Read from the "type" argument, and 0 when there are no arguments. In onLoad, 2 selects arts
     * types "1" and "2" and any other value selects "3"; only REFRESH_LIST_DATA entities with the
     * same type are handled.
     */
    private int type;
    /**
     * Last page shown. It is reset to 1 on refresh, filter or sort change, and advanced only
     * inside getConsignmentList2.
     */
    private int pageNo = 1;
    private ConsignmentNewAdapter consignmentAdapter;
    /**
     * Sort code sent with every request. It starts at "0"; the first toggle cycles it between "1"
     * and "2", the second between "0" and "3".
     */
    private String orderType = "0";
    private List<String> strings = new ArrayList<>();

    /**
     * Last pressed sort toggle, 0 for l1 and 1 for l2. It starts at 1 to match onLoad, which
     * highlights iv2 while orderType is "0".
     */
    private int clickPosition = 1;
    /**
     * Current filter. onLoad builds it from type, and a matching REFRESH_LIST_DATA event replaces
     * it with the posted entity.
     */
    private MLabelEntity mLabelEntity;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.consignment_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected void initData() {
        XRecyclerviewUtils.setStaggeredGrid(binding.recyclerView, 2);
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(10), true));
        binding.ivFilter.setOnClickListener(this);
        initAdapter();
        initRefresh();
        binding.l1.setOnClickListener(this);
        binding.l2.setOnClickListener(this);
    }

    private void initRefresh() {
        if (this.getActivity() != null) {
            this.binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this.getActivity()));
            this.binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this.getActivity()).setDrawableSize(14));
            // Load-more stays off while the list does not fill the screen, so a short first page
            // cannot trigger a request for page 2.
            binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
                pageNo = 1;
                getConsignmentList2(1, orderType, mLabelEntity);
                // The header is closed right after the request is issued, without waiting for the
                // result.
                binding.refreshLayout.finishRefresh();
            });
            binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                // The page number is raised only when a non-empty later page arrives.
                getConsignmentList2(pageNo + 1, orderType, mLabelEntity);
                refreshLayout.finishLoadMore();
            });
        }
    }

    private void initAdapter() {
        consignmentAdapter = new ConsignmentNewAdapter();
        binding.recyclerView.setAdapter(consignmentAdapter);
        // Type "1" or "3" opens consignment detail and "2" opens blind box resale detail with
        // SOURCE "jishou"; any other type does nothing.
        consignmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (XStringUtils.isEquals(consignmentAdapter.getItem(position).getType(), "1")
                    || XStringUtils.isEquals(consignmentAdapter.getItem(position).getType(), "3")) {
                ARouter.getInstance().build("/module_market/ConsignmentDetailActivity")
                        .withString("consignmentId", XStringUtils.getStrEmpty(consignmentAdapter.getItem(position).getId()))
                        .navigation(getActivity());
            } else if (XStringUtils.isEquals(consignmentAdapter.getItem(position).getType(), "2")) {
                ARouter.getInstance().build("/lib_box/BlindBoxResaleDetailActivity")
                        .withString("SOURCE", "jishou")
                        .withString("blind_box_resale_id", XStringUtils.getStrEmpty(consignmentAdapter.getItem(position).getId()))
                        .navigation(getActivity());
            }


        });
    }

    @Override
    protected void initViewObservable() {
        // The event reaches every ConsignmentFragment, so the type check keeps each tab to its own
        // filter. Clearing no-more-data lets load-more work again after an earlier list ran out.
        LiveEventBus.get("REFRESH_LIST_DATA", MLabelEntity.class).observe(this, entity -> {
            if (entity.getType() == type) {
                mLabelEntity = entity;
                pageNo = 1;
                binding.refreshLayout.setNoMoreData(false);
                strings.clear();
                getConsignmentList2(pageNo, orderType, mLabelEntity);
            }
        });
    }

    @Override
    protected void onLoad() {
        // This sets the initial icon state to match clickPosition 1 and orderType "0".
        binding.iv2.setImageResource(com.dev.common.R.mipmap.icon_choice2);
        mLabelEntity = new MLabelEntity();
        if (type == 2) {
            mLabelEntity.setArtsTypes(Arrays.asList(new String[]{"1", "2"}));
        } else {
            mLabelEntity.setArtsTypes(Arrays.asList(new String[]{"3"}));
        }
        // The first request uses page 1, because nothing has changed pageNo yet.
        getConsignmentList2(pageNo, orderType, mLabelEntity);
    }

    private void getConsignmentList(int pageNo, String orderType, List<String> strings) {
        viewModel.getConsignmentList(pageNo, orderType, strings).observe(this, data -> {
            if (data == null || data.size() == 0) {
                consignmentAdapter.setEmptyView(com.dev.common.R.layout.layout_empty_data);
            }
            if (pageNo == 1) {
                consignmentAdapter.setList(data);
            } else if (data != null && data.size() != 0) {
                consignmentAdapter.addData(data);
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    /**
     * Each call observes a new LiveData. A null or empty result installs the empty-data view. Page
     * 1 replaces the list, a non-empty later page is appended, and an empty later page marks no
     * more data. Example: with page 3 shown, load-more asks for 4; ten items make pageNo 4, while
     * none leave it at 3 and stop load-more.
     */
    private void getConsignmentList2(int pageNo, String orderType, MLabelEntity mLabelEntity) {
        viewModel.getConsignmentList2(pageNo, orderType, mLabelEntity).observe(this, data -> {
            if (data == null || data.size() == 0) {
                consignmentAdapter.setEmptyView(com.dev.common.R.layout.layout_empty_data);
            }
            if (pageNo == 1) {
                consignmentAdapter.setList(data);
            } else if (data != null && data.size() != 0) {
                // The parameter shadows the field, so this.pageNo is needed to commit the loaded
                // page.
                this.pageNo = pageNo;
                consignmentAdapter.addData(data);
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }


    /**
     * The same toggle pressed again flips its pair; switching toggles resets to the first value.
     * Trace from the start ("0", position 1): l1 gives "1", l1 gives "2", l2 gives "0", l2 gives
     * "3". The pressed toggle's icon shows choice2 for "1" or "0" and choice3 for "2" or "3", and
     * the other icon goes back to choice1.
     */
    private void clickChange(int position) {
        if (position == 0) {
            if (clickPosition == 0) {
                //在 1 和 2 之间切换
                orderType = orderType.equalsIgnoreCase("1") ? "2" : "1";
                int bgRes = orderType.equalsIgnoreCase("1") ? com.dev.common.R.mipmap.icon_choice2 : com.dev.common.R.mipmap.icon_choice3;
                binding.iv1.setImageResource(bgRes);
                binding.iv2.setImageResource(com.dev.common.R.mipmap.icon_choice1);
            } else {
                orderType = "1";
                int bgRes = orderType.equalsIgnoreCase("1") ? com.dev.common.R.mipmap.icon_choice2 : com.dev.common.R.mipmap.icon_choice3;
                binding.iv1.setImageResource(bgRes);
                binding.iv2.setImageResource(com.dev.common.R.mipmap.icon_choice1);
            }

        } else {
            if (clickPosition == 0) {
                orderType = "0";
                int bgRes = orderType.equalsIgnoreCase("0") ? com.dev.common.R.mipmap.icon_choice2 : com.dev.common.R.mipmap.icon_choice3;
                binding.iv2.setImageResource(bgRes);
                binding.iv1.setImageResource(com.dev.common.R.mipmap.icon_choice1);
            } else {
                orderType = orderType.equalsIgnoreCase("0") ? "3" : "0";
                int bgRes = orderType.equalsIgnoreCase("0") ? com.dev.common.R.mipmap.icon_choice2 : com.dev.common.R.mipmap.icon_choice3;
                binding.iv2.setImageResource(bgRes);
                binding.iv1.setImageResource(com.dev.common.R.mipmap.icon_choice1);
            }
        }
        // Any sort change restarts from page 1 and clears no-more-data, so paging starts over
        // under the new order.
        clickPosition = position;
        pageNo = 1;
        binding.refreshLayout.setNoMoreData(false);
        getConsignmentList2(1, orderType, mLabelEntity);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == binding.ivFilter.getId()) {
            // The posted value is this tab's type. MarketFragment opens a drawer only for 2 or 3.
            LiveEventBus.get("OPEN_DIALOG_FILTER").post(this.type);
        } else if (id == binding.l1.getId()) {
            clickChange(0);
        } else if (id == binding.l2.getId()) {
            clickChange(1);
        }
    }
}
