/*
 * Runs real-name verification: the user enters a name and an ID number, passes a GT check, and the
 * view model submits the result. On success it stores an identity flag, posts events that update
 * listeners, and closes. If the response asks for it, it first routes to the main screen.
 */
package com.dev.lib_mine.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.gt.GTImpl;
import com.dev.common.util.AppGlobal;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XEditTextHelp;
import com.dev.common.util.XToastUtils;
import com.dev.lib_mine.BR;
import com.dev.lib_mine.R;
import com.dev.lib_mine.databinding.ActivityAuthenticationBinding;
import com.dev.lib_mine.entity.VerifiedBean;
import com.dev.lib_mine.vm.AuthenticationViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

@Route(path = "/lib_mine/AuthenticationActivity")
public class AuthenticationActivity extends BaseActivity<ActivityAuthenticationBinding, AuthenticationViewModel> implements IDataBindingListener {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_authentication;
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initData() {
        binding.setListener(this);
        // Ties the confirm button's enabled state to both input fields.
        XEditTextHelp.isVerifiedEnabled(binding.tvConfirm, binding.etRealName, binding.etIdCardNumber);
    }

    @Override
    protected void initViewObservable() {
        viewModel.getLiveData().observe(this, new Observer<VerifiedBean>() {
            @Override
            public void onChanged(VerifiedBean verifiedBean) {
                // Stores "1" under "usrIsIdentity" before the events go out.
                UserInfoUtils.enCodeString("usrIsIdentity", "1");
                LiveEventBus.get("mine_authentication").post("authentication");
                LiveEventBus.get("update_module_wallet").post("update_module_wallet");
                // Routes to the main activity with index 3 only when getToAuth is "1"; the
                // activity finishes in both cases.
                if (XStringUtils.isEquals(verifiedBean.getToAuth(), "1")) {

                    ARouter.getInstance().build("/lib_main/MainActivity")
                            .withInt("index", 3)
                            .navigation(AuthenticationActivity.this);
                }
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.dev.common.R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_confirm) {
            // Checks the name before the ID number, so only the first missing field is reported.
            if (XStringUtils.isEmpty(binding.etRealName.getText().toString())) {
                XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.please_enter_real_name));
                return;
            } else if (XStringUtils.isEmpty(binding.etIdCardNumber.getText().toString())) {
                XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.please_enter_id_card_number));
                return;
            }
            // getAuthentication receives only the GT result; the name and ID number are not passed
            // here.
            GTImpl.getInstance().gtVerify(this, gtVerifyListener -> {
                viewModel.getAuthentication(gtVerifyListener);
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls gtDestroy on the shared GT instance after the activity's own teardown.
        GTImpl.getInstance().gtDestroy();
    }

}
