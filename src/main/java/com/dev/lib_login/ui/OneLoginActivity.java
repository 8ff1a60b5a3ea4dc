/*
 * Runs a one-tap phone-number login. Each onResume shows the loading dialog and asks OneLoginImpl
 * for a token. A status 200 result sends process_id, token and authcode to
 * LoginViewModel.getOneLogin. A server answer carrying both code and phoneCodeId opens
 * OneLoginRegisterActivity; any other answer is saved as the user and opens the main screen. A
 * server failure arrives through oneLoginFailLiveData. Unless isSuccess is already set, the auth
 * page, cached pre-result and listener are then dropped and a new token is requested.
 */
package com.dev.lib_login.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.OnRequestListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.library.loading.LoadingDialog;
import com.dev.common.module_sdk.bugly.BuglyImpl;
import com.dev.common.module_sdk.one_login.OneLoginImpl;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XToastUtils;
import com.dev.lib_login.BR;
import com.dev.lib_login.R;
import com.dev.lib_login.databinding.ActivityOneLoginBinding;
import com.dev.lib_login.vm.LoginViewModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键登录/本机号码登录
 *
 */
@Route(path = "/lib_login/OneLoginActivity")
public class OneLoginActivity extends BaseActivity<ActivityOneLoginBinding, LoginViewModel> {
    private final static String TAG = "OneLoginActivity";
    /**
     * Set when a one-tap answer reaches the observer in oneLogin; once true, later failures no
     * longer trigger a retry. Nothing in this class resets it.
     */
    private boolean isSuccess;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_one_login;
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void onResume() {
        // The token request runs on every resume, not only on first creation, so coming back to
        // this screen starts a new attempt.
        super.onResume();
        //开始获取token
        requestToken();
    }

    //开始获取token
    private void requestToken() {
        //显示加载弹窗
        LoadingDialog.initDialog(OneLoginActivity.this).show();
        OneLoginImpl.getInstance().requestToken(this, new OnRequestListener() {
            @Override
            public void onResult(JSONObject jsonObject) {
                try {
                    // Only status 200 counts as a token. getString throws JSONException when
                    // process_id or token is missing, and the catch below only prints it, so no
                    // login request is made. authcode uses optString, so its absence yields an
                    // empty string instead.
                    if (jsonObject.getInt("status") == 200) {
                        String processId = jsonObject.getString("process_id");
                        String token = jsonObject.getString("token");
                        String authCode = jsonObject.optString("authcode");
                        Log.e(TAG, "onResult: >>=process_id=" + processId);
                        oneLogin(processId, token, authCode);
                    } else {
                        String errorCode = jsonObject.getString("errorCode");
                        // Error codes -20301 and -20302 are passed over silently; any other code
                        // is shown as a toast with its value.
                        boolean result01 = errorCode.equals("-20301");
                        boolean result02 = errorCode.equals("-20302");
                        if (!result01 && !result02) {
                            XToastUtils.show("errorCode:" + errorCode);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBackButtonClick() {
                //点击一键登录界面返回键回调
                ARouter.getInstance().build("/lib_login/LoginActivity")
                        .navigation(OneLoginActivity.this);
                // The auth page is dismissed only after navigation to LoginActivity has been
                // started.
                OneLoginImpl.getInstance().dismissAuthActivity();
            }

            @Override
            public void onAuthActivityCreate(Activity activity) {
                //授权页 show 出来后的 callback
                LoadingDialog.dismissDialog();
            }
        });
    }

    //一键登录（从服务端获取手机号码）
    private void oneLogin(String process_id, String token, String authcode) {
        OneLoginImpl.getInstance().stopLoading();//关闭加载动画
        // getOneLogin returns a new LiveData per call that only receives a successful answer;
        // failures reach initViewObservable through oneLoginFailLiveData instead.
        viewModel.getOneLogin(process_id, token, authcode).observe(this, result -> {
            // Set before branching, so both the register route and the main-screen route stop
            // later failure retries.
            isSuccess = true;
            OneLoginImpl.getInstance().dismissAuthActivity();//隐藏授权页
            // As LoginActivity's one-tap login: an answer with a code and phoneCodeId is a new phone, which
            // goes on to set a password.
            if (!XStringUtils.isEmpty(result.getCode()) && !XStringUtils.isEmpty(result.getPhoneCodeId())) {
                // These three extras use the keys that OneLoginRegisterActivity.initParam reads.
                Intent intent = new Intent(this, OneLoginRegisterActivity.class);
                intent.putExtra("account", XStringUtils.getStrEmpty(result.getPhone()));
                intent.putExtra("code", XStringUtils.getStrEmpty(result.getCode()));
                intent.putExtra("phoneCodeId", XStringUtils.getStrEmpty(result.getPhoneCodeId()));
                startActivity(intent);
                // Returning here leaves user info unsaved; the register screen saves it after
                // registration succeeds.
                return;
            }
            //保存用户信息
            UserInfoUtils.setUserInfo(result);
            // Bugly gets the user id only after the user info has been stored.
            BuglyImpl.getInstance().setUserid(this, result.getUsrId());
            ARouter.getInstance().build("/lib_main/MainActivity")
                    .navigation(this);
        });
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewObservable() {
        // A one-tap login that the server refused: the token is spent, so ask for a new one.
        viewModel.oneLoginFailLiveData.observe(this, throwable -> {
            // The order matters: the old auth page, pre-result cache and listener are dropped
            // before requestToken opens a new attempt with a new listener.
            if (!isSuccess) {
                OneLoginImpl.getInstance().dismissAuthActivity();//隐藏授权页
                OneLoginImpl.getInstance().deletePreResultCache();//清除缓存
                OneLoginImpl.getInstance().removeOneLoginListener();//移除监听
                requestToken();//重新调用一键登录
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissed on both pause and stop so the loading dialog does not stay up while this
        // screen is not in front.
        LoadingDialog.dismissDialog();//关闭加载动画
    }

    @Override
    public void onStop() {
        super.onStop();
        LoadingDialog.dismissDialog();//关闭加载动画
    }

}
