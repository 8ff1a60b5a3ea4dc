/*
 * Bottom sheet that asks for an SMS verification code before a payment goes through. On creation
 * it wires the close, resend and confirm views, shows the masked user phone number, and sends a
 * code request for orderId straight away. The resend view repeats that request. Each request is
 * tracked in a lazily created CompositeDisposable so onDestroy can cancel it. Closing or
 * confirming calls XCountDown.timerClose and XETSendPayCode.onCancel before dismissal. Confirm
 * hands the typed code to the OnPopupResultClickListener only after the popup has finished
 * dismissing.
 */
package com.dev.common.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dev.common.OnPopupResultClickListener;
import com.dev.common.R;
import com.dev.common.api.ApiService;
import com.dev.common.base.XSchedulers;
import com.dev.common.entity.CommonBean;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.http.XException;
import com.dev.common.library.utils.XCountDown;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XETSendPayCode;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 支付验证码弹窗
 */
public class SendPayCodePopup extends BottomPopupView implements View.OnClickListener, Consumer<Disposable> {

    private String orderId;
    /**
     * Starts empty, so sendCode sends type "1" whenever the constructor without a type is used.
     */
    private String type = "";
    private TextView tv_getCode;
    /**
     * Null until addSubscribe first runs; it holds the code requests so they can be cancelled on
     * destroy.
     */
    private CompositeDisposable mCompositeDisposable;
    private EditText et_verificationCode;
    private OnPopupResultClickListener onPopupResultClickListener;

    /**
     * Sets no order id and no listener; the other constructors supply both.
     */
    public SendPayCodePopup(@NonNull Context context) {
        super(context);
    }

    public SendPayCodePopup(@NonNull Context context, String orderId, OnPopupResultClickListener onPopupResultClickListener) {
        super(context);
        this.orderId = orderId;
        this.onPopupResultClickListener = onPopupResultClickListener;
    }
    public SendPayCodePopup(@NonNull Context context, String orderId,String type, OnPopupResultClickListener onPopupResultClickListener) {
        super(context);
        this.orderId = orderId;
        this.type = type;
        this.onPopupResultClickListener = onPopupResultClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_send_pay_code;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 63% of screen height; e.g. a 2400 px screen gives (int)(2400 * 0.63) =
        // 1512 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.63f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView iv_close = findViewById(R.id.iv_close);
        TextView tv_sendHint = findViewById(R.id.tv_sendHint);
        et_verificationCode = findViewById(R.id.et_verificationCode);
        tv_getCode = findViewById(R.id.tv_getCode);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        iv_close.setOnClickListener(this);
        tv_getCode.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_sendHint.setText("已向 " + XUtils.hidePhoneNo(UserInfoUtils.getUsrPhone()) + "发送短信");
        // Passes tv_getCode, the resend label and 60 to XCountDown before the first request is
        // sent; the same call repeats after each successful request.
        XCountDown.setVCode(tv_getCode, "重发验证码", 60);
        // Links tv_confirm to the code field through the static XETSendPayCode helper; the
        // matching onCancel is called on close, confirm and destroy.
        XETSendPayCode.isVerifyCode(tv_confirm, et_verificationCode);
        // The first code is requested automatically, so the user does not have to tap resend to
        // receive one.
        sendCode();
    }

    //发送短信
    private void sendCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // An empty or null type becomes "1"; e.g. the three-argument constructor keeps type "", so
        // the body carries orderId and type "1".
        map.put("type", !XStringUtils.isEmpty(type)?type:"1");
        // Shows a loading indicator while the request runs and unwraps the response through
        // XSchedulers.getResultData; failures are reported through XException.requestHandle with
        // this popup's context.
        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class)
                .getBankCardPayCode(XUtils.getRequestBody(map))
                .compose(XUtils.loading(getContext()))
                .compose(XSchedulers.getResultData())
                .subscribe(commonBean -> {
                    XCountDown.setVCode(tv_getCode, "重发验证码", 60);
                }, throwable -> {
                    XException.requestHandle(getContext(), throwable);
                }));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            KeyboardUtils.hideSoftInput(v);
            // Teardown waits 200 ms after the keyboard is asked to hide, then stops the countdown,
            // cancels the code watcher and dismisses.
            v.postDelayed(() -> {
                XCountDown.timerClose();
                XETSendPayCode.onCancel();
                dismiss();
            }, 200);
        } else if (id == R.id.tv_getCode) {
            sendCode();
        } else if (id == R.id.tv_confirm) {
            // Blank input stops here with a toast and leaves the popup open.
            if (XStringUtils.isEmpty(et_verificationCode.getText().toString())) {
                XToastUtils.show("请输入验证码");
                return;
            }
            // The listener runs in the dismiss callback, after the countdown and watcher are
            // stopped, so the caller gets the code only once the sheet has closed.
            dismissWith(() -> {
                XCountDown.timerClose();
                XETSendPayCode.onCancel();
                onPopupResultClickListener.onResult( et_verificationCode.getText().toString());
            });
        }

    }

    @Override
    public void onDestroy() {
        // Repeats the countdown and watcher shutdown, so a popup dismissed without going through
        // onClick also releases them, then cancels any pending requests.
        super.onDestroy();
        XCountDown.timerClose();
        XETSendPayCode.onCancel();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void accept(Disposable disposable) throws Throwable {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    public void addSubscribe(Disposable disposable) {
        // Created on first use, which is why accept and onDestroy check for a null composite.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
}
