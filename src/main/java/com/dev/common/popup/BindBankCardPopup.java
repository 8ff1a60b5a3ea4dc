/*
 * Bottom sheet that binds a bank card in two requests. The verification-code request sends the
 * card number, the stored phone, the name and the ID number, and keeps the sdMsgNo from the
 * response. Confirm sends only that sdMsgNo with the typed SMS code. On success it stores the
 * masked card number, marks the user as identity-verified, and posts LiveEventBus events so other
 * screens refresh. Each request's Disposable goes into one CompositeDisposable that onDestroy
 * clears, and onCancel stops the countdown and XETBlindBanCard helpers.
 */
package com.dev.common.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.R;
import com.dev.common.api.ApiService;
import com.dev.common.base.XSchedulers;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.http.XException;
import com.dev.common.library.utils.XCountDown;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XETBlindBanCard;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * As a Consumer<Disposable>, accept clears every tracked subscription, whatever disposable it is
 * given.
 */
public class BindBankCardPopup extends BottomPopupView implements View.OnClickListener, Consumer<Disposable> {

    private EditText et_bankCardNumber;
    private EditText et_name;
    private EditText et_identityNumber;

    //发送短信成功标识，绑卡的时候用到
    private String sdMsgNo;
    private TextView tv_phoneNumber;
    private EditText et_verificationCode;
    private TextView tv_getVerificationCode;
    private TextView tv_confirm;
    private TextView tv_check;
    /**
     * Created lazily by addSubscribe, so it stays null until the first request.
     */
    private CompositeDisposable mCompositeDisposable;

    public BindBankCardPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_blind_bank_crad;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 80% of the screen height, e.g. 2000 px gives 1600 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.8f);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        et_bankCardNumber = findViewById(R.id.et_bankCardNumber);
        et_name = findViewById(R.id.et_name);
        et_identityNumber = findViewById(R.id.et_identityNumber);
        // The phone number is shown read-only from stored user info; the code request sends that
        // same stored value.
        tv_phoneNumber = findViewById(R.id.tv_phoneNumber);
        et_verificationCode = findViewById(R.id.et_verificationCode);
        tv_getVerificationCode = findViewById(R.id.tv_getVerificationCode);
        ImageView iv_close = findViewById(R.id.iv_close);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_check = findViewById(R.id.tv_check);
        iv_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_check.setOnClickListener(this);
        tv_getVerificationCode.setOnClickListener(this);
        //绑定手机号
        tv_phoneNumber.setText(UserInfoUtils.getUsrPhone());
        //ET 验证
        XETBlindBanCard.isBlindBanCard(
                tv_confirm,
                et_bankCardNumber,
                et_name,
                et_identityNumber,
                et_verificationCode);


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // Hides the keyboard first, then dismisses and stops the countdown 200 ms later on the
            // clicked view's handler.
            KeyboardUtils.hideSoftInput(v);
            v.postDelayed(() -> {
                dismiss();
                onCancel();
            }, 200);

        } else if (id == R.id.tv_confirm) {
            //确定
            if (XStringUtils.isEmpty(et_bankCardNumber.getText().toString())) {
                // Fields are checked in screen order, and only the first empty one produces a
                // toast before returning, so no request is sent until all four are filled.
                XToastUtils.show("请输入银行卡号");
                return;
            }
            if (XStringUtils.isEmpty(et_name.getText().toString())) {
                XToastUtils.show("请输入姓名");
                return;
            }

            if (XStringUtils.isEmpty(et_identityNumber.getText().toString())) {
                XToastUtils.show("请输入身份证号");
                return;
            }

            if (XStringUtils.isEmpty(et_verificationCode.getText().toString())) {
                XToastUtils.show("请输入验证码");
                return;
            }
            //收起键盘
            KeyboardUtils.hideSoftInput(tv_confirm);
            //确认绑定银行卡
            confirmBindBankCard();

        } else if (id == R.id.tv_getVerificationCode) {
            //发送验证码
            sendVerificationCode();

        } else if (id == R.id.tv_check) {
            //银行限额表
            ARouter.getInstance().build("/lib_mine/WebViewActivity")
                    .withString("webUrl", "https://h5.sample-shop.example/bank-limit-table")
                    .navigation();
        }
    }

    //确认绑定银行卡
    private void confirmBindBankCard() {
        // Card, name and ID are not sent again here; the server only gets the sdMsgNo from the
        // code request. getStrEmpty covers the case where no code was ever requested and sdMsgNo
        // is still null.
        Map map = new HashMap<>();
        map.put("sdMsgNo", XStringUtils.getStrEmpty(sdMsgNo));
        map.put("smsCode", et_verificationCode.getText().toString());
        // The Disposable is tracked so onDestroy can clear it if the sheet closes while the
        // request is in flight.
        addSubscribe(AppNetworkApi.getInstance()
                .getApiService(ApiService.class)
                .getConfirmBindBankCard(XUtils.getRequestBody(map))
                .compose(XUtils.loading(getContext()))
                .compose(XSchedulers.getResultData())
                .subscribe(o -> {
                    // Stops the countdown and field helpers before the results are saved and the
                    // sheet is dismissed.
                    onCancel();
                    //保存当前绑定的银行卡
                    UserInfoUtils.enCodeString("userBankCard", XUtils.hideCardNo(et_bankCardNumber.getText().toString()));
                    // The stored value and the posted event both carry the masked number from
                    // XUtils.hideCardNo, never the raw card text.
                    LiveEventBus.get("update_bind_bank_card").post(XUtils.hideCardNo(et_bankCardNumber.getText().toString()));
                    //已实名认证
                    UserInfoUtils.enCodeString("usrIsIdentity", "1");
                    //更新认证标识
                    LiveEventBus.get("mine_authentication").post("authentication");
                    //通知更新钱包界面实名标识
                    LiveEventBus.get("update_module_wallet").post("update_module_wallet");
                    // Dismissed only on success; on failure XException.requestHandle reports the
                    // error and the sheet stays open for another try.
                    dismiss();
                }, throwable -> XException.requestHandle(getContext(), throwable)));
    }

    //发送验证码
    private void sendVerificationCode() {
        // The field values are read when the code is requested. Edits made afterwards are not seen
        // by confirm, which sends only sdMsgNo and the code.
        Map map = new HashMap<>();
        map.put("cardNo", et_bankCardNumber.getText().toString());
        map.put("phone", UserInfoUtils.getUsrPhone());
        map.put("username", et_name.getText().toString());
        map.put("certificateNo", et_identityNumber.getText().toString());
        addSubscribe(AppNetworkApi.getInstance()
                .getApiService(ApiService.class)
                .getBindBankCardCoder(XUtils.getRequestBody(map))
                .compose(XUtils.loading(getContext()))
                .compose(XSchedulers.getResultData())
                .subscribe(bindBankCardCoderBean -> {
                    XToastUtils.show(getContext().getString(R.string.verification_code_sent_successfully));
                    // Starts a 60-second countdown on the get-code button.
                    XCountDown.setVCode(tv_getVerificationCode, 60);
                    // A later code request overwrites this, so confirm always uses the most recent
                    // sdMsgNo.
                    sdMsgNo = XStringUtils.getStrEmpty(bindBankCardCoderBean.getSdMsgNo());

                }, throwable -> XException.requestHandle(getContext(), throwable)));

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown and clears pending requests so their callbacks do not touch the
        // destroyed views.
        onCancel();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }


    /**
     * Reached from the close path, from confirm success and from onDestroy, so it can run more
     * than once per popup.
     */
    private void onCancel() {
        XCountDown.timerClose();
        XETBlindBanCard.onCancel();
    }

    @Override
    public void accept(Disposable disposable) throws Throwable {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Lazily creates the container on first use, then adds each request's Disposable.
     */
    public void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
}
