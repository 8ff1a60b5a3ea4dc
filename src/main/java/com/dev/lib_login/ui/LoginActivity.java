/*
 * Drives the login screen, which offers password login, SMS-code login, WeChat login through
 * UmImpl, one-tap login through OneLoginImpl, and a password-reset popup that shares this
 * activity's LoginViewModel. Click handlers check the input and the agreement checkbox, then call
 * the view model. Its LiveData results arrive in observers registered in initViewObservable.
 * Password results, code results and results for registered WeChat accounts all end in login,
 * which stores the user and opens the main screen through ARouter. The fields isPasswordLogin,
 * isAgreement, phoneCodeId, openId and iconUrl carry state from the click handlers to those later
 * callbacks.
 */
package com.dev.lib_login.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.IDataBindingListener;
import com.dev.common.OnRequestListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.entity.UserInfoBean;
import com.dev.common.entity.VCodeBean;
import com.dev.common.library.loading.LoadingDialog;
import com.dev.common.library.utils.XCountDown;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.bugly.BuglyImpl;
import com.dev.common.module_sdk.gt.GTImpl;
import com.dev.common.module_sdk.one_login.OneLoginImpl;
import com.dev.common.module_sdk.umeng.UmImpl;
import com.dev.common.util.AppGlobal;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XETPhoneCode;
import com.dev.common.util.XETPhonePassword;
import com.dev.common.util.XSpannedUtils;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_login.BR;
import com.dev.lib_login.R;
import com.dev.lib_login.databinding.ActivityLoginBinding;
import com.dev.lib_login.popup.ResetLoginPwd2Popup;
import com.dev.lib_login.vm.LoginViewModel;
import com.lxj.xpopup.XPopup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path.
 */
@Route(path = "/lib_login/LoginActivity")
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel>
        implements IDataBindingListener {

    private static final String TAG = "LoginActivity";

    /**
     * Starts true to match the password layout shown first. Only selectedLogin changes it, and
     * both the login click and the GT verification callback read it.
     */
    private boolean isPasswordLogin = true;

    /**
     * 是否同意协议
     */
    private boolean isAgreement = false;

    /**
     * 手机号验证码id 用于手机号验证码登录
     */
    private String phoneCodeId;

    /**
     * openId
     */
    private String openId;
    /**
     * iconUrl
     */
    private String iconUrl;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的意思是DataBinding已经自动为我们的布局文件的ViewModel的绑定好了对应的id
     */
    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void initData() {

        // Makes this activity the click listener bound in the layout, so taps on the bound views
        // land in onClick below.
        binding.setListener(this);

        XSpannedUtils.getSpannableStringBuild(this, binding.tvAgreement);

        binding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Mirrors the checkbox. tv_login and cl_wxLogin refuse to continue until it is true,
            // while cl_oneLogin and tv_getCode do not check it.
            isAgreement = isChecked;
        });

        // Starts with the password watcher because isPasswordLogin is initially true;
        // selectedLogin later swaps it for the code watcher.
        XETPhonePassword.isVerifyPhonePassword(binding.tvLogin, binding.etAccount, binding.etPassword);

        binding.tvPasswordLogin.setTypeface(XUtils.getTextViewFont());

        // Checks the network at start-up and opens the one-tap flow without a tap, but only when
        // networkType is "1" or "3". Other values do nothing here, unlike the cl_oneLogin branch,
        // which shows a toast.
        OneLoginImpl.getInstance().getCurrentNetworkInfo(this, object -> {
            try {
                String networkType = object.getString("networkType");
                if (XStringUtils.isEquals(networkType, "1") || XStringUtils.isEquals(networkType, "3")) {
                    requestToken();
                }
            } catch (JSONException e) {
                // A missing networkType key ends up here, so neither requestToken nor any message
                // follows.
                e.printStackTrace();
            }
        });

    }

    @Override
    protected void initViewObservable() {
        /**
         * 密码登录回调
         */
        viewModel.getPasswordLogin().observe(this, this::login);
        /**
         * 获取验证码回调
         */
        viewModel.getLoginCode().observe(this, new Observer<VCodeBean>() {
            @Override
            public void onChanged(VCodeBean bean) {
                // Stores the id that the code-login branch of onClick requires; until this runs, a
                // typed code cannot be submitted.
                phoneCodeId = XStringUtils.getStrEmpty(bean.getPhoneCodeId());
                XToastUtils.show(getString(com.dev.common.R.string.verification_code_sent_successfully));
                // Starts a 60-second countdown on the get-code button. Switching to password mode
                // closes it, and switching back resets the button.
                XCountDown.setVCode(binding.tvGetCode, 60);
            }
        });
        /**
         * 验证码登录回调
         */
        viewModel.getCodeLogin().observe(this, this::login);
        /**
         * 微信登录回调
         */
        viewModel.getWechatLiveData().observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean bean) {
                // 判断是否注册（0否）
                if (XStringUtils.isEquals(bean.getIsRegister(), "0")) {
                    // Sends an unregistered WeChat account to registration with registerType 1,
                    // along with the openId and iconUrl saved by the cl_wxLogin callback, so those
                    // fields must be set before this observer fires.
                    Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                    intent.putExtra("registerType", 1);
                    intent.putExtra("openid", XStringUtils.getStrEmpty(openId));
                    intent.putExtra("iconUrl", XStringUtils.getStrEmpty(iconUrl));
                    startActivity(intent);
                } else {
                    login(bean);
                }
            }
        });
    }

    /**
     * 登录
     */
    private void login(UserInfoBean bean) {
        // Cancels both input watchers before leaving, so neither keeps acting on this screen's
        // fields.
        XETPhoneCode.onCancel();
        XETPhonePassword.onCancel();
        // Stores the user info before navigating, so it is in place when the main screen opens;
        // the user id is also passed to BuglyImpl.
        UserInfoUtils.setUserInfo(bean);
        BuglyImpl.getInstance().setUserid(LoginActivity.this, bean.getUsrId());
        ARouter.getInstance().build("/lib_main/MainActivity").navigation(LoginActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取授权码
     */
    private void requestToken() {
        // Shows a loading dialog that every listener callback dismisses: on a result, on back, and
        // once the auth page has been created.
        LoadingDialog.initDialog(this).show();
        OneLoginImpl.getInstance().requestToken(LoginActivity.this, new OnRequestListener() {

            @Override
            public void onResult(JSONObject object) {
                LoadingDialog.dismissDialog();
                try {
                    // Status 200 carries process_id, token and an optional authcode, which
                    // oneLogin sends on. getString throws if process_id or token is missing, which
                    // lands in the catch without calling oneLogin.
                    if (object.getInt("status") == 200) {
                        String process_id = object.getString("process_id");
                        String token = object.getString("token");
                        String authCode = object.optString("authcode");
                        Log.e(TAG, "onResult: >>=process_id=" + process_id);
                        oneLogin(process_id, token, authCode);
                    } else {
                        String errorCode = object.getString("errorCode");
                        // Both of these codes skip the toast, but every non-200 status still stops
                        // loading and closes the auth page.
                        if (!errorCode.equals("-20301") && !errorCode.equals("-20302")) {
                            XToastUtils.show("errorCode:" + errorCode);
                        }
                        OneLoginImpl.getInstance().stopLoading();
                        OneLoginImpl.getInstance().dismissAuthActivity();
                    }
                } catch (JSONException e) {
                    // A JSON error skips both oneLogin and the cleanup in the else branch, so the
                    // auth page is left as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onBackButtonClick() {
                LoadingDialog.dismissDialog();
                OneLoginImpl.getInstance().stopLoading();
                OneLoginImpl.getInstance().dismissAuthActivity();
            }

            @Override
            public void onAuthActivityCreate(Activity activity) {
                LoadingDialog.dismissDialog();
            }
        });
    }

    private void oneLogin(String process_id, String token, String authCode) {
        viewModel.getOneLogin(process_id, token, authCode).observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean bean) {
                // Treats the reply as a finished login when either code or phoneCodeId is empty.
                // Only when both are present does it open OneLoginRegisterActivity with the phone,
                // code and id. For example, code "" with id "abc" logs in directly.
                if (XStringUtils.isEmpty(bean.getCode()) || XStringUtils.isEmpty(bean.getPhoneCodeId())) {
                    UserInfoUtils.setUserInfo(bean);
                    BuglyImpl.getInstance().setUserid(LoginActivity.this, bean.getUsrId());
                    ARouter.getInstance().build("/lib_main/MainActivity").navigation(LoginActivity.this);
                } else {
                    Intent intent = new Intent(LoginActivity.this, OneLoginRegisterActivity.class);
                    intent.putExtra("account", XStringUtils.getStrEmpty(bean.getPhone()));
                    intent.putExtra("code", XStringUtils.getStrEmpty(bean.getCode()));
                    intent.putExtra("phoneCodeId", XStringUtils.getStrEmpty(bean.getPhoneCodeId()));
                    startActivity(intent);
                }
                // Runs after either branch, so the auth page closes whether the user logged in or
                // went on to registration.
                OneLoginImpl.getInstance().stopLoading();
                OneLoginImpl.getInstance().dismissAuthActivity();
            }
        });
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_register) {
            // 注册
            Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
            startActivity(intent);
            // 密码登录
        } else if (v.getId() == R.id.tv_passwordLogin) {
            // selectedLogin clears the account field and swaps watchers, so switching modes always
            // starts with an empty account.
            selectedLogin(true);
            // 验证码登录
        } else if (v.getId() == R.id.tv_codeLogin) {
            selectedLogin(false);
            // 忘记密码
        } else if (v.getId() == R.id.tv_forgetPassword) {
            // The reset popup receives this activity's view model, so its requests and LiveData
            // come from the same instance.
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false) // 按返回键不关闭弹窗
                    .moveUpToKeyboard(false) // 不移动到软键盘上面
                    .enableDrag(true) // 允许拖拽
                    .autoOpenSoftInput(true) // 自动弹出软键盘
                    .asCustom(new ResetLoginPwd2Popup(this, viewModel))
                    .show();
        } else if (v.getId() == R.id.tv_login) {
            if (XStringUtils.isEmpty(binding.etAccount.getText().toString())) {
                XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.please_enter_the_phone_number));
                return;
            }
            // Password mode needs a non-empty password that is6to12Places accepts. Code mode needs
            // a typed code plus a phoneCodeId from an earlier code request.
            if (isPasswordLogin) {
                if (XStringUtils.isEmpty(binding.etPassword.getText().toString())) {
                    XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.please_enter_password));
                    return;
                }
                if (XStringUtils.isEmpty(binding.etPassword.getText().toString()) || !XStringUtils.is6to12Places(XStringUtils.getStrEmpty(binding.etPassword.getText().toString()))) {
                    XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.please_enter_6_12_digit_password));
                    return;
                }
            } else {
                if (XStringUtils.isEmpty(binding.etCode.getText().toString())) {
                    XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.please_enter_verification_code));
                    return;
                }
                if (XStringUtils.isEmpty(phoneCodeId)) {
                    XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.verification_code_resend));
                    return;
                }
            }
            // Agreement is checked only after the fields, so missing input is reported first.
            if (!isAgreement) {
                XToastUtils.show(getString(com.dev.common.R.string.please_agree_to_user_agreement_privacy_policy));
                return;
            }
            if (isPasswordLogin) {
                // 密码登录
                GTImpl.getInstance().gtVerify(this, vCode -> {
                    Log.e(TAG, "onResult: " + vCode);
                    // Checked again because the user can switch to code login while verification
                    // is open; a callback that arrives after the switch sends nothing.
                    if (isPasswordLogin) {
                        viewModel.passwordLogin(vCode);
                    }
                });
            } else {
                // 验证码登录
                viewModel.codeLogin(phoneCodeId);
            }
            // 获取验证码
        } else if (v.getId() == R.id.tv_getCode) {
            // Requesting a code needs only a phone number, not agreement. The GTImpl result goes
            // to getCode, and the reply arrives in the getLoginCode observer.
            if (XStringUtils.isEmpty(binding.etAccount.getText().toString())) {
                XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.please_enter_the_phone_number));
                return;
            }
            GTImpl.getInstance().gtVerify(this, vCode -> {
                Log.e(TAG, "onResult: " + vCode);
                viewModel.getCode(vCode);
            });
            // 微信登录
        } else if (v.getId() == R.id.cl_wxLogin) {
            if (!isAgreement) {
                XToastUtils.show(getString(com.dev.common.R.string.please_agree_to_user_agreement_privacy_policy));
                return;
            }
            // The UmImpl callback map supplies openid and iconurl. Both are kept in fields because
            // the WeChat observer needs them if the account turns out to be unregistered.
            UmImpl.getInstance().umLogin(this, data -> {
                openId = XStringUtils.getStrEmpty(data.get("openid"));
                iconUrl = XStringUtils.getStrEmpty(data.get("iconurl"));
                viewModel.getWechatLogin(openId);
            });
            // 一键登录
        } else if (v.getId() == R.id.cl_oneLogin) {
            // Same network check as at start-up, but here any other networkType produces a toast
            // asking the user to enable mobile data and access permission.
            OneLoginImpl.getInstance().getCurrentNetworkInfo(this, object -> {
                try {
                    String networkType = object.getString("networkType");
                    if (XStringUtils.isEquals(networkType, "1") || XStringUtils.isEquals(networkType, "3")) {
                        requestToken();
                    } else {
                        XToastUtils.show("请确定已经打开手机移动网络同时开通应用访问权限");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * 选择登录方式
     *
     * @param isPasswordLogin true 密码登录 or false 验证码登录
     */
    public void selectedLogin(boolean isPasswordLogin) {
        // Updates the mode first, so a GT callback still pending from password mode sees the new
        // value.
        this.isPasswordLogin = isPasswordLogin;
        binding.etAccount.setText("");
        if (this.isPasswordLogin) {
            // 密码登录
            binding.etCode.setText("");
            binding.tvPasswordLogin.setTextColor(getColor(com.dev.common.R.color.color_0E0C36));
            binding.vlPassword.setVisibility(View.VISIBLE);
            binding.etPassword.setVisibility(View.VISIBLE);

            binding.tvCodeLogin.setTextColor(getColor(com.dev.common.R.color.color_8B97A1));
            binding.tvCodeLogin.setTypeface(Typeface.DEFAULT);
            binding.vlCode.setVisibility(View.INVISIBLE);
            binding.clCode.setVisibility(View.GONE);

            // Closes any running countdown and the code watcher before attaching the password
            // watcher, so only one watcher drives tvLogin.
            XCountDown.timerClose();
            XETPhoneCode.onCancel();
            XETPhonePassword.isVerifyPhonePassword(binding.tvLogin, binding.etAccount, binding.etPassword);
            binding.tvPasswordLogin.setTypeface(XUtils.getTextViewFont());
            binding.tvCodeLogin.setTypeface(Typeface.DEFAULT);
        } else {
            // 验证码登录
            binding.etPassword.setText("");
            binding.tvPasswordLogin.setTextColor(getColor(com.dev.common.R.color.color_8B97A1));
            binding.tvPasswordLogin.setTypeface(Typeface.DEFAULT);
            binding.vlPassword.setVisibility(View.INVISIBLE);
            binding.etPassword.setVisibility(View.INVISIBLE);

            binding.tvCodeLogin.setTextColor(getColor(com.dev.common.R.color.color_0E0C36));
            binding.vlCode.setVisibility(View.VISIBLE);
            binding.clCode.setVisibility(View.VISIBLE);
            // Resets the get-code button's text and enabled state, which a countdown closed by the
            // password branch may have left changed.
            binding.tvGetCode.setText(getString(com.dev.common.R.string.obtaining_verification_code));
            binding.tvGetCode.setEnabled(true);

            // Swaps watchers the other way: the password watcher is cancelled, then the code
            // watcher is attached to tvLogin.
            XETPhonePassword.onCancel();
            XETPhoneCode.isVerifyPhoneCode(binding.tvLogin, binding.etAccount, binding.etCode);
            binding.tvCodeLogin.setTypeface(XUtils.getTextViewFont());
            binding.tvPasswordLogin.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the countdown, UmImpl, both watchers and GTImpl. The popup's onDestroy also
        // calls timerClose and gtDestroy on the same static helper and shared instance.
        XCountDown.timerClose();
        UmImpl.getInstance().umApiRelease(this);
        XETPhonePassword.onCancel();
        XETPhoneCode.onCancel();
        GTImpl.getInstance().gtDestroy();
    }

    /**
     * 重写onKeyDown，按返回键时回到桌面而不是退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the home screen and returns true, so this activity stays alive instead of
        // finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards saved state to UmImpl, as onActivityResult below does with activity results, so
        // its login flow receives them.
        UmImpl.getInstance().umApiOnSaveInstanceState(this, outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UmImpl.getInstance().umApiOnActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses any dialog shown by requestToken if the screen pauses, or stops below, before
        // a listener callback has dismissed it.
        LoadingDialog.dismissDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        LoadingDialog.dismissDialog();
    }

}
