/*
 * Finishes sign-up for a number that one-tap login reported as new. It shows the account passed by
 * OneLoginActivity and requires the agreement checkbox. It then sends account, code and
 * phoneCodeId to RegisterViewModel.getOneloginRegister. A successful answer is saved as the user,
 * given to Bugly and followed by the main screen.
 */
package com.dev.lib_login.ui;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.bugly.BuglyImpl;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XETOneLoginRegisterUtils;
import com.dev.common.util.XSpannedUtils;
import com.dev.common.util.XToastUtils;
import com.dev.lib_login.BR;
import com.dev.lib_login.R;
import com.dev.lib_login.databinding.ActivityOneLoginRegisterBinding;
import com.dev.lib_login.vm.RegisterViewModel;

/**
 * 一键登录/本机号码登录注册
 *
 */
public class OneLoginRegisterActivity extends BaseActivity<ActivityOneLoginRegisterBinding, RegisterViewModel> implements IDataBindingListener {
    /**
     * Mirrors the agreement checkbox; the register tap only sends a request while it is true.
     */
    private boolean isAgreement = false;
    /**
     * Filled once in initParam from the extras OneLoginActivity puts under the same keys.
     */
    private String account, phoneCodeId, code;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_one_login_register;
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {
        account = XStringUtils.getStrEmpty(getIntent().getStringExtra("account"));
        code = XStringUtils.getStrEmpty(getIntent().getStringExtra("code"));
        phoneCodeId = XStringUtils.getStrEmpty(getIntent().getStringExtra("phoneCodeId"));
    }

    @Override
    protected void initData() {
        binding.setListener(this);
        binding.tvAccount.setText(account);
        XSpannedUtils.getSpannableStringBuild(this, binding.tvAgreement);
        /*同意协议*/
        binding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> isAgreement = isChecked);
        // XETOneLoginRegisterUtils is given the register button and both password fields;
        // onDestroy calls its onCancel after this screen is gone.
        XETOneLoginRegisterUtils.isOneLoginRegister(binding.tvRegister, binding.etPassword, binding.etAgainPassword);
    }

    @Override
    protected void initViewObservable() {
        viewModel.getRegisterLiveData().observe(this, result -> {
            UserInfoUtils.setUserInfo(result);//保存用户信息
            BuglyImpl.getInstance().setUserid(this, result.getUsrId());//bugly上传用户信息
            ARouter.getInstance().build("/lib_main/MainActivity").navigation(this);
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // iv_back comes from the common module's resources, while tv_register comes from this
        // module's own R.
        if (viewId == com.dev.common.R.id.iv_back) {
            finish();
        } else if (viewId == R.id.tv_register) {
            if (isAgreement) {
                viewModel.getOneloginRegister(account, code, phoneCodeId);
            } else {
                XToastUtils.show(getString(com.dev.common.R.string.please_agree_to_user_agreement_privacy_policy));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XETOneLoginRegisterUtils.onCancel();
    }


}
