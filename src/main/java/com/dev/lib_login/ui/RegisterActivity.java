/*
 * Registers a phone account, either plainly or linked to a WeChat login when the registerType
 * extra is 1. Tapping get-code checks the phone field, runs the GT verification and passes its
 * result to RegisterViewModel.getRegisterCode. The reply stores phoneCodeId and starts a countdown
 * of 60 on the button. Tapping register with the agreement checked sends phoneCodeId, plus openid
 * and iconUrl for WeChat. Success saves the user and opens the main screen. onDestroy closes the
 * countdown timer and the GT verification.
 */
package com.dev.lib_login.ui;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.library.utils.XCountDown;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.bugly.BuglyImpl;
import com.dev.common.module_sdk.gt.GTImpl;
import com.dev.common.util.AppGlobal;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XEditTextHelp;
import com.dev.common.util.XSpannedUtils;
import com.dev.common.util.XToastUtils;
import com.dev.lib_login.BR;
import com.dev.lib_login.R;
import com.dev.lib_login.databinding.ActivityRegisterBinding;
import com.dev.lib_login.vm.RegisterViewModel;

/**
 * 注册
 *
 */
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, RegisterViewModel> implements IDataBindingListener {
    private boolean isAgreement = false;//同意协议
    /**
     * Extras used only by the WeChat branch of the register tap.
     */
    private String iconUrl, openid;
    /**
     * Set only by the code-reply observer, so it stays null until a code request has succeeded.
     */
    private String phoneCodeId;
    /**
     * Defaults to 0 when the extra is absent, which selects plain password registration.
     */
    private int registerType;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {
        openid = XStringUtils.getStrEmpty(getIntent().getStringExtra("openid"));
        iconUrl = XStringUtils.getStrEmpty(getIntent().getStringExtra("iconUrl"));
        registerType = getIntent().getIntExtra("registerType", 0);
    }

    @Override
    protected void initData() {
        binding.setListener(this);
        XSpannedUtils.getSpannableStringBuild(this, binding.tvAgreement);
        /*同意协议*/
        binding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> isAgreement = isChecked);

        // XEditTextHelp is given the register button together with the phone, code and both
        // password fields.
        XEditTextHelp.isPhoneVCode2PasswordEnabled(binding.tvRegister, binding.etAccount, binding.etCode, binding.etPassword, binding.etAgainPassword);
    }

    @Override
    protected void initViewObservable() {
        viewModel.getRegisterCodeLiveData().observe(this, result -> {
            // Replaced on each new code reply, so register sends the id of the latest code sent.
            phoneCodeId = XStringUtils.getStrEmpty(result.getPhoneCodeId());
            XToastUtils.show(getString(com.dev.common.R.string.verification_code_has_been_sent));
            XCountDown.setVCode(binding.tvGetCode, 60);//倒计时
        });
        viewModel.getRegisterLiveData().observe(this, result -> {
            UserInfoUtils.setUserInfo(result);//保存用户信息
            BuglyImpl.getInstance().setUserid(this, result.getUsrId());//bugly上传用户信息
            ARouter.getInstance().build("/lib_main/MainActivity").navigation(this);
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        /*返回*/
        if (viewId == com.dev.common.R.id.iv_back || viewId == R.id.tv_login) {
            finish();
        } else if (viewId == R.id.tv_getCode) {
            /*验证码*/
            if (XStringUtils.isEmpty(binding.etAccount.getText().toString())) {
                XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.please_enter_phone_number));
                return;
            }
            /*gt验证*/
            GTImpl.getInstance().gtVerify(this, result -> {
                viewModel.getRegisterCode(result);
            });
        } else if (viewId == R.id.tv_register) {
            if (isAgreement) {
                // Only 1 selects WeChat registration; every other value, including the default 0,
                // registers by password.
                if (registerType == 1) {
                    //微信第三方注册
                    viewModel.getWechatRegister(phoneCodeId, openid, iconUrl);
                } else {
                    //普通注册
                    viewModel.getPasswordRegister(phoneCodeId);
                }
            } else {
                XToastUtils.show(getString(com.dev.common.R.string.please_agree_to_user_agreement_privacy_policy));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //关闭计时器
        XCountDown.timerClose();

        //关闭验证
        GTImpl.getInstance().gtDestroy();
    }
}
