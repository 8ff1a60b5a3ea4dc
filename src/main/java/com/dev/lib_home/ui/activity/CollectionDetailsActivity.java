/*
 * Shows one collection item's details and drives every way of buying or signing up for it.
 * getCollectionDetails loads the item through HomeViewModel, fills the list adapter and copies the
 * item's sale flags into fields. buttonState then reads those fields to set the label and enabled
 * state of the bottom button, and may start a countdown. A tap on that button or on a coupon row
 * goes through buyNow2 or buyNow to a draw sign-up, a calendar reminder (after a runtime
 * permission request) or a quantity popup that leads to PayPopup. Each payment result, cancel,
 * reminder or sign-up reloads the details so the button matches the server state again.
 */
package com.dev.lib_home.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.IDataBindingListener;
import com.dev.common.OnPaySuccessResultListener;
import com.dev.common.adapter.CollectionMultipleAdapter2;
import com.dev.common.base.BaseActivity;
import com.dev.common.entity.CollectionDetailsBean;
import com.dev.common.entity.CollectionMultipleEntity;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.sdpay.SdPayImpl;
import com.dev.common.module_sdk.umeng.UmImpl;
import com.dev.common.popup.BaomingResultPopup;
import com.dev.common.popup.BuyBlindBoxPopup;
import com.dev.common.popup.PayPopup;
import com.dev.common.popup.SuccessPopup;
import com.dev.common.util.CalendarEventUtils;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XDateUtils;
import com.dev.common.util.XPopupManageUtils;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_home.BR;
import com.dev.lib_home.R;
import com.dev.lib_home.databinding.ActivityCollectionDetailsBinding;
import com.dev.lib_home.popup.SelectNumberPopup;
import com.dev.lib_home.util.HomeUtils;
import com.dev.lib_home.vm.HomeViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.util.KeyboardUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/lib_home/CollectionDetailsActivity")
public class CollectionDetailsActivity extends BaseActivity<ActivityCollectionDetailsBinding, HomeViewModel> implements IDataBindingListener {
    /**
     * Item id read from the launch intent; every server call and share link here uses it.
     */
    private String collectionId;
    /**
     * Coupon id from the launch intent, used only to build the list rows; the coupon chosen for a
     * purchase is kept in couponIds.
     */
    private String couponId = "";
    /**
     * Last loaded details. It is null until the first load returns, so the click handlers check it
     * before use.
     */
    private CollectionDetailsBean collectionDetailsBean;
    private CollectionMultipleAdapter2 collectionMultipleAdapter;
    private PayPopup payPopup;
    /**
     * Sale flags copied from the details as strings, so they can be compared with
     * XStringUtils.isEquals. The countdown's onComplete changes presaleStatus and sellBtn locally
     * without a reload.
     */
    private String presaleStatus;
    private String haveFavorite;
    private String sellBtn;
    private String sellBtnMsg;
    /**
     * Subscription of the running pre-sale countdown. onClose disposes it and clears it to null.
     */
    private Disposable disposable;
    private String purchaseCount;
    private String selectType;
    private String limitCount;
    /**
     * Highest quantity passed to the quantity popups. buyNow2 and buyNow set it just before they
     * open a popup.
     */
    private String maxQuantity;
    private BuyBlindBoxPopup buyBlindBoxPopup;
    private SelectNumberPopup selectNumberPopup;
    /**
     * Coupon for the purchase in progress; empty means no coupon. buyNow2 sets it, and both popups
     * and the order request read it.
     */
    private String couponIds = "";
    /**
     * Calendar permissions that are needed before a sale reminder can be written to the device
     * calendar.
     */
    private String[] PM_MULTIPLE = new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_collection_details;
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.included.view)
                .statusBarDarkFont(true, 0f)
                .navigationBarColorInt(Color.TRANSPARENT)
                .init();
    }

    @Override
    protected void initParam() {
        // Both extras may be missing; couponId is passed through getStrEmpty, while collectionId
        // stays as given.
        collectionId = getIntent().getStringExtra("collectionId");
        couponId = XStringUtils.getStrEmpty(getIntent().getStringExtra("couponId"));
    }

    @Override
    protected void initData() {
        // Sends the layout's click events to onClick below.
        binding.setListener(this);
        viewModel.shareImg.set(com.dev.common.R.mipmap.icon_share);
        viewModel.collectImg.set(com.dev.common.R.mipmap.icon_collection_off);
        // Turns on the favourite and share icons of the shared title bar; the favourite icon
        // starts as off until the details say otherwise.
        viewModel.isCollect.set(true);
        viewModel.isShare.set(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        // The adapter must exist before the first load, because the load's observer calls setList
        // on it.
        getCollectionDetails();
    }

    private void initAdapter() {
        collectionMultipleAdapter = new CollectionMultipleAdapter2();
        binding.recyclerView.setAdapter(collectionMultipleAdapter);

        //设置点击监听
        collectionMultipleAdapter.addChildClickViewIds(com.dev.common.R.id.iv_copy, com.dev.common.R.id.tv_contractAddress, com.dev.common.R.id.tv_btn);
        collectionMultipleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child clicks are routed by row type. The issue row copies the item's hash link, and
            // the coupon row starts a coupon purchase.
            if (collectionMultipleAdapter.getItemViewType(position) == MultipleTypesUtils.COLLECTION_ISSUE) {
                if (view.getId() == com.dev.common.R.id.iv_copy || view.getId() == com.dev.common.R.id.tv_contractAddress) {
                    XUtils.getCopy(this, XStringUtils.getStrEmpty(collectionMultipleAdapter.getItem(position).getCollectionDetailsBean().getHashLink()));
                }
            } else if (collectionMultipleAdapter.getItemViewType(position) == MultipleTypesUtils.COLLECTION_COUPON) {
                if (view.getId() == com.dev.common.R.id.tv_btn) {
                    couponIds = XStringUtils.getStrEmpty(collectionMultipleAdapter.getItem(position).getCouponListBean().getId());
                    // A coupon purchase is blocked with a toast while the sell calendar's status
                    // is anything other than 1. Items without a sell calendar skip this check.
                    if (collectionDetailsBean != null && collectionDetailsBean.getSellCalendar() != null) {
                        if (collectionDetailsBean.getSellCalendar().getStatus() != 1) {
                            XToastUtils.show("优先购暂未开始");
                            return;
                        }
                    }
                    // Passes the field through, and buyNow2 writes it back, so the popups later
                    // see the same coupon id.
                    buyNow2(couponIds);
                }
            }
        });

        collectionMultipleAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (collectionMultipleAdapter.getItemViewType(position) == MultipleTypesUtils.COLLECTION_DETAILS_IMAGE) {
                // Opens a full-screen preview of the tapped detail image, with downloading turned
                // off.
                ImagePreview.getInstance().setContext(this).setIndex(0).setImage(XUtils.getOssUrl(collectionMultipleAdapter.getItem(position).getContent())).setShowDownButton(false).start();
            }

            if (collectionMultipleAdapter.getItemViewType(position) == MultipleTypesUtils.COLLECTION_SERIES) {
                // A tap on the series row opens the hot-topic page for the item's theme id.
                ARouter.getInstance().build("/lib_hot/HotDetailsActivity").withString("hotId", XStringUtils.getStrEmpty(collectionMultipleAdapter.getItem(position).getCollectionDetailsBean().getTheme().getThemeId())).navigation(this);
            }
        });
    }

    private void getCollectionDetails() {
        // Stops any running countdown first, so a reload that starts a new countdown never leaves
        // two of them updating the button.
        onClose();
        viewModel.getCollectionDetails(collectionId).observe(this, collectionDetailsBean -> {
            Map<String, Object> map = new HashMap<>();
            map.put("item-id", collectionId);
            // Logs an analytics view event with the item id on every load, reloads included.
            UmImpl.getInstance().onEventObject(CollectionDetailsActivity.this, "screen_item", map);

            this.collectionDetailsBean = collectionDetailsBean;
            // HomeUtils turns the details and the launch coupon into the typed rows that the
            // adapter shows.
            List<CollectionMultipleEntity> detailsBeans = HomeUtils.getCollectionBuyDetail(collectionDetailsBean, couponId);
            collectionMultipleAdapter.setList(detailsBeans);

            // The sale flags are cached before buttonState runs, because buttonState and the buy
            // paths read the fields and not the bean.
            this.presaleStatus = XStringUtils.getDefaultZeroNumber(collectionDetailsBean.getPreSaleStatus());
            this.haveFavorite = XStringUtils.getStrEmpty(collectionDetailsBean.getHaveFavorite());
            this.sellBtn = XStringUtils.getStrEmpty(collectionDetailsBean.getSellBtn());
            this.sellBtnMsg = XStringUtils.getStrEmpty(collectionDetailsBean.getSellBtnMsg());
            this.purchaseCount = XStringUtils.getStrEmpty(collectionDetailsBean.getPurchaseCount());
            this.selectType = XStringUtils.getStrEmpty(collectionDetailsBean.getSelectType());
            this.limitCount = XStringUtils.getStrEmpty(collectionDetailsBean.getLimitCount());


            // Only "0" shows the off icon; any other value, empty included, shows the filled icon.
            if (XStringUtils.isEquals(haveFavorite, "0")) {
                viewModel.collectImg.set(com.dev.common.R.mipmap.icon_collection_off);
            } else {
                viewModel.collectImg.set(com.dev.common.R.mipmap.icon_collection_hit);
            }
            buttonState();
        });
    }

    private void buttonState() {
        // When a sell calendar is present, its status alone picks the button. The sellBtn flags
        // are used only for items without one. Status values outside 0 to 6 leave the button as it
        // was.
        if (collectionDetailsBean != null && collectionDetailsBean.getSellCalendar() != null) {
            switch (collectionDetailsBean.getSellCalendar().getSellCalStatus()) {
                // buttonStyle always sets white text. Cases 0 to 2 set their colour before calling
                // it, so the white ends up shown. Cases 3, 5 and 6 set #F7F8FB afterwards, and
                // that colour stays.
                case 0:
                    binding.tvBuyNow.setVisibility(View.VISIBLE);
                    binding.tvBuyNow.setTextColor(Color.parseColor("#7F4FF5"));
                    // buyNow2 and buyNow dispatch on the button text itself. These two labels must
                    // stay the same as the strings they compare, or sign-up and reminder taps fall
                    // through to the purchase path.
                    buttonStyle("报名提醒", true);
                    break;
                case 1:
                    binding.tvBuyNow.setVisibility(View.VISIBLE);
                    binding.tvBuyNow.setTextColor(Color.parseColor("#F7F8FB"));
                    buttonStyle("已设置提醒", false);
                    break;
                case 2:
                    binding.tvBuyNow.setVisibility(View.VISIBLE);
                    binding.tvBuyNow.setTextColor(Color.parseColor("#7F4FF5"));
                    buttonStyle("立即报名", true);
                    break;
                case 3:
                    binding.tvBuyNow.setVisibility(View.VISIBLE);
                    buttonStyle("等待抽签", false);
                    binding.tvBuyNow.setTextColor(Color.parseColor("#F7F8FB"));
                    break;
                case 4:
                    binding.tvBuyNow.setVisibility(View.VISIBLE);
                    buttonStyle("立即购买", true);
                    break;
                case 5:
                    binding.tvBuyNow.setVisibility(View.VISIBLE);
                    buttonStyle("无资格购买", false);
                    binding.tvBuyNow.setTextColor(Color.parseColor("#F7F8FB"));
                    break;
                case 6:
                    binding.tvBuyNow.setVisibility(View.VISIBLE);
                    buttonStyle("已结束", false);
                    binding.tvBuyNow.setTextColor(Color.parseColor("#F7F8FB"));
                    break;
            }
        } else {
            // Without a sell calendar, sellBtn picks the button: "0" shows the server message
            // disabled, "2" hides the button, and "1", "3" and "21" show it enabled. "20" may
            // start a pre-sale countdown. Any other value leaves the button unchanged.
            if (XStringUtils.isEquals(sellBtn, "0")) {
                binding.tvBuyNow.setVisibility(View.VISIBLE);
                buttonStyle(sellBtnMsg, false);
            } else if (XStringUtils.isEquals(sellBtn, "1")) {
                binding.tvBuyNow.setVisibility(View.VISIBLE);
                buttonStyle(sellBtnMsg, true);
            } else if (XStringUtils.isEquals(sellBtn, "2")) {
                binding.tvBuyNow.setVisibility(View.GONE);
            } else if (XStringUtils.isEquals(sellBtn, "3")) {
                binding.tvBuyNow.setVisibility(View.VISIBLE);
                buttonStyle(sellBtnMsg, true);
            } else if (XStringUtils.isEquals(sellBtn, "21")) {
                binding.tvBuyNow.setVisibility(View.VISIBLE);
                buttonStyle(sellBtnMsg, true);
            } else if (XStringUtils.isEquals(sellBtn, "20")) {
                // The countdown starts only for a non-empty pre-sale timestamp that passes the
                // isCompareSize check against "0", and only while presaleStatus is "1". The
                // timestamp is in seconds and is multiplied by 1000 to get milliseconds.
                if (!XStringUtils.isEmpty(collectionDetailsBean.getPreSaleTimestamp()) && XNumberUtils.isCompareSize(collectionDetailsBean.getPreSaleTimestamp(), "0")) {
                    if (XStringUtils.isEquals(presaleStatus, "1")) {
                        binding.tvBuyNow.setVisibility(View.VISIBLE);
                        setCountdown(Long.parseLong(XStringUtils.getDefaultZeroNumber(collectionDetailsBean.getPreSaleTimestamp())) * 1000);
                    }
                }
            }
        }
    }

    private void buttonStyle(String buttonText, boolean isButtonEnable) {
        // Sets the enabled state and background. The text colour is white in both branches, and
        // callers that want another colour set it after this call.
        binding.tvBuyNow.setEnabled(isButtonEnable);
        if (isButtonEnable) {
            binding.tvBuyNow.setBackgroundResource(com.dev.common.R.drawable.rectangle_solid_radius5_10);
            binding.tvBuyNow.setTextColor(getColor(com.dev.common.R.color.color_FFFFFF));
        } else {
            binding.tvBuyNow.setBackgroundResource(com.dev.common.R.drawable.rectangle_solid_radius5_20);
            binding.tvBuyNow.setTextColor(getColor(com.dev.common.R.color.color_FFFFFF));
        }
        binding.tvBuyNow.setText(buttonText);
    }

    private void setCountdown(long time) {

        // Emits 0, 1, 2 and so on every millisecond. take(time) stops after time values, so the
        // stream completes about time milliseconds later. Ticks are observed on the main thread so
        // they can update the button.
        Observable
                .interval(1, TimeUnit.MILLISECONDS)//每隔一毫秒发送一条数据
                .take(time)//设置循环次数，结束后回调complete
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the handle so onClose can stop the countdown on reload, back press
                        // or destroy.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // aLong never reaches time under take(time), so the remaining milliseconds
                        // are always time - aLong. For example, time = 90061000 at aLong = 0 gives
                        // l = 90061 s, which splits into 1 day, hours 1, minute 1 and second 1.
                        if (Math.abs(aLong - time) > 0) {
                            long l = (Math.abs(aLong - time) / 1000);
                            long second = l % 60;
                            long minute = l / 60 % 60;
                            long hours = l / 60 / 60 % 24;
                            long date = l / 60 / 60 / 24;

                            String msg;
                            // The day count with a day suffix is added only when it passes
                            // isCompareSize against "0"; otherwise only hh:mm:ss is shown. Each
                            // field is padded to two digits by its own Formatter.
                            if (XNumberUtils.isCompareSize(String.valueOf(date), "0")) {
                                msg = getString(com.dev.common.R.string.coming_soon) + " " + date + getString(com.dev.common.R.string.day) + new Formatter().format("%02d", hours) + ":" + new Formatter().format("%02d", minute) + ":" + new Formatter().format("%02d", second);
                            } else {
                                msg = getString(com.dev.common.R.string.coming_soon) + " " + new Formatter().format("%02d", hours) + ":" + new Formatter().format("%02d", minute) + ":" + new Formatter().format("%02d", second);
                            }
                            // The button stays enabled during the countdown, but a tap meets
                            // presaleStatus "1" in the buy path and only shows the not-ready
                            // toast.
                            buttonStyle(msg, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("XCountDown", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.e("XCountDown", "onComplete: ");
                        // At the end of the countdown, the server message is restored and the
                        // flags are switched locally to "on sale" with no reload. After that, a
                        // tap goes straight to the quantity popup.
                        buttonStyle(sellBtnMsg, true);
                        presaleStatus = "0";
                        sellBtn = "1";
                    }
                });
    }

    @Override
    protected void initViewObservable() {
        // Work-info and bank-card updates elsewhere in the app reload this item, so a purchase
        // blocked on those steps can go on afterwards.
        LiveEventBus.get("update_work_info", String.class).observe(this, updateWork -> {
            getCollectionDetails();
        });

        LiveEventBus.get("update_bind_bank_card", String.class).observe(this, updateWork -> {
            getCollectionDetails();
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.dev.common.R.id.iv_back) {
            // Disposes the countdown before closing the page.
            onClose();
            finish();
        } else if (id == com.dev.common.R.id.iv_end2 && collectionDetailsBean != null) {
            String image = XUtils.getOssUrl(collectionDetailsBean.getFrontPage());
            String title = XStringUtils.getStrEmpty(collectionDetailsBean.getTitle());
            // Two share URLs are built from the same item and user code, with variants 1 and 2;
            // both go to the share call.
            String targetUrl = XUtils.replacePath(1, collectionId, UserInfoUtils.getUsrCode());
            String targetUrl2 = XUtils.replacePath(2, collectionId, UserInfoUtils.getUsrCode());
            String summary = XStringUtils.getStrEmpty(collectionDetailsBean.getRemark());
            // When the item has no remark, a default share description is used as the summary.
            if (XStringUtils.isEmpty(summary))
                summary = getString(com.dev.common.R.string.share_description);
            Log.e("CollectionDetailsActivity", "onClick: " + targetUrl + "\n" + targetUrl2);
            UmImpl.getInstance().umShareWebImage(this, image, targetUrl, targetUrl2, title, summary);
        } else if (id == com.dev.common.R.id.iv_end) {
            // Local state and the icon change only after the server answers, and the post on the
            // update_collect bus lets other screens refresh their favourite lists. Any value other
            // than "0" or "1" does nothing.
            if (XStringUtils.isEquals(haveFavorite, "0")) {
                viewModel.getAddCollect(collectionId).observe(this, response -> {
                    haveFavorite = "1";
                    viewModel.collectImg.set(com.dev.common.R.mipmap.icon_collection_hit);
                    LiveEventBus.get("update_collect").post("update_collect");
                    XToastUtils.show(getString(com.dev.common.R.string.collection_success));
                });
            } else if (XStringUtils.isEquals(haveFavorite, "1")) {
                viewModel.getCancelCollect(collectionId).observe(this, response -> {
                    haveFavorite = "0";
                    viewModel.collectImg.set(com.dev.common.R.mipmap.icon_collection_off);
                    LiveEventBus.get("update_collect").post("update_collect");
                    XToastUtils.show(getString(com.dev.common.R.string.cancel_collection));
                });
            }
        } else if (id == R.id.tv_buyNow) {
            // The bottom button always buys without a coupon; coupon purchases come from the
            // coupon row.
            buyNow2("");
        }
    }

    /**
     * Purchase entry point for items with a sell calendar; items without one are passed on to
     * buyNow. It expects collectionDetailsBean to have been loaded by getCollectionDetails.
     */
    private void buyNow2(String couponIds) {
        // Stored in the field because selectNumberBuy and randomNumberBuy read couponIds, not a
        // parameter.
        this.couponIds = couponIds;
        if (collectionDetailsBean.getSellCalendar() != null) {
            // Real-name verification is required unless sellBtn is "21"; unverified users are sent
            // to the authentication page.
            if (!XStringUtils.isEquals(sellBtn, "21")) {
                if (!UserInfoUtils.isRealName()) {
                    XToastUtils.show("请先实名认证");
                    ARouter.getInstance().build("/lib_mine/AuthenticationActivity").navigation(this);
                    return;
                }
            }

            String buttonText = binding.tvBuyNow.getText().toString();
            // The action comes from the label that buttonState set: a sign-up label enters the
            // draw, a reminder label adds a calendar event, and any other label continues to
            // purchase.
            if (buttonText.equalsIgnoreCase("立即报名")) {
                signUpDraw();
            } else if (buttonText.equalsIgnoreCase("报名提醒")) {
                checkPermission();
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("type", "request");
                UmImpl.getInstance().onEventObject(CollectionDetailsActivity.this, "pay", map);
                // Without a coupon, a pre-sale that has not started is blocked, and sellBtn "21"
                // goes to bank card binding or the invitation page instead of buying. Every other
                // case buys up to purchaseCount.
                if (XStringUtils.isEmpty(couponIds)) {
                    if (XStringUtils.isEquals(sellBtn, "20")) {
                        if (XStringUtils.isEquals(presaleStatus, "1")) {
                            XToastUtils.show(getString(com.dev.common.R.string.not_ready_for_sale));
                            return;
                        }
                    } else if (XStringUtils.isEquals(sellBtn, "21")) {
                        if (XStringUtils.isEmpty(UserInfoUtils.getUserBankCard())) {
                            XPopupManageUtils.getBindBankCard(this);
                        } else {
                            ARouter.getInstance().build("/lib_mine/PullNewActivity").navigation(this);
                        }
                        return;
                    }
                    maxQuantity = purchaseCount;
                } else {
                    // With a coupon, limitCount is used when isCompareSize(purchaseCount,
                    // limitCount) passes, otherwise purchaseCount.
                    if (XNumberUtils.isCompareSize(purchaseCount, limitCount)) {
                        maxQuantity = limitCount;
                    } else {
                        maxQuantity = purchaseCount;
                    }
                }

                // selectType "2" opens the blind-box popup, where only a quantity is chosen. Every
                // other value opens the number-selection popup.
                if (XStringUtils.isEquals(selectType, "2")) {
                    //盲盒
                    randomNumberBuy();
                } else {
                    selectNumberBuy();
                }
            }
        } else {
            buyNow(couponIds);
        }
    }

    /**
     * Same flow as buyNow2 for items without a sell calendar, but sellBtn decides more cases here.
     * "0" and "2" return with no message, and "3" always opens the invitation page. The couponIds
     * field was already set by buyNow2.
     */
    private void buyNow(String couponIds) {
        if (!XStringUtils.isEquals(sellBtn, "21")) {
            if (!UserInfoUtils.isRealName()) {
                XToastUtils.show("请先实名认证");
                ARouter.getInstance().build("/lib_mine/AuthenticationActivity").navigation(this);
                return;
            }
        }

        String buttonText = binding.tvBuyNow.getText().toString();
        if (buttonText.equalsIgnoreCase("立即报名")) {
            signUpDraw();
        } else if (buttonText.equalsIgnoreCase("报名提醒")) {
            checkPermission();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("type", "request");
            UmImpl.getInstance().onEventObject(CollectionDetailsActivity.this, "pay", map);
            if (XStringUtils.isEmpty(couponIds)) {
                if (XStringUtils.isEquals(sellBtn, "0")) {
                    return;
                } else if (XStringUtils.isEquals(sellBtn, "2")) {
                    return;
                } else if (XStringUtils.isEquals(sellBtn, "20")) {
                    if (XStringUtils.isEquals(presaleStatus, "1")) {
                        XToastUtils.show(getString(com.dev.common.R.string.not_ready_for_sale));
                        return;
                    }
                } else if (XStringUtils.isEquals(sellBtn, "3")) {
                    ARouter.getInstance().build("/lib_mine/PullNewActivity").navigation(this);
                    return;
                } else if (XStringUtils.isEquals(sellBtn, "21")) {
                    if (XStringUtils.isEmpty(UserInfoUtils.getUserBankCard())) {
                        XPopupManageUtils.getBindBankCard(this);
                    } else {
                        ARouter.getInstance().build("/lib_mine/PullNewActivity").navigation(this);
                    }
                    return;
                }
                maxQuantity = purchaseCount;
            } else {
                if (XNumberUtils.isCompareSize(purchaseCount, limitCount)) {
                    maxQuantity = limitCount;
                } else {
                    maxQuantity = purchaseCount;
                }
            }

            if (XStringUtils.isEquals(selectType, "2")) {
                //盲盒
                randomNumberBuy();
            } else {
                selectNumberBuy();
            }
        }
    }

    private void signUpDraw() {
        if (collectionDetailsBean != null) {
            if (collectionDetailsBean.getSellCalendar() != null) {
                // Enters the draw for this sell calendar entry. The result popup shows the success
                // flag from the server, and the reload then updates the button label.
                viewModel.signUpDraw(collectionDetailsBean.getSellCalendar().getSellCalId() + "").observe(this, new androidx.lifecycle.Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        new XPopup.Builder(CollectionDetailsActivity.this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                                .asCustom(new BaomingResultPopup(CollectionDetailsActivity.this, aBoolean)).show();
                        getCollectionDetails();
                    }
                });
            }
        }
    }

    /**
     * Collects the calendar permissions that are not yet granted and asks for only those, with
     * request code 10000; onRequestPermissionsResult handles the answer. When all are granted, the
     * event is written at once.
     */
    private void checkPermission() {
        // 5.1.判断是否需要动态申请权限
        try {
            // Below API 23 the permissions are granted at install, so the event is written
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ArrayList<String> arr = new ArrayList<>();
                for (String text : PM_MULTIPLE) {
                    // 5.2.1.判断是否已经给了权限
                    int nRet = ContextCompat.checkSelfPermission(this, text);
                    Log.i("checkPermission", "checkSelfPermission nRet=" + nRet);
                    if (nRet != PackageManager.PERMISSION_GRANTED) {
                        // 5.2.2.记录未授权的权限
                        arr.add(text);
                    }
                }
                if (arr.size() > 0) {// 5.3.判断是否还有权限未授权
                    Log.i("checkPermission", "进行权限申请...");
                    ActivityCompat.requestPermissions(this, arr.toArray(new String[0]),
                            10000);
                } else {// 5.4.所有权限都已授权
                    requestPermissionSuccess();
                }
            } else {
                requestPermissionSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the draw sign-up window as a device calendar event, but only when both start and end
     * times parse to positive timestamps; otherwise nothing happens and no toast is shown. The
     * title puts the item title into {0}.
     */
    private void requestPermissionSuccess() {
        if (collectionDetailsBean != null) {
            if (collectionDetailsBean.getSellCalendar() != null) {
                long startStamp = XDateUtils.dateToStamp(collectionDetailsBean.getSellCalendar().getDrawApplyStartTime());
                long endStamp = XDateUtils.dateToStamp(collectionDetailsBean.getSellCalendar().getDrawApplyEndTime());
                if (startStamp > 0 && endStamp > 0) {
                    String title = MessageFormat.format("示例数字藏品【{0}】即将开售，快去看看吧", collectionDetailsBean.getTitle());
                    if (CalendarEventUtils.insertCalendarEvent(this, title, collectionDetailsBean.getDetailsStr(), startStamp, endStamp)) {
                        XToastUtils.show("添加日历成功");
                        // The reminder is sent to the server only after the calendar insert
                        // succeeds, and the reload that follows refreshes the button.
                        requestUpdateSetting(collectionDetailsBean.getSellCalendar().getSellCalId() + "");
                    } else {
                        XToastUtils.show("添加日历失败");
                    }
                }
            }
        }
    }

    private void requestUpdateSetting(String sellCalId) {
        viewModel.setReminder(sellCalId).observe(this, result -> {
            getCollectionDetails();
        });
    }

    /**
     * 4.真正回调权限的申请结果（其中permissions长度等于grantResults长度）
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions,
                                           int[] grantResults) {
        // Every request code is handled the same way; the only request made here uses 10000.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // 申请权限时的返回回调，注意可能同时申请了多个权限
            ArrayList<String> arNegative = new ArrayList<String>(), arNoHint =
                    new ArrayList<String>();
            // Denied permissions are split by shouldShowRequestPermissionRationale. true means the
            // app may ask again, and false is treated as permanently denied.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {// 5.4.1.已授权
                    Log.i("onRequestPermissionsResult", "【" + permissions[i] + "】" + "权限授权成功");
                } else {// 5.4.2.未授权
                    // 5.4.3.判断是否需要解释该权限
                    boolean nRet = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    Log.i("onRequestPermissionsResult", "shouldShowRequestPermissionRationale nRet=" + nRet);
                    if (nRet) {
                        arNegative.add(permissions[i]);
                    } else {
                        arNoHint.add(permissions[i]);
                    }
                }
            }

            // A permanently denied permission wins over one that may be asked again. If the
            // permissions array is empty, both lists stay empty and the success path runs.
            if (arNoHint.size() > 0) {
                // 5.4.4.存在不可能被允许的权限(已经拒绝并不再提示)
                // 5.4.5.应用必要权限没有得到允许，告诉会出错
                showFinishedDialog();
            } else if (arNegative.size() > 0) {// 5.4.6.用户否决权限申请并且没有勾选不再提示
                // 5.4.7.应用必要权限没有得到允许，告诉会出错
                showTipDialog(arNegative);
            } else {
                // 5.4.8.其他，权限申请成功
                requestPermissionSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
            XToastUtils.show("权限申请回调中发生异常");
        }
    }

    /**
     * 5.4.5.否决权限并禁止再申请，告诉会出错就直接关闭页面
     */
    public void showFinishedDialog() {
        // Confirming this dialog closes the whole details page, not only the dialog.
        new AlertDialog.Builder(this).setTitle("警告").setMessage("请前往设置中打开相关权限，否则功能无法正常运行！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CollectionDetailsActivity.this.finish();
                    }
                }).create().show();
    }

    /**
     * 5.4.6.显示提示框
     */
    public void showTipDialog(final ArrayList<String> pmList) {
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("【" + pmList.toString() + "】权限为应用必要权限，请授权")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 重新申请被拒绝的权限
                        String[] ss = pmList.toArray(new String[0]);
                        // Asks again for just the denied permissions with the same request code,
                        // so the answer comes back into onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(CollectionDetailsActivity.this, ss, 10000);
                    }
                }).create().show();
    }

    private void selectNumberBuy() {
        // The popup gets the item, quantity cap, coupon and view model, and calls back with an id
        // and an amount once an order is ready. Only then is PayPopup opened on top of it.
        selectNumberPopup = (SelectNumberPopup) new XPopup.Builder(CollectionDetailsActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .autoOpenSoftInput(false)
                .autoFocusEditText(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onClickOutside(BasePopupView popupView) {
                        // On an outside tap the keyboard is hidden first, and the popup is
                        // dismissed 200 ms later.
                        KeyboardUtils.hideSoftInput(popupView);
                        popupView.postDelayed(() -> {
                            selectNumberPopup.dismiss();
                        }, 200);
                    }
                })
                .asCustom(new SelectNumberPopup(CollectionDetailsActivity.this, collectionId, maxQuantity, couponIds, viewModel, (id, amount) -> {
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", "number");
                    UmImpl.getInstance().onEventObject(CollectionDetailsActivity.this, "pay", map);
                    // The last PayPopup opened is kept in a field, so its callbacks and
                    // onActivityResult can dismiss it.
                    payPopup = (PayPopup) new XPopup.Builder(CollectionDetailsActivity.this)
                            .enableDrag(false).dismissOnBackPressed(false).dismissOnTouchOutside(false).moveUpToKeyboard(false).asCustom(new PayPopup(CollectionDetailsActivity.this, id, amount, 0, 0, new OnPaySuccessResultListener() {
                                @Override
                                public void onResult() {
                                    payPopup.dismiss();
                                    paySuccess();
                                }

                                @Override
                                public void onCancel() {
                                    payPopup.dismiss();
                                    // A cancelled payment still reloads the item and refreshes the
                                    // order badge and coupon list, because an order may already
                                    // have been created.
                                    updateCollectionDetails();
                                }
                            })).show();
                }))
                .show();
    }

    private void randomNumberBuy() {
        // Blind-box purchase. The popup only chooses a quantity up to maxQuantity; the order is
        // created here and then passed to PayPopup.
        buyBlindBoxPopup = (BuyBlindBoxPopup) new XPopup.Builder(CollectionDetailsActivity.this)
                .enableDrag(true)
                .moveUpToKeyboard(false)
                .autoOpenSoftInput(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .autoFocusEditText(false)
                .asCustom(new BuyBlindBoxPopup(CollectionDetailsActivity.this, maxQuantity, 1, quantity -> {
                    // The empty second argument means no specific number is chosen, and the
                    // current couponIds is applied to the order.
                    viewModel.getCreateOrder(collectionId, "", quantity, couponIds).observe(CollectionDetailsActivity.this, it -> {
                        Map<String, Object> map = new HashMap<>();
                        map.put("type", "number");
                        UmImpl.getInstance().onEventObject(CollectionDetailsActivity.this, "pay", map);
                        // The blind-box popup is closed only after the order request returns, just
                        // before the payment popup opens.
                        buyBlindBoxPopup.dismiss();
                        payPopup = (PayPopup) new XPopup.Builder(CollectionDetailsActivity.this)
                                .enableDrag(false).dismissOnBackPressed(false).dismissOnTouchOutside(false).moveUpToKeyboard(false).asCustom(new PayPopup(CollectionDetailsActivity.this, XStringUtils.getStrEmpty(it.getOrderId()), XStringUtils.getStrEmpty(it.getAmount()), 0, 0, new OnPaySuccessResultListener() {
                                    @Override
                                    public void onResult() {
                                        payPopup.dismiss();
                                        paySuccess();
                                    }

                                    @Override
                                    public void onCancel() {
                                        payPopup.dismiss();
                                        updateCollectionDetails();
                                    }
                                })).show();
                    });
                }))
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the views of a destroyed page.
        onClose();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Disposes the countdown and then lets the default back handling close the page.
            onClose();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onClose() {
        if (disposable != null && (!disposable.isDisposed())) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK that carry extras are handled.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }

            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }

            // Request code 100 is passed on to SdPayImpl; any other code is read as a payment
            // result string.
            if (requestCode == 100) {
                SdPayImpl.getInstance().onActivityResult(requestCode, resultCode, data);
            } else {
                String payResult = bundle.getString("pay_result");
                if (payResult != null) {
                    // The result is compared ignoring case. "success" closes the pay popup if one
                    // exists and shows the success popup, "fail" and "cancel" only show a toast,
                    // and other values are ignored.
                    if (payResult.equalsIgnoreCase("success")) {
                        if (payPopup != null) {
                            payPopup.dismiss();
                        }
                        paySuccess();
                    } else if (payResult.equalsIgnoreCase("fail")) {
                        XToastUtils.show(getString(com.dev.common.R.string.payment_failed));
                    } else if (payResult.equalsIgnoreCase("cancel")) {
                        XToastUtils.show(getString(com.dev.common.R.string.cancel_payment));
                    }
                }
            }
        }
    }

    private void paySuccess() {
        // When the success popup is closed, it calls updateCollectionDetails.
        new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.TranslateFromBottom).asCustom(new SuccessPopup(this, "购买成功", "您的购买的藏品已放入钱包内，可在【钱包】tab中查看", 1, this::updateCollectionDetails)).show();
    }

    /**
     * Reloads the item and posts bus events, so the order badge and coupon list elsewhere match
     * the finished or cancelled purchase.
     */
    private void updateCollectionDetails() {
        getCollectionDetails();
        LiveEventBus.get("update_order_dot").post("update_order_dot");
        LiveEventBus.get("update_coupon_list").post("update_coupon_list");
    }
}
