/*
 * Collects a payee name, phone number and amount in a bottom sheet. After local checks it asks for
 * a payment password, then submits the transfer through MineViewModel. onCreate binds the fields
 * and sets a hint showing totalAmount. onClick validates the input and opens a password popup
 * whose result feeds transfer. transfer observes the view model's result and, on each emission,
 * shows a success toast, posts an update_wallet event and closes.
 */
package com.dev.lib_mine.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.dev.common.entity.CommonBean;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.password.PayPasswordPopup;
import com.dev.common.util.EditTextUtils;
import com.dev.common.util.LiveEventUtils;
import com.dev.common.util.XEditTextHelp;
import com.dev.common.util.XPopupManageUtils;
import com.dev.common.util.XSpannedUtils;
import com.dev.common.util.XToastUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.vm.MineViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 转账
 */
@SuppressLint("ViewConstructor")
public class TransferPopup extends BottomPopupView implements View.OnClickListener {

    /**
     * Bound in onCreate and read again by transfer after the password popup closes, so their text
     * at that later moment is what gets submitted.
     */
    private EditText et_payeeRealName, et_payeePhoneNumber, et_paymentAmount;
    /**
     * Available balance as a decimal string; it fills the amount hint and is the upper bound for
     * the entered amount.
     */
    private String totalAmount;
    private MineViewModel viewModel;

    public TransferPopup(@NonNull Context context) {
        super(context);
    }

    public TransferPopup(@NonNull Context context, String totalAmount, MineViewModel viewModel) {
        super(context);
        this.totalAmount = totalAmount;
        this.viewModel = viewModel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView iv_close = findViewById(R.id.iv_close);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        et_payeeRealName = findViewById(R.id.et_payeeRealName);
        et_payeePhoneNumber = findViewById(R.id.et_payeePhoneNumber);
        et_paymentAmount = findViewById(R.id.et_paymentAmount);
        iv_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        // The transferable string resource is a format that takes totalAmount as its argument.
        String transferable = String.format(getContext().getString(com.dev.common.R.string.transferable), totalAmount);
        EditTextUtils.afterDotTwo(et_paymentAmount, 5);
        et_paymentAmount.setHint(XSpannedUtils.setSpannableHint(transferable, 12, 0, getContext().getColor(com.dev.common.R.color.color_8B97A1)));

        // onClick repeats its own checks, so a confirm tap is validated whatever this helper does
        // with the button.
        XEditTextHelp.isRealNamePhoneAmount(tv_confirm, et_payeeRealName, et_payeePhoneNumber, et_paymentAmount);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_transfer;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 63% of screen height, e.g. 1512 px on a 2400 px screen.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.63f);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // Checks stop at the first failure with a toast, in this order: name, phone, a balance
            // isCompareSize does not report above 0, an amount it does not report above 0, an
            // empty amount, then an amount over totalAmount.
            if (XStringUtils.isEmpty(et_payeeRealName.getText().toString())) {
                XToastUtils.show(getContext().getString(com.dev.common.R.string.please_enter_real_name_payee));
                return;
            }
            if (XStringUtils.isEmpty(et_payeePhoneNumber.getText().toString())) {
                XToastUtils.show(getContext().getString(com.dev.common.R.string.please_enter_phone_number_payee));
                return;
            }
            if (!XNumberUtils.isCompareSize(totalAmount, "0")) {
                XToastUtils.show("可转账金额为0，无法转账");
                return;
            }
            if (!XNumberUtils.isCompareSize(et_paymentAmount.getText().toString(), "0")) {
                XToastUtils.show("转账金额不能为0");
                return;
            }
            if (XStringUtils.isEmpty(et_paymentAmount.getText().toString())) {
                XToastUtils.show(String.format(getContext().getString(com.dev.common.R.string.please_enter_amount_within), totalAmount));
                return;
            }
            // Rejected when isCompareSize reports the entered amount above totalAmount. The
            // message is the same within-total one used for an empty amount.
            if (XNumberUtils.isCompareSize(et_paymentAmount.getText().toString(), totalAmount)) {
                XToastUtils.show(String.format(getContext().getString(com.dev.common.R.string.please_enter_amount_within), totalAmount));
                return;
            }
            // The password popup ignores outside touches and the back key, so it closes only
            // through its own actions. Choosing forgetPwd opens the reset popup instead of
            // transferring.
            new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PayPasswordPopup(getContext(), new PayPasswordPopup.OnPayPasswordClickListener() {
                        @Override
                        public void inputFinish(String password) {
                            transfer(password);
                        }

                        @Override
                        public void forgetPwd() {
                            XPopupManageUtils.getResetPayPopup(getContext());
                        }
                    }))
                    .show();
        }
    }

    /**
     * Reads the field text at call time and passes the password straight to the view model. The
     * observer is bound to this popup's lifecycle, and each emitted CommonBean is treated as
     * success without inspecting it.
     */
    private void transfer(String password) {
        viewModel.getTransfer(
                et_payeeRealName.getText().toString(),
                et_payeePhoneNumber.getText().toString(),
                et_paymentAmount.getText().toString(),
                password).observe(this, new Observer<CommonBean>() {
            @Override
            public void onChanged(CommonBean commonBean) {
                XToastUtils.show(getContext().getString(com.dev.common.R.string.transfer_successful));
                LiveEventUtils.post("update_wallet");
                dismiss();
            }
        });
    }

}
