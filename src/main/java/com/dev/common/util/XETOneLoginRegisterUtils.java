/*
 * Gives a register button its active look once both the password and the confirm-password fields
 * hold at least PASSWORD_LENGTH characters. isOneLoginRegister stores the button in a static field
 * and attaches a watcher to each field. Each text change updates that field's static 0/1 flag and
 * restyles the button from both flags. onCancel clears the flags and the button reference.
 */
package com.dev.common.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.dev.common.R;

/**
 * 一键登录-注册安全校验
 */
public class XETOneLoginRegisterUtils {

    /**
     * Held as a strong reference. Once onCancel sets it to null, isMaterialButton does nothing
     * until isOneLoginRegister stores a new button.
     */
    private static TextView textView;

    private static int isPassword, isConfirmPassword;

    private static final int PASSWORD_TYPE = 1;
    private static final int CONFIRM_PASSWORD_TYPE = 2;

    private static final int PASSWORD_LENGTH = 6;

    public static void isOneLoginRegister(TextView loginBtn,
                                          EditText password_edit_text,
                                          EditText confirm_password_edit_text) {
        textView = loginBtn;
        password_edit_text.addTextChangedListener(new verifyOneLoginRegisterEditTextWatcher(PASSWORD_TYPE));
        confirm_password_edit_text.addTextChangedListener(new verifyOneLoginRegisterEditTextWatcher(CONFIRM_PASSWORD_TYPE));
    }

    private static class verifyOneLoginRegisterEditTextWatcher implements TextWatcher {
        int type;

        public verifyOneLoginRegisterEditTextWatcher(int type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only lengths are checked, 6 or more characters each; the two values are never
            // compared with each other.
            if (type == PASSWORD_TYPE) {
                isPassword = (TextUtils.isEmpty(s) || s.length() < PASSWORD_LENGTH) ? 0 : 1;
            } else if (type == CONFIRM_PASSWORD_TYPE) {
                isConfirmPassword = (TextUtils.isEmpty(s) || s.length() < PASSWORD_LENGTH) ? 0 : 1;
            }
            // Example: a 6-character password with a 5-character confirmation leaves
            // isConfirmPassword at 0, so the button keeps the inactive look.
            isMaterialButton((isPassword == 1 && isConfirmPassword == 1));
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Uses the same two looks as the other XET classes: radius5_4 with white text when both fields
     * pass, and radius5_3 with B1BECA otherwise.
     */
    private static void isMaterialButton(boolean state) {
        if (textView == null) {
            return;
        }
        if (state) {
            textView.setBackgroundResource(R.drawable.rectangle_solid_radius5_4);
            textView.setTextColor(AppGlobal.getApplication().getColor(R.color.color_FFFFFF));
        } else {
            textView.setBackgroundResource(R.drawable.rectangle_solid_radius5_3);
            textView.setTextColor(AppGlobal.getApplication().getColor(R.color.color_B1BECA));
        }
    }

    /**
     * Resets the flags and drops the button reference; the button's look is not redrawn.
     */
    public static void onCancel() {
        textView = null;
        if (isPassword != 0) {
            isPassword = 0;
        }
        if (isConfirmPassword != 0) {
            isConfirmPassword = 0;
        }
    }
}
