/*
 * Callback PayPasswordPopup registers on its PasswordView to hear about a finished password, a
 * cancel, or a forgot-password tap.
 */
package com.dev.common.password;

public interface OnPasswordInputFinish {

    void inputFinish(String password);

    void cancel();

    void forgetPwd();
}
