/*
 * Bottom sheet for topping up the account: the user types an amount, picks a payment type and taps
 * recharge. onCreate subscribes to the view model's recharge types and defaults to the first one;
 * the type row opens a RechargeWithdrawPopup whose result comes back through payInfo. On recharge,
 * payType picks the flow: "1" wxPay, "2" alipay, "7" unionPay through SdPayImpl, and "9" bank
 * card, which either opens a bind-card popup or creates an order and asks for an SMS code. The
 * Alipay, WeChat and bank-card flows end by showing a toast, posting "update_wallet" and
 * dismissing.
 */
package com.dev.lib_mine.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dev.common.entity.PaymentBean;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.alipay.AliPayImpl;
import com.dev.common.module_sdk.sdpay.SdPayImpl;
import com.dev.common.module_sdk.wechat.WeChatImpl;
import com.dev.common.popup.BindBankCardPopup;
import com.dev.common.popup.SendPayCodePopup;
import com.dev.common.util.EditTextUtils;
import com.dev.common.util.LiveEventUtils;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XEditTextHelp;
import com.dev.common.util.XSpannedUtils;
import com.dev.common.util.XToastUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.vm.MineViewModel;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名：RechargePopup
 * 描述：充值弹窗
 */
@SuppressLint("ViewConstructor")
public class RechargePopup extends BottomPopupView implements View.OnClickListener {
    private EditText et_rechargeAmount;
    private ImageView iv_arrow;
    private TextView tv_rechargeType;

    /**
     * payType holds the code of the current choice and is written only through payInfo; amount is
     * a snapshot of the input taken when recharge is tapped and passed to every order request.
     */
    private String payType;
    private String amount;

    private MineViewModel viewModel;
    /**
     * Replaced wholesale by each recharge-type emission and handed to the type chooser; it can
     * become null if the LiveData emits null, which its readers check for.
     */
    private List<PaymentBean> paymentBeanList = new ArrayList<>();

    /**
     * Kept only so bankCardPayCreateOrder can close a bind-card popup that an earlier recharge tap
     * opened.
     */
    private BindBankCardPopup bankCardPopup;

    /**
     * Guards the WeChat success subscription, so repeated recharge taps register the event-bus
     * observer once per popup instead of stacking duplicate toasts and dismiss calls.
     */
    private boolean wxPaySuccessObserved;

    public RechargePopup(@NonNull Context context) {
        super(context);
    }

    public RechargePopup(@NonNull Context context, MineViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        iv_arrow = findViewById(R.id.iv_arrow);
        ImageView iv_close = findViewById(R.id.iv_close);
        et_rechargeAmount = findViewById(R.id.et_rechargeAmount);
        ConstraintLayout cl_rechargeType = findViewById(R.id.cl_rechargeType);
        tv_rechargeType = findViewById(R.id.tv_rechargeType);
        TextView tv_recharge = findViewById(R.id.tv_recharge);

        EditTextUtils.afterDotTwo(et_rechargeAmount, 5);
        et_rechargeAmount.setHint(XSpannedUtils.setSpannableHint(getContext().getString(com.dev.common.R.string.please_enter_recharge_amount), 12, 0, getContext().getColor(com.dev.common.R.color.color_8B97A1)));
        XEditTextHelp.isInputEmpty(tv_recharge, et_rechargeAmount);

        iv_close.setOnClickListener(this);
        cl_rechargeType.setOnClickListener(this);
        tv_recharge.setOnClickListener(this);

        // Each time the types arrive, the first entry becomes the default choice. The arrow is
        // hidden when at most one type exists. With a null or empty list, payType stays
        // unset, so tapping recharge shows the no-method toast.
        viewModel.getRechargeType().observe(this, paymentBeans -> {
            paymentBeanList = paymentBeans;
            if (paymentBeanList != null && paymentBeanList.size() > 0) {
                payInfo(XStringUtils.getStrEmpty(paymentBeanList.get(0).getTitle()), XStringUtils.getStrEmpty(paymentBeanList.get(0).getType()));
            }

            if (paymentBeanList == null || paymentBeanList.size() <= 1) {
                iv_arrow.setVisibility(GONE);
            }
            else {
                iv_arrow.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * Shared by the default choice in onCreate and by RechargeWithdrawPopup's result, so the shown
     * label and the code sent to the server change together.
     */
    private void payInfo(String title, String type) {
        tv_rechargeType.setText(title);
        payType = XStringUtils.getStrEmpty(type);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_recharge;
    }

    @Override
    protected int getMaxHeight() {
        // Example: a 2400 px screen caps the sheet at 1512 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.63f);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.cl_rechargeType) {
            // The chooser opens only with two or more types; with zero or one, the row does
            // nothing, which matches the hidden arrow.
            if (paymentBeanList != null && paymentBeanList.size() > 0) {
                if (paymentBeanList != null && paymentBeanList.size() > 1) {
                    KeyboardUtils.hideSoftInput(v);
                    // Hiding the keyboard first keeps it from covering the chooser, which is set
                    // not to move up for it; this::payInfo makes the chosen title and type
                    // overwrite the current choice once the chooser closes.
                    new XPopup.Builder(getContext())
                            .dismissOnBackPressed(false)
                            .enableDrag(true)
                            .moveUpToKeyboard(false)
                            .isRequestFocus(false)
                            .asCustom(new RechargeWithdrawPopup(getContext(), "选择充值方式", paymentBeanList, this::payInfo))
                            .show();
                }
            }
        } else if (v.getId() == R.id.tv_recharge) {
            // An empty field stops here with a toast before any payment call is made.
            if (XStringUtils.isEmpty(et_rechargeAmount.getText().toString())) {
                XToastUtils.show("请输入充值金额");
                return;
            }

            amount = XStringUtils.getStrEmpty(et_rechargeAmount.getText().toString());
            // Codes are compared as strings: "1" goes to wxPay, "2" to alipay, "7" to unionPay and
            // "9" to the bank-card path; any other value reaches the final toast.
            if (XStringUtils.isEquals(payType, "1")) {
                wxPay();
            } else if (XStringUtils.isEquals(payType, "2")) {
                alipay();
            } else if (XStringUtils.isEquals(payType, "7")) {
                unionPay();
            } else if (XStringUtils.isEquals(payType, "9")) {
                // A stored bank card leads straight to order creation; without one, a
                // BindBankCardPopup opens and its reference is kept in bankCardPopup.
                if (!XStringUtils.isEmpty(UserInfoUtils.getUserBankCard())) {
                    bankCardPayCreateOrder();
                } else {
                    bankCardPopup = (BindBankCardPopup) new XPopup.Builder(getContext())
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .moveUpToKeyboard(false)
                            .enableDrag(false)
                            .asCustom(new BindBankCardPopup(getContext()))
                            .show();
                }
            } else {
                XToastUtils.show("暂无充值方式，请联系客服");
            }
        }
    }


    /**
     * 银行卡充值 创建订单
     */
    private void bankCardPayCreateOrder() {
        // Hides the keyboard and closes a bind-card popup left from an earlier tap before the
        // order request goes out.
        if (bankCardPopup != null) {
            KeyboardUtils.hideSoftInput(bankCardPopup);
            bankCardPopup.dismiss();
        }

        viewModel.getRechargeCreateOrder(amount, payType).observe(this, createOrderBean -> {
            // Only a non-empty order id moves on to the SMS-code step; an empty one shows a retry
            // toast and leaves the popup open.
            if (!XStringUtils.isEmpty(createOrderBean.getOrderId())) {
                bankCardPay(XStringUtils.getStrEmpty(createOrderBean.getOrderId()));
            }
            else {
                XToastUtils.show("请稍后重新再试");
            }
        });
    }

    /**
     * 银行卡充值 充值
     */
    private void bankCardPay(String orderId) {
        // The code popup calls back with the entered code, which is sent with the same order id to
        // confirm the bank-card payment.
        SendPayCodePopup sendPayCodePopup = (SendPayCodePopup) new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .asCustom(new SendPayCodePopup(getContext(), orderId, "2", code -> {
                    getRechargeBankCardPay(orderId, code);
                }));
        sendPayCodePopup.show();
    }

    private void getRechargeBankCardPay(String orderId, String code) {
        // Any emission counts as completion here: the popup shows a toast, posts the
        // "update_wallet" event, then dismisses itself.
        viewModel.getRechargeBankCardPay(orderId, code).observe(this, commonBean -> {
            XToastUtils.show(getContext().getString(com.dev.common.R.string.recharge_application));
            LiveEventUtils.post("update_wallet");
            dismiss();
        });
    }

    /**
     * 银联支付
     */
    private void unionPay() {
        viewModel.getRechargeInfoPay(amount, payType).observe(this, payOrderInfo -> {
            // The order info is serialised to JSON with Gson and handed to SdPayImpl; the cast
            // requires the popup's context to be an Activity, and no completion handling follows
            // here.
            SdPayImpl.getInstance().sdPay((Activity) getContext(), new Gson().toJson(payOrderInfo));
        });
    }

    /**
     * 支付宝支付
     */
    private void alipay() {
        viewModel.getRechargeAliPay(amount, payType).observe(this, aliPayBean -> {
            // The server's result string goes to AliPayImpl, and the toast, wallet event and
            // dismiss run only in its completion callback.
            AliPayImpl.getInstance().aliPay(getContext(), aliPayBean.getResult(), () -> {
                XToastUtils.show(getContext().getString(com.dev.common.R.string.recharge_application));
                LiveEventUtils.post("update_wallet");
                dismiss();
            });
        });
    }


    /**
     * 微信支付
     * partnerId 商家向财付通申请的商家id
     * prepayId  预支付订单
     * nonceStr  随机串，防重发
     * timeStamp 时间戳，防重发
     * sign      签名
     */
    private void wxPay() {
        viewModel.getRechargeWXPay(amount, payType).observe(this, weChatPayBean -> {
            // The five signed fields from the server are passed straight to WeChatImpl; completion
            // is not reported here but through the "wechat_pay_success" event below.
            WeChatImpl.getInstance().wxPay(getContext(), weChatPayBean.getPartnerid(), weChatPayBean.getPrepayid(), weChatPayBean.getNoncestr(), weChatPayBean.getTimestamp(), weChatPayBean.getSign());
        });
        if (!wxPaySuccessObserved) {
            wxPaySuccessObserved = true;
            // Bound to this popup's lifecycle; any payload on this key triggers the toast, wallet
            // event and dismiss.
            LiveEventBus.get("wechat_pay_success", String.class).observe(this, s -> {
                XToastUtils.show(getContext().getString(com.dev.common.R.string.recharge_application));
                LiveEventUtils.post("update_wallet");
                dismiss();
            });
        }
    }

}
