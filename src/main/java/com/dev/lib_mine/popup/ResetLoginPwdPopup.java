/*
 * Bottom sheet that resets the login password for the stored phone number. Requesting a code first
 * runs a GTImpl verification; its token is sent to request the SMS code, and success starts a
 * 60-second countdown on the button and stores phoneCodeId. Confirm checks the code, the stored
 * id, the password rule and the repeated entry, then sends the reset. On success the sheet closes,
 * a toast is shown and the account is logged off. onDestroy stops the countdown and the
 * verification SDK.
 */
package com.dev.lib_mine.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dev.common.library.utils.XCountDown;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.gt.GTImpl;
import com.dev.common.module_sdk.gt.OnGTResultListener;
import com.dev.common.util.AppGlobal;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XEditTextHelp;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.vm.SetUpViewModel;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 文件名：ResetLoginPwdPopup
 * 描述：重置登录密码页面
 */
@SuppressLint("ViewConstructor")
public class ResetLoginPwdPopup extends BottomPopupView implements View.OnClickListener {
    private EditText et_code, et_newPassword, et_againPassword;
    /**
     * Set only when a code request succeeds; confirm refuses to proceed while it is empty, so a
     * code must be requested in this popup first.
     */
    private String phoneCodeId;

    private TextView tv_getCode;

    private SetUpViewModel viewModel;

    public ResetLoginPwdPopup(@NonNull Context context) {
        super(context);
    }

    public ResetLoginPwdPopup(@NonNull Context context,  SetUpViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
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

        tv_phone.setText(UserInfoUtils.getUsrPhone());

        XEditTextHelp.isVCode2PasswordEnabled(tv_confirm, et_code, et_newPassword, et_againPassword);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_reset_login_pwd;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_getCode) {
            // The SMS request needs the token from this verification, so no code is requested
            // unless it returns a result.
            GTImpl.getInstance().gtVerify(getContext(), new OnGTResultListener() {
                @Override
                public void onResult(String token) {
                    vCoder(token);
                }
            });
        } else if (v.getId() == R.id.tv_confirm) {
            if (XStringUtils.isEmpty(et_code.getText().toString())) {
                XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.please_enter_verification_code));
                return;
            }

            // Catches a code typed before any request succeeded; the reset call sends this id
            // along with the code.
            if (XStringUtils.isEmpty(phoneCodeId)) {
                XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.verification_code_resend));
                return;
            }

            // The checks run in the order code, request id, password rule, match; the first
            // failure shows its toast and stops the submit.
            if (XStringUtils.isEmpty(et_newPassword.getText().toString()) || !XNumberUtils.isVerifyPassword(et_newPassword.getText().toString())) {
                XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.please_enter_6_12));
                return;
            }

            if (!XStringUtils.isEquals(et_newPassword.getText().toString(), et_againPassword.getText().toString())) {
                XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.password_does_not_match));
                return;
            }

            // The phone number is read from stored user info again, the same source shown in
            // tv_phone and used for the code request.
            viewModel.getResetLoginPwd(UserInfoUtils.getUsrPhone(), et_code.getText().toString(), et_newPassword.getText().toString(), phoneCodeId).observe(this, commonBean -> {
               dismiss();
               XToastUtils.show(getContext().getString(com.dev.common.R.string.re_register));
               // After a successful reset the session is logged off instead of being kept.
               XUtils.logoff(getContext());
            });
        }
    }

    /**
     * 获取验证码
     */
    private void vCoder(String token) {
        viewModel.getSendVerificationCode(UserInfoUtils.getUsrPhone(), token).observe(this, codeBean -> {
            XToastUtils.show(getContext().getString(com.dev.common.R.string.verification_code_sent_successfully));
            // Starts a 60-second countdown on the get-code button; timerClose in onDestroy stops
            // it.
            XCountDown.setVCode(tv_getCode, 60);
            phoneCodeId = XStringUtils.getStrEmpty(codeBean.getPhoneCodeId());
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown that vCoder started so it does not keep running after the sheet is
        // destroyed, then releases the GTImpl verification.
        XCountDown.timerClose();
        GTImpl.getInstance().gtDestroy();
    }

    @Override
    protected int getMaxHeight() {
        // Example: a 2000 px screen caps the sheet at 1600 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.8f);
    }
}
