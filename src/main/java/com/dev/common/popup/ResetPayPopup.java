/*
 * Bottom sheet that resets the payment password using a verification code requested for the user's
 * stored phone. Tapping get-code first runs GTImpl.gtVerify, and vCoder forwards its result with
 * the phone to request a code, keeping the returned phoneCodeId. Confirm validates the inputs,
 * requires that id, and sends phone, id, code and new password in one reset request. On success it
 * stores a local flag, posts a wallet update on LiveEventBus and closes. onDestroy cancels
 * requests and calls gtDestroy.
 */
package com.dev.common.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dev.common.R;
import com.dev.common.api.ApiService;
import com.dev.common.base.XSchedulers;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.http.XException;
import com.dev.common.library.utils.XCountDown;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.gt.GTImpl;
import com.dev.common.util.AppGlobal;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XEditTextHelp;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPayPopup extends BottomPopupView implements View.OnClickListener, Consumer<Disposable> {
    private EditText et_code, et_newPassword, et_againPassword;
    private TextView tv_getCode;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Empty until a code request succeeds, and replaced by each later successful request. Confirm
     * refuses to send without it.
     */
    private String phoneCodeId;

    public ResetPayPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_reset_pay;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 80% of screen height, so a 2000 px screen gives 1600 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.8f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ImageView iv_close = findViewById(R.id.iv_close);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        TextView tv_phone = findViewById(R.id.tv_phone);
        et_code = findViewById(R.id.et_code);
        tv_getCode = findViewById(R.id.tv_getCode);
        et_newPassword = findViewById(R.id.et_newPassword);
        et_againPassword = findViewById(R.id.et_againPassword);

        iv_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_getCode.setOnClickListener(this);

        // The same stored phone is shown here and sent in both the code request and the reset
        // request.
        tv_phone.setText(UserInfoUtils.getUsrPhone());

        // XEditTextHelp.isVCode2PayPasswordEnabled links tv_confirm to the code field and both
        // password fields.
        XEditTextHelp.isVCode2PayPasswordEnabled(tv_confirm, et_code, et_newPassword, et_againPassword);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_getCode) {//获取验证码
            // The code request is sent only from gtVerify's callback, so it waits until that step
            // returns a result.
            GTImpl.getInstance().gtVerify(getContext(), result -> vCoder(result));
        } else if (id == R.id.tv_confirm) {
            // Validation order is code, new password, matching repeat, then phoneCodeId, and the
            // first failure shows a toast and stops. Only emptiness is checked for the password
            // here.
            if (XStringUtils.isEmpty(et_code.getText().toString())) {
                XToastUtils.show(AppGlobal.getApplication().getString(R.string.please_enter_verification_code));
                return;
            }

            if (XStringUtils.isEmpty(et_newPassword.getText().toString())) {
                XToastUtils.show(AppGlobal.getApplication().getString(R.string.please_enter_a_6_digit_password));
                return;
            }

            if (!XStringUtils.isEquals(et_newPassword.getText().toString(), et_againPassword.getText().toString())) {
                XToastUtils.show(AppGlobal.getApplication().getString(R.string.password_does_not_match));
                return;
            }

            // The fields can be filled without ever requesting a code, so a missing phoneCodeId is
            // caught before anything is sent.
            if (XStringUtils.isEmpty(phoneCodeId)) {
                XToastUtils.show(AppGlobal.getApplication().getString(R.string.verification_code_resend));
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("phone", UserInfoUtils.getUsrPhone());
            map.put("phoneCodeId", phoneCodeId);
            map.put("code", et_code.getText().toString());
            // The repeated password is used only in the comparison above and is never sent.
            map.put("password", et_newPassword.getText().toString());
            addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class)
                    .getResetPayPwd(XUtils.getRequestBody(map))
                    .compose(XUtils.loading(getContext()))
                    .compose(XSchedulers.getResultData())
                    .subscribe(result -> {
                        XToastUtils.show(getContext().getString(R.string.payment_password_set_successfully));
                        // Stores "1" under "setPayPassword" through UserInfoUtils.enCodeString.
                        // The LiveEventBus post on "update_module_wallet" then lets observers of
                        // that key refresh.
                        UserInfoUtils.enCodeString("setPayPassword", "1");
                        LiveEventBus.get("update_module_wallet").post("update_module_wallet");
                        dismiss();
                    }, throwable -> XException.requestHandle(getContext(), throwable)));
        }
    }

    private void vCoder(String captchaResult) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", UserInfoUtils.getUsrPhone());
        // An empty result sends the request with the phone alone.
        if (!XStringUtils.isEmpty(captchaResult)) {
            try {
                // All five keys are read before any is put. If one is missing, getString throws
                // and the catch prints the trace. The map then keeps only the phone, and the
                // request still goes out.
                JSONObject jsonObject = new JSONObject(captchaResult);
                String captcha_id = XStringUtils.getStrEmpty(jsonObject.getString("captcha_id"));
                String lot_number = XStringUtils.getStrEmpty(jsonObject.getString("lot_number"));
                String pass_token = XStringUtils.getStrEmpty(jsonObject.getString("pass_token"));
                String gen_time = XStringUtils.getStrEmpty(jsonObject.getString("gen_time"));
                String captcha_output = XStringUtils.getStrEmpty(jsonObject.getString("captcha_output"));
                map.put("captcha_id", captcha_id);
                map.put("lot_number", lot_number);
                map.put("pass_token", pass_token);
                map.put("gen_time", gen_time);
                map.put("captcha_output", captcha_output);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class)
                .getVerificationCode(XUtils.getRequestBody(map))
                .compose(XUtils.loading(getContext()))
                .compose(XSchedulers.getResultData())
                .subscribe(result -> {
                    XToastUtils.show(getContext().getString(R.string.verification_code_sent_successfully));
                    phoneCodeId = XStringUtils.getStrEmpty(result.getPhoneCodeId());
                    // Starts XCountDown.setVCode on the get-code button with a value of 60 once
                    // the code is sent.
                    XCountDown.setVCode(tv_getCode, 60);
                }, throwable -> XException.requestHandle(getContext(), throwable)));
    }

    @Override
    public void accept(Disposable disposable) throws Throwable {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    public void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        // Releases GTImpl after the pending requests are cancelled.
        GTImpl.getInstance().gtDestroy();
    }
}
