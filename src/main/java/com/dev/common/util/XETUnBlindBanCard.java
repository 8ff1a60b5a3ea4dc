/*
 * Gives an unbind confirmation button its active look once the code field holds at least 4
 * characters. isUnBlindBanCard stores the button in a static field and attaches one watcher, which
 * updates the static isVerificationCode flag and restyles the button on every edit.
 */
package com.dev.common.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.dev.common.R;

/**
 * 解绑银行卡安全校验
 */
public class XETUnBlindBanCard {

    /**
     * Held as a strong reference and never cleared by onCancel, so it always points at the most
     * recent button passed in.
     */
    private static TextView textView;

    private static int isVerificationCode;

    public static void isUnBlindBanCard(TextView confirmBtn,
                                        EditText code_edit_text) {
        textView = confirmBtn;
        code_edit_text.addTextChangedListener(new unBlindBanCardEditTextWatcher());
    }

    private static class unBlindBanCardEditTextWatcher implements TextWatcher {

        public unBlindBanCardEditTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only length is checked: 3 characters fail and 4 pass.
            isVerificationCode = (TextUtils.isEmpty(s) || s.length() < 4) ? 0 : 1;
            isMaterialButton(isVerificationCode == 1);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * textView is used directly here, so isUnBlindBanCard must have received a non-null button.
     */
    private static void isMaterialButton(boolean state) {
        if (state) {
            textView.setBackgroundResource(R.drawable.rectangle_solid_radius5_4);
            textView.setTextColor(AppGlobal.getApplication().getColor(R.color.color_FFFFFF));
        } else {
            textView.setBackgroundResource(R.drawable.rectangle_solid_radius5_3);
            textView.setTextColor(AppGlobal.getApplication().getColor(R.color.color_B1BECA));
        }
    }

    /**
     * Clears only the flag; the button keeps its current look.
     */
    public static void onCancel() {
        if (isVerificationCode != 0) {
            isVerificationCode = 0;
        }
    }
}
