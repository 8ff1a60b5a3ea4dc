/*
 * Serves the login screens: the bound account, password and code fields feed the password, code
 * and verification-code requests. Most requests build a parameter map and turn it into a body with
 * XUtils.getRequestBody. Every request runs through loading() and XSchedulers.getResultData() and
 * is registered with addSubscribe. Results land either in shared LiveData fields the screens
 * observe or in a new LiveData returned per call. All failures go to getFailure; a one-tap failure
 * is also posted to the shared oneLoginFailLiveData, which OneLoginActivity observes to request a
 * new token.
 */
package com.dev.lib_login.vm;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dev.common.R;
import com.dev.common.api.ApiService;
import com.dev.common.base.BaseViewModel;
import com.dev.common.base.XSchedulers;
import com.dev.common.entity.CommonBean;
import com.dev.common.entity.UserInfoBean;
import com.dev.common.entity.VCodeBean;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.AppGlobal;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_login.api.LoginApiService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录ViewModel
 *
 */
public class LoginViewModel extends BaseViewModel {
    /*手机号*/
    public ObservableField<String> account = new ObservableField<>("");
    /*密码*/
    public ObservableField<String> password = new ObservableField<>("");
    /*验证码*/
    public ObservableField<String> code = new ObservableField<>("");

    /**
     * Shared result holders: each successful request of the matching kind sets the value here, so
     * an observer sees the latest result. setValue must be called on the main thread.
     */
    public MutableLiveData<UserInfoBean> passwordLoginLiveData = new MutableLiveData<>();
    public MutableLiveData<VCodeBean> codeLiveData = new MutableLiveData<>();
    public MutableLiveData<UserInfoBean> codeLoginLiveData = new MutableLiveData<>();
    public MutableLiveData<UserInfoBean> wechatLiveData = new MutableLiveData<>();
    /* 一键登录失败 */
    public MutableLiveData<Throwable> oneLoginFailLiveData = new MutableLiveData<>();

    public LoginViewModel(Application application) {
        super(application);

    }

    /* 密码登录 */
    public void passwordLogin(String json) {
        // Checks run in order: phone, password presence, then is6to12Places. The first that fails
        // shows its toast and returns before any request.
        if (XStringUtils.isEmpty(account.get())) {
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.please_enter_the_phone_number));
            return;
        }
        if (XStringUtils.isEmpty(password.get())) {
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.please_enter_password));
            return;
        } else if (!XStringUtils.isEmpty(password.get()) && !XStringUtils.is6to12Places(XStringUtils.getStrEmpty(this.password.get()))) {
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.please_enter_6_12_digit_password));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", account.get());
        params.put("password", password.get());

        // Captcha fields are optional: an empty json sends only phone and password. getString
        // throws for any missing key, and all five puts come after all five reads. So one missing
        // key or malformed json drops every captcha field, while the request is still sent.
        if (!XStringUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                // 验证id
                String captchaId = XStringUtils.getStrEmpty(object.getString("captcha_id"));
                // 验证码流水号
                String number = XStringUtils.getStrEmpty(object.getString("lot_number"));
                // 唯一标识符名称
                String passToken = XStringUtils.getStrEmpty(object.getString("pass_token"));
                // 验证码生成时间
                String genTime = XStringUtils.getStrEmpty(object.getString("gen_time"));
                // 验证码生成信息
                String captchaOutput = XStringUtils.getStrEmpty(object.getString("captcha_output"));
                params.put("captcha_id", captchaId);
                params.put("lot_number", number);
                params.put("pass_token", passToken);
                params.put("gen_time", genTime);
                params.put("captcha_output", captchaOutput);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Goes to LoginApiService; the verification-code requests use the common ApiService
        // instead.
        addSubscribe(AppNetworkApi.getInstance().getApiService(LoginApiService.class)
                .getPasswordLogin(XUtils.getRequestBody(params))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(result -> {
                    passwordLoginLiveData.setValue(result);
                }, this::getFailure));
    }

    /* 验证码登录 获取验证码 */
    public void getCode(String json) {
        // Only the phone is checked here; the captcha json is handled the same way as in
        // passwordLogin.
        if (XStringUtils.isEmpty(account.get())) {
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.please_enter_the_phone_number));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", account.get());
        /*gt验证*/
        if (!XStringUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                // 验证id
                String captchaId = XStringUtils.getStrEmpty(object.getString("captcha_id"));
                // 验证码流水号
                String number = XStringUtils.getStrEmpty(object.getString("lot_number"));
                // 唯一标识符名称
                String passToken = XStringUtils.getStrEmpty(object.getString("pass_token"));
                // 验证码生成时间
                String genTime = XStringUtils.getStrEmpty(object.getString("gen_time"));
                // 验证码生成信息
                String captchaOutput = XStringUtils.getStrEmpty(object.getString("captcha_output"));
                params.put("captcha_id", captchaId);
                params.put("lot_number", number);
                params.put("pass_token", passToken);
                params.put("gen_time", genTime);
                params.put("captcha_output", captchaOutput);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class)
                .getVerificationCode(XUtils.getRequestBody(params))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(result -> {
                    // Results land in codeLiveData, which getLoginCode also returns.
                    codeLiveData.setValue(result);
                }, this::getFailure));
    }

    /* 验证码登录 验证码登录 */
    public void codeLogin(String phoneCodeId) {
        // Checks phone, entered code, then phoneCodeId, in that order. An empty phoneCodeId means
        // no code reply has been received, so the toast asks for a resend.
        if (XStringUtils.isEmpty(account.get())) {
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.please_enter_the_phone_number));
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
        Map<String, Object> params = new HashMap<>();
        params.put("phone", account.get());
        params.put("phoneCodeId", phoneCodeId);
        params.put("code", code.get());
        addSubscribe(AppNetworkApi.getInstance().getApiService(LoginApiService.class)
                .getCodeLogin(XUtils.getRequestBody(params))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(result -> {
                    codeLoginLiveData.setValue(result);
                }, this::getFailure));
    }

    /* 微信第三方登录 */
    public void getWechatLogin(String openid) {
        // openid goes to the service as is, with no empty check and no request body.
        addSubscribe(AppNetworkApi.getInstance().getApiService(LoginApiService.class)
                .getWechatLogin(openid)
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(result -> {
                    wechatLiveData.setValue(result);
                }, this::getFailure));
    }

    /**
     * These getters hand out the same objects as the public fields, so observing either gives the
     * same results.
     */
    public MutableLiveData<VCodeBean> getLoginCode() {
        return codeLiveData;
    }

    public MutableLiveData<UserInfoBean> getCodeLogin() {
        return codeLoginLiveData;
    }

    public MutableLiveData<UserInfoBean> getPasswordLogin() {
        return passwordLoginLiveData;
    }

    public MutableLiveData<UserInfoBean> getWechatLiveData() {
        return wechatLiveData;
    }

    /*获取验证码*/
    public MutableLiveData<VCodeBean> getVerificationCode(String phone, String json) {
        // Unlike getCode, this returns a new LiveData per call, so only its caller's observer gets
        // the answer. On failure it stays unset while getFailure handles the error.
        MutableLiveData<VCodeBean> liveData = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        if (!XStringUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                // 验证id
                String captchaId = XStringUtils.getStrEmpty(object.getString("captcha_id"));
                // 验证码流水号
                String number = XStringUtils.getStrEmpty(object.getString("lot_number"));
                // 唯一标识符名称
                String passToken = XStringUtils.getStrEmpty(object.getString("pass_token"));
                // 验证码生成时间
                String genTime = XStringUtils.getStrEmpty(object.getString("gen_time"));
                // 验证码生成信息
                String captchaOutput = XStringUtils.getStrEmpty(object.getString("captcha_output"));
                params.put("captcha_id", captchaId);
                params.put("lot_number", number);
                params.put("pass_token", passToken);
                params.put("gen_time", genTime);
                params.put("captcha_output", captchaOutput);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class)
                .getVerificationCode(XUtils.getRequestBody(params))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(liveData::setValue, this::getFailure));
        return liveData;
    }

    /*忘记密码 重置密码*/
    public MutableLiveData<CommonBean> getResetPwd(String phone, String code, String password, String phoneCodeId) {
        // Takes all four values as arguments and sends them without checks.
        MutableLiveData<CommonBean> liveData = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("phoneCodeId", phoneCodeId);
        params.put("password", password);
        addSubscribe(AppNetworkApi.getInstance().getApiService(LoginApiService.class)
                .getRestPassword(XUtils.getRequestBody(params))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(liveData::setValue, this::getFailure));
        return liveData;
    }

    /*一键登录*/
    public MutableLiveData<UserInfoBean> getOneLogin(String processId, String token, String authCode) {
        // The returned LiveData only receives success; a failure runs getFailure first and then
        // posts the throwable to the shared oneLoginFailLiveData.
        MutableLiveData<UserInfoBean> liveData = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        // These are the same three keys OneLoginActivity read from the token result.
        params.put("process_id", processId);
        params.put("token", token);
        params.put("authcode", authCode);
        addSubscribe(AppNetworkApi.getInstance().getApiService(LoginApiService.class)
                .getOneLogin(XUtils.getRequestBody(params))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(liveData::setValue, throwable -> {
                    getFailure(throwable);
                    oneLoginFailLiveData.setValue(throwable);
                }));
        return liveData;
    }
}
