/*
 * Styles one TextView button in two states from the lengths of groups of EditText fields. Each
 * set-up method stores the button in a static field and attaches one watcher per field, tagged
 * with a type constant. On every text change, the watcher recomputes that field's 0/1 flag from
 * the text length. It then calls the matching all-flags check and restyles the button through
 * isMaterialButton. All flags and the button reference are static and shared by every watcher
 * class, so fields from different forms feed the same flags. isInputEmpty is the exception: it
 * binds its button directly and uses none of this shared state.
 */
package com.dev.common.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.dev.common.R;

public class XEditTextHelp {

    //验证码

    private static final int VERIFICATION_CODE = 2;
    /**
     * Minimum verification code length. Every watcher accepts 4 or more characters, so "123" gives
     * 0, while "1234" and "12345" both give 1.
     */
    private static final int VERIFICATION_CODE_LENGTH = 4;

    //密码

    private static final int PASSWORD_TYPE = 3;
    /**
     * Used as a minimum (six or more characters) for the login, old and confirm password fields,
     * but as an exact length for both pay password fields.
     */
    private static final int PASSWORD_LENGTH = 6;

    // 确认密码

    private static final int CONFIRM_PASSWORD_TYPE = 4;

    // 原密码

    private static final int OLD_PASSWORD_TYPE = 5;

    // 支付密码

    private static final int NEW_PAY_PASSWORD = 6;
    private static final int CONFIRM_PAY_PASSWORD_TYPE = 7;

    // 手机号码

    private static final int PHONE_TYPE = 1;
    private static final int PHONE_LENGTH = 11;

    // 真实姓名

    private static final int REAL_NAME_TYPE = 8;

    /**
     * Has the same value as REAL_NAME_TYPE, so a RealNamePhoneAmountEditTextWatcher built with
     * ACTUAL_NAME takes the real-name branch.
     */
    private static final int ACTUAL_NAME = 8;

    /**
     * Shares the value 9 with AMOUNT_TYPE. Each watcher class compares only against its own
     * constants, so 9 selects the ID card branch in VerifiedEditTextWatcher and the amount branch
     * in RealNamePhoneAmountEditTextWatcher.
     */
    private static final int ID_CARD_NUMBER = 9;

    private static final int AMOUNT_TYPE = 9;

    //对象

    private static TextView textView;

    /**
     * No set-up method resets the flags or styles the button. The button keeps its current look
     * until the first edit in one of the watched fields, and flags left at 1 by an earlier form
     * still count.
     */
    public static void isRealNamePhoneAmount(TextView textView, EditText actualNameEditText, EditText phoneEditText, EditText amountEditText) {
        // Overwrites the single shared button reference. Watchers attached by earlier set-up calls
        // keep running and from now on restyle this view, not the one they were set up with.
        XEditTextHelp.textView = textView;
        actualNameEditText.addTextChangedListener(new RealNamePhoneAmountEditTextWatcher(ACTUAL_NAME));
        phoneEditText.addTextChangedListener(new RealNamePhoneAmountEditTextWatcher(PHONE_TYPE));
        amountEditText.addTextChangedListener(new RealNamePhoneAmountEditTextWatcher(AMOUNT_TYPE));
    }

    /**
     * The name needs at least 2 characters and the ID number exactly 18; both must pass before the
     * button switches style.
     */
    public static void isVerifiedEnabled(TextView textView, EditText actualNameEditText, EditText idCardNumberEditText) {
        XEditTextHelp.textView = textView;
        actualNameEditText.addTextChangedListener(new VerifiedEditTextWatcher(ACTUAL_NAME));
        idCardNumberEditText.addTextChangedListener(new VerifiedEditTextWatcher(ID_CARD_NUMBER));
    }

    /**
     * Pay password form: a code of 4 or more characters plus two pay passwords of exactly 6
     * characters each.
     */
    public static void isVCode2PayPasswordEnabled(TextView textView, EditText verificationCodeEditText, EditText newPayPasswordEditText, EditText confirmPayPasswordEditText) {
        XEditTextHelp.textView = textView;
        verificationCodeEditText.addTextChangedListener(new VCode2PayPasswordEditTextWatcher(VERIFICATION_CODE));
        newPayPasswordEditText.addTextChangedListener(new VCode2PayPasswordEditTextWatcher(NEW_PAY_PASSWORD));
        confirmPayPasswordEditText.addTextChangedListener(new VCode2PayPasswordEditTextWatcher(CONFIRM_PAY_PASSWORD_TYPE));
    }

    public static void isVCode2PasswordEnabled(TextView textView, EditText verificationCodeEditText, EditText passwordEditText, EditText confirmPasswordEditText) {
        XEditTextHelp.textView = textView;
        verificationCodeEditText.addTextChangedListener(new VCode2PasswordEditTextWatcher(VERIFICATION_CODE));
        passwordEditText.addTextChangedListener(new VCode2PasswordEditTextWatcher(PASSWORD_TYPE));
        confirmPasswordEditText.addTextChangedListener(new VCode2PasswordEditTextWatcher(CONFIRM_PASSWORD_TYPE));
    }

    /**
     * Four-field form. The old password is checked like the new one (six or more characters), and
     * all four flags must be 1.
     */
    public static void isVCode3PasswordEnabled(TextView textView, EditText verificationCodeEditText, EditText oldPasswordEditText, EditText passwordEditText, EditText confirmPasswordEditText) {
        XEditTextHelp.textView = textView;
        verificationCodeEditText.addTextChangedListener(new VCode3PasswordEditTextWatcher(VERIFICATION_CODE));
        oldPasswordEditText.addTextChangedListener(new VCode3PasswordEditTextWatcher(OLD_PASSWORD_TYPE));
        passwordEditText.addTextChangedListener(new VCode3PasswordEditTextWatcher(PASSWORD_TYPE));
        confirmPasswordEditText.addTextChangedListener(new VCode3PasswordEditTextWatcher(CONFIRM_PASSWORD_TYPE));
    }

    /**
     * These watchers write isPhone and the password flags that the phone-only and two-password
     * forms also read.
     */
    public static void isPhoneVCode2PasswordEnabled(TextView textView, EditText phoneNumberEditText, EditText verificationCodeEditText, EditText passwordEditText, EditText confirmPasswordEditText) {
        XEditTextHelp.textView = textView;
        phoneNumberEditText.addTextChangedListener(new PhoneVCode2PasswordEditTextWatcher(PHONE_TYPE));
        verificationCodeEditText.addTextChangedListener(new PhoneVCode2PasswordEditTextWatcher(VERIFICATION_CODE));
        passwordEditText.addTextChangedListener(new PhoneVCode2PasswordEditTextWatcher(PASSWORD_TYPE));
        confirmPasswordEditText.addTextChangedListener(new PhoneVCode2PasswordEditTextWatcher(CONFIRM_PASSWORD_TYPE));
    }

    /**
     * The button turns on only when the phone field has exactly 11 characters and the code field
     * at least 4.
     */
    public static void isPhoneVCoder(TextView textView, EditText phoneEditText, EditText verificationCodeEditText) {
        XEditTextHelp.textView = textView;
        phoneEditText.addTextChangedListener(new PhoneVCoderEditTextWatcher(PHONE_TYPE));
        verificationCodeEditText.addTextChangedListener(new PhoneVCoderEditTextWatcher(VERIFICATION_CODE));
    }

    /**
     * Single-field form. The check is on length alone, so any 11 characters count, digits or not.
     */
    public static void isPhone(TextView textView, EditText phoneEditText) {
        XEditTextHelp.textView = textView;
        phoneEditText.addTextChangedListener(new PhoneEditTextWatcher(PHONE_TYPE));
    }

    //EditText EditTextWatcher 1.手机号码 判断
    private static int isPhone;

    /**
     * The only watcher type whose check reads nothing but isPhone, so no other flag affects its
     * button.
     */
    private static class PhoneEditTextWatcher implements TextWatcher {
        int editTextType;

        public PhoneEditTextWatcher(int editTextType) {
            this.editTextType = editTextType;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (editTextType == PHONE_TYPE) {
                // Example: a 10-character entry gives 0, an 11th character gives 1, and a 12th
                // gives 0 again.
                isPhone = (TextUtils.isEmpty(s) || s.length() != PHONE_LENGTH ? 0 : 1);
            }
            // The field's own flag is updated first so the combined check sees the new text. In
            // the other order, the button would be styled from the previous keystroke.
            isMaterialButton(isPhone());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Reads the shared flag, which the phone watchers of other forms can also have set.
     */
    private static boolean isPhone() {
        return isPhone == 1;
    }


    //EditText EditTextWatcher 1.手机号码 2.动态验证码 判断
    private static int isVerificationCode;

    private static class PhoneVCoderEditTextWatcher implements TextWatcher {
        int editTextType;

        public PhoneVCoderEditTextWatcher(int editTextType) {
            this.editTextType = editTextType;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (editTextType == PHONE_TYPE) {
                isPhone = (!TextUtils.isEmpty(s) && s.length() == PHONE_LENGTH ? 1 : 0);
            } else if (editTextType == VERIFICATION_CODE) {
                // Unlike the phone length, the code length is a lower bound: 4, 5 or more
                // characters all give 1.
                isVerificationCode = (!TextUtils.isEmpty(s) && s.length() >= VERIFICATION_CODE_LENGTH ? 1 : 0);
            }
            isMaterialButton(isPhoneVCode());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private static boolean isPhoneVCode() {
        return isPhone == 1 && isVerificationCode == 1;
    }

    //EditText EditTextWatcher 1.手机号码 2.动态验证码 3.密码 4.确认密码 判断
    private static int isPassword;
    /**
     * Password flags are shared by the phone, two-password and three-password forms. Typing in one
     * form's password field therefore changes what another form's check sees.
     */
    private static int isConfirmPassword;

    /**
     * Each instance serves one field. The type passed at set-up picks which of the four flags that
     * field's text writes.
     */
    private static class PhoneVCode2PasswordEditTextWatcher implements TextWatcher {
        int editTextType;

        public PhoneVCode2PasswordEditTextWatcher(int editTextType) {
            this.editTextType = editTextType;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (editTextType == PHONE_TYPE) {
                isPhone = (!TextUtils.isEmpty(s) && s.length() == PHONE_LENGTH ? 1 : 0);
            } else if (editTextType == VERIFICATION_CODE) {
                isVerificationCode = (!TextUtils.isEmpty(s) && s.length() >= VERIFICATION_CODE_LENGTH ? 1 : 0);
            } else if (editTextType == PASSWORD_TYPE) {
                isPassword = (!TextUtils.isEmpty(s) && s.length() >= PASSWORD_LENGTH ? 1 : 0);
            } else if (editTextType == CONFIRM_PASSWORD_TYPE) {
                // The confirm field is checked for length only; its content is never compared with
                // the password field here.
                isConfirmPassword = (!TextUtils.isEmpty(s) && s.length() >= PASSWORD_LENGTH ? 1 : 0);
            }
            isMaterialButton(isPhoneVCode2Password());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Requires all four flags. An isPhone of 1 left by another form satisfies the phone part.
     */
    private static boolean isPhoneVCode2Password() {
        return isPhone == 1 && isVerificationCode == 1 && isPassword == 1 && isConfirmPassword == 1;
    }


    //EditText EditTextWatcher 2.动态验证码 3.密码 4.确认密码 判断
    private static class VCode2PasswordEditTextWatcher implements TextWatcher {
        int editTextType;


        public VCode2PasswordEditTextWatcher(int editTextType) {
            this.editTextType = editTextType;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (editTextType == VERIFICATION_CODE) {
                // Written as the inverse test (empty or too short gives 0), but it gives the same
                // result as the positive form used by the phone watchers.
                isVerificationCode = (TextUtils.isEmpty(s) || s.length() < VERIFICATION_CODE_LENGTH ? 0 : 1);
            } else if (editTextType == PASSWORD_TYPE) {
                isPassword = (TextUtils.isEmpty(s) || s.length() < PASSWORD_LENGTH ? 0 : 1);
            } else if (editTextType == CONFIRM_PASSWORD_TYPE) {
                isConfirmPassword = (TextUtils.isEmpty(s) || s.length() < PASSWORD_LENGTH ? 0 : 1);
            }
            isMaterialButton(isVCode2Password());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Does not read isPhone, so only the code field and both password fields decide the button
     * here.
     */
    private static boolean isVCode2Password() {
        return isVerificationCode == 1 && isPassword == 1 && isConfirmPassword == 1;
    }


    //EditText EditTextWatcher  2.动态验证码 3.密码 4.确认密码 5.原密码 判断
    private static int isOldPassword;

    private static class VCode3PasswordEditTextWatcher implements TextWatcher {
        int editTextType;

        public VCode3PasswordEditTextWatcher(int editTextType) {
            this.editTextType = editTextType;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (editTextType == VERIFICATION_CODE) {
                isVerificationCode = (TextUtils.isEmpty(s) || s.length() < VERIFICATION_CODE_LENGTH ? 0 : 1);
            } else if (editTextType == OLD_PASSWORD_TYPE) {
                // The old password uses the same six-character minimum as the new one.
                isOldPassword = (TextUtils.isEmpty(s) || s.length() < PASSWORD_LENGTH ? 0 : 1);
            } else if (editTextType == PASSWORD_TYPE) {
                isPassword = (TextUtils.isEmpty(s) || s.length() < PASSWORD_LENGTH ? 0 : 1);
            } else if (editTextType == CONFIRM_PASSWORD_TYPE) {
                isConfirmPassword = (TextUtils.isEmpty(s) || s.length() < PASSWORD_LENGTH ? 0 : 1);
            }
            isMaterialButton(isVCode3Password());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private static boolean isVCode3Password() {
        return isVerificationCode == 1 && isOldPassword == 1 && isPassword == 1 && isConfirmPassword == 1;
    }


    //EditText EditTextWatcher  2.动态验证码 6.新支付密码 7.确认支付密码 判断
    private static int isNewPayPassword;
    /**
     * The pay password flags belong only to the pay form and are separate from the login password
     * flags.
     */
    private static int isConfirmPayPassword;

    private static class VCode2PayPasswordEditTextWatcher implements TextWatcher {
        int editTextType;

        public VCode2PayPasswordEditTextWatcher(int editTextType) {
            this.editTextType = editTextType;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (editTextType == VERIFICATION_CODE) {
                isVerificationCode = (TextUtils.isEmpty(s) || s.length() < VERIFICATION_CODE_LENGTH ? 0 : 1);
            } else if (editTextType == NEW_PAY_PASSWORD) {
                // Exact-length test: "12345" and "1234567" give 0; only a six-character entry
                // gives 1.
                isNewPayPassword = (TextUtils.isEmpty(s) || s.length() != PASSWORD_LENGTH ? 0 : 1);
            } else if (editTextType == CONFIRM_PAY_PASSWORD_TYPE) {
                isConfirmPayPassword = (TextUtils.isEmpty(s) || s.length() != PASSWORD_LENGTH ? 0 : 1);
            }
            isMaterialButton(isVCode2PayPassword());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * The code flag is the shared isVerificationCode, so a code already entered in another form's
     * code field counts here too.
     */
    private static boolean isVCode2PayPassword() {
        return isVerificationCode == 1 && isNewPayPassword == 1 && isConfirmPayPassword == 1;
    }

    //EditText EditTextWatcher 1.真实姓名 2.ID卡号 判断
    private static int isActualName;
    /**
     * Flags for the name and ID card form. The name flag here is isActualName, which is separate
     * from isRealName used by the amount form.
     */
    private static int isIdCardNumber;

    private static class VerifiedEditTextWatcher implements TextWatcher {
        int editTextType;

        public VerifiedEditTextWatcher(int editTextType) {
            this.editTextType = editTextType;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (editTextType == ACTUAL_NAME) {
                // Example: a one-character name gives 0, and a two-character name gives 1.
                isActualName = (TextUtils.isEmpty(s) || s.length() < 2 ? 0 : 1);
            } else if (editTextType == ID_CARD_NUMBER) {
                // The ID number must have exactly 18 characters, so 17 or 19 give 0; which
                // characters are used is not checked.
                isIdCardNumber = (TextUtils.isEmpty(s) || s.length() != 18 ? 0 : 1);
            }
            isMaterialButton(isVerified());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Both flags must be 1; neither is shared with any other watcher class.
     */
    private static boolean isVerified() {
        return isActualName == 1 && isIdCardNumber == 1;
    }

    // Button 设置

    private static void isMaterialButton(boolean isEmpty) {
        // True means every tracked field passed: background rectangle_solid_radius5_4 with
        // color_FFFFFF text. False switches to rectangle_solid_radius5_3 with color_B1BECA. Colors
        // are read through the application from AppGlobal, and textView must already be set by a
        // set-up method.
        if (isEmpty) {
            textView.setBackgroundResource(R.drawable.rectangle_solid_radius5_4);
            textView.setTextColor(AppGlobal.getApplication().getColor(R.color.color_FFFFFF));
        } else {
            textView.setBackgroundResource(R.drawable.rectangle_solid_radius5_3);
            textView.setTextColor(AppGlobal.getApplication().getColor(R.color.color_B1BECA));
        }
    }

    /**
     * Applies the same two styles to a view passed in by the caller, leaving the shared textView
     * untouched.
     */
    private static void isMaterialButton(TextView textview, boolean isEmpty) {
        if (isEmpty) {
            textview.setBackgroundResource(R.drawable.rectangle_solid_radius5_4);
            textview.setTextColor(AppGlobal.getApplication().getColor(R.color.color_FFFFFF));
        } else {
            textview.setBackgroundResource(R.drawable.rectangle_solid_radius5_3);
            textview.setTextColor(AppGlobal.getApplication().getColor(R.color.color_B1BECA));
        }
    }

    //通用
    public static void isInputEmpty(TextView textView, EditText editText) {
        // The anonymous watcher keeps the textView argument itself, so later set-up calls that
        // replace the static button do not affect it.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any single character, a space included, switches to the first style; clearing
                // the field switches back.
                isMaterialButton(textView, !TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    //EditText EditTextWatcher 1.真实姓名 2.手机号码 3.金额 判断

    private static int isRealName;
    /**
     * Amount flag for the name, phone and amount form. The name part writes isRealName, and the
     * phone part reuses the shared isPhone.
     */
    private static int isAmount;

    private static class RealNamePhoneAmountEditTextWatcher implements TextWatcher {
        int editTextType;

        public RealNamePhoneAmountEditTextWatcher(int editTextType) {
            this.editTextType = editTextType;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Watchers created with ACTUAL_NAME land here too, because that constant equals
            // REAL_NAME_TYPE.
            if (editTextType == REAL_NAME_TYPE) {
                isRealName = (!TextUtils.isEmpty(s) && s.length() >= 2 ? 1 : 0);
            } else if (editTextType == PHONE_TYPE) {
                isPhone = (!TextUtils.isEmpty(s) && s.length() == PHONE_LENGTH ? 1 : 0);
            } else if (editTextType == AMOUNT_TYPE) {
                // Any non-empty amount passes; its numeric value and format are not checked.
                isAmount = (!TextUtils.isEmpty(s) && s.length() >= 1 ? 1 : 0);
            }
            // Passes the three flags in as arguments instead of reading them inside the check. The
            // outcome matches the other all-flags methods.
            isMaterialButton(isRealNamePhoneAmount(isRealName, isPhone, isAmount));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Returns true only when all three values equal exactly 1; any other value fails.
     */
    private static boolean isRealNamePhoneAmount(int type1, int type2, int type3) {
        return type1 == 1 && type2 == 1 && type3 == 1;
    }
}
