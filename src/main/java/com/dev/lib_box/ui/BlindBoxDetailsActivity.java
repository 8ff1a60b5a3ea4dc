/*
 * Shows one blind box's detail page and drives its purchase button through sign-up, reminder,
 * presale countdown and buy flows. initParam reads the box id, sale status and coupon id from the
 * intent, and initData asks BlindBoxViewModel for the details. The details observer stores the
 * bean, restyles tvBuyNow and fills the multi-type list. A click on tvBuyNow or on a coupon row
 * goes to buyNow2, which falls back to buyNow when the box has no sell calendar; both branch on
 * the button's current text and on sellBtn, then open BuyBlindBoxPopup, whose quantity callback
 * creates an order. The create-order observer opens PayPopup, and payment success or cancel
 * reloads the details, as do two LiveEventBus events; the reminder path asks for calendar
 * permissions, writes a calendar event and reports the reminder to the server.
 */
package com.dev.lib_box.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.IDataBindingListener;
import com.dev.common.OnPaySuccessResultListener;
import com.dev.common.base.BaseActivity;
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
import com.dev.lib_box.BR;
import com.dev.lib_box.R;
import com.dev.lib_box.adapter.BlindBoxMultipleAdapter;
import com.dev.lib_box.databinding.ActivityBlindBoxDetailsBinding;
import com.dev.lib_box.entity.BlindBoxCreateOrderBean;
import com.dev.lib_box.entity.BlindBoxDetailsBean;
import com.dev.lib_box.entity.BlindBoxMultipleEntity;
import com.dev.lib_box.util.BlindBoxDataUtils;
import com.dev.lib_box.vm.BlindBoxViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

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
import java.util.concurrent.TimeUnit;

/**
 * Registered under this ARouter path so other modules can open the page by path, passing
 * blind_box_id, blind_box_status and coupon_id as string extras.
 */
@Route(path = "/lib_box/BlindBoxDetailsActivity")
public class BlindBoxDetailsActivity extends BaseActivity<ActivityBlindBoxDetailsBinding, BlindBoxViewModel> implements IDataBindingListener {
    /**
     * Backs the single RecyclerView; each row's view type (collection, series, coupon) decides
     * what a click does in initAdapter.
     */
    private BlindBoxMultipleAdapter boxDetailMultiAdapter;
    /**
     * Kept in a field so the payment listener and onActivityResult can dismiss the same popup once
     * a payment result arrives.
     */
    private PayPopup payPopup;
    /**
     * Kept so the create-order observer can close the quantity popup before it opens the payment
     * popup.
     */
    private BuyBlindBoxPopup buyBlindBoxPopup;
    /**
     * Latest details pushed by the view model; null until the first response, and read by the
     * purchase, coupon, calendar and sign-up paths.
     */
    private BlindBoxDetailsBean blindBoxDetailsBean;
    private String blindBoxId;
    /**
     * 销售状态
     */
    private String blindBoxStatus;
    /**
     * 优先购可购买总数
     */
    private String purchaseCount;
    /**
     * 普通购可购买总数
     */
    private String limitCount;
    /**
     * Upper bound handed to BuyBlindBoxPopup; recomputed from purchaseCount and limitCount on each
     * buy attempt, so it is only meaningful right after buyNow or buyNow2 sets it.
     */
    private String maxQuantity;

    /**
     * Coupon chosen from a coupon row's button; the buy methods take their own couponIds
     * parameter, so this field only feeds the call in the child-click listener.
     */
    private String couponIds = "";
    /**
     * Coupon id from the launching intent, passed to BlindBoxDataUtils when the list rows are
     * built.
     */
    private String couponId = "";

    /**
     * Presale flag from the server; "1" blocks buying while sellBtn is "20", and the countdown
     * sets it to "0" when it runs out.
     */
    private String presaleStatus;
    /**
     * sellBtn is the server's button mode code and sellBtnMsg the label to show with it; both are
     * reset on every details response.
     */
    private String sellBtn, sellBtnMsg;


    // 要申请的权限
    private String[] PM_MULTIPLE = new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};


    /**
     * Supplies the data-binding layout that BaseActivity inflates into binding.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_blind_box_details;
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    @Override
    protected void initImmersionBar() {
        // Pads the included title view below the status bar, uses dark status-bar icons and makes
        // the navigation bar transparent.
        ImmersionBar.with(this).titleBar(binding.includeId.view).statusBarDarkFont(true, 0f).navigationBarColorInt(Color.TRANSPARENT).init();
    }

    @Override
    protected int initVariableId() {
        // Tells BaseActivity which binding variable receives the view model.
        return BR.vm;
    }

    @Override
    protected void initParam() {
        // Each extra goes through getStrEmpty, so the later equality checks and view-model calls
        // get the normalized value rather than the raw extra.
        blindBoxId = XStringUtils.getStrEmpty(getIntent().getStringExtra("blind_box_id"));
        blindBoxStatus = XStringUtils.getStrEmpty(getIntent().getStringExtra("blind_box_status"));
        couponId = XStringUtils.getStrEmpty(getIntent().getStringExtra("coupon_id"));
    }

    @Override
    protected void initData() {
        // The activity itself is the binding's click listener, so layout clicks arrive in onClick
        // below.
        binding.setListener(this);
        // Sets the title-bar state before data arrives: share shown, collect hidden and marked
        // off, not ended.
        viewModel.shareImg.set(com.dev.common.R.mipmap.icon_share);
        viewModel.collectImg.set(com.dev.common.R.mipmap.icon_collection_off);
        viewModel.isCollect.set(false);
        viewModel.isShare.set(true);
        viewModel.isEnd.set(false);

        // The list must have its layout manager and adapter before the first details response
        // calls setList.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();

        // 藏品详情
        getBlindBoxDetails();
    }

    /**
     * Wires list clicks: whole-row clicks navigate by view type, and the tv_btn child click on a
     * coupon row starts a coupon purchase.
     */
    private void initAdapter() {
        boxDetailMultiAdapter = new BlindBoxMultipleAdapter();
        binding.recyclerView.setAdapter(boxDetailMultiAdapter);
        boxDetailMultiAdapter.addChildClickViewIds(com.dev.common.R.id.tv_btn);
        boxDetailMultiAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Collection rows open the collection detail page only when the intent's
            // blind_box_status is "0"; in any other status a tap does nothing.
            if (boxDetailMultiAdapter.getItemViewType(position) == MultipleTypesUtils.BLIND_BOX_COLLECTION) {
                if (XStringUtils.isEquals(blindBoxStatus, "0")) {
                    // Opens the collection page with the row's arts id and collectionType 1.
                    ARouter.getInstance().build("/lib_home/CollectionDetailsActivity").withString("collectionId", XStringUtils.getStrEmpty(boxDetailMultiAdapter.getItem(position).getCollectionBean().getArtsId())).withInt("collectionType", 1).navigation(this);
                }
            } else if (boxDetailMultiAdapter.getItemViewType(position) == MultipleTypesUtils.BLIND_BOX_SERIES) {
                // 跳转详情
                ARouter.getInstance().build("/lib_hot/HotDetailsActivity").withString("hotId", XStringUtils.getStrEmpty(boxDetailMultiAdapter.getItem(position).getDetailsBean().getTheme().getThemeId())).navigation(this);
            }
        });

        // 添加子view的点击事件
        boxDetailMultiAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Both the view type and the child id are checked, since tv_btn is registered for
            // every row type.
            if (boxDetailMultiAdapter.getItemViewType(position) == MultipleTypesUtils.BLIND_BOX_COUPON && view.getId() == com.dev.common.R.id.tv_btn) {
                // 优惠券购买
                couponIds = XStringUtils.getStrEmpty(boxDetailMultiAdapter.getItem(position).getCouponListBean().getId());

                // The priority check runs only when a sell calendar exists; boxes without one go
                // straight to buyNow2 with the coupon.
                if (blindBoxDetailsBean != null && blindBoxDetailsBean.getSellCalendar() != null) {
                    // 优先购才用这个校验
                    if (blindBoxDetailsBean.getSellCalendar().getStatus() != 1) {
                        // A calendar status other than 1 stops the coupon purchase here with a
                        // toast.
                        XToastUtils.show("优先购暂未开始");
                        return;
                    }
                }

                // Passes the coupon id, so buyNow2 takes its coupon branch and caps the quantity
                // by the smaller of the two counts.
                buyNow2(couponIds);
            }
        });
    }


    /**
     * Every refresh goes through here; the result comes back asynchronously through
     * getBlindBoxDetailsLiveData in initViewObservable.
     */
    private void getBlindBoxDetails() {
        viewModel.getBlindBoxSaleDetails(blindBoxId, blindBoxStatus);
    }

    /**
     * 倒计时
     */
    private Disposable disposable;

    /**
     * 倒计时，count 为总时长（毫秒），按天、小时、分钟、秒显示
     */
    public void setCountdown(final long count) {
        // Ticks once per millisecond for count ticks, so the label is rebuilt every tick and the
        // stream completes after count milliseconds; the Disposable is saved so a new details
        // response or onDestroy can stop it.
        Observable.interval(1, TimeUnit.MILLISECONDS)//每1毫秒发射一次
                .take(count)//共发射 count 次
                .subscribeOn(Schedulers.io())//在IO线程进行轮询
                .observeOn(AndroidSchedulers.mainThread())//在主线程对结果进行处理
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Saved so a later details response can stop this countdown before
                        // starting a new one.
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // aLong runs from 0 to count - 1, so count - aLong is the remaining
                        // milliseconds and the check holds on every tick.
                        if (Math.abs(aLong - count) > 0) {
                            // Converts remaining milliseconds to whole seconds; e.g. count
                            // 90061000 at tick 0 gives 90061 s, which becomes 1 day, 01:01:01.
                            long ln = (Math.abs(aLong - count)) / 1000;
                            String strTime;

                            // Splits the seconds into parts: 90061 s gives seconds 1, minute 1501,
                            // countMinute 1, countHour 25, countHour2 1 and countDay 1.
                            long seconds = ln % 60;
                            long minute = ln / 60;
                            long countMinute = minute % 60;
                            long countHour = minute / 60;
                            long countHour2 = countHour % 24;
                            long countDay = countHour / 24;

                            // Each part is zero-padded to two digits, so 1 hour 1 minute 1 second
                            // shows as 01:01:01.
                            strTime = new Formatter().format("%02d", countHour2) + ":"
                                    + new Formatter().format("%02d", countMinute) + ":"
                                    + new Formatter().format("%02d", seconds);
                            // When isCompareSize holds for countDay against "0", the day count is
                            // added before the clock; otherwise only the clock follows the
                            // coming-soon text.
                            if (XNumberUtils.isCompareSize(String.valueOf(countDay), "0")) {
                                strTime = getString(com.dev.common.R.string.coming_soon) + " " + countDay + getString(com.dev.common.R.string.day) + strTime;
                            } else {
                                strTime = getString(com.dev.common.R.string.coming_soon) + " " + strTime;
                            }

                            // The button stays enabled during the countdown while its text shows
                            // the remaining time.
                            buttonStyle(strTime, true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are only logged; the label keeps its last value and sellBtn stays
                        // "20".
                        Log.e("XCountDown", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.e("XCountDown", "onComplete: ");
                        // When the countdown ends, the server's label returns and the local flags
                        // switch to on-sale values, so buyNow no longer blocks the purchase as
                        // presale.
                        buttonStyle(sellBtnMsg, true);

                        presaleStatus = "0";
                        sellBtn = "1";
                    }
                });
    }

    @Override
    protected void initViewObservable() {
        /*
          藏品详情
         */
        viewModel.getBlindBoxDetailsLiveData().observe(this, blindBoxDetailsBean -> {
            // The label code, its message and the presale flag are copied from every response
            // before the button is restyled.
            sellBtn = XStringUtils.getStrEmpty(blindBoxDetailsBean.getSellBtn());
            sellBtnMsg = XStringUtils.getStrEmpty(blindBoxDetailsBean.getSellBtnMsg());
            presaleStatus = XStringUtils.getStrEmpty(blindBoxDetailsBean.getPreSaleStatus());
            // Stops any running countdown first, so a reload cannot leave an old countdown writing
            // over the new button state.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }

            // Both counts are kept as strings; the buy methods pick one of them as the popup's
            // maximum quantity.
            purchaseCount = XStringUtils.getStrEmpty(blindBoxDetailsBean.getPurchaseCount());
            limitCount = XStringUtils.getStrEmpty(blindBoxDetailsBean.getLimitCount());


            // The lambda parameter hides the field, so the field is set explicitly; the click,
            // calendar and sign-up paths read it later.
            BlindBoxDetailsActivity.this.blindBoxDetailsBean = blindBoxDetailsBean;
            /*
             * sellBtnStatus：SellCalStatus
             */
            if (blindBoxDetailsBean != null && blindBoxDetailsBean.getSellCalendar() != null) {
                // With a sell calendar, its sellCalStatus alone picks the button; sellBtn is
                // ignored in this branch.
                switch (blindBoxDetailsBean.getSellCalendar().getSellCalStatus()) {
                    /*
                      0 未开启
                     */
                    case 0:
                        // buttonStyle sets white text, so this purple color set before it is
                        // replaced.
                        binding.tvBuyNow.setVisibility(View.VISIBLE);
                        binding.tvBuyNow.setTextColor(Color.parseColor("#7F4FF5"));
                        // The label text also drives the click: buyNow2 matches "报名提醒" to start
                        // the calendar permission and reminder flow.
                        buttonStyle("报名提醒", true);
                        break;

                    /*
                      1 已设置提醒（按钮显示已设置）
                     */
                    case 1:
                        // Here buttonStyle runs after setTextColor and overrides it with white.
                        binding.tvBuyNow.setVisibility(View.VISIBLE);
                        binding.tvBuyNow.setTextColor(Color.parseColor("#F7F8FB"));
                        buttonStyle("已设置", false);
                        break;

                    /*
                      2 立即报名（可报名）
                     */
                    case 2:
                        binding.tvBuyNow.setVisibility(View.VISIBLE);
                        binding.tvBuyNow.setTextColor(Color.parseColor("#7F4FF5"));
                        // buyNow2 matches this exact label to call signUpDraw, so the text here
                        // and the text in buyNow2 must stay the same.
                        buttonStyle("立即报名", true);
                        break;

                    /*
                      3 等待抽签（按钮置灰，显示：等待抽签）
                     */
                    case 3:
                        binding.tvBuyNow.setVisibility(View.VISIBLE);
                        // Disabled; the light text color is set after buttonStyle, so it stays.
                        buttonStyle("等待抽签", false);
                        binding.tvBuyNow.setTextColor(Color.parseColor("#F7F8FB"));
                        break;

                    /*
                      4 立即购买（可购买，显示：立即购买）
                     */
                    case 4:
                        binding.tvBuyNow.setVisibility(View.VISIBLE);
                        // Any label other than the sign-up and reminder texts leads buyNow2 to the
                        // quantity popup.
                        buttonStyle("立即购买", true);
                        break;

                    /*
                      5 无资格购买（不可购买，显示：无资格购买）
                     */
                    case 5:
                        binding.tvBuyNow.setVisibility(View.VISIBLE);
                        // Disabled with a light text color set after buttonStyle.
                        buttonStyle("无资格购买", false);
                        binding.tvBuyNow.setTextColor(Color.parseColor("#F7F8FB"));
                        break;

                    /*
                      6 已结束（不可购买，显示：已结束）
                     */
                    case 6:
                        binding.tvBuyNow.setVisibility(View.VISIBLE);
                        // Disabled with a light text color set after buttonStyle.
                        buttonStyle("已结束", false);
                        binding.tvBuyNow.setTextColor(Color.parseColor("#F7F8FB"));
                        break;

                    default:
                        // An unknown status leaves the button as it was.
                        break;
                }
            } else {
                /*
                   Button显示与否：0:置灰，1：可购买显示，2：直接隐藏购买按钮，20：预售倒计时
                 */
                if (XStringUtils.isEquals(sellBtn, "0")) {
                    binding.tvBuyNow.setVisibility(View.VISIBLE);
                    buttonStyle(sellBtnMsg, false);
                } else if (XStringUtils.isEquals(sellBtn, "1")) {
                    binding.tvBuyNow.setVisibility(View.VISIBLE);
                    buttonStyle(sellBtnMsg, true);
                } else if (XStringUtils.isEquals(sellBtn, "2")) {
                    // Mode "2" hides the button entirely.
                    binding.tvBuyNow.setVisibility(View.GONE);
                } else if (XStringUtils.isEquals(sellBtn, "3")) {
                    // Mode "3" stays enabled; in buyNow it opens the pull-new page instead of
                    // buying.
                    binding.tvBuyNow.setVisibility(View.VISIBLE);
                    buttonStyle(sellBtnMsg, true);
                } else if (XStringUtils.isEquals(sellBtn, "21")) {
                    // Mode "21" stays enabled; the buy methods send it to bank-card binding or the
                    // pull-new page and skip the real-name check.
                    binding.tvBuyNow.setVisibility(View.VISIBLE);
                    buttonStyle(sellBtnMsg, true);
                } else if (XStringUtils.isEquals(sellBtn, "20")) {
                    // A countdown starts only when the presale timestamp is non-empty, passes
                    // isCompareSize against "0", and preSaleStatus is "1"; otherwise the button is
                    // not changed here.
                    if (!XStringUtils.isEmpty(blindBoxDetailsBean.getPreSaleTimestamp())) {
                        // 判断是否有预售倒计时时间
                        if (XNumberUtils.isCompareSize(blindBoxDetailsBean.getPreSaleTimestamp(), "0")) {
                            // 判断预售状态
                            if (XStringUtils.isEquals(blindBoxDetailsBean.getPreSaleStatus(), "1")) {
                                binding.tvBuyNow.setVisibility(View.VISIBLE);
                                // The timestamp is multiplied by 1000, so it is read as seconds
                                // and converted to the milliseconds setCountdown counts.
                                setCountdown(Long.parseLong(XStringUtils.getDefaultZeroNumber(blindBoxDetailsBean.getPreSaleTimestamp())) * 1000);
                            }
                        }
                    }
                }
            }


            // The rows are rebuilt from the whole bean on each response, using the buy list type
            // and the intent's coupon id.
            List<BlindBoxMultipleEntity> blindBoxDetails = BlindBoxDataUtils.getBlindBoxDetails(blindBoxDetailsBean, MultipleTypesUtils.BLIND_BOX_TYPE_BUY, couponId);
            // setList replaces all rows.
            boxDetailMultiAdapter.setList(blindBoxDetails);
        });

        /*
          创建订单
         */
        viewModel.getBlindBoxCreateOrderLiveData().observe(this, new androidx.lifecycle.Observer<BlindBoxCreateOrderBean>() {
            // Runs after the server creates an order for the quantity chosen in BuyBlindBoxPopup.
            @Override
            public void onChanged(BlindBoxCreateOrderBean data) {
                // The quantity popup is closed first so the payment popup is not stacked on it.
                if (buyBlindBoxPopup != null) {
                    buyBlindBoxPopup.dismiss();
                }
                // Back press, outside taps and dragging are all turned off, so the popup leaves
                // only through its success or cancel callback or through onActivityResult.
                payPopup = (PayPopup) new XPopup.Builder(BlindBoxDetailsActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .moveUpToKeyboard(false)
                        .asCustom(new PayPopup(BlindBoxDetailsActivity.this, XStringUtils.getStrEmpty(data.getOrderId()), XStringUtils.getStrEmpty(data.getAmount()), 1, 0, new OnPaySuccessResultListener() {
                            // On success the popup is closed and the success dialog shown; its
                            // confirm button reloads the details.
                            @Override
                            public void onResult() {
                                // 支付成功
                                payPopup.dismiss();
                                paySuccess();
                            }

                            @Override
                            public void onCancel() {
                                // 取消支付
                                payPopup.dismiss();
                                // A cancelled payment still reloads the details and posts the
                                // order-dot and coupon-list events, since an order now exists.
                                updateBlindBoxDetails();
                            }
                        }))
                        .show();
            }
        });


        // 更新藏品详情页数据
        LiveEventBus.get("blind_box_details_update", String.class).observe(this, event -> getBlindBoxDetails());
        // 绑定银行卡，更新藏品详情页按钮
        LiveEventBus.get("update_bind_bank_card", String.class).observe(this, event -> getBlindBoxDetails());
    }


    /**
     * 按钮样式
     */
    private void buttonStyle(String msg, boolean isEnabled) {
        // Enabled and disabled states use different background drawables but the same white text
        // color.
        binding.tvBuyNow.setEnabled(isEnabled);
        if (isEnabled) {
            binding.tvBuyNow.setBackgroundResource(com.dev.common.R.drawable.rectangle_solid_radius5_10);
            binding.tvBuyNow.setTextColor(getColor(com.dev.common.R.color.color_FFFFFF));
        } else {
            binding.tvBuyNow.setBackgroundResource(com.dev.common.R.drawable.rectangle_solid_radius5_20);
            binding.tvBuyNow.setTextColor(getColor(com.dev.common.R.color.color_FFFFFF));
        }
        // The label is set last; buyNow and buyNow2 read this text back to decide the click
        // action.
        binding.tvBuyNow.setText(msg);
    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Back finishes the page; the buy button enters the purchase flow with no coupon.
        if (viewId == com.dev.common.R.id.iv_back) {
            finish();
        } else if (viewId == R.id.tv_buyNow) {
            buyNow2("");
        }
    }

    /**
     * Handles purchases when the box has a sell calendar and otherwise hands off to buyNow;
     * blindBoxDetailsBean must already be loaded.
     */
    private void buyNow2(String couponIds) {
        // With a sell calendar, the button text chooses sign-up, reminder or buy, and the sellBtn
        // codes checked here are "20" and "21".
        if (blindBoxDetailsBean.getSellCalendar() != null) {
            // Mode "21" skips the real-name check; every other mode sends an unverified user to
            // authentication and stops.
            if (!XStringUtils.isEquals(sellBtn, "21")) {
                if (!UserInfoUtils.isRealName()) {
                    XToastUtils.show("请先实名认证");
                    ARouter.getInstance().build("/lib_mine/AuthenticationActivity").navigation(BlindBoxDetailsActivity.this);
                    return;
                }
            }

            // The action follows the current label, which the details observer set from
            // sellCalStatus.
            String mBuyBtn = binding.tvBuyNow.getText().toString();
            if (mBuyBtn.equalsIgnoreCase("立即报名")) {
                signUpDraw();
            } else if (mBuyBtn.equalsIgnoreCase("报名提醒")) {
                checkPermission();
            } else {
                // Without a coupon the cap is purchaseCount, after the presale and mode "21"
                // exits.
                if (XStringUtils.isEmpty(couponIds)) {
                    if (XStringUtils.isEquals(sellBtn, "20")) {
                        // 预售
                        if (XStringUtils.isEquals(presaleStatus, "1")) {
                            // Presale that has not opened shows a toast; the countdown's
                            // onComplete sets presaleStatus to "0", which lets this check pass.
                            XToastUtils.show(getString(com.dev.common.R.string.not_ready_for_sale));
                            return;
                        }
                    }

                    if (XStringUtils.isEquals(sellBtn, "21")) {
                        // Mode "21" never opens the quantity popup: without a bank card the bind
                        // dialog is shown, otherwise the pull-new page opens.
                        if (XStringUtils.isEmpty(UserInfoUtils.getUserBankCard())) {
                            // 绑定银行卡弹框
                            XPopupManageUtils.getBindBankCard(BlindBoxDetailsActivity.this);
                        } else {
                            ARouter.getInstance().build("/lib_mine/PullNewActivity").navigation(BlindBoxDetailsActivity.this);
                        }
                        return;
                    }
                    maxQuantity = purchaseCount;
                } else {
                    // 优惠券逻辑
                    if (XNumberUtils.isCompareSize(purchaseCount, limitCount)) {
                        // 取小
                        maxQuantity = limitCount;
                    } else {
                        maxQuantity = purchaseCount;
                    }
                }


                // 统计事件
                HashMap<String, Object> map = new HashMap<>();
                // A "pay" event with type "request" is passed to UmImpl each time the quantity
                // popup is about to open.
                map.put("type", "request");
                UmImpl.getInstance().onEventObject(this, "pay", map);

                // Dragging is allowed but back press cannot close it, and the keyboard does not
                // open on its own.
                buyBlindBoxPopup = (BuyBlindBoxPopup) new XPopup.Builder(BlindBoxDetailsActivity.this)
                        .dismissOnBackPressed(false)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .autoOpenSoftInput(false)
                        .autoFocusEditText(false)
                        .asCustom(new BuyBlindBoxPopup(BlindBoxDetailsActivity.this, maxQuantity, 2, quantity -> {
                            // A second "pay" event, type "number", is passed to UmImpl once a
                            // quantity is confirmed.
                            HashMap<String, Object> map1 = new HashMap<>();
                            map1.put("type", "number");
                            UmImpl.getInstance().onEventObject(this, "pay", map1);

                            // 创建订单
                            viewModel.getBlindBoxCreateOrder(blindBoxId, quantity, couponIds);
                        }))
                        .show();
            }
        } else {
            buyNow(couponIds);
        }
    }


    /**
     * Purchase flow for boxes without a sell calendar; it follows buyNow2 but also stops silently
     * for modes "0" and "2" and sends mode "3" to the pull-new page.
     */
    private void buyNow(String couponIds) {
        // 检查是否实名
        if (!XStringUtils.isEquals(sellBtn, "21")) {
            if (!UserInfoUtils.isRealName()) {
                XToastUtils.show("请先实名认证");
                ARouter.getInstance().build("/lib_mine/AuthenticationActivity").navigation(BlindBoxDetailsActivity.this);
                return;
            }
        }


        // The reminder and sign-up labels come only from the sell-calendar branch, so here they
        // match only if the button still has a label from an earlier response.
        String mBuyBtn = binding.tvBuyNow.getText().toString();
        if (mBuyBtn.equalsIgnoreCase("立即报名")) {
            signUpDraw();
        } else if (mBuyBtn.equalsIgnoreCase("报名提醒")) {
            checkPermission();
        } else {
            if (XStringUtils.isEmpty(couponIds)) {
                // Modes "0" (greyed) and "2" (hidden) return with no message.
                if (XStringUtils.isEquals(sellBtn, "0")) {
                    return;
                }
                if (XStringUtils.isEquals(sellBtn, "2")) {
                    return;
                }

                if (XStringUtils.isEquals(sellBtn, "20")) {
                    // 预售
                    if (XStringUtils.isEquals(presaleStatus, "1")) {
                        XToastUtils.show(getString(com.dev.common.R.string.not_ready_for_sale));
                        return;
                    }
                }

                // Mode "3" opens the pull-new page whether or not a bank card is bound.
                if (XStringUtils.isEquals(sellBtn, "3")) {
                    ARouter.getInstance().build("/lib_mine/PullNewActivity").navigation(BlindBoxDetailsActivity.this);
                    return;
                }

                if (XStringUtils.isEquals(sellBtn, "21")) {
                    // Without a bank card the bind dialog is shown; with one, the pull-new page
                    // opens.
                    if (XStringUtils.isEmpty(UserInfoUtils.getUserBankCard())) {
                        // 绑定银行卡弹框
                        XPopupManageUtils.getBindBankCard(BlindBoxDetailsActivity.this);
                    } else {
                        ARouter.getInstance().build("/lib_mine/PullNewActivity").navigation(BlindBoxDetailsActivity.this);
                    }
                    return;
                }
                // No coupon: the cap is purchaseCount alone.
                maxQuantity = purchaseCount;
            } else {
                // 优惠券逻辑
                if (XNumberUtils.isCompareSize(purchaseCount, limitCount)) {
                    // 取小
                    maxQuantity = limitCount;
                } else {
                    maxQuantity = purchaseCount;
                }
            }


            // 统计事件
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", "request");
            UmImpl.getInstance().onEventObject(this, "pay", map);

            buyBlindBoxPopup = (BuyBlindBoxPopup) new XPopup.Builder(BlindBoxDetailsActivity.this)
                    .dismissOnBackPressed(false)
                    .moveUpToKeyboard(false)
                    .enableDrag(true)
                    .autoOpenSoftInput(false)
                    .autoFocusEditText(false)
                    .asCustom(new BuyBlindBoxPopup(BlindBoxDetailsActivity.this, maxQuantity, 2, quantity -> {
                        HashMap<String, Object> map1 = new HashMap<>();
                        map1.put("type", "number");
                        UmImpl.getInstance().onEventObject(this, "pay", map1);

                        // 创建订单
                        viewModel.getBlindBoxCreateOrder(blindBoxId, quantity, couponIds);
                    }))
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its main-thread callbacks do not touch the binding after the
        // activity is gone.
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results with a non-null intent and extras are handled; anything else is
        // ignored.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }

            // Request code 100 goes to SdPayImpl; every other code is read as a payment-result
            // bundle.
            if (requestCode == 100) {
                SdPayImpl.getInstance().onActivityResult(requestCode, resultCode, data);
            } else {
                /**
                 * 处理支付控件返回的支付结果
                 */
                String pay_result = bundle.getString("pay_result");
                // pay_result is matched case-insensitively; any other value, or none, does
                // nothing.
                if (pay_result != null) {
                    // Success closes the payment popup if there is one and shows the same success
                    // dialog as the popup's own callback.
                    if (pay_result.equalsIgnoreCase("success")) {
                        // 结果返回正常，交易成功。
                        if (payPopup != null) {
                            payPopup.dismiss();
                        }
                        paySuccess();
                    } else if (pay_result.equalsIgnoreCase("fail")) {
                        // 结果返回异常，交易失败。
                        XToastUtils.show(getString(com.dev.common.R.string.payment_failed));
                    } else if (pay_result.equalsIgnoreCase("cancel")) {
                        // 结果取消，用户主动取消支付。
                        XToastUtils.show(getString(com.dev.common.R.string.cancel_payment));
                    }
                }
            }
        }
    }


    /**
     * 支付成功弹框
     */
    private void paySuccess() {
        // Cannot be closed by back press or outside taps; its confirm callback refreshes the page
        // and the other listeners.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(new SuccessPopup(this, "购买成功", "您的购买的盲盒已放入钱包内，可在【钱包】tab中查看", 1, () -> {
                    updateBlindBoxDetails();
                }))
                .show();
    }

    /**
     * Reloads this page and posts the order-dot and coupon-list events, so other screens can
     * refresh after a purchase or a cancel.
     */
    private void updateBlindBoxDetails() {
        getBlindBoxDetails();
        LiveEventBus.get("update_order_dot").post("update_order_dot");
        LiveEventBus.get("update_coupon_list").post("update_coupon_list");
    }


    /**
     * 检查权限
     */
    private void checkPermission() {
        // Collects the calendar permissions not yet granted and requests only those with code
        // 10000; if none are missing, the event is written at once.
        try {
            int nRet;
            // Below API 23 the permissions are granted at install, so the event is written
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ArrayList<String> PM_Group = new ArrayList<String>();
                for (String PM : PM_MULTIPLE) {
                    nRet = ContextCompat.checkSelfPermission(this, PM);
                    Log.i("checkPermission", "checkSelfPermission nRet=" + nRet);
                    if (nRet != PackageManager.PERMISSION_GRANTED) {
                        PM_Group.add(PM);
                    }
                }
                // Any missing permission leads to onRequestPermissionsResult;
                // requestPermissionSuccess runs later, from there.
                if (PM_Group.size() > 0) {
                    /**
                     * 调起系统的权限框，让用户给与权限
                     * 回调:onRequestPermissionsResult
                     */
                    Log.i("checkPermission", "进行权限申请...");
                    ActivityCompat.requestPermissions(this, PM_Group.toArray(new String[0]), 10000);
                } else {
                    // 权限都有了
                    requestPermissionSuccess();
                }
            } else {
                requestPermissionSuccess();
            }
        } catch (Exception e) {
            // Exceptions are printed and nothing else happens, so the reminder is not set.
            e.printStackTrace();
        }
    }

    /**
     * Writes a calendar event covering the draw sign-up window, then tells the server the reminder
     * is set; it does nothing without a sell calendar.
     */
    private void requestPermissionSuccess() {
        if (blindBoxDetailsBean != null && blindBoxDetailsBean.getSellCalendar() != null) {
            long startTime = XDateUtils.dateToStamp(blindBoxDetailsBean.getSellCalendar().getDrawApplyStartTime());
            long endTime = XDateUtils.dateToStamp(blindBoxDetailsBean.getSellCalendar().getDrawApplyEndTime());

            // The event is written only when both times convert to values above zero; otherwise
            // nothing happens and no toast is shown.
            if (startTime > 0 && endTime > 0) {
                // The event title puts the box name into the message pattern; the description is
                // empty.
                boolean isSuccess = CalendarEventUtils.insertCalendarEvent(this, MessageFormat.format("星辰数字藏品【{0}】即将开售，快去看看吧", blindBoxDetailsBean.getName()), "", startTime, endTime);
                if (isSuccess) {
                    XToastUtils.show("添加日历成功");
                    // The server is told only after the calendar insert succeeds; sellCalId is
                    // turned into a string.
                    requestUpdateSetting(blindBoxDetailsBean.getSellCalendar().getSellCalId() + "");
                } else {
                    XToastUtils.show("添加日历失败");
                }
            }
        }
    }

    private void requestUpdateSetting(String id) {
        // Once the reminder call reports back, the details reload so the button can switch to the
        // already-set label.
        viewModel.setReminder(id).observe(this, isSuccess -> {
            getBlindBoxDetails();
        });
    }

    /**
     * 调用 ActivityCompat.requestPermissions(this, PM_Group, 10000); 方法后的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each denied permission is sorted by shouldShowRequestPermissionRationale: true adds it
        // to the tip list for another prompt, false adds it to the finish list.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            ArrayList<String> PMG_Tip = new ArrayList<String>();
            ArrayList<String> PMG_Finish = new ArrayList<String>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    // 【XXXXXX】权限授权成功
                    Log.i("onRequestPermissionsResult", "【" + permissions[i] + "】权限授权成功");
                } else {
                    // 权限授权失败
                    boolean nRet = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    Log.i("onRequestPermissionsResult", "shouldShowRequestPermissionRationale nRet=" + nRet);
                    if (nRet) {
                        /**
                         * 提示用户, 需要授权本应用某些权限, 否则会影响APP正常使用
                         */
                        PMG_Tip.add(permissions[i]);
                    } else {
                        PMG_Finish.add(permissions[i]);
                    }
                }
            }
            // A permission in the finish list outranks the tip list and leads to a dialog that
            // closes the page; with nothing denied, the calendar event is written.
            if (PMG_Finish.size() > 0) {
                showFinishedDialog();
            } else if (PMG_Tip.size() > 0) {
                showTipDialog(PMG_Tip);
            } else {
                requestPermissionSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while handling the result only shows a toast.
            XToastUtils.show("权限申请回调中发生异常");
        }
    }

    /**
     * Its only button finishes the activity, so permanently denied calendar access closes the
     * detail page.
     */
    public void showFinishedDialog() {
        new AlertDialog.Builder(this).setTitle("警告")
                .setMessage("请前往设置中打开相关权限，否则功能无法正常运行！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                }).create().show();
    }

    /**
     * Lists the permissions that can still be asked for and asks again with the same request code
     * when the user confirms.
     */
    public void showTipDialog(final ArrayList<String> PMG_Tip) {
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("【" + PMG_Tip.toString() + "】权限为应用必要权限，请授权")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityCompat.requestPermissions(BlindBoxDetailsActivity.this, PMG_Tip.toArray(new String[0]), 10000);
                    }
                }).create().show();
    }


    /**
     * 抽签报名
     */
    private void signUpDraw() {
        // Signs up for the draw with the sell calendar id; it does nothing when there are no
        // details or no calendar.
        if (blindBoxDetailsBean != null && blindBoxDetailsBean.getSellCalendar() != null) {
            viewModel.signUpDraw(blindBoxDetailsBean.getSellCalendar().getSellCalId() + "").observe(this, new androidx.lifecycle.Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isSuccess) {
                    // The result popup gets the Boolean result to show; the page then reloads so
                    // the button moves on from the sign-up label.
                    new XPopup.Builder(BlindBoxDetailsActivity.this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(new BaomingResultPopup(BlindBoxDetailsActivity.this, isSuccess))
                            .show();

                    getBlindBoxDetails();
                }
            });
        }
    }
}
