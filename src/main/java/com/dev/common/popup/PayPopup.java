/*
 * Runs checkout as a bottom sheet. onCreate shows the amount and loads the payment methods for the
 * order source into a selectable list; the confirm button then routes the selected payType to a
 * network payment call. Balance payments first collect a password in a PayPasswordPopup, and
 * bank-card payments collect an SMS code in a SendPayCodePopup; both then call multiplePayment,
 * which picks the endpoint from payIntentType and hands the result to the matching SDK or
 * follow-up popup. Every RxJava subscription is kept in one lazily created CompositeDisposable,
 * and outcomes reach the caller through onResult or onCancel.
 */
package com.dev.common.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dev.common.OnPaySuccessResultListener;
import com.dev.common.R;
import com.dev.common.adapter.PayAdapter;
import com.dev.common.api.ApiService;
import com.dev.common.base.XSchedulers;
import com.dev.common.bean.SDCanPayBean;
import com.dev.common.entity.BaseResponse;
import com.dev.common.entity.MultiplePaymentBean;
import com.dev.common.entity.PaymentBean;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.http.XException;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.alipay.AliPayImpl;
import com.dev.common.module_sdk.sdpay.SdPayImpl;
import com.dev.common.module_sdk.umeng.UmImpl;
import com.dev.common.module_sdk.wechat.WeChatImpl;
import com.dev.common.password.PayPasswordPopup;
import com.dev.common.util.LiveEventUtils;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XPopupManageUtils;
import com.dev.common.util.XRecyclerviewUtils;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.XPopupUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付
 */
public class PayPopup extends BottomPopupView implements View.OnClickListener, Consumer<Disposable> {
    /**
     * Code of the chosen method, taken from the item's getPayType. It stays null until the list
     * loads with at least one item or the user taps one, and a null value makes confirm show the
     * no-payment toast.
     */
    private String payType;
    private String
            orderId,//订单编号,抽卡订单ID，发售订单ID
            orderAmount,//支付金额
            sellerId;//卖家ID

    private int payIntentType;//订单来源 0：藏品，1：盲盒，2：摆摊订单，3：发售支付
    private int payEntranceType;//付款入口(0:详情、1:列表、2:卖品池)
    private OnPaySuccessResultListener listener;
    private CompositeDisposable mCompositeDisposable;
    private PayAdapter payAdapter;
    private RecyclerView recyclerView;
    /**
     * Index of the item currently marked selected; it starts at 0 to match getPayment, which
     * pre-selects the first item.
     */
    private int selectedPosition = 0;
    private TextView tv_confirm;

    public PayPopup(@NonNull Context context) {
        super(context);
    }

    public PayPopup(@NonNull Context context, String orderId, String orderAmount, int payIntentType, int payEntranceType, OnPaySuccessResultListener listener) {
        super(context);
        this.orderId = orderId;
        this.orderAmount = orderAmount;
        this.payIntentType = payIntentType;
        this.payEntranceType = payEntranceType;
        this.listener = listener;
    }

    /**
     * This overload leaves payEntranceType at 0, so closing a collection or blind-box payment
     * still posts the detail-page update event.
     */
    public PayPopup(@NonNull Context context, String orderId, String orderAmount, int payIntentType, OnPaySuccessResultListener listener) {
        super(context);
        this.orderId = orderId;
        this.orderAmount = orderAmount;
        this.payIntentType = payIntentType;
        this.listener = listener;
    }

    /**
     * Only this overload sets sellerId. It is sent with the resale method list (order source 2)
     * and with the order built in createSDOrder; the other constructors leave it null.
     */
    public PayPopup(@NonNull Context context, String orderId, String sellerId, String orderAmount, int payIntentType, int payEntranceType, OnPaySuccessResultListener listener) {
        super(context);
        this.orderId = orderId;
        this.sellerId = sellerId;
        this.orderAmount = orderAmount;
        this.payIntentType = payIntentType;
        this.payEntranceType = payEntranceType;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pay_popup;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 63% of the screen height, e.g. (int)(2400 × 0.63) = 1512px on a
        // 2400px-tall screen.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .63f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tv_amount = findViewById(R.id.tv_amount);
        tv_amount.setText(XNumberUtils.getCnyPrice(orderAmount));

        ImageView iv_close = findViewById(R.id.iv_close);
        tv_confirm = findViewById(R.id.tv_confirm);

        iv_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        recyclerView = findViewById(R.id.recyclerView);
        // The adapter must exist before getPayment runs, because its success callback fills it
        // with setList.
        initAdapter();

        getPayment();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        XRecyclerviewUtils.setNoFlicker(recyclerView);

        payAdapter = new PayAdapter();
        recyclerView.setAdapter(payAdapter);

        payAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("type","choice");
            UmImpl.getInstance().onEventObject(getContext(),"pay",map);


            // The tapped item is selected first, and the previous one is cleared only if it
            // differs. Tapping the current item therefore leaves it selected instead of toggling
            // it off.
            payAdapter.getItem(position).setSelected(true);
            payAdapter.notifyItemChanged(position);

            payType = payAdapter.getItem(position).getPayType();
            if (selectedPosition != position) {
                // Relies on selectedPosition being a valid index. After getPayment it is 0, and it
                // only changes to positions the user has tapped.
                payAdapter.getItem(selectedPosition).setSelected(false);
                payAdapter.notifyItemChanged(selectedPosition);
            }
            selectedPosition = position;
        });
    }

    /**
     * 获取支付方式
     */
    private void getPayment() {
        // Order sources 0, 1 and 3 use the general method list, and 2 asks for the seller's resale
        // methods. Any other value leaves payment null, so no request is made and the list stays
        // empty.
        Observable<BaseResponse<List<PaymentBean>>> payment = null;
        if (payIntentType == 0 || payIntentType == 1) {
            payment = AppNetworkApi.getInstance().getApiService(ApiService.class).getPayment();
        } else if (payIntentType == 2) {
            Map<String, Object> param = new HashMap<>();
            param.put("sellerId", sellerId);
            payment = AppNetworkApi.getInstance().getApiService(ApiService.class).getResalePaymentMethod(XUtils.getRequestBody(param));
        } else if (payIntentType == 3) {
            payment = AppNetworkApi.getInstance().getApiService(ApiService.class).getPayment();
        }

        if (null != payment) {
            addSubscribe(payment
                    .compose(XUtils.loading(getContext()))
                    .compose(XSchedulers.getResultData())
                    .subscribe(data -> {
                        payAdapter.setList(data);
                        // An empty result leaves payType as it was, so confirm then shows the
                        // no-payment toast.
                        if (data.size() > 0) {

                            Map<String, Object> map = new HashMap<>();
                            map.put("type","choice");
                            UmImpl.getInstance().onEventObject(getContext(),"pay",map);

                            payAdapter.getItem(0).setSelected(true);
                            payType = XStringUtils.getStrEmpty(payAdapter.getItem(0).getPayType());
                        }
                    }, e -> XException.requestHandle(getContext(), e)));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // Posts a detail-refresh event only when payment was opened from the detail entrance
            // (payEntranceType 0) for a collection or blind box. onCancel is reported after the
            // sheet is gone on every close.
            dismissWith(() -> {
                if (payIntentType == 0) {//藏品
                    if (payEntranceType == 0) {//详情
                        LiveEventUtils.post("update_work_info");
                    }
                } else if (payIntentType == 1) {//盲盒
                    if (payEntranceType == 0) {//详情
                        LiveEventUtils.post("blind_box_details_update");
                    }
                }

                listener.onCancel();
            });
        } else if (id == R.id.tv_confirm) {
            KeyboardUtils.hideSoftInput(tv_confirm);

            Map<String, Object> map = new HashMap<>();
            map.put("type","confirm");
            UmImpl.getInstance().onEventObject(getContext(),"pay",map);

            // Codes 1, 2, 4, 7 and 10 go straight to multiplePayment with no password or SMS code.
            // Code 3 needs a password first and 9 a bank-card SMS code. Anything else, including
            // null, only shows a toast.
            if ("1".equals(payType) || "2".equals(payType) || "4".equals(payType) || "7".equals(payType)|| "10".equals(payType)) {
                multiplePayment("", "");
            } else if ("3".equals(payType)) {
                balancePay();
            } else if ("9".equals(payType)) {
                bankCardPay();
            } else {
                XToastUtils.show("暂无支付方式");
            }
        }
    }

    /**
     * 余额支付
     */
    private void balancePay() {
        // Without a payment password the user is sent to set one, and no password popup opens.
        if (!UserInfoUtils.isSetPayPassword()) {
            XPopupManageUtils.getResetPayPopup(getContext());
            return;
        }

        // The password popup ignores outside touches and the back key, so it closes only through
        // its own actions. A finished input starts multiplePayment with the password and an empty
        // code.
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(new PayPasswordPopup(getContext(), new PayPasswordPopup.OnPayPasswordClickListener() {
                    @Override
                    public void inputFinish(String password) {
                        multiplePayment(password, "");
                    }

                    @Override
                    public void forgetPwd() {
                        XPopupManageUtils.getResetPayPopup(getContext());
                    }
                }))
                .show();
    }

    /**
     * 银行卡支付
     */
    private void bankCardPay() {
        // A stored bank card is required. The SMS popup returns a verification id that becomes
        // smsCode in multiplePayment; without a card the user is sent to bind one.
        if (!XStringUtils.isEmpty(UserInfoUtils.getUserBankCard())) {
            new XPopup.Builder(getContext())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .autoOpenSoftInput(true)
                    .moveUpToKeyboard(false)
                    .enableDrag(false)
                    .asCustom(new SendPayCodePopup(getContext(),orderId, id -> {
                        multiplePayment("", id);
                    })).show();
        } else {
            XPopupManageUtils.getBindBankCard(getContext());
        }
    }

    /**
     * 支付
     * password 支付密码
     * id 验证码ID
     */
    private void multiplePayment(String password, String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", orderId);
        param.put("orderId", orderId);
        param.put("payType", payType);
        param.put("userId", UserInfoUtils.getUsrId());

        // Only balance (3) sends a password and only card (9) sends an smsCode; the empty
        // arguments passed for other codes are never added.
        if (XStringUtils.isEquals(payType, "3")) {
            param.put("password", XStringUtils.getStrEmpty(password));
        } else if (XStringUtils.isEquals(payType, "9")) {
            param.put("smsCode", XStringUtils.getStrEmpty(id));
        }

        Observable<BaseResponse<MultiplePaymentBean>> payment = null;

        // The order source picks the endpoint. An unknown value leaves payment null, and the
        // confirm tap then does nothing further.
        if (payIntentType == 0) {//藏品
            payment = AppNetworkApi.getInstance().getApiService(ApiService.class).getCollectionPayment(XUtils.getRequestBody(param));

        } else if (payIntentType == 1) {//盲盒
            payment = AppNetworkApi.getInstance().getApiService(ApiService.class).getBlindBoxPayment(XUtils.getRequestBody(param));

        } else if (payIntentType == 2) {//摆摊

            payment = AppNetworkApi.getInstance().getApiService(ApiService.class).getResalePayment(XUtils.getRequestBody(param));

        } else if (payIntentType == 3) {//发售

            payment = AppNetworkApi.getInstance().getApiService(ApiService.class).getPrePayParams((XUtils.getRequestBody(param)));
        }

        if (null != payment) {
            addSubscribe(payment
                    .compose(XUtils.loading(getContext()))
                    .compose(XSchedulers.getResultData())
                    .subscribe(bean -> {
                        // A null bean or an unlisted payType ends here with no action. WeChat and
                        // code 7 hand off to their SDKs without calling the listener here. Alipay
                        // calls onResult from its own callback, while balance and card payments
                        // call onResult as soon as the request succeeds.
                        if (null != bean) {
                            if (XStringUtils.isEquals(payType, "1")) {//微信
                                WeChatImpl.getInstance().wxPay(getContext(), bean.getPartnerid(), bean.getPrepayid(), bean.getNoncestr(), bean.getTimestamp(), bean.getSign());
                            } else if (XStringUtils.isEquals(payType, "2")) {//支付宝
                                AliPayImpl.getInstance().aliPay(getContext(), bean.getResult(), () -> listener.onResult());
                            } else if (XStringUtils.isEquals(payType, "3")) {//余额
                                listener.onResult();
                            } else if (XStringUtils.isEquals(payType, "4")) {//易宝支付
                                ybPayment(bean.getIsRegisterYeepay(), bean.getUrl());
                            } else if (XStringUtils.isEquals(payType, "7")){//盛大支付
                                // Only fields marked with Gson's @Expose are serialized, so the
                                // JSON passed to the SDK holds just the annotated fields of
                                // MultiplePaymentBean.
                                String  resultJson = new GsonBuilder()
                                        .excludeFieldsWithoutExposeAnnotation()
                                        .create()
                                        .toJson(bean);
                                SdPayImpl.getInstance().sdPay((Activity) getContext(), resultJson);
                            } else if (XStringUtils.isEquals(payType, "9")) {//卡支付快捷支付
                                listener.onResult();
                            } else if (XStringUtils.isEquals(payType, "10")) { //盛大钱包
                                checkIsOpen(bean);
                            }
                        }
                    }, e -> XException.requestHandle(getContext(), e)));
        }
    }

    /**
     * Status "01" with permission creates the order with product code 04010004. Status "01"
     * without permission only shows the server message. Any other status uses 00000001. Errors
     * are shown through the common request handler.
     */
    @SuppressLint("CheckResult")
    private void checkIsOpen(MultiplePaymentBean bean) {
        // No loading transform is applied here, and threads are set explicitly: the request runs
        // on the io scheduler and the result is handled on the main thread, where the toast and
        // createSDOrder run.
        addSubscribe(AppNetworkApi.getInstance()
                .getApiService(ApiService.class)
                .registerSDPay().compose(XSchedulers.getResultData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SDCanPayBean>() {
                    @Override
                    public void accept(SDCanPayBean data) {
                        if (data.getOpenAccountStatus().equalsIgnoreCase("01")) {
                            if (data.isAllow()) {
                                createSDOrder(bean, "04010004");
                            } else {
                                XToastUtils.show(data.getMsg());
                            }
                        } else {
                            createSDOrder(bean, "00000001");
                        }
                    }
                }, e -> {
                    XException.requestHandle(getContext(), e);
                }));
    }

    @SuppressLint("CheckResult")
    private void createSDOrder(MultiplePaymentBean bean, String productCode) {
        Log.i("createSDOrder", "createSDOrder: " + new Gson().toJson(bean));
        // The order is keyed by out_trade_no from the payment result, not by orderId. sellerId is
        // null unless the seven-argument constructor was used.
        Map map = new HashMap<>();
        map.put("orderSn", bean.getOut_trade_no());
        map.put("productCode", productCode);
        map.put("sellerId", sellerId);
        addSubscribe(AppNetworkApi.getInstance()
                .getApiService(ApiService.class)
                .registerSDPay(XUtils.getRequestBody(map))
                .compose(XSchedulers.getResultData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object stringObjectMap) {
                        Log.i("createSDOrder", "stringObjectMap: " + new Gson().toJson(stringObjectMap));
                        // Whatever the server returns is serialized back to JSON unchanged and
                        // passed to sdPay2, which needs an Activity context.
                        SdPayImpl.getInstance().sdPay2((Activity) getContext(), new Gson().toJson(stringObjectMap));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        Log.i("createSDOrder", "throwable: " + e.getMessage());
                        XException.requestHandle(getContext(), e);
                    }
                }));
    }

    /**
     * 易宝支付
     */
    private void ybPayment(String isRegisterYeepay, String url) {
        // An isRegisterYeepay of "0" opens the registration popup and stops there. Other values
        // open YBPayPopup with the url and yeePayOrder as its callback.
        if (XStringUtils.isEquals(isRegisterYeepay, "0")) {
            new XPopup.Builder(getContext())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .isLightStatusBar(true)
                    .asCustom(new YBRegisterPopup(getContext()))
                    .show();

        } else {
            new XPopup.Builder(getContext())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .isLightStatusBar(true)
                    .asCustom(new YBPayPopup(getContext(), XStringUtils.getStrEmpty(url), this::yeePayOrder))
                    .show();
        }
    }

    /**
     * 易宝支付监听
     */
    private void yeePayOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        addSubscribe(AppNetworkApi.getInstance()
                .getApiService(ApiService.class)
                .getOrderStatus(XUtils.getRequestBody(map))
                .compose(XUtils.loading(getContext()))
                .compose(XSchedulers.getResultData())
                .subscribe(bean -> {
                    // Checks the order status once. 11 shows a cancel toast, 14 or 18 report
                    // onResult, and 16 or 19 report onCancel. Any other status does nothing and
                    // leaves this popup open.
                    if (XStringUtils.isEquals(bean.getStatus(), "11")) {
                        XToastUtils.show("取消支付");
                    } else if (XStringUtils.isEquals(bean.getStatus(), "14") || XStringUtils.isEquals(bean.getStatus(), "18")) {
                        listener.onResult();
                    } else if (XStringUtils.isEquals(bean.getStatus(), "16") || XStringUtils.isEquals(bean.getStatus(), "19")) {
                        listener.onCancel();
                    }
                }, e -> XException.requestHandle(getContext(), e)));
    }


    /**
     * When given any Disposable, this clears every subscription tracked so far, which cancels
     * requests still in flight; the given disposable itself is not added.
     */
    @Override
    public void accept(Disposable disposable) throws Throwable {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Creates the container on first use. Every request in this popup is added here, so all of
     * them can be cleared together by accept.
     */
    public void addSubscribe(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }


}
