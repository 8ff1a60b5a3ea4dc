/*
 * Shows a paged list of orders for the status string given to newInstance; the raw orders from the
 * view model are turned into typed rows by OrderUtil.getOrderMerge2 before they reach
 * OrderMergeAdapter2. Only rows of view type 2 react to clicks here: they copy the order number or
 * open a payment popup. getOrder fetches one page and either replaces or appends rows, and
 * pull-to-refresh, load-more and onLoad all go through it. A successful payment posts update_order
 * on LiveEventBus, and the subscription in initViewObservable then dismisses any payment popup and
 * reloads from page 1.
 */
package com.dev.lib_order.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dev.common.OnPaySuccessResultListener;
import com.dev.common.base.BaseFragment;
import com.dev.common.decoration.LTRBDecoration5;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.popup.PayPopup;
import com.dev.common.popup.SuccessPopup;
import com.dev.common.util.XUtils;
import com.dev.lib_order.BR;
import com.dev.lib_order.R;
import com.dev.lib_order.adapter.OrderMergeAdapter2;
import com.dev.lib_order.databinding.FragmentOrderBinding;
import com.dev.lib_order.entity.OrderBean2;
import com.dev.lib_order.entity.OrderMergeBean;
import com.dev.lib_order.entity.OrderMergeMultiEntity;
import com.dev.lib_order.utils.OrderUtil;
import com.dev.lib_order.vm.OrderViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

public class OrderFragment extends BaseFragment<FragmentOrderBinding, OrderViewModel> {
    /**
     * Order status filter read from the arguments; it stays null when no arguments were set and is
     * passed unchanged to getOrderList2.
     */
    private String status;
    /**
     * Page most recently requested; pull-to-refresh and the update event reset it to 1, and each
     * load-more raises it by one.
     */
    private int pageNo = 1;
    private OrderMergeAdapter2 orderMergeAdapter;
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
    public static OrderFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        OrderFragment fragment = new OrderFragment();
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
        //使用DataBinding配置RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new LTRBDecoration5(getActivity()));
        initAdapter();
        initRefresh();
    }

    private void initAdapter() {
        orderMergeAdapter = new OrderMergeAdapter2();
        binding.recyclerView.setAdapter(orderMergeAdapter);
        // Four child view ids are registered, while the listener below acts only on tv_orderSn and
        // tv_pay in rows of view type 2.
        orderMergeAdapter.addChildClickViewIds(R.id.tv_pay, R.id.tv_blindBox, R.id.iv_more, R.id.tv_orderSn);
        orderMergeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row's view type decides which actions apply; a click on a row of any other type
            // passes through this listener with no effect.
            int viewType = orderMergeAdapter.getItemViewType(position);
            if(viewType == 2) {
                if(view.getId() == R.id.tv_orderSn) {
                    //复制订单单号
                    if(getActivity() != null) {
                        // Copies the order number of the OrderBean2 held by the row, with
                        // XStringUtils.getStrEmpty applied first.
                        XUtils.getCopy(getActivity(), XStringUtils.getStrEmpty(orderMergeAdapter.getItem(position).getOrderBean2().getOrderSn()));
                    }
                }
                else if(view.getId() == R.id.tv_pay) {
                    //支付
                    if(getActivity() != null) {
                        // Appending "" turns the seller id into text; a null value becomes the
                        // text "null" before getStrEmpty sees it.
                        String sellerId = XStringUtils.getStrEmpty(orderMergeAdapter.getItem(position).getOrderBean2().getSellerId() + "");
                        // Payment type code for PayPopup: order type "2" gives 2; order type "1"
                        // gives 1 when the collection type is "0" and 0 otherwise; any other order
                        // type keeps -1. E.g. order type 1 with collection type 3 gives 0.
                        int type = -1;
                        if(XStringUtils.isEquals(orderMergeAdapter.getItem(position).getOrderBean2().getOrderType() + "", "2")) {
                            type = 2;
                        }
                        else if(XStringUtils.isEquals(orderMergeAdapter.getItem(position).getOrderBean2().getOrderType() + "", "1")) {
                            if(XStringUtils.isEquals(orderMergeAdapter.getItem(position).getOrderBean2().getArtsCollectionType() + "", "0")) {
                                type = 1;
                            }
                            else {
                                type = 0;
                            }
                        }
                        // The popup can't be dragged or closed by back or an outside tap, so it
                        // closes only through the listener callbacks or the update_order
                        // subscription; the order's amount is passed as the price.
                        payPopup = (PayPopup) new XPopup.Builder(getActivity())
                                .enableDrag(false)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .moveUpToKeyboard(false)
                                .asCustom(new PayPopup(getActivity(), XStringUtils.getStrEmpty(orderMergeAdapter.getItem(position).getOrderBean2().getId() + ""), sellerId, XStringUtils.getStrEmpty(orderMergeAdapter.getItem(position).getOrderBean2().getAmount()), type, 1, new OnPaySuccessResultListener() {
                                    @Override
                                    public void onResult() {
                                        // Dismisses the payment popup held in the field, then
                                        // shows the success popup only while the fragment still
                                        // has an activity.
                                        payPopup.dismiss();
                                        if(getActivity() != null) {
                                            new XPopup.Builder(getActivity())
                                                    .dismissOnBackPressed(false)
                                                    .dismissOnTouchOutside(false)
                                                    .asCustom(new SuccessPopup(getActivity(), "购买成功", "您的购买的藏品已放入钱包内，可在【钱包】tab中查看", 1, () -> {
                                                        // Posted only when the success popup's callback
                                                        // runs; update_order is what makes this fragment
                                                        // reload through initViewObservable.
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
            }
        });
    }

    private void initRefresh() {
        if(getActivity() != null) {
            binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
            binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setDrawableSize(14));
            binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            binding.refreshLayout.setOnRefreshListener((refreshLayout) -> {
                // Pull-to-refresh restarts at page 1; the indicator is finished right after the
                // request is issued, not when its data arrives.
                pageNo = 1;
                getOrder(1);
                refreshLayout.finishRefresh();
            });
            binding.refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
                // Load-more advances the page before asking for it; e.g. with pages 1 and 2 shown,
                // the next pull requests page 3.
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
        // Each call observes a new LiveData returned by getOrderList2; the pageNo parameter
        // captured here, not the field, picks between replacing and appending.
        viewModel.getOrderList2(status, pageNo).observe(this, new Observer<List<OrderBean2>>() {
            @Override
            public void onChanged(List<OrderBean2> orderBean2List) {
                if(orderBean2List != null && orderBean2List.size() > 0) {
                    // The page is wrapped in an OrderMergeBean so OrderUtil.getOrderMerge2 can
                    // turn it into the adapter's multi-type rows.
                    OrderMergeBean orderMergeBean = new OrderMergeBean();
                    orderMergeBean.setOrderBeans2(orderBean2List);
                    List<OrderMergeMultiEntity> orderMergeMultiEntityList = OrderUtil.getOrderMerge2(orderMergeBean);
                    if(pageNo == 1) {
                        orderMergeAdapter.setList(orderMergeMultiEntityList);
                    } else {
                        orderMergeAdapter.addData(orderMergeMultiEntityList);
                    }
                }
                else {
                    // An empty or null first page clears the list and shows the empty-data layout.
                    if(pageNo == 1) {
                        orderMergeAdapter.setList(null);
                        orderMergeAdapter.setEmptyView(com.dev.common.R.layout.layout_empty_data);
                    }
                    // Any empty or null page, page 1 included, marks the footer as having no more
                    // data; e.g. if page 3 returns nothing, pages 1 and 2 stay shown and load-more
                    // stops.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void initViewObservable() {
        LiveEventBus
                .get("update_order", String.class)
                .observe(this, s -> {
                    // Closes a payment popup that may still be open before the list reloads.
                    if(payPopup != null) {
                        payPopup.dismiss();
                    }
                    // Logs each update event at error level under the OrderFragment tag.
                    Log.e("OrderFragment", "initViewObservable: 支付成功通知刷新");
                    pageNo = 1;
                    // Clears the no-more-data state an earlier empty page set, so load-more works
                    // again after the reload.
                    binding.refreshLayout.setNoMoreData(false);
                    getOrder(1);
                });
    }

    /**
     * First fetch for the fragment; it uses the field pageNo, which is 1 unless refresh or
     * load-more has already changed it.
     */
    @Override
    protected void onLoad() {
        //首次相当于lazy load，所以要加载下订单列表
        getOrder(pageNo);
    }
}
