/*
 * Presents a bottom sheet that resets the login password using a phone number, an SMS verification
 * code and a new password typed twice. Tapping the get-code button with a phone number first runs
 * GTImpl verification. vCoder sends the resulting string and the phone number to the shared
 * LoginViewModel, keeps the reply's phoneCodeId and starts a 60-second countdown on the button.
 * Confirm checks every field, then requests the reset with that id and closes the sheet once the
 * reset LiveData emits. A code must therefore be requested in this same sheet before confirm can
 * succeed.
 */
package com.dev.lib_login.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dev.common.entity.CommonBean;
import com.dev.common.library.utils.XCountDown;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.gt.GTImpl;
import com.dev.common.util.AppGlobal;
import com.dev.common.util.XEditTextHelp;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_login.R;
import com.dev.lib_login.vm.LoginViewModel;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class ResetLoginPwd2Popup extends BottomPopupView implements View.OnClickListener {

    /**
     * Set only by the two-argument constructor. Both the code request and the reset request go
     * through it, and LoginActivity passes its own instance.
     */
    private LoginViewModel viewModel;

    private EditText et_phone, et_code;

    private TextView tv_getCode;

    /**
     * 新密码
     */
    private EditText et_newPassword;
    /**
     * 再次确认
     */
    private EditText et_againPassword;
    /**
     * Stays null until vCoder receives a reply, and confirm will not proceed while it is empty.
     * getStrEmpty turns a null id from the reply into an empty string.
     */
    private String phoneCodeId;

    public ResetLoginPwd2Popup(Context context) {
        super(context);
    }

    public ResetLoginPwd2Popup(Context context, LoginViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ImageView iv_close = findViewById(R.id.iv_close);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        et_phone = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);
        tv_getCode = findViewById(R.id.tv_getCode);
        et_newPassword = findViewById(R.id.et_newPassword);
        et_againPassword = findViewById(R.id.et_againPassword);

        iv_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_getCode.setOnClickListener(this);

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setTypeface(XUtils.getTextViewFont());

        // Hands the confirm button and all four inputs to XEditTextHelp in a single call, so the
        // button is governed by their combined contents rather than by one field.
        XEditTextHelp.isPhoneVCode2PasswordEnabled(tv_confirm, et_phone, et_code, et_newPassword, et_againPassword);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_reset_login_pwd2;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_getCode) {
            if (XStringUtils.isEmpty(et_phone.getText().toString())) {
                XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.please_enter_the_phone_number));
                return;
            }
            // The phone number is not sent here. vCoder reads et_phone again when the verification
            // result arrives, so an edit made in between changes the number used.
            GTImpl.getInstance().gtVerify(getContext(), this::vCoder);
        } else if (id == R.id.tv_confirm) {
            if (XStringUtils.isEmpty(et_phone.getText().toString())) {
                XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.please_enter_the_phone_number));
                return;
            }
            if (XStringUtils.isEmpty(et_code.getText().toString())) {
                XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.please_enter_verification_code));
                return;
            }
            // Stops a code typed in by hand from being confirmed before any code request from this
            // sheet has succeeded.
            if (XStringUtils.isEmpty(phoneCodeId)) {
                XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.verification_code_resend));
                return;
            }
            if (XStringUtils.isEmpty(et_newPassword.getText().toString()) || !XNumberUtils.isVerifyPassword(et_newPassword.getText().toString())) {
                XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.please_enter_6_12));
                return;
            }
            if (!XStringUtils.isEquals(et_newPassword.getText().toString(), et_againPassword.getText().toString())) {
                XToastUtils.show(AppGlobal.getApplication().getString(com.dev.common.R.string.password_does_not_match));
                return;
            }
            // Observes with the popup as lifecycle owner. Only an emitted CommonBean leads to the
            // success toast and dismissal, so a request that never emits leaves the sheet open.
            viewModel.getResetPwd(et_phone.getText().toString(), et_code.getText().toString(),
                    et_newPassword.getText().toString(), this.phoneCodeId).observe(this, new Observer<CommonBean>() {
                @Override
                public void onChanged(CommonBean bean) {
                    XToastUtils.show(getContext().getString(com.dev.common.R.string.login_password_reset_successfully));
                    dismiss();
                }
            });
        }
    }

    private void vCoder(String s) {
        viewModel.getVerificationCode(et_phone.getText().toString(), s).observe(this, bean -> {
            XToastUtils.show(getContext().getString(com.dev.common.R.string.verification_code_sent_successfully));
            phoneCodeId = XStringUtils.getStrEmpty(bean.getPhoneCodeId());
            XCountDown.setVCode(tv_getCode, 60);
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 80% of the screen height; for example, a 2400-pixel screen gives 1920.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.8f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the static countdown so it no longer updates tv_getCode after the sheet is gone,
        // then releases GTImpl.
        XCountDown.timerClose();
        GTImpl.getInstance().gtDestroy();
    }


}
