/*
 * Shows a paged list of orders for a status string from newInstance, with OrderAdapter rows that
 * can be expanded, have their order number copied or be paid for. Results arrive through one
 * LiveData from the view model, observed once in initViewObservable, while getOrder only starts a
 * request. Because that observer gets no page argument, it reads the pageNo field to choose
 * between replacing and appending, so the field must be set before each request. A successful
 * payment posts update_order on LiveEventBus, which dismisses any payment popup and reloads from
 * page 1.
 */
package com.dev.lib_order.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dev.common.OnPaySuccessResultListener;
import com.dev.common.base.BaseFragment;
import com.dev.common.decoration.LTRBDecoration4;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.popup.PayPopup;
import com.dev.common.popup.SuccessPopup;
import com.dev.common.util.XRecyclerviewUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_order.BR;
import com.dev.lib_order.R;
import com.dev.lib_order.adapter.OrderAdapter;
import com.dev.lib_order.databinding.FragmentOrderBinding;
import com.dev.lib_order.vm.OrderViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

public class OrderFragment2 extends BaseFragment<FragmentOrderBinding, OrderViewModel> {
    /**
     * Order status filter read from the arguments; it stays null when no arguments were set and is
     * passed unchanged to getOrderList.
     */
    private String status;
    /**
     * Page most recently requested, also read by the list observer to choose between replacing and
     * appending; it must change before each request is started.
     */
    private int pageNo = 1;
    private OrderAdapter orderAdapter;
    /**
     * Latest payment popup, kept so the listener callbacks and the update event can dismiss it;
     * each pay tap replaces it.
     */
    private PayPopup payPopup;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_order;
    }

    /**
     * Stores the status under the "status" key that initParam reads back, so it is restored with
     * the fragment's arguments.
     */
    public static OrderFragment2 newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        OrderFragment2 fragment = new OrderFragment2();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getString("status");
        }
    }

    @Override
    protected void initData() {
        XRecyclerviewUtils.setNoFlicker(binding.recyclerView);
        //使用DataBinding配置RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new LTRBDecoration4(getActivity()));
        initAdapter();
        initRefresh();
    }

    private void initAdapter() {
        orderAdapter = new OrderAdapter();
        binding.recyclerView.setAdapter(orderAdapter);
        // Only these three child views send clicks to the listener below; each branch reads the
        // item again at the clicked position.
        orderAdapter.addChildClickViewIds(R.id.tv_pay, R.id.iv_more, R.id.tv_orderSn);
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId() == R.id.iv_more) {
                // Flips the row's open flag and redraws only that row, so the adapter binds it
                // again with the new flag.
                orderAdapter.getItem(position).setOpen(!orderAdapter.getItem(position).isOpen());
                orderAdapter.notifyItemChanged(position);
            }
            else if(view.getId() == R.id.tv_orderSn) {
                //复制订单单号
                if(getActivity() != null) {
                    XUtils.getCopy(getActivity(), XStringUtils.getStrEmpty(orderAdapter.getItem(position).getOrderSn()));
                }
            }
            else if(view.getId() == R.id.tv_pay) {
                //支付
                if(getActivity() != null) {
                    String sellerId = XStringUtils.getStrEmpty(orderAdapter.getItem(position).getSellerId());
                    // Payment type code handed to PayPopup: order type "2" gives 0, "1" gives 2,
                    // and any other value keeps -1.
                    int type = -1;
                    if(XStringUtils.isEquals(orderAdapter.getItem(position).getOrderType(), "2")) {
                        type = 0;
                    }
                    else if(XStringUtils.isEquals(orderAdapter.getItem(position).getOrderType(), "1")) {
                        type = 2;
                    }
                    // The popup can't be dragged or closed by back or an outside tap, so it closes
                    // only through the listener callbacks or the update_order subscription.
                    payPopup = (PayPopup) new XPopup.Builder(getActivity())
                            .enableDrag(false)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .moveUpToKeyboard(false)
                            .asCustom(new PayPopup(getActivity(), XStringUtils.getStrEmpty(orderAdapter.getItem(position).getId()), sellerId, XStringUtils.getStrEmpty(orderAdapter.getItem(position).getCurPrice()), type, 1, new OnPaySuccessResultListener() {
                                @Override
                                public void onResult() {
                                    // Closes the payment popup held in the field before the
                                    // success popup is shown, and only while the fragment still
                                    // has an activity.
                                    payPopup.dismiss();
                                    if(getActivity() != null) {
                                        new XPopup.Builder(getActivity())
                                                .dismissOnBackPressed(false)
                                                .dismissOnTouchOutside(false)
                                                .asCustom(new SuccessPopup(getActivity(), "购买成功", "您的购买的藏品已放入钱包内，可在【钱包】tab中查看", 1, () -> {
                                                    // Posted only when the success popup's callback
                                                    // runs; update_order is what makes this fragment
                                                    // reload.
                                                    LiveEventBus.get("update_order_dot").post("update_order_dot");
                                                    LiveEventBus.get("update_order").post("update_order");
                                                })).show();
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    payPopup.dismiss();
                                }
                            }))
                            .show();
                }
            }
        });
    }

    private void initRefresh() {
        if(getActivity() != null) {
            binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
            binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setDrawableSize(14));
            binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            binding.refreshLayout.setOnRefreshListener((refreshLayout) -> {
                // The field is set to 1 before the request so the observer replaces the list; the
                // indicator is finished right after the request starts.
                pageNo = 1;
                getOrder(1);
                refreshLayout.finishRefresh();
            });
            binding.refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
                // Raised before the request so the observer appends; e.g. with pages 1 and 2
                // shown, the next pull requests page 3.
                pageNo ++;
                getOrder(pageNo);
                refreshLayout.finishLoadMore();
            });
        }
    }

    /**
     * 获取订单列表
     */
    private void getOrder(int pageNo) {
        // Only starts the request; its rows reach the list through the observer in
        // initViewObservable.
        viewModel.getOrderList(status, pageNo);
    }

    /**
     * Subscribes once to the shared order-list LiveData and to the update event, rather than
     * observing per request.
     */
    @Override
    protected void initViewObservable() {
        //订阅订单列表
        viewModel.getOrderListLiveData().observe(this, tabOrderList -> {
            // An empty or null result sets the empty-data layout on any page, before the list is
            // replaced or appended.
            if(tabOrderList == null || tabOrderList.size() == 0) {
                orderAdapter.setEmptyView(com.dev.common.R.layout.layout_empty_data);
            }
            // Reads the field, so a response is placed by the page most recently requested, not by
            // the page it answers.
            if(pageNo == 1) {
                orderAdapter.setList(tabOrderList);
            }
            else {
                if(tabOrderList == null || tabOrderList.size() == 0) {
                    // A later page with no rows marks the footer as having no more data instead of
                    // appending; pages already shown stay.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                else {
                    orderAdapter.addData(tabOrderList);
                }
            }
        });
        LiveEventBus
                .get("update_order", String.class)
                .observe(this, s -> {
                    // Closes a payment popup that may still be open before the list reloads.
                    if(payPopup != null) {
                        payPopup.dismiss();
                    }
                    pageNo = 1;
                    // Clears the no-more-data state an earlier empty page set, so load-more works
                    // again after the reload.
                    binding.refreshLayout.setNoMoreData(false);
                    getOrder(1);
                });
    }

    /**
     * First request for the fragment; it uses the field pageNo, which is 1 unless refresh or
     * load-more has already changed it.
     */
    @Override
    protected void onLoad() {
        //首次相当于lazy load，所以要加载下订单列表
        getOrder(pageNo);
    }
}
