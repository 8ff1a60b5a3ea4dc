/*
 * Bottom popup for moving the account to a new phone number. Asking for a code needs a non-empty
 * number, then runs GT verification, and vCoder sends a code to the number in the field at that
 * moment and keeps the returned phoneCodeId. Confirm checks the number, the code and phoneCodeId
 * and calls getChangePhone. On success the popup closes and the user is logged off to sign in with
 * the new number. onDestroy stops the countdown and releases the verifier.
 */
package com.dev.lib_mine.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.dev.common.entity.UserInfoBean;
import com.dev.common.entity.VCodeBean;
import com.dev.common.library.utils.XCountDown;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.gt.GTImpl;
import com.dev.common.module_sdk.gt.OnGTResultListener;
import com.dev.common.util.XEditTextHelp;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.vm.SetUpViewModel;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class ChangePhonePopup extends BottomPopupView implements View.OnClickListener {
    private EditText et_phoneNumber;
    private EditText et_vCode;
    private TextView tv_getVCode;
    /**
     * Set only by the two-argument constructor. The one-argument constructor leaves it null, so
     * get-code and confirm need the full constructor.
     */
    private SetUpViewModel viewModel;

    public ChangePhonePopup(@NonNull Context context) {
        super(context);
    }

    public ChangePhonePopup(@NonNull Context context, SetUpViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 63% of the screen height.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .63f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        et_phoneNumber = (EditText) findViewById(R.id.et_phoneNumber);
        et_vCode = (EditText) findViewById(R.id.et_vCode);
        tv_getVCode = (TextView) findViewById(R.id.tv_getVCode);
        TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        ivClose.setOnClickListener(this);
        tv_getVCode.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // Passes the confirm button and both inputs to XEditTextHelp, which ties the button's
        // state to them.
        XEditTextHelp.isPhoneVCoder(tvConfirm, et_phoneNumber, et_vCode);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_change_phone;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {//关闭
            dismiss();
        } else if (id == R.id.tv_getVCode) {
            // Checked before the GT step, so no verification starts without a target number.
            if (XStringUtils.isEmpty(et_phoneNumber.getText().toString())) {
                XToastUtils.show(getContext().getString(com.dev.common.R.string.please_new_phone_number));
                return;
            }
            GTImpl.getInstance().gtVerify(getContext(), new OnGTResultListener() {
                @Override
                public void onResult(String token) {vCoder(token);}
            });
        } else if (id == R.id.tv_confirm) {
            if (XStringUtils.isEmpty(et_phoneNumber.getText().toString())) {
                XToastUtils.show(getContext().getString(com.dev.common.R.string.please_new_phone_number));
                return;
            }
            if (XStringUtils.isEmpty(et_vCode.getText().toString())) {
                XToastUtils.show(getContext().getString(com.dev.common.R.string.please_enter_verification_code));
                return;
            }
            // phoneCodeId is set only after a code was sent from this popup, so confirming with a
            // typed code but no send is refused.
            if (XStringUtils.isEmpty(phoneCodeId)) {
                XToastUtils.show(getContext().getString(com.dev.common.R.string.verification_code_resend));
                return;
            }
            viewModel.getChangePhone(et_phoneNumber.getText().toString(), et_vCode.getText().toString(), phoneCodeId).observe(this, new Observer<UserInfoBean>() {
                @Override
                public void onChanged(UserInfoBean bean) {
                    dismiss();
                    XToastUtils.show(getContext().getString(com.dev.common.R.string.new_phone_log_in));
                    XUtils.logoff(getContext());
                }
            });
        }
    }

    /**
     * Id of the last code sent. It is null until a send succeeds and is replaced by each new send.
     */
    private String phoneCodeId;

    private void vCoder(String token) {
        // The number is read when the token arrives, so the code goes to whatever the field holds
        // at that point.
        viewModel.getChangePhoneCode(et_phoneNumber.getText().toString(), token).observe(this, new Observer<VCodeBean>() {
            @Override
            public void onChanged(VCodeBean bean) {
                XToastUtils.show(getContext().getString(com.dev.common.R.string.verification_code_sent_successfully));
                // Starts a 60-second countdown on the get-code button once the send succeeds.
                XCountDown.setVCode(tv_getVCode, 60);
                phoneCodeId = XStringUtils.getStrEmpty(bean.getPhoneCodeId());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XCountDown.timerClose();
        GTImpl.getInstance().gtDestroy();
    }
}
