/*
 * Gives a pay confirmation button its active look once a single code field holds at least 4
 * characters. isVerifyCode keeps the button through a weak reference and attaches one watcher,
 * which sets the static isCode flag and restyles the button on every edit.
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
 * 发送验证码支付
 */
public class XETSendPayCode {

    private static WeakReference<TextView> textView;

    private static int isCode;

    public static void isVerifyCode(TextView confirmBtn,
                                    EditText code_edit_text) {
        textView = new WeakReference<>(confirmBtn);
        code_edit_text.addTextChangedListener(new verifyCodeEditTextWatcher());
    }

    private static class verifyCodeEditTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any text of 4 or more characters passes; only length is checked.
            isCode = (TextUtils.isEmpty(s) || s.length() < 4) ? 0 : 1;
            isMaterialButton(isCode == 1);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private static void isMaterialButton(boolean state) {
        // Returns early before isVerifyCode has run or after the button has been garbage
        // collected.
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
     * Clears only the flag; the watcher and the button reference stay.
     */
    public static void onCancel() {
        if (isCode != 0) {
            isCode = 0;
        }
    }
}
