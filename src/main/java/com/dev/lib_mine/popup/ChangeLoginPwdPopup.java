/*
 * Bottom popup for changing the login password. Asking for a code runs GT verification first, and
 * its token drives vCoder, which asks the view model to send a code to the stored user phone and
 * keeps the returned phoneCodeId. Confirm checks the inputs in order, then sends the old password,
 * new password, code and phoneCodeId to changePassword. On success the popup closes and the user
 * is logged off to sign in again. The forget-password link closes the popup and then hands control
 * to the listener.
 */
package com.dev.lib_mine.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.dev.common.entity.CommonBean;
import com.dev.common.entity.VCodeBean;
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
 * @description :修改登录密码
 */
public class ChangeLoginPwdPopup extends BottomPopupView implements View.OnClickListener {

    private EditText et_code;
    private TextView tv_getCode;
    private EditText et_oldPassword;
    private EditText et_newPassword;
    private EditText et_againPassword;

    /**
     * Both are set only by the three-argument constructor. The one-argument constructor leaves
     * them null, so the code, confirm and forget-password clicks need the full constructor.
     */
    private SetUpViewModel viewModel;
    private OnChangeLoginPwdListener listener;

    public ChangeLoginPwdPopup(@NonNull Context context) {
        super(context);
    }

    public ChangeLoginPwdPopup(@NonNull Context context, SetUpViewModel viewModel, OnChangeLoginPwdListener listener) {
        super(context);
        this.viewModel = viewModel;
        this.listener = listener;

    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 80% of the screen height, so a 2000 px screen allows 1600 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .8f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        TextView tvPhone = (TextView) findViewById(R.id.tv_phone);
        TextView tvForgetPwd = (TextView) findViewById(R.id.tv_forgetPwd);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_getCode = (TextView) findViewById(R.id.tv_getCode);
        et_oldPassword = (EditText) findViewById(R.id.et_oldPassword);
        et_newPassword = (EditText) findViewById(R.id.et_newPassword);
        et_againPassword = (EditText) findViewById(R.id.et_againPassword);
        ivClose.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tv_getCode.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        tvPhone.setText(UserInfoUtils.getUsrPhone());
        // Passes the confirm button, the code field and the three password fields to
        // XEditTextHelp, which ties the button's state to those inputs.
        XEditTextHelp.isVCode3PasswordEnabled(tvConfirm,et_code,et_oldPassword,et_newPassword,et_againPassword);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_change_login_pwd;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {//关闭
            dismiss();
        } else if (id == R.id.tv_getCode) {
            // The code request starts only after the GT check returns a token.
            GTImpl.getInstance().gtVerify(getContext(), new OnGTResultListener() {
                @Override
                public void onResult(String token) {
                    vCoder(token);
                }
            });
        } else if (id == R.id.tv_confirm) { //确定修改
            // The checks run in this order, and the first failure shows its message and stops: old
            // password present, new password present and accepted by isVerifyPassword, both new
            // entries equal, code present, and a phoneCodeId from a successful send.
            if (XStringUtils.isEmpty(et_oldPassword.getText().toString())) {
                XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.please_enter_your_old_login_password));
                return;
            }
            if (XStringUtils.isEmpty(et_newPassword.getText().toString()) || !XNumberUtils.isVerifyPassword(XStringUtils.getStrEmpty(et_newPassword.getText().toString()))) {
                XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.please_enter_6_12));
                return;
            }

            if (!XStringUtils.isEquals(et_newPassword.getText().toString(), et_againPassword.getText().toString())) {
                XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.password_does_not_match));
                return;
            }
            if (XStringUtils.isEmpty(et_code.getText().toString())) {
                XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.please_enter_verification_code));
                return;
            }
            // phoneCodeId is set only after a code was sent from this popup, so a typed code
            // without a send is refused.
            if (XStringUtils.isEmpty(phoneCodeId)) {
                XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.verification_code_resend));
                return;
            }
            viewModel.changePassword(et_oldPassword.getText().toString(), et_newPassword.getText().toString(), et_code.getText().toString(), phoneCodeId)
                    .observe(this, new Observer<CommonBean>() {
                        @Override
                        public void onChanged(CommonBean bean) {
                            // The observer runs once the view model delivers a result, and the
                            // popup closes before the session is ended.
                            dismiss();
                            XToastUtils.show(getContext().getString(com.dev.common.R.string.re_register));
                            XUtils.logoff(getContext());
                        }
                    });
        } else if (id == R.id.tv_forgetPwd) {
            // dismissWith runs the listener only after the dismissal completes.
            dismissWith(new Runnable() {
                @Override
                public void run() {
                    listener.onResult();
                }
            });
        }
    }

    /**
     * Id of the last code sent. It is null until a send succeeds and is replaced by each new send.
     */
    private String phoneCodeId;

    private void vCoder(String token) {
        viewModel.getSendVerificationCode(UserInfoUtils.getUsrPhone(), token).observe(this, new Observer<VCodeBean>() {
            @Override
            public void onChanged(VCodeBean vCodeBean) {
                XToastUtils.show(getContext().getString(com.dev.common.R.string.verification_code_sent_successfully));
                // Starts a 60-second countdown on the get-code button once the send succeeds.
                XCountDown.setVCode(tv_getCode, 60);
                phoneCodeId = XStringUtils.getStrEmpty(vCodeBean.getPhoneCodeId());
            }
        });
    }

    /**
     * Stops the countdown timer and releases the GT verifier when the popup is destroyed, so
     * neither outlives the popup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        XCountDown.timerClose();
        GTImpl.getInstance().gtDestroy();
    }


    public interface OnChangeLoginPwdListener {
        void onResult();
    }
}
