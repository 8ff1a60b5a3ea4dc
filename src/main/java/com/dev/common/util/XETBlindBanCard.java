/*
 * Gives a confirm button its active look only when all four bank-card binding fields pass simple
 * length checks. isBlindBanCard keeps the button through a weak reference and attaches one watcher
 * per field, each tagged with a type constant. On every text change, the watcher updates that
 * field's 0/1 flag and restyles the button from the AND of all four flags. The flags are static,
 * so every screen using this class shares them, and they persist until onCancel resets them.
 */
package com.dev.common.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.dev.common.R;

import java.lang.ref.WeakReference;

/**
 * 绑定银行卡安全校验
 */
public class XETBlindBanCard {

    /**
     * Weak, so holding the button here does not keep its screen alive. Once the reference is
     * cleared, restyling is skipped.
     */
    private static WeakReference<TextView> textView;

    /**
     * One 0/1 flag per field. All four start at 0, so the button keeps the inactive look until
     * every field has been edited into a passing state.
     */
    private static int isBankCard, isRealName, isIdentityNumber, isVerificationCode;

    private static final int BANKCARD_TYPE = 1;
    private static final int REAL_NAME_TYPE = 2;
    private static final int IDENTITY_NUMBER_TYPE = 3;
    private static final int VERIFICATION_CODE_TYPE = 5;

    /**
     * Fields map by position: the second EditText is checked as the real name and the third as the
     * identity number, whatever their parameter names say. Calling this again replaces the button
     * and adds further watchers to the fields passed in.
     */
    public static void isBlindBanCard(TextView loginBtn,
                                      EditText run_time_edit_text,
                                      EditText old_password_edit_text,
                                      EditText new_password_edit_text,
                                      EditText verification_code_edit_text) {
        textView = new WeakReference<>(loginBtn);
        run_time_edit_text.addTextChangedListener(new blindBanCardEditTextWatcher(BANKCARD_TYPE));
        old_password_edit_text.addTextChangedListener(new blindBanCardEditTextWatcher(REAL_NAME_TYPE));
        new_password_edit_text.addTextChangedListener(new blindBanCardEditTextWatcher(IDENTITY_NUMBER_TYPE));
        verification_code_edit_text.addTextChangedListener(new blindBanCardEditTextWatcher(VERIFICATION_CODE_TYPE));
    }

    private static class blindBanCardEditTextWatcher implements TextWatcher {
        int type;

        public blindBanCardEditTextWatcher(int type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The bank card needs at least 16 characters, the real name at least 2, the identity
            // number exactly 18 and the verification code at least 4. Only length is checked, not
            // content.
            if (type == BANKCARD_TYPE) {
                isBankCard = (TextUtils.isEmpty(s) || s.length() < 16) ? 0 : 1;
            } else if (type == REAL_NAME_TYPE) {
                isRealName = (TextUtils.isEmpty(s) || s.length() < 2) ? 0 : 1;
            } else if (type == IDENTITY_NUMBER_TYPE) {
                isIdentityNumber = (TextUtils.isEmpty(s) || s.length() != 18) ? 0 : 1;
            } else if (type == VERIFICATION_CODE_TYPE) {
                isVerificationCode = (TextUtils.isEmpty(s) || s.length() < 4) ? 0 : 1;
            }
            // The button is restyled on every change, even when the combined result has not
            // changed.
            isMaterialButton((isBankCard == 1 && isRealName == 1 && isIdentityNumber == 1 && isVerificationCode == 1));
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Passing fields get the radius5_4 background with white text, and otherwise radius5_3 with
     * the B1BECA color. Only the appearance changes here; the enabled state is never set.
     */
    private static void isMaterialButton(boolean state) {
        TextView view = textView == null ? null : textView.get();
        if (view == null) {
            return;
        }
        if (state) {
            view.setBackgroundResource(R.drawable.rectangle_solid_radius5_4);
            view.setTextColor(AppGlobal.getApplication().getColor(R.color.color_FFFFFF));
        } else {
            view.setBackgroundResource(R.drawable.rectangle_solid_radius5_3);
            view.setTextColor(AppGlobal.getApplication().getColor(R.color.color_B1BECA));
        }
    }

    /**
     * Resets only the flags. The watchers stay attached, the weak reference is kept and the button
     * keeps its current look until the next edit.
     */
    public static void onCancel() {
        if (isBankCard != 0) {
            isBankCard = 0;
        }
        if (isIdentityNumber != 0) {
            isIdentityNumber = 0;
        }
        if (isRealName != 0) {
            isRealName = 0;
        }
        if (isVerificationCode != 0) {
            isVerificationCode = 0;
        }
    }
}
