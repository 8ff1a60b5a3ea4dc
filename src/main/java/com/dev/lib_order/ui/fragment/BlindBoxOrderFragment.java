/*
 * Shows a paged list of blind-box orders for the status string given to newInstance, and lets the
 * user expand a row, copy its order number or pay for it. initParam reads the status back from the
 * arguments, initData wires the RecyclerView, adapter and pull-to-refresh, and onLoad fetches the
 * page held in pageNo, which starts at 1. Every fetch goes through getBlindBoxOrderList, which
 * replaces the list on page 1 and appends on later pages. A successful payment posts
 * blind_box_order_update on LiveEventBus, and the subscription in initViewObservable then closes
 * any payment popup and reloads from page 1.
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
import com.dev.lib_order.adapter.BlindBoxOrderAdapter;
import com.dev.lib_order.databinding.FragmentBlindBoxOrderBinding;
import com.dev.lib_order.vm.OrderViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

public class BlindBoxOrderFragment extends BaseFragment<FragmentBlindBoxOrderBinding, OrderViewModel> {
    /**
     * Order status filter read from the arguments; it stays null when no arguments were set and is
     * passed unchanged to the view model.
     */
    private String status;
    /**
     * Page most recently requested; pull-to-refresh and the update event reset it to 1, and each
     * load-more raises it by one.
     */
    private int pageNo = 1;
    private BlindBoxOrderAdapter orderAdapter;
    /**
     * Latest payment popup, kept so the listener callbacks and the update event can dismiss it;
     * each pay tap replaces it.
     */
    private PayPopup payPopup;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_blind_box_order;
    }

    /**
     * Stores the status under the "status" key that initParam reads back, so it is restored with
     * the fragment's arguments.
     */
    public static BlindBoxOrderFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        BlindBoxOrderFragment fragment = new BlindBoxOrderFragment();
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
        XRecyclerviewUtils.setNoFlicker(binding.recyclerView2);
        //使用DataBinding配置RecyclerView
        binding.recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView2.addItemDecoration(new LTRBDecoration4(getActivity()));
        initAdapter();
        initRefresh();
    }

    private void initAdapter() {
        orderAdapter = new BlindBoxOrderAdapter();
        binding.recyclerView2.setAdapter(orderAdapter);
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
                    // Copies the order number through XUtils.getCopy, with
                    // XStringUtils.getStrEmpty applied to the raw value first.
                    XUtils.getCopy(getActivity(), XStringUtils.getStrEmpty(orderAdapter.getItem(position).getOrderSn()));
                }
            }
            else if(view.getId() == R.id.tv_pay) {
                //支付
                if(getActivity() != null) {
                    String sellerId = XStringUtils.getStrEmpty(orderAdapter.getItem(position).getSellerId());
                    // Payment type code handed to PayPopup: order type "3" gives 1, "5" gives 2,
                    // and any other value keeps -1.
                    int type = -1;
                    if(XStringUtils.isEquals(orderAdapter.getItem(position).getOrderType(), "3")) {
                        type = 1;
                    }
                    else if(XStringUtils.isEquals(orderAdapter.getItem(position).getOrderType(), "5")) {
                        type = 2;
                    }
                    // The popup can't be dragged or closed by back or an outside tap, so it closes
                    // only through the listener callbacks or the update event in
                    // initViewObservable.
                    payPopup = (PayPopup) new XPopup.Builder(getActivity())
                            .enableDrag(false)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .popupAnimation(PopupAnimation.TranslateFromBottom)
                            .moveUpToKeyboard(false)
                            .asCustom(new PayPopup(getActivity(), XStringUtils.getStrEmpty(orderAdapter.getItem(position).getId()), sellerId, XStringUtils.getStrEmpty(orderAdapter.getItem(position).getCurPrice()), type, 1, new OnPaySuccessResultListener() {
                                @Override
                                public void onResult() {
                                    // Closes the payment popup held in the field, the one most
                                    // recently created, before the success popup is shown.
                                    payPopup.dismiss();
                                    if(getActivity() != null) {
                                        new XPopup.Builder(getActivity())
                                                .dismissOnBackPressed(false)
                                                .dismissOnTouchOutside(false)
                                                .popupAnimation(PopupAnimation.TranslateFromBottom)
                                                .asCustom(new SuccessPopup(getActivity(), "购买成功", "您的购买的盲盒已放入钱包内，可在【钱包】tab中查看", 1, () -> {
                                                    // Both events are posted only when the success
                                                    // popup's callback runs; the second is what makes
                                                    // this fragment reload through initViewObservable.
                                                    LiveEventBus.get("update_order_dot").post("update_order_dot");
                                                    LiveEventBus.get("blind_box_order_update").post("blind_box_order_update");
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
            binding.refreshLayout2.setRefreshHeader(new ClassicsHeader(getActivity()));
            binding.refreshLayout2.setRefreshFooter(new ClassicsFooter(getActivity()).setDrawableSize(14));
            binding.refreshLayout2.setEnableLoadMoreWhenContentNotFull(false);
            binding.refreshLayout2.setOnRefreshListener((refreshLayout) -> {
                // Pull-to-refresh restarts at page 1; the indicator is finished right after the
                // request is issued, not when its data arrives.
                pageNo = 1;
                getBlindBoxOrderList(1);
                refreshLayout.finishRefresh();
            });
            binding.refreshLayout2.setOnLoadMoreListener((refreshLayout) -> {
                // Load-more advances the page before asking for it; e.g. with pages 1 and 2 shown,
                // the next pull requests page 3.
                pageNo ++;
                getBlindBoxOrderList(pageNo);
                refreshLayout.finishLoadMore();
            });
        }
    }

    /**
     * 获取盲盒订单列表
     */
    private void getBlindBoxOrderList(int pageNo) {
        // Each call observes a new LiveData from the view model asking for 20 rows of the given
        // page; the pageNo parameter, not the field, decides between replacing and appending.
        viewModel.getBlindBoxOrderList(status, pageNo, 20).observe(this, tabOrderList -> {
            // An empty or null result sets the empty-data layout on any page, before the list is
            // replaced or appended.
            if(tabOrderList == null || tabOrderList.size() == 0) {
                orderAdapter.setEmptyView(com.dev.common.R.layout.layout_empty_data);
            }
            if(pageNo == 1) {
                // Page 1 replaces the whole list, even when the result is empty or null.
                orderAdapter.setList(tabOrderList);
            }
            else {
                if(tabOrderList == null || tabOrderList.size() == 0) {
                    // A later page with no rows marks the footer as having no more data instead of
                    // appending; e.g. if page 4 returns 0 rows, pages 1 to 3 stay shown.
                    binding.refreshLayout2.finishLoadMoreWithNoMoreData();
                }
                else {
                    orderAdapter.addData(tabOrderList);
                }
            }
        });
    }

    @Override
    protected void initViewObservable() {
        LiveEventBus
                .get("blind_box_order_update", String.class)
                .observe(this, s -> {
                    // Closes a payment popup that may still be open before the list reloads.
                    if(payPopup != null) {
                        payPopup.dismiss();
                    }
                    pageNo = 1;
                    // Clears the no-more-data state an earlier empty page set, so load-more works
                    // again after the reload.
                    binding.refreshLayout2.setNoMoreData(false);
                    getBlindBoxOrderList(1);
                });
    }

    /**
     * First fetch for the fragment; it uses the field pageNo, which is 1 unless refresh or
     * load-more has already changed it.
     */
    @Override
    protected void onLoad() {
        //首次相当于lazy load，所以要加载下订单列表
        getBlindBoxOrderList(pageNo);
    }
}
