/*
 * Holds the state of the registration screens and sends verification-code and registration
 * requests. The ObservableField values hold input bound from the layout. Each public method reads
 * them and validates in a fixed order, stopping at the first failure with a toast, then builds a
 * string map and posts it through XUtils.getRequestBody. Each request passes through loading() and
 * XSchedulers.getResultData(). Success goes to registerCodeLiveData, or to registerLiveData for
 * all three register flows, and errors go to getFailure. The phoneCodeId used by the register
 * methods comes from the caller, not from a stored field.
 */
package com.dev.lib_login.vm;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dev.common.R;
import com.dev.common.api.ApiService;
import com.dev.common.base.BaseViewModel;
import com.dev.common.base.XSchedulers;
import com.dev.common.entity.UserInfoBean;
import com.dev.common.entity.VCodeBean;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.AppGlobal;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_login.api.LoginApiService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterViewModel extends BaseViewModel {
    /**
     * Receives the VCodeBean from a successful getRegisterCode call; it is exposed both as this
     * public field and through getRegisterCodeLiveData.
     */
    public MutableLiveData<VCodeBean> registerCodeLiveData = new MutableLiveData<>();
    /**
     * Shared result of getPasswordRegister, getWechatRegister and getOneloginRegister, so an
     * observer cannot tell from the value alone which flow produced it.
     */
    public MutableLiveData<UserInfoBean> registerLiveData = new MutableLiveData<>();
    /**
     * Input fields start as empty strings, so get() yields "" rather than null before the user
     * types.
     */
    public ObservableField<String> account = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> againPassword = new ObservableField<>("");
    /**
     * Optional; only the password and one-click flows send it as usrCode, and only when it is
     * non-empty.
     */
    public ObservableField<String> invitationCode = new ObservableField<>("");

    public RegisterViewModel(Application application) {
        super(application);
    }

    /**
     * 获取验证码
     *
     * @param captcha 极验验证结果
     */
    public void getRegisterCode(String captcha) {
        // The phone is the only required input here; with an empty account no request is made.
        if (XStringUtils.isEmpty(account.get())) {
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.please_enter_phone_number));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", account.get());
        // Without a captcha result, only the phone is sent.
        if (!XStringUtils.isEmpty(captcha)) {
            try {
                //解析得到的内容转换成json对象
                JSONObject jsonObject = new JSONObject(captcha);
                // All five getString calls run before any put, so a missing key or invalid JSON
                // throws before the map changes, and the request still goes out with the phone
                // alone.
                String captchaId = XStringUtils.getStrEmpty(jsonObject.getString("captcha_id"));
                String lotNumber = XStringUtils.getStrEmpty(jsonObject.getString("lot_number"));
                String passToken = XStringUtils.getStrEmpty(jsonObject.getString("pass_token"));
                String genTime = XStringUtils.getStrEmpty(jsonObject.getString("gen_time"));
                String captchaOutput = XStringUtils.getStrEmpty(jsonObject.getString("captcha_output"));
                map.put("captcha_id", captchaId);
                map.put("lot_number", lotNumber);
                map.put("pass_token", passToken);
                map.put("gen_time", genTime);
                map.put("captcha_output", captchaOutput);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The subscription is handed to addSubscribe; setValue in the success callback is only
        // legal on the main thread.
        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class).getRegisterCode(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data -> registerCodeLiveData.setValue(data), throwable -> getFailure(throwable)));
    }

    /**
     * 账号密码注册
     *
     * @param phoneCodeId 验证码id
     */
    public void getPasswordRegister(String phoneCodeId) {
        // The first failing check toasts and returns, so with every field empty only the phone
        // message appears.
        if (XStringUtils.isEmpty(account.get())) {
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.please_enter_phone_number));
            return;
        }
        if (XStringUtils.isEmpty(code.get())) {
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.please_enter_verification_code));
            return;
        }
        // phoneCodeId is passed in rather than read from registerCodeLiveData; an empty one shows
        // the verification_code_resend message.
        if (XStringUtils.isEmpty(phoneCodeId)) {
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.verification_code_resend));
            return;
        }
        // The format is checked before the match test, so a mismatch is only reported once the
        // first password passes isVerifyPassword.
        if (XStringUtils.isEmpty(password.get()) || !XNumberUtils.isVerifyPassword(password.get())) {
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.please_enter_6_12));
            return;
        }
        // Compares the password with its confirmation copy; for example "abc123" against "abc124"
        // stops here.
        if (!XStringUtils.isEquals(password.get(), againPassword.get())) {
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.password_does_not_match));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", account.get());
        map.put("code", code.get());
        map.put("phoneCodeId", phoneCodeId);
        map.put("password", password.get());
        // When no invitation code was entered, usrCode is left out of the body entirely.
        if (!XStringUtils.isEmpty(invitationCode.get())) {
            map.put("usrCode", invitationCode.get());
        }
        addSubscribe(AppNetworkApi.getInstance().getApiService(LoginApiService.class).getRegister(XUtils.getRequestBody(map))
                .compose(loading()).compose(XSchedulers.getResultData())
                .subscribe(data -> registerLiveData.setValue(data),
                        throwable -> {
                            getFailure(throwable);
                        }));
    }

    /**
     * 绑定微信注册
     *
     * @param phoneCodeId 验证码id
     * @param openid      微信授权id
     * @param headImgUrl  微信头像地址
     */
    public void getWechatRegister(String phoneCodeId, String openid, String headImgUrl) {
        // The WeChat arguments are checked before any form field, so a failed authorization or a
        // missing avatar URL is reported first.
        if (XStringUtils.isEmpty(openid)) {
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.wechat_authorization_failed));
            return;
        }
        if (XStringUtils.isEmpty(headImgUrl)) {
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.wechat_avatar_get_failed));
            return;
        }
        if (XStringUtils.isEmpty(account.get())) {
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.please_enter_phone_number));
            return;
        }
        if (XStringUtils.isEmpty(code.get())) {
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.please_enter_verification_code));
            return;
        }
        if (XStringUtils.isEmpty(phoneCodeId)) {
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.verification_code_resend));
            return;
        }
        if (XStringUtils.isEmpty(password.get()) || !XNumberUtils.isVerifyPassword(password.get())) {
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.please_enter_6_12));
            return;
        }
        if (!XStringUtils.isEquals(password.get(), againPassword.get())) {
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.password_does_not_match));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", account.get());
        map.put("code", code.get());
        map.put("phoneCodeId", phoneCodeId);
        map.put("password", password.get());
        // Unlike the password flow, no usrCode is added, and the body goes to getWechatRegister
        // with openid and headPortrait.
        map.put("openid", openid);
        map.put("headPortrait", headImgUrl);
        addSubscribe(AppNetworkApi.getInstance().getApiService(LoginApiService.class).getWechatRegister(XUtils.getRequestBody(map))
                .compose(loading()).compose(XSchedulers.getResultData())
                .subscribe(data -> registerLiveData.setValue(data),
                        throwable -> {
                            getFailure(throwable);
                        }));
    }

    /**
     * 一键登录注册
     */
    public void getOneloginRegister(String phone, String code, String phoneCodeId) {
        // Phone, code and phoneCodeId come from the arguments and are not checked; only the two
        // password fields are validated.
        if (XStringUtils.isEmpty(password.get()) || !XNumberUtils.isVerifyPassword(password.get())) {
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.please_enter_6_12));
            return;
        }
        if (!XStringUtils.isEquals(password.get(), againPassword.get())) {
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.password_does_not_match));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // The parameter code shadows the code field, so this sends the argument, not the bound
        // input.
        map.put("code", code);
        map.put("phoneCodeId", phoneCodeId);
        map.put("password", password.get());
        if (!XStringUtils.isEmpty(invitationCode.get())) {
            map.put("usrCode", invitationCode.get());
        }
        // Posts to the same getRegister endpoint as getPasswordRegister.
        addSubscribe(AppNetworkApi.getInstance().getApiService(LoginApiService.class).getRegister(XUtils.getRequestBody(map))
                .compose(loading()).compose(XSchedulers.getResultData())
                .subscribe(data -> registerLiveData.setValue(data),
                        throwable -> {
                            getFailure(throwable);
                        }));
    }

    /**
     * Returns the same instance as the public registerLiveData field.
     */
    public MutableLiveData<UserInfoBean> getRegisterLiveData() {
        return registerLiveData;
    }

    public MutableLiveData<VCodeBean> getRegisterCodeLiveData() {
        return registerCodeLiveData;
    }
}
