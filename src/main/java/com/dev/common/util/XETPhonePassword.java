/*
 * Gives a login button its active look when a phone field has exactly 11 characters and a password
 * field has at least 6. isVerifyPhonePassword keeps the button through a weak reference and
 * attaches a typed watcher to each field. Every edit updates that field's static 0/1 flag and
 * restyles the button from both flags. onCancel puts the flags back to 0.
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
 * 电话-密码安全校验
 */
public class XETPhonePassword {

    private static WeakReference<TextView> textView;

    private static int isPhone, isPassword;

    private static final int PHONE_TYPE = 1;
    private static final int PASSWORD_TYPE = 2;

    public static void isVerifyPhonePassword(TextView loginBtn,
                                             EditText phone_edit_text,
                                             EditText password_edit_text) {
        // Weak reference: the button can be garbage collected along with its screen, after which
        // restyling is skipped.
        textView = new WeakReference<>(loginBtn);
        phone_edit_text.addTextChangedListener(new verifyPhonePasswordEditTextWatcher(PHONE_TYPE));
        password_edit_text.addTextChangedListener(new verifyPhonePasswordEditTextWatcher(PASSWORD_TYPE));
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
            // Example: a 6-character password with a 10-character phone leaves isPhone at 0, so
            // the button keeps the inactive look.
            if (type == PHONE_TYPE) {
                isPhone = (TextUtils.isEmpty(s) || s.length() != 11) ? 0 : 1;
            } else if (type == PASSWORD_TYPE) {
                isPassword = (TextUtils.isEmpty(s) || s.length() < 6) ? 0 : 1;
            }
            isMaterialButton((isPhone == 1 && isPassword == 1));
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * The two looks match the other XET classes: radius5_4 with white text, or radius5_3 with
     * B1BECA.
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
     * The button is not restyled here, so it keeps whatever look it last had until the next edit.
     * The watchers stay attached.
     */
    public static void onCancel() {
        if (isPhone != 0) {
            isPhone = 0;
        }
        if (isPassword != 0) {
            isPassword = 0;
        }
    }
}
