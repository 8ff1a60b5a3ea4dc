/*
 * Shows a bottom-sheet popup for withdrawing wallet balance: the user types an amount or taps to
 * fill the full balance, picks a payout method, and confirms with a payment password. onCreate
 * wires the views and observes the view model's method list, which sets a default method through
 * payInfo. The confirm click runs a chain of checks, then opens PayPasswordPopup. For method type
 * "2" that leads to withdrawAlipay, which gets an auth code and passes it to Withdraw. Withdraw
 * submits the request and closes the popup when a result arrives.
 */
package com.dev.lib_mine.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.dev.common.entity.ALiPayAuthBean;
import com.dev.common.entity.CommonBean;
import com.dev.common.entity.PaymentBean;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.alipay.AliPayImpl;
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
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

public class WithdrawPopup extends BottomPopupView implements View.OnClickListener {
    private ImageView iv_arrow;
    private String withdrawFee;
    /**
     * Balance shown in the hint and used by the full-amount shortcut and the upper-limit check; it
     * stays "0.00" when the one-argument constructor is used.
     */
    private String amount = "0.00";
    /**
     * Stays null with the one-argument constructor, so onCreate skips observing methods, and the
     * withdraw path later calls into it.
     */
    private MineViewModel viewModel;
    private TextView tv_withdrawType;
    private EditText et_withdrawAmount;
    /**
     * Replaced by each method-list emission; it may then be null, which the method-picker click
     * checks for.
     */
    private List<PaymentBean> paymentBeanList=new ArrayList<>();
    /**
     * Type key of the selected payout method, written only by payInfo; it stays null or empty
     * until a method is chosen, which blocks withdrawal.
     */
    private String payType;
    /**
     * Stays null unless the five-argument constructor is used.
     */
    private String minWithdrawCNY;

    public WithdrawPopup(Context context) {
        super(context);
    }

    public WithdrawPopup(Context context, String withdrawFee, String amount, MineViewModel viewModel) {
        super(context);
        this.withdrawFee = withdrawFee;
        this.amount = amount;
        this.viewModel = viewModel;
    }

    public WithdrawPopup(Context context, String withdrawFee, String amount,String minWithdrawCNY, MineViewModel viewModel) {
        super(context);
        this.withdrawFee = withdrawFee;
        this.amount = amount;
        this.minWithdrawCNY=minWithdrawCNY;
        this.viewModel = viewModel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iv_arrow = findViewById(R.id.iv_arrow);
        ImageView iv_close = findViewById(R.id.iv_close);
        et_withdrawAmount = findViewById(R.id.et_withdrawAmount);
        tv_withdrawType = findViewById(R.id.tv_withdrawType);
        TextView tv_rate = findViewById(R.id.tv_rate);
        TextView tv_arrivalAmount = findViewById(R.id.tv_arrivalAmount);
        TextView tv_withdraw = findViewById(R.id.tv_withdraw);
        TextView tv_allWithdraw = findViewById(R.id.tv_allWithdraw);
        ConstraintLayout cl_withdrawType = findViewById(R.id.cl_withdrawType);
        iv_close.setOnClickListener(this);
        tv_allWithdraw.setOnClickListener(this);
        tv_withdraw.setOnClickListener(this);
        cl_withdrawType.setOnClickListener(this);
        // The hint is a formatted string resource with the available amount filled in.
        String hint = String.format(getContext().getString(com.dev.common.R.string.can_be_withdrawn), amount);
        tv_arrivalAmount.setText(XNumberUtils.getSpanStringCNY2Scale("0.00"));
        et_withdrawAmount.setHint(XSpannedUtils.setSpannableHint(hint, 12, Typeface.NORMAL, getContext().getColor(com.dev.common.R.color.color_8B97A1)));
        tv_rate.setText(XNumberUtils.getStringPercentage(withdrawFee));
        XEditTextHelp.isInputEmpty(tv_withdraw, et_withdrawAmount);
        EditTextUtils.setEditText(et_withdrawAmount, 5, tv_arrivalAmount, withdrawFee, amount);
        // Observing is tied to the popup's own lifecycle, so updates stop once it is gone.
        if (viewModel != null)
        viewModel.getWithdrawType().observe(this, new Observer<List<PaymentBean>>() {
            @Override
            public void onChanged(List<PaymentBean> paymentBeanList) {
                WithdrawPopup.this.paymentBeanList=paymentBeanList;
                // Every new list re-selects its first entry, so a choice made earlier in the
                // picker is overwritten.
                if (paymentBeanList!=null&&paymentBeanList.size()>0){
                    payInfo(XStringUtils.getStrEmpty(paymentBeanList.get(0).getTitle()),XStringUtils.getStrEmpty(paymentBeanList.get(0).getType()));
                }
                // The arrow shows only when there is more than one method, matching the click
                // guard that ignores the picker row otherwise.
                if (paymentBeanList==null||paymentBeanList.size()<=1){
                    iv_arrow.setVisibility(View.GONE);
                }else {
                    iv_arrow.setVisibility(View.VISIBLE);
                }

            }
        });
    }


    /**
     * Shared callback for the default selection and for RechargeWithdrawPopup, keeping the label
     * and payType in step.
     */
    private void payInfo(String title,String key){
        tv_withdrawType.setText(title);
        payType=XStringUtils.getStrEmpty(key);
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_withdraw;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 63% of screen height, for example 1260 px on a 2000 px tall screen.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .63f);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_allWithdraw) {
            et_withdrawAmount.setText(amount);
            // Moves the cursor to the end of the filled-in text.
            et_withdrawAmount.setSelection(amount.length());
        }
        else if (id==R.id.cl_withdrawType){
            // Returns when the list is null or has at most one entry, since then there is nothing
            // to choose.
            if(paymentBeanList==null||paymentBeanList.size()<=0||paymentBeanList.size()<=1) return;
            // Hides the keyboard so it does not cover the chooser.
            KeyboardUtils.hideSoftInput(v);
            new XPopup.Builder(getContext())
                    .dismissOnBackPressed(false)
                    .enableDrag(true)
                    .moveUpToKeyboard(false)
                    .isRequestFocus(false)
                    .asCustom(new RechargeWithdrawPopup(getContext(),"选择提现方式",paymentBeanList,this::payInfo)
                    )
                    .show();
        }
        else if (id == R.id.tv_withdraw) {
            // Checks run in order, and the first one that fails shows a toast and stops, so the
            // password prompt appears only after all of them pass.
            if (XStringUtils.isEmpty(et_withdrawAmount.getText().toString())) {
                XToastUtils.show("请输入提现金额");
                return;
            }
            if (!XNumberUtils.isCompareSize(amount,"0")){
                XToastUtils.show("可提现金额为0,无法进行提现操作");
                return;
            }
            if (!XNumberUtils.isCompareSize(et_withdrawAmount.getText().toString(),"0")){
                XToastUtils.show("提现金额不能为0");
                return;
            }

            if (XNumberUtils.isCompareSize(et_withdrawAmount.getText().toString(),amount)){
                XToastUtils.show("输入金额超出可提现金额");
                return;
            }

            // The minimum-amount check runs only when minWithdrawCNY compares above "0" via
            // isCompareSize.
            if (XNumberUtils.isCompareSize(minWithdrawCNY,"0")){
                if (!XNumberUtils.isCompareSize2(et_withdrawAmount.getText().toString(),minWithdrawCNY)){
                    XToastUtils.show("提现金额不能小于"+XStringUtils.getStrEmpty(minWithdrawCNY)+"元");
                    return;
                }

            }

            // Checked last, after the amount checks, so an empty payType surfaces only once the
            // amount is acceptable.
            if (XStringUtils.isEmpty(payType)){
                XToastUtils.show("暂无提现方式，请联系客服");
                return;
            }

            new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PayPasswordPopup(getContext(), new PayPasswordPopup.OnPayPasswordClickListener() {
                        @Override
                        public void inputFinish(String password) {
                            // Only method type "2" continues to the Alipay flow; other types take
                            // no action after the password is entered.
                            if (XStringUtils.isEquals(payType,"2")){
                                withdrawAlipay(password);
                            }

                        }

                        @Override
                        public void forgetPwd() {
                            XPopupManageUtils.getResetPayPopup(getContext());
                        }
                    })).show();
        }
    }


    private void withdrawAlipay(String payPassword){

        // Every emission of the auth observable starts an authorization, and a successful one
        // hands its code and the password to Withdraw.
        viewModel.getALiPayAuth().observe(this, new Observer<ALiPayAuthBean>() {
            @Override
            public void onChanged(ALiPayAuthBean bean) {
                AliPayImpl.getInstance().authV2(getContext(), bean.getAuth(), authCode -> Withdraw(authCode,payPassword));
            }
        });
    }


    private void Withdraw(String authCode,String payPassword){
        // Reads the amount from the input again at submit time rather than a value captured when
        // the check ran.
        viewModel.getAliPayWithdraw(et_withdrawAmount.getText().toString(), authCode, payPassword,payType).observe(this, new Observer<CommonBean>() {
            @Override
            public void onChanged(CommonBean commonBean) {
                XToastUtils.show(getContext().getString(com.dev.common.R.string.moderated));
                // Posts "update_wallet" before dismissing so listeners can refresh the balance.
                LiveEventUtils.post("update_wallet");
                dismiss();
            }
        });
    }
}
