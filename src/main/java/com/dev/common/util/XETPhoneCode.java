/*
 * Gives a button its active look when a phone field and a verification code field both have a
 * passing length. isVerifyPhoneCode keeps the button through a weak reference and attaches a typed
 * watcher to each field. Each edit updates a static 0/1 flag and restyles the button from both
 * flags. onCancel resets the flags but keeps the reference and the watchers.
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
 * 验证码安全校验
 */
public class XETPhoneCode {

    private static WeakReference<TextView> textView;

    private static int isPhone, isCode;

    private static final int PHONE_TYPE = 1;
    private static final int CODE_TYPE = 2;

    /**
     * The second field, named password_edit_text, is checked as the code.
     */
    public static void isVerifyPhoneCode(TextView loginBtn,
                                         EditText phone_edit_text,
                                         EditText password_edit_text) {
        textView = new WeakReference<>(loginBtn);
        phone_edit_text.addTextChangedListener(new verifyPhonePasswordEditTextWatcher(PHONE_TYPE));
        password_edit_text.addTextChangedListener(new verifyPhonePasswordEditTextWatcher(CODE_TYPE));
    }

    private static class verifyPhonePasswordEditTextWatcher implements TextWatcher {
        int type;

        public verifyPhonePasswordEditTextWatcher(int type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The phone must have exactly 11 characters, so 10 or 12 both fail; the code needs at
            // least 4. Only length is checked, not content.
            if (type == PHONE_TYPE) {
                isPhone = (TextUtils.isEmpty(s) || s.length() != 11) ? 0 : 1;
            } else if (type == CODE_TYPE) {
                isCode = (TextUtils.isEmpty(s) || s.length() < 4) ? 0 : 1;
            }
            isMaterialButton((isPhone == 1 && isCode == 1));
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private static void isMaterialButton(boolean state) {
        // Returns early before isVerifyPhoneCode has run or after the button has been garbage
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
     * The button is not restyled here, so it keeps its last look until the next edit.
     */
    public static void onCancel() {
        if (isPhone != 0) {
            isPhone = 0;
        }
        if (isCode != 0) {
            isCode = 0;
        }
    }
}
