/*
 * Bottom sheet around a PasswordView that turns the view's three callbacks into popup actions. A
 * finished password or a forgot-password tap first dismisses the sheet, then runs the matching
 * listener method from dismissWith, so the caller acts only after the sheet is gone. Cancel only
 * dismisses and reports nothing. The listener comes from the two-argument constructor.
 */
package com.dev.common.password;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dev.common.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class PayPasswordPopup extends BottomPopupView {

    private OnPayPasswordClickListener passwordClickListener;

    public PayPasswordPopup(@NonNull Context context, OnPayPasswordClickListener passwordClickListener) {
        super(context);
        this.passwordClickListener = passwordClickListener;
    }

    public PayPasswordPopup(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_pay_password2;
    }



    @Override
    protected void onCreate() {
        super.onCreate();
        PasswordView passwordView = findViewById(R.id.pv);
        passwordView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                // The password is passed on inside the dismissal callback rather than right away,
                // so the listener runs once the sheet has closed.
                dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        passwordClickListener.inputFinish(password);
                    }
                });

            }

            @Override
            public void cancel() {
                dismiss();
            }

            @Override
            public void forgetPwd() {
                dismissWith(() -> passwordClickListener.forgetPwd());
            }
        });
    }


    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 60% of the screen height, e.g. a 2000 px screen gives 1200 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.6f);
    }



    /**
     * Outward callback for the popup's users; it has no cancel method because cancelling only
     * closes the sheet.
     */
    public interface OnPayPasswordClickListener {

        void inputFinish(String password);

        void forgetPwd();
    }

}
