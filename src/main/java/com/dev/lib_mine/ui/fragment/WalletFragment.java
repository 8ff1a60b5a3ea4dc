/*
 * Wallet and profile screen: a user header plus a three-column grid of mixed row types built from
 * one merged response. Child clicks on rows open recharge, withdraw and pay popups or move to
 * other screens through ARouter. getMineMerge replaces the whole list and caches the amounts, fees
 * and share URLs that the popups read, while getNonOriginal appends further pages. pageNo is
 * shared by both paths: many LiveEventBus events and pull-down refresh reset it to 1, and it only
 * grows when an appended page actually has items. The adapter's countdowns are cleared before each
 * full reload and when the fragment is destroyed.
 */
package com.dev.lib_mine.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dev.common.IDataBindingListener;
import com.dev.common.OnPaySuccessResultListener;
import com.dev.common.base.BaseFragment;
import com.dev.common.entity.SDInfoBean;
import com.dev.common.library.decoration.GridSpaceItemDecoration;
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
import com.dev.lib_mine.adapter.WalletMergeMultiAdapter;
import com.dev.lib_mine.databinding.WalletFragmentBinding;
import com.dev.lib_mine.entity.MineMergeBean;
import com.dev.lib_mine.entity.WalletMergeMultiEntity;
import com.dev.lib_mine.popup.RechargePopup;
import com.dev.lib_mine.popup.SharePosterPopup;
import com.dev.lib_mine.popup.WithdrawPopup;
import com.dev.lib_mine.util.MineDataUtils;
import com.dev.lib_mine.util.MineDecoration;
import com.dev.lib_mine.vm.MineViewModel;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

/**
 * 我的钱包
 */
@Route(path = "/lib_mine/WalletFragment")
public class WalletFragment extends BaseFragment<WalletFragmentBinding, MineViewModel> implements IDataBindingListener {
    /**
     * Created in initAdapter, which initData calls. It is null-checked in onClearCountdown because
     * that method is public and also runs from onDestroy.
     */
    private WalletMergeMultiAdapter multiAdapter;
    // 分页
    private int pageNo = 1;
    /**
     * posterUrl and shareQrCodeUrl stay null until the first getMineMerge response arrives, and
     * the share popup receives whatever they hold at click time.
     */
    private String posterUrl;
    private String shareQrCodeUrl;
    /**
     * totalAmount, withdrawFee and minWithdrawCNY start empty and are passed to WithdrawPopup, so
     * a withdraw click before the first response sends empty strings.
     */
    private String totalAmount = "";
    private String withdrawFee = "";
    private String minWithdrawCNY = "";
    // 充值
    private RechargePopup rechargePopup;
    /**
     * Kept in a field so the pay listener callbacks can dismiss the exact popup that was shown.
     */
    private PayPopup payPopup;
    /**
     * Only the value "1" is checked, in the update_mine_yee_pay handler, and it is refreshed on
     * every getMineMerge response.
     */
    private String isYeePayRegister = "";
    private static final String TAG = "DAO_JI_SHI";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.wallet_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initData() {
        // 个人中心
        UmImpl.getInstance().onEvent(getActivity(), "screen_profile");
        // Binding this fragment as the listener makes the header views in the layout call onClick.
        binding.setListener(this);
        binding.tvNickname.setText(UserInfoUtils.getUsrNickname());
        binding.tvUserId.setText(String.format(getString(com.dev.common.R.string.id), XStringUtils.getStrEmpty(UserInfoUtils.getUsrId())));
        XImageLoaderUtils.loadCircleImageView(binding.ivAvatar, XUtils.getOssUrl(UserInfoUtils.getUsrHeadPortrait()), com.dev.common.R.drawable.ic_header);
        // Three columns; rows of different view types share this grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new MineDecoration(getActivity()));
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(16), true).setStartFrom(3));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visibility is recomputed on every scroll state change, so the bottom divider
                // shows only while the list cannot scroll further down.
                boolean isBottom = isSlideToBottom(recyclerView);
                if (isBottom) {
                    binding.vBottomLine.setVisibility(View.VISIBLE);
                } else {
                    binding.vBottomLine.setVisibility(View.INVISIBLE);
                }
            }
        });
        initAdapter();
        initRefresh();
    }

    private void initAdapter() {
        multiAdapter = new WalletMergeMultiAdapter();
        binding.recyclerView.setAdapter(multiAdapter);
        // Only ids registered here fire the child click listener; any other view in a row gets no
        // click handling.
        multiAdapter.addChildClickViewIds(R.id.cl_head, R.id.iv_pullNew, R.id.tv_compound, R.id.tv_blindBox, R.id.tv_poap, R.id.cl_recharge, R.id.cl_withdraw, R.id.cl_consignment, R.id.cl_order, R.id.cl_couponPackage, R.id.tv_pay);
        multiAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Dispatch first on the row's view type, then on the clicked view id, so an id only
            // counts inside the type it is checked under.
            if (multiAdapter.getItemViewType(position) == WalletMergeMultiEntity.TYPE_WALLET) {
                if (view.getId() == R.id.cl_head) {
                    // Header checks run in order: bank card, then real-name status, then pay
                    // password. Only the first missing step is acted on, and when all three are
                    // set the click does nothing.
                    if (XStringUtils.isEmpty(UserInfoUtils.getUserBankCard())) {
                        XPopupManageUtils.getBindBankCard(getActivity());
                    } else if (!UserInfoUtils.isRealName()) {
                        ARouter.getInstance().build("/lib_mine/AuthenticationActivity").navigation();
                    } else if (!UserInfoUtils.isSetPayPassword()) {
                        XPopupManageUtils.getResetPayPopup(getActivity());
                    }
                }
            } else if (multiAdapter.getItemViewType(position) == WalletMergeMultiEntity.TYPE_ICON_POAP) {
                if (view.getId() == R.id.cl_recharge) {
                    if (getActivity() != null) {
                        // The instance is kept so the update_wallet event can close it after a
                        // successful recharge.
                        rechargePopup = (RechargePopup) new XPopup.Builder(getActivity())
                                .dismissOnBackPressed(false)
                                .moveUpToKeyboard(false)
                                .enableDrag(true)
                                .autoOpenSoftInput(true)
                                .asCustom(new RechargePopup(getActivity(), (MineViewModel) viewModel)).show();
                    }
                } else if (view.getId() == R.id.cl_withdraw) {
                    if (getActivity() != null) {
                        // Withdraw limits come from the values cached by the last getMineMerge
                        // response, not from a fresh request.
                        new XPopup.Builder(getActivity())
                                .dismissOnBackPressed(false)
                                .moveUpToKeyboard(false)
                                .enableDrag(true)
                                .autoOpenSoftInput(true)
                                .asCustom(new WithdrawPopup(getActivity(), withdrawFee, totalAmount, minWithdrawCNY, (MineViewModel) viewModel)).show();
                    }
                } else if (view.getId() == R.id.cl_consignment) {
                    ARouter.getInstance().build("/lib_nft/ConsignmentActivity").navigation(getActivity());
                } else if (view.getId() == R.id.cl_order) {
                    ARouter.getInstance().build("/lib_order/OrderActivity").navigation(getActivity());
                } else if (view.getId() == R.id.cl_couponPackage) {
                    ARouter.getInstance().build("/module_coupon/BuyFirstActivity").navigation(getActivity());
                } else if (view.getId() == R.id.tv_poap) {
                    ARouter.getInstance().build("/lib_nft/PoapListActivity").navigation(getActivity());
                } else if (view.getId() == R.id.tv_pay) {
                    // 订单支付
                    String orderType = XStringUtils.getStrEmpty(multiAdapter.getItem(position).getUnpaidOrderBean().getOrderType());
                    String goodsId = XStringUtils.getStrEmpty(multiAdapter.getItem(position).getUnpaidOrderBean().getId());
                    String price = XStringUtils.getStrEmpty(multiAdapter.getItem(position).getUnpaidOrderBean().getCurPrice());
                    // All four values come from the clicked row's unpaid order, and the order's id
                    // is passed on as the goods id.
                    payData(orderType, goodsId, XStringUtils.getStrEmpty(multiAdapter.getItem(position).getUnpaidOrderBean().getSellerId()), price);
                } else if (view.getId() == R.id.iv_pullNew) {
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

    private void payData(String orderType, String id, String sellerId, String price) {
        if (getActivity() != null) {
            // Maps the order type to a pay type: "2" to 0, "3" to 1, "4" and "5" both to 2. Any
            // other order type keeps -1, and the popup is still shown with it.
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
            // Back press, touching outside and dragging are all disabled, so only the listener's
            // callbacks close this popup.
            payPopup = (PayPopup) new XPopup.Builder(getActivity())
                    .enableDrag(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .moveUpToKeyboard(false)
                    .asCustom(new PayPopup(getActivity(), id, sellerId, price, payType, 1, new OnPaySuccessResultListener() {
                        @Override
                        public void onResult() {
                            payPopup.dismiss();
                            String content;
                            // Order types "2" and "4" post update_order. Every other type,
                            // including "3" and "5", posts blind_box_order_update and shows the
                            // other message.
                            if (XStringUtils.isEquals(orderType, "2") || XStringUtils.isEquals(orderType, "4")) {
                                LiveEventBus.get("update_order").post("update_order");
                                content = "您的购买的藏品已放入钱包内，可在【钱包】tab中查看";
                            } else {
                                content = "您的购买的盲盒已放入钱包内，可在【钱包】tab中查看";
                                // 刷新盲盒订单
                                LiveEventBus.get("blind_box_order_update").post("blind_box_order_update");
                            }
                            if (getActivity() != null) {
                                new XPopup.Builder(getActivity())
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                                        .asCustom(new SuccessPopup(getActivity(), "购买成功", content, 1, () -> {
                                            // After a successful payment the list reloads only
                                            // when the success popup's callback runs, not right
                                            // after payment.
                                            pageNo = 1;
                                            getMineMerge(pageNo);
                                        }))
                                        .show();
                            }
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling also reloads from page 1, so the unpaid-order row
                            // reflects the server's current state.
                            payPopup.dismiss();
                            pageNo = 1;
                            getMineMerge(pageNo);
                        }
                    }))
                    .show();
        }
    }

    private void initRefresh() {
        if (getActivity() != null) {
            binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
            binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setDrawableSize(14));
            // With this off, a short list that does not fill the screen never triggers load-more.
            binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
                //刷新加载代码逻辑块
                pageNo = 1;
                // finishRefresh runs at once, without waiting for the request to return.
                getMineMerge(pageNo);
                refreshLayout.finishRefresh();
            });
            binding.refreshLayout.setOnLoadMoreListener(
                    refreshLayout -> {
                        // Asks for pageNo + 1 without changing pageNo; getNonOriginal stores the
                        // new page only if it returns items. Example: with pageNo 1 the pull asks
                        // for page 2, and if that page is empty pageNo stays 1.
                        getNonOriginal(pageNo + 1);
                        refreshLayout.finishLoadMore();
                    }
            );
        }
    }

    private void getMineMerge(int pageNo) {
        // 如果刚开始是有状态的 结束之后再获取数据 清空倒计时
        onClearCountdown();
        binding.refreshLayout.setNoMoreData(false);
        // Each call observes a new LiveData from the view model, owned by this fragment's
        // lifecycle.
        viewModel.getMineMerge(pageNo).observe(this, mineMergeBean -> {
            if (mineMergeBean.getMineBean().getUnpayOrderData() != null) {
                Log.e(TAG, "服务器时间===>>>: " + XStringUtils.getStrEmpty(mineMergeBean.getMineBean().getUnpayOrderData().getCountDown()));
            }
            posterUrl = XUtils.getOssUrl(mineMergeBean.getMineBean().getPosterUrl());
            shareQrCodeUrl = XStringUtils.getStrEmpty(mineMergeBean.getMineBean().getH5Url());
            // These account values feed WithdrawPopup on the next withdraw click.
            totalAmount = XNumberUtils.getPrice(mineMergeBean.getMineBean().getAccount().getAmountNum());
            withdrawFee = XStringUtils.getStrEmpty(mineMergeBean.getMineBean().getAccount().getWithdrawFee());
            minWithdrawCNY = XStringUtils.getStrEmpty(mineMergeBean.getMineBean().getAccount().getMinWithdrawCNY());
            isYeePayRegister = XStringUtils.getStrEmpty(mineMergeBean.getYbPayBean().getBindYeepay());
            // The list is built with the flag false and then replaces every row, so any pages
            // appended earlier are dropped.
            List<WalletMergeMultiEntity> data = MineDataUtils.getWalletMergeMulti(mineMergeBean, false);
            multiAdapter.setList(data);
            // 将需要倒计时的时间传给adapter
            if (multiAdapter != null) {
                // The current wall-clock time is handed to the adapter as the reference point for
                // its countdowns.
                multiAdapter.updateTempTime(System.currentTimeMillis());
            }
            // The bottom divider is rechecked here because new data changes the content height
            // without any scroll event.
            if (isSlideToBottom(binding.recyclerView)) {
                binding.vBottomLine.setVisibility(View.VISIBLE);
            } else {
                binding.vBottomLine.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void getNonOriginal(int pageNo) {
        viewModel.getNonOriginal(pageNo).observe(this, nonOriginalBean -> {
            // A null response, a null list or an empty list all end paging. No further load-more
            // fires until getMineMerge calls setNoMoreData(false).
            if (nonOriginalBean != null && nonOriginalBean.getArtsList() != null && nonOriginalBean.getArtsList().size() > 0) {
                // The lambda parameter shadows the field, so this line stores the requested page
                // number into the shared field.
                this.pageNo = pageNo;
                // Wraps only the non-original list in a fresh bean, builds rows with the flag
                // true, and appends them to the rows already shown.
                MineMergeBean mineMergeBean = new MineMergeBean();
                mineMergeBean.setNonOriginalBeans(nonOriginalBean.getArtsList());
                List<WalletMergeMultiEntity> data = MineDataUtils.getWalletMergeMulti(mineMergeBean, true);
                multiAdapter.addData(data);
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            }
        });
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initViewObservable() {
        // 注册易宝
        LiveEventBus.get("update_mine_yee_pay", String.class).observe(this, s -> {
            // 如果已经注册  则不刷新  不跳转易宝返回再刷新一次
            if (!XStringUtils.isEquals(isYeePayRegister, "1")) {
                pageNo = 1;
                getMineMerge(pageNo);
            }
        });
        // 修改昵称 刷新
        LiveEventBus.get("mine_change_nickname", String.class).observe(this, s -> binding.tvNickname.setText(s));
        // 修改头像 刷新
        LiveEventBus.get("mine_header_image", String.class).observe(this, s -> XImageLoaderUtils.loadCircleImageView(binding.ivAvatar, XUtils.getOssUrl(s), com.dev.common.R.drawable.ic_header));
        // 购买非原创 返回刷新
        LiveEventBus.get("update_non_original", String.class).observe(this, s -> {
            // Each of these events restarts from page 1 through getMineMerge, which also resets
            // the no-more-data state.
            pageNo = 1;
            getMineMerge(pageNo);
        });
        // 充值成功 刷新
        LiveEventBus.get("update_wallet", String.class).observe(this, s -> {
            // Dismisses the recharge popup if one was opened from this fragment, before the wallet
            // reloads.
            if (rechargePopup != null) {
                rechargePopup.dismiss();
            }
            pageNo = 1;
            getMineMerge(pageNo);
        });
        // 盲盒开孔返回刷新
        LiveEventBus.get("blind_box_open_update", String.class).observe(this, s -> {
            pageNo = 1;
            getMineMerge(pageNo);
        });
        // 强制刷新
        LiveEventBus.get("update_order_dot", String.class).observe(this, s -> {
            pageNo = 1;
            getMineMerge(pageNo);
        });
        // 强制刷新 购买合成盲盒等 刷新
        LiveEventBus.get("update_module_wallet", String.class).observe(this, s -> {
            pageNo = 1;
            getMineMerge(pageNo);
        });
        // 开户 判断是否需要激活开户
        LiveEventBus.get("WALLET_SD_REGISTER", SDInfoBean.class).observe(this, sdInfoBean -> {
            // Status "01" first goes through registerSDPay. If that call is allowed, the pay SDK
            // starts; otherwise its message is shown as a toast, and a null response does nothing.
            // Any other status goes straight to the SDK.
            if (sdInfoBean.getOpenAccountStatus().equals("01")) {
                viewModel.registerSDPay().observe(this, sdCanPayBean -> {
                    if (sdCanPayBean != null) {
                        if (sdCanPayBean.isAllow()) {
                            toSdPaySDK();
                        } else {
                            XToastUtils.show(sdCanPayBean.getMsg());
                        }
                    }
                });
            } else {
                toSdPaySDK();
            }
        });
    }

    private void toSdPaySDK() {
        // Fixed arguments are sent to the view model. Only a non-null, non-empty map is turned
        // into JSON and handed to SdPayImpl.sdPay2.
        viewModel.sdPay("", "00000001", "").observe(this, map -> {
            if (map != null && map.size() > 0) {
                Log.e(TAG, "initViewObservable: " + new Gson().toJson(map));
                SdPayImpl.getInstance().sdPay2(getActivity(), new Gson().toJson(map));
            }
        });
    }

    @Override
    protected void onLoad() {
        // Uses the current pageNo, which is 1 unless a non-empty appended page has already
        // increased it.
        getMineMerge(pageNo);
    }

    @Override
    public void onClick(View v) {
        // The avatar and the settings icon open the same screen.
        if (v.getId() == R.id.iv_avatar) {
            // setUp
            ARouter.getInstance().build("/lib_mine/SetUpActivity").navigation(getActivity());
        } else if (v.getId() == R.id.iv_set) {
            // setUp
            ARouter.getInstance().build("/lib_mine/SetUpActivity").navigation(getActivity());
        } else if (v.getId() == R.id.iv_collect) {
            // 关注
            ARouter.getInstance().build("/lib_mine/CollectActivity").navigation(getActivity());
        } else if (v.getId() == R.id.iv_share) {
            // 邀请好友 分享海报
            if (getActivity() != null) {
                // The share popup receives whatever poster and QR URLs the last response cached.
                // Type 0 shares to WeChat chat, type 1 to Moments, and any other type is ignored.
                new XPopup.Builder(getActivity())
                        .hasStatusBar(false)
                        .hasBlurBg(true)
                        .hasShadowBg(true)
                        .enableDrag(false)
                        .asCustom(new SharePosterPopup(getActivity(), posterUrl, shareQrCodeUrl, (type, bitmap) -> {
                            if (type == 0) {
                                UmImpl.getInstance().umShareWX(getActivity(), bitmap);
                            } else if (type == 1) {
                                UmImpl.getInstance().umShareMoments(getActivity(), bitmap);
                            }
                        })).show();
            }
        }
    }

    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // Example: extent 800 plus offset 1200 is at least range 2000, so the result is true.
        // Content that fits without scrolling (offset 0, extent at least the range) also counts as
        // bottom, and a null view gives false.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }

    @Override
    public void onDestroy() {
        // Countdowns are cleared after super.onDestroy; the adapter is null-checked in case the
        // view was never set up.
        super.onDestroy();
        // 销毁的时候 将倒计时清空
        onClearCountdown();
    }

    /**
     * Public and null-safe, so it can run before initAdapter has created the adapter.
     */
    public void onClearCountdown() {
        if (multiAdapter != null) {
            multiAdapter.onClearCountdown();
        }
    }
}
