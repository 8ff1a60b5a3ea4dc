/*
 * Shows the signed-in user's wallet screen: a profile header, then a two-column list built from
 * one merged server response, with a tabbed collection section added below it. onLoad starts the
 * first load through getMineMerge. Its observer stores amounts and share URLs in fields, replaces
 * the adapter's rows so they end with a bottom tab row, and then calls getCollectData for the
 * first tab to append that tab's collection rows. Child clicks in the list open recharge,
 * withdrawal or payment popups or navigate by ARouter path, and onClick handles the header
 * buttons. LiveEventBus events, pull-to-refresh and the pay callbacks reload from page 1, while a
 * tab change trims the rows after the tab row and reloads only the collection part.
 */
package com.dev.lib_mine.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.IDataBindingListener;
import com.dev.common.OnPaySuccessResultListener;
import com.dev.common.base.BaseFragment;
import com.dev.common.bean.ResponseGetMyCollectBean;
import com.dev.common.bean.WalletBottomTabBean;
import com.dev.common.entity.SDInfoBean;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.sdpay.SdPayImpl;
import com.dev.common.module_sdk.umeng.UmImpl;
import com.dev.common.popup.PayPopup;
import com.dev.common.popup.SuccessPopup;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XPopupManageUtils;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.BR;
import com.dev.lib_mine.R;
import com.dev.lib_mine.adapter.WalletMergeMultiAdapter2;
import com.dev.lib_mine.databinding.WalletFragment2Binding;
import com.dev.lib_mine.entity.WalletMergeMultiEntity;
import com.dev.lib_mine.item.BottomItemProvider;
import com.dev.lib_mine.popup.RechargePopup;
import com.dev.lib_mine.popup.SharePosterPopup;
import com.dev.lib_mine.popup.WithdrawPopup;
import com.dev.lib_mine.util.MineDataUtils;
import com.dev.lib_mine.util.MineDecoration5;
import com.dev.lib_mine.vm.MineViewModel;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

/**
 * Registers the fragment with ARouter under this path, so it can be looked up by the string rather
 * than by class.
 */
@Route(path = "/lib_mine/WalletFragment2")
public class WalletFragment2 extends BaseFragment<WalletFragment2Binding, MineViewModel> implements IDataBindingListener, BottomItemProvider.OnTabSelect {

    /**
     * Log tag shared by the log lines in getMineMerge and toSdPaySDK.
     */
    private static final String TAG = "DAO_JI_SHI";
    // 总金额
    private String totalAmount = "";
    // 提现手续费
    private String withdrawFee = "";
    // 最低提现金额
    private String minWithdrawCNY = "";
    // 分页
    private int pageNo = 1;
    /**
     * Set from the bind flag of each merged response; the update_mine_yee_pay event reloads the
     * page only while this is not "1".
     */
    private String isYeePayRegister = "";
    /**
     * Created in initAdapter with this fragment, which implements BottomItemProvider.OnTabSelect,
     * as its argument; it stays null until initData has run.
     */
    private WalletMergeMultiAdapter2 multiAdapter;
    /**
     * Kept so the update_wallet event can dismiss the recharge popup if it is still open.
     */
    private RechargePopup rechargePopup;
    /**
     * Assigned before the popup is shown, so both pay callbacks can dismiss it.
     */
    private PayPopup payPopup;
    /**
     * Type of the bottom tab whose collection is currently listed; -1 until a merged response
     * arrives with at least one tab, and onSelect ignores a tab whose type equals it.
     */
    private int type = -1;
    /**
     * Poster and share URLs stay null until the first merged response and are passed unchanged to
     * SharePosterPopup.
     */
    private String posterUrl;
    private String shareQrCodeUrl;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.wallet_fragment2;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initData() {
        UmImpl.getInstance().onEvent(getActivity(), "screen_profile");
        // Makes this fragment the layout's listener; onClick below dispatches on the clicked view
        // id.
        binding.setListener(this);
        binding.tvNickname.setText(UserInfoUtils.getUsrNickname());
        binding.tvUserId.setText(String.format(getString(com.dev.common.R.string.id), XStringUtils.getStrEmpty(UserInfoUtils.getUsrId())));

        XImageLoaderUtils.loadCircleImageView(binding.ivAvatar, XUtils.getOssUrl(UserInfoUtils.getUsrHeadPortrait()), com.dev.common.R.drawable.ic_header);
        // 列表controller
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);

        binding.recyclerView.addItemDecoration(new MineDecoration5(getActivity()));

        // No data is requested here; onLoad makes the first getMineMerge call after these views
        // are set up.
        initAdapter();

        initRefresh();
    }

    private void initAdapter() {
        multiAdapter = new WalletMergeMultiAdapter2(this);
        binding.recyclerView.setAdapter(multiAdapter);
        // Only the ids registered here reach the child click listener, so a new clickable view
        // inside an item must be added to this list.
        multiAdapter.addChildClickViewIds(R.id.cl_head, R.id.iv_pullNew, R.id.tv_compound, R.id.tv_blindBox, R.id.tv_poap, R.id.cl_recharge,
                R.id.cl_withdraw, R.id.cl_consignment, R.id.cl_order, R.id.cl_couponPackage, R.id.tv_pay);
        multiAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // One listener serves every row, so it dispatches first on the row's view type and
            // then on the clicked view id.
            if (multiAdapter.getItemViewType(position) == WalletMergeMultiEntity.TYPE_WALLET) {
                // 顶部
                if (view.getId() == R.id.cl_head) {
                    // The checks run in order: bank card, then real-name status, then pay
                    // password. Only the first missing step is acted on, and when all three are
                    // set the tap does nothing.
                    if (XStringUtils.isEmpty(UserInfoUtils.getUserBankCard())) {
                        XPopupManageUtils.getBindBankCard(getActivity());
                    } else if (!UserInfoUtils.isRealName()) {
                        ARouter.getInstance().build("/lib_mine/AuthenticationActivity").navigation();
                    } else if (!UserInfoUtils.isSetPayPassword()) {
                        XPopupManageUtils.getResetPayPopup(getActivity());
                    }
                    return;
                }
            } else if (multiAdapter.getItemViewType(position) == WalletMergeMultiEntity.TYPE_ICON_POAP) {
                // 充值
                if (view.getId() == R.id.cl_recharge) {
                    if (getActivity() != null) {
                        // Stored so that a later update_wallet event can close this popup.
                        rechargePopup = (RechargePopup) new XPopup.Builder(getActivity())
                                .dismissOnBackPressed(false)
                                .moveUpToKeyboard(false)
                                .enableDrag(true)
                                .autoOpenSoftInput(true)
                                .asCustom(new RechargePopup(getActivity(), viewModel)).show();
                    }
                } else if (view.getId() == R.id.cl_withdraw) {
                    // 提现
                    if (getActivity() != null) {
                        // The popup receives the fee, balance and minimum from the last merged
                        // response; before any response arrives these are empty strings.
                        new XPopup.Builder(getActivity())
                                .dismissOnBackPressed(false)
                                .moveUpToKeyboard(false)
                                .enableDrag(true)
                                .autoOpenSoftInput(true)
                                .asCustom(new WithdrawPopup(getActivity(), withdrawFee, totalAmount, minWithdrawCNY, viewModel)).show();
                    }
                } else if (view.getId() == R.id.cl_consignment) {
                    //寄售
                    ARouter.getInstance().build("/lib_nft/ConsignmentActivity").navigation(getActivity());
                } else if (view.getId() == R.id.cl_order) {
                    // 订单
                    ARouter.getInstance().build("/lib_order/OrderActivity").navigation(getActivity());
                } else if (view.getId() == R.id.cl_couponPackage) {
                    // 购买优惠卷
                    ARouter.getInstance().build("/module_coupon/BuyFirstActivity").navigation(getActivity());
                } else if (view.getId() == R.id.tv_poap) {
                    // POAP列表
                    ARouter.getInstance().build("/lib_nft/PoapListActivity").navigation(getActivity());
                } else if (view.getId() == R.id.tv_pay) {
                    // All four pay arguments come from the unpaid order bean of the tapped row,
                    // each passed through getStrEmpty.
                    String orderType = XStringUtils.getStrEmpty(multiAdapter.getItem(position).getUnpaidOrderBean().getOrderType());
                    String id = XStringUtils.getStrEmpty(multiAdapter.getItem(position).getUnpaidOrderBean().getId());
                    String curPrice = XStringUtils.getStrEmpty(multiAdapter.getItem(position).getUnpaidOrderBean().getCurPrice());
                    payData(orderType, id, XStringUtils.getStrEmpty(multiAdapter.getItem(position).getUnpaidOrderBean().getSellerId()), curPrice);
                } else if (view.getId() == R.id.iv_pullNew) {
                    // 拉新
                    ARouter.getInstance().build("/lib_mine/PullNewActivity").navigation(getActivity());
                }
            } else if (multiAdapter.getItemViewType(position) == WalletMergeMultiEntity.TYPE_COMPOUND_BLIND_BOX) {
                if (view.getId() == R.id.tv_compound) {
                    ARouter.getInstance().build("/lib_compound/CompoundActivity").navigation(getActivity());
                } else if (view.getId() == R.id.tv_blindBox) {
                    ARouter.getInstance().build("/lib_box/BlindBoxActivity").navigation(getContext());
                }
            }
        });
    }

    /**
     * Maps the order type to the popup's payType: "2" gives 0, "3" gives 1, "4" and "5" give 2,
     * and any other value leaves -1. Both popup outcomes end in a reload from page 1. After cancel
     * the reload is immediate; after success it waits for the SuccessPopup callback.
     */
    private void payData(String orderType, String id, String sellerId, String curPrice) {
        if (getActivity() != null) {
            int payType = -1;
            if (XStringUtils.isEquals(orderType, "3")) {
                payType = 1;
            } else if (XStringUtils.isEquals(orderType, "5")) {
                payType = 2;
            } else if (XStringUtils.isEquals(orderType, "2")) {
                payType = 0;
            } else if (XStringUtils.isEquals(orderType, "4")) {
                payType = 2;
            }
            // The popup cannot be dragged or dismissed by back or an outside touch, so it closes
            // only through the two callbacks below.
            payPopup = (PayPopup) new XPopup.Builder(getActivity())
                    .enableDrag(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .moveUpToKeyboard(false)
                    .asCustom(new PayPopup(getActivity(),
                            id,
                            sellerId,
                            curPrice, payType, 1, new OnPaySuccessResultListener() {
                        @Override
                        public void onResult() {
                            payPopup.dismiss();
                            String content;
                            // Types "2" and "4" post update_order and use the first message; every
                            // other type posts blind_box_order_update and uses the second.
                            if (XStringUtils.isEquals(orderType, "2") || XStringUtils.isEquals(orderType, "4")) {
                                LiveEventBus.get("update_order").post("update_order");
                                content = "您的购买的藏品已放入钱包内，可在【钱包】tab中查看";
                            } else {
                                LiveEventBus.get("blind_box_order_update").post("blind_box_order_update");
                                content = "您的购买的盲盒已放入钱包内，可在【钱包】tab中查看";
                            }
                            // The activity is checked again because this callback can run after
                            // the fragment has lost its activity.
                            if (getActivity() != null) {
                                new XPopup.Builder(getActivity())
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                                        .asCustom(new SuccessPopup(getActivity(), "购买成功", content, 1, () -> {
                                            // Runs only when SuccessPopup invokes its callback, so
                                            // the list reloads then rather than as soon as payment
                                            // succeeds.
                                            pageNo = 1;
                                            getMineMerge(pageNo);
                                        })).show();
                            }
                        }

                        @Override
                        public void onCancel() {
                            // A cancelled payment still reloads from page 1, so the unpaid order
                            // row reflects the current state.
                            payPopup.dismiss();
                            pageNo = 1;
                            getMineMerge(pageNo);
                        }
                    }))
                    .show();
        }
    }

    /**
     * Pull-down resets pageNo and reloads; load-more is turned off, which matches getCollectData
     * fetching each tab in a single request.
     */
    private void initRefresh() {
        if (getActivity() != null) {
            binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
            binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setDrawableSize(14));
            binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
                pageNo = 1;
                getMineMerge(1);
                // The refresh indicator is finished at once rather than when the response arrives.
                refreshLayout.finishRefresh();
            });
            // Load-more is disabled above; this listener only ends any load that starts.
            binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.finishLoadMore());

        }
    }

    /**
     * 获取钱包页数据并刷新列表
     */
    private void getMineMerge(int pageNo) {
        // Stops the adapter's countdowns before the rows that hold them are replaced.
        onClearCountdown();
        // Each call observes the LiveData returned by getMineMerge2, with this fragment as the
        // lifecycle owner.
        viewModel.getMineMerge2(pageNo).observe(this, bean -> {
            // 未付款订单时间
            if (bean.getMineBean().getUnpayOrderData() != null) {
                Log.e(TAG, "服务器时间===>>>: " + XStringUtils.getStrEmpty(bean.getMineBean().getUnpayOrderData().getCountDown()));
            }
            posterUrl = XUtils.getOssUrl(bean.getMineBean().getPosterUrl());
            shareQrCodeUrl = XStringUtils.getStrEmpty(bean.getMineBean().getH5Url());
            // The balance, fee and minimum cached here are what the withdraw popup receives.
            totalAmount = XNumberUtils.getPrice(bean.getMineBean().getAccount().getAmountNum());
            withdrawFee = XStringUtils.getStrEmpty(bean.getMineBean().getAccount().getWithdrawFee());
            minWithdrawCNY = XStringUtils.getStrEmpty(bean.getMineBean().getAccount().getMinWithdrawCNY());

            isYeePayRegister = XStringUtils.getStrEmpty(bean.getYbPayBean().getBindYeepay());
            // The tab row is appended last, so it always ends the list before getCollectData
            // appends collection rows; clearData relies on this order.
            List<WalletMergeMultiEntity> walletMergeMulti = MineDataUtils.getWalletMergeMulti(bean, false);
            WalletMergeMultiEntity bottomMultiEntity = new WalletMergeMultiEntity(WalletMergeMultiEntity.TYPE_BOTTOM_TAB, 2);
            bottomMultiEntity.setWalletBottomTabBeans(bean.getTabBeanList());
            walletMergeMulti.add(bottomMultiEntity);
            // updateIndex(true) comes before this full replace, and getCollectData calls
            // updateIndex(false) before appending.
            multiAdapter.updateIndex(true);
            multiAdapter.setList(walletMergeMulti);
            // Gives the adapter the time at which this response was handled.
            if (multiAdapter != null)
                multiAdapter.updateTempTime(System.currentTimeMillis());

            // The first tab becomes the current type and its collection is loaded. With a null or
            // empty tab list, type keeps its old value and no collection rows are added.
            if (bean.getTabBeanList() != null) {
                if (bean.getTabBeanList().size() > 0) {
                    type = bean.getTabBeanList().get(0).getType();
                    getCollectData(type);
                }
            }
        });
    }

    /**
     * Appends to the existing rows without replacing them. A non-empty result adds the converted
     * rows and marks the footer as having no more data. An empty or null result adds one
     * empty-state row.
     */
    private void getCollectData(int type) {
        // 我的作品
        viewModel.getOwnerArts(type).observe(this, new Observer<List<ResponseGetMyCollectBean>>() {
            @Override
            public void onChanged(List<ResponseGetMyCollectBean> responseGetMyCollectBeans) {
                multiAdapter.updateIndex(false);
                if (responseGetMyCollectBeans != null && responseGetMyCollectBeans.size() > 0) {

                    List<WalletMergeMultiEntity> collectMulti = MineDataUtils.getWalletMergeMulti3(responseGetMyCollectBeans);
                    multiAdapter.addData(collectMulti);
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // checkEmpty keeps a second empty-state row from being added when empty
                    // results arrive more than once.
                    if (!checkEmpty()) {
                        WalletMergeMultiEntity entity = new WalletMergeMultiEntity(WalletMergeMultiEntity.TYPE_BOTTOM_EMPTY, 2);
                        multiAdapter.addData(entity);
                    }
                }
            }
        });
    }

    /**
     * Linear scan that returns true as soon as any row has the empty-state type.
     */
    private boolean checkEmpty() {
        boolean isEmpty = false;
        for (int i = 0; i < multiAdapter.getData().size(); i++) {
            if (multiAdapter.getData().get(i).getItemType() == WalletMergeMultiEntity.TYPE_BOTTOM_EMPTY) {
                isEmpty = true;
                break;
            }
        }
        return isEmpty;
    }

    @Override
    protected void initParam() {

    }

    /**
     * Every subscription uses this fragment as its lifecycle owner, and most only reload the
     * merged data from page 1.
     */
    @Override
    protected void initViewObservable() {
        // 易宝支付
        LiveEventBus.get("update_mine_yee_pay", String.class).observe(this, event -> {
            // Skips the reload when the last response already set the bind flag to "1".
            if (!XStringUtils.isEquals(isYeePayRegister, "1")) {
                pageNo = 1;
                getMineMerge(pageNo);
            }
        });

        // 修改昵称
        LiveEventBus.get("mine_change_nickname", String.class).observe(this, s -> binding.tvNickname.setText(s));
        // 修改头像
        LiveEventBus.get("mine_header_image", String.class).observe(this, mHeadPortrait -> XImageLoaderUtils.loadCircleImageView(binding.ivAvatar,
                XUtils.getOssUrl(mHeadPortrait), com.dev.common.R.drawable.ic_header));

        LiveEventBus.get("update_non_original", String.class).observe(this, event -> {
            pageNo = 1;
            getMineMerge(pageNo);
        });

        LiveEventBus.get("update_wallet", String.class).observe(this, event -> {
            // Closes an open recharge popup before reloading, so the updated balance is not hidden
            // behind it.
            if (rechargePopup != null) {
                rechargePopup.dismiss();
            }
            pageNo = 1;
            getMineMerge(pageNo);
        });

        LiveEventBus.get("blind_box_open_update", String.class).observe(this, event -> {
            pageNo = 1;
            getMineMerge(pageNo);
        });

        LiveEventBus.get("update_order_dot", String.class).observe(this, event -> {
            pageNo = 1;
            getMineMerge(pageNo);
        });

        LiveEventBus.get("update_module_wallet", String.class).observe(this, event -> {
            pageNo = 1;
            getMineMerge(pageNo);
        });

        // Status "01" triggers registration first and opens the pay SDK only if the result allows
        // it, showing its message otherwise. Any other status goes straight to the SDK.
        LiveEventBus.get("WALLET_SD_REGISTER", SDInfoBean.class).observe(this, sdInfoBean -> {
            if (sdInfoBean.getOpenAccountStatus().equals("01")) {
                // 注册
                viewModel.registerSDPay().observe(this, registerSDPayBean -> {
                    // A null registration result is ignored without a message.
                    if (registerSDPayBean != null) {
                        if (registerSDPayBean.isAllow()) {
                            toSdPaySDK();
                        } else {
                            XToastUtils.show(registerSDPayBean.getMsg());
                        }
                    }
                });
            } else {
                toSdPaySDK();
            }
        });
    }

    /**
     * Requests the pay parameters from the view model with fixed arguments; a non-empty map is
     * serialised to JSON with Gson and handed to SdPayImpl, and a null or empty map stops the
     * flow.
     */
    private void toSdPaySDK() {
        viewModel.sdPay("", "00000001", "").observe(this, stringStringMap -> {
            if (stringStringMap != null && stringStringMap.size() > 0) {
                Log.e(TAG, "initViewObservable: sdPay params ready");
                SdPayImpl.getInstance().sdPay2(getActivity(), new Gson().toJson(stringStringMap));
            }
        });
    }

    @Override
    protected void onLoad() {
        // Uses the current pageNo, which starts at 1; every other reload path sets it to 1 first.
        getMineMerge(pageNo);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // The avatar and the settings icon both open the same settings screen.
        if (i == R.id.iv_avatar) {
            // 设置
            ARouter.getInstance().build("/lib_mine/SetUpActivity").navigation(getActivity());
        } else if (i == R.id.iv_set) {
            // 设置
            ARouter.getInstance().build("/lib_mine/SetUpActivity").navigation(getActivity());
        } else if (i == R.id.iv_collect) {
            // 收藏
            ARouter.getInstance().build("/lib_mine/CollectActivity").navigation(getActivity());
        } else if (i == R.id.iv_share) {
            //分享
            if (getActivity() != null)
                new XPopup.Builder(getActivity())
                        .hasStatusBar(false)
                        .hasBlurBg(true)
                        .hasShadowBg(true)
                        .enableDrag(false)
                        .asCustom(new SharePosterPopup(getActivity(), posterUrl, shareQrCodeUrl, (position, bitmap) -> {
                            // Position 0 shares the bitmap through umShareWX and position 1
                            // through umShareMoments; any other position does nothing.
                            if (position == 0) {
                                // 微信好友
                                UmImpl.getInstance().umShareWX(getActivity(), bitmap);
                            } else if (position == 1) {
                                // 微信朋友圈
                                UmImpl.getInstance().umShareMoments(getActivity(), bitmap);
                            }
                        }))
                        .show();
        }
    }

    // 方法：判断是否滑动到底部
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        // True when the visible extent plus the scroll offset reaches the total range. For
        // example, range 2000, extent 800 and offset 1200 give 2000 >= 2000, which is true. A null
        // view gives false.
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops countdowns after super.onDestroy so the adapter's timers do not keep running once
        // the fragment is gone.
        onClearCountdown();
    }

    /**
     * 清除倒计时
     */
    public void onClearCountdown() {
        if (multiAdapter != null) {
            multiAdapter.onClearCountdown();
        }
    }

    /**
     * Keeps the rows up to the last tab row and removes the rest from the end backwards. For
     * example, six rows with the tab at index 3 lose indexes 5 and 4. With no tab row, index stays
     * 0 and every row except the first is removed.
     */
    private void clearData() {
        if (multiAdapter != null) {
            int index = 0;
            for (int i = 0; i < multiAdapter.getItemCount(); i++) {
                if (multiAdapter.getItem(i).getItemType() == WalletMergeMultiEntity.TYPE_BOTTOM_TAB) {
                    index = i;
                }
            }
            for (int i = multiAdapter.getData().size() - 1; i > index; i--) {
                // Guards against removing an index that is already past the end of the data.
                if (multiAdapter.getData().size() - 1 >= i)
                    multiAdapter.removeAt(i);
            }
        }
    }

    @Override
    public void onSelect(WalletBottomTabBean tab) {
        // A null tab or the tab already shown is ignored. Otherwise the old collection rows are
        // cleared before type changes and the new tab is fetched.
        if (tab != null && tab.getType() != type) {
            // 切换tab
            Log.i("onSelect", "onSelect: " + new Gson().toJson(tab));
            pageNo = 1;
            clearData();
            type = tab.getType();
            getCollectData(type);
        }
    }
}
