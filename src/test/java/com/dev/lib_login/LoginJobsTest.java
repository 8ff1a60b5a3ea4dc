/*
 * Runs the login screen's flows (password, code, one-tap, third-party, register, reset, lost
 * session) against the in-process backend. Each flow ends on the expected next activity, which
 * `ends` captures as a screenshot. Codes are read back from the backend's last sent SMS, and
 * `tearDown` reverts the one-tap property and the password that the reset test changes.
 */
package com.dev.lib_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.util.UserInfoUtils;
import com.dev.lib_login.ui.LoginActivity;
import com.dev.lib_login.ui.OneLoginRegisterActivity;
import com.dev.lib_login.ui.RegisterActivity;
import com.dev.lib_main.ui.MainActivity;
import com.mivavik.club.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


import backend.BackendServer;

/** Jobs L1-L7 of the login screen against the backend stand-in; each end screen goes to target/screenshots. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginJobsTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    @After
    public void tearDown() {
        // Without clearing this, the next login screen would go straight to the one-tap register
        // flow again.
        System.clearProperty("app.oneLoginPhone");
        backend.state().byPhone("13800000002").password = "abc123"; // the seed's, which L7 changes in the shared stand-in
    }

    private static void ends(Class<? extends Activity> screen, String name) throws Exception {
        // Captures whichever activity was started next, and fails there if it is not of the
        // expected class.
        Host.screenshot(Host.next(screen), name);
    }

    /**
     * L1: the login button checks, in order, the phone, a non-empty password, the 6-12 length rule
     * ("abc" has 3 characters), the agreement box, and then the credentials, each raising its own
     * toast.
     */
    @Test
    public void passwordLoginChecksEachFieldThenLogsIn() throws Exception {
        LoginActivity a = Host.loginScreen();
        View v = Host.root(a);
        Host.click(v, R.id.tv_login);
        assertEquals(a.getString(com.dev.common.R.string.please_enter_the_phone_number), Host.toast());
        Host.type(v, R.id.et_account, "13800000001");
        Host.click(v, R.id.tv_login);
        assertEquals(a.getString(com.dev.common.R.string.please_enter_password), Host.toast());
        Host.type(v, R.id.et_password, "abc");
        Host.click(v, R.id.tv_login);
        assertEquals(a.getString(com.dev.common.R.string.please_enter_6_12_digit_password), Host.toast());
        Host.type(v, R.id.et_password, "abc124");
        Host.click(v, R.id.tv_login);
        assertEquals(a.getString(com.dev.common.R.string.please_agree_to_user_agreement_privacy_policy), Host.toast());
        Host.click(v, R.id.checkbox);
        Host.click(v, R.id.tv_login);
        assertEquals("手机号或密码错误", Host.toast());
        Host.type(v, R.id.et_password, "abc123");
        Host.click(v, R.id.tv_login);
        ends(MainActivity.class, "L1-password-login");
    }

    @Test
    public void codeLoginWithTheCodeTheBackendSent() throws Exception {
        View v = Host.root(Host.loginScreen());
        // Switches the screen to code mode before a code is requested.
        Host.click(v, R.id.tv_codeLogin);
        Host.type(v, R.id.et_account, "13800000001");
        Host.click(v, R.id.tv_getCode);
        // Requesting a code starts the resend countdown at 60 seconds.
        assertEquals("60s", Host.text(v, R.id.tv_getCode));
        Host.type(v, R.id.et_code, backend.lastSmsCode("13800000001"));
        Host.click(v, R.id.checkbox);
        Host.click(v, R.id.tv_login);
        ends(MainActivity.class, "L2-code-login");
    }

    @Test
    public void oneTapLoginOfANewPhoneRegistersWithAPassword() throws Exception {
        // With this property set, the login screen opens the one-tap register screen for this
        // phone, which has no account yet.
        System.setProperty("app.oneLoginPhone", "13900000003");
        Host.loginScreen();
        View v = Host.root(Host.next(OneLoginRegisterActivity.class));
        assertEquals("13900000003", Host.text(v, R.id.tv_account));
        Host.type(v, R.id.et_password, "pass123");
        Host.type(v, R.id.et_againPassword, "pass123");
        Host.click(v, R.id.checkbox);
        Host.click(v, R.id.tv_register);
        ends(MainActivity.class, "L4-one-login-register");
        assertEquals("pass123", backend.state().byPhone("13900000003").password);
    }

    @Test
    public void weChatLoginOfAnUnknownAccountGoesOnToRegister() throws Exception {
        View v = Host.root(Host.loginScreen());
        Host.click(v, R.id.checkbox);
        Host.click(v, R.id.cl_wxLogin);
        // Peeked rather than taken, so `ends` can still take the same intent and check its class.
        Intent next = shadowOf(Host.app()).peekNextStartedActivity();
        // An unknown third-party account is sent to register with registerType 1 and the returned
        // openid.
        assertEquals(1, next.getIntExtra("registerType", 0));
        assertEquals("wx-openid-standin", next.getStringExtra("openid"));
        ends(RegisterActivity.class, "L5-wechat-register");
    }

    @Test
    public void registerWithAnInviteCodeRecordsTheInviter() throws Exception {
        Host.click(Host.root(Host.loginScreen()), R.id.tv_register);
        View v = Host.root(Host.next(RegisterActivity.class));
        Host.type(v, R.id.et_account, "13900000006");
        Host.click(v, R.id.tv_getCode);
        Host.type(v, R.id.et_code, backend.lastSmsCode("13900000006"));
        Host.type(v, R.id.et_password, "abc666");
        Host.type(v, R.id.et_againPassword, "abc666");
        // The invite code must link the new account to user 10002 as its inviter.
        Host.type(v, R.id.et_invitationCode, "IV10002");
        Host.click(v, R.id.checkbox);
        Host.click(v, R.id.tv_register);
        ends(MainActivity.class, "L6-register");
        assertEquals("10002", backend.state().byPhone("13900000006").inviter);
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() throws Exception {
        LoginActivity a = Host.loginScreen();
        View v = Host.root(a);
        Host.click(v, R.id.tv_forgetPassword);
        ViewGroup content = a.findViewById(android.R.id.content);
        // The reset form is added as the last child of the content view, not as a separate
        // activity, so it is found there.
        View popup = content.getChildAt(content.getChildCount() - 1);
        Host.type(popup, R.id.et_phone, "13800000002");
        Host.click(popup, R.id.tv_getCode);
        Host.type(popup, R.id.et_code, backend.lastSmsCode("13800000002"));
        Host.type(popup, R.id.et_newPassword, "new777");
        Host.type(popup, R.id.et_againPassword, "new777");
        Host.click(popup, R.id.tv_confirm);
        assertEquals(a.getString(com.dev.common.R.string.login_password_reset_successfully), Host.toast());
        // A successful reset removes the form from the content view.
        assertNull(popup.getParent());
        Host.type(v, R.id.et_account, "13800000002");
        Host.type(v, R.id.et_password, "new777");
        Host.click(v, R.id.checkbox);
        Host.click(v, R.id.tv_login);
        ends(MainActivity.class, "L7-reset-then-login");
    }

    @Test
    public void aLostSessionLogsOffToTheLoginScreen() throws Exception {
        // Stores a local session with a hash the backend does not accept, then opens the main
        // screen on tab 3. The first request must raise the expired toast, clear the login flag
        // and return to the login screen.
        UserInfoUtils.enCodeBool("isLogin", true);
        UserInfoUtils.enCodeString("usrId", "10001");
        UserInfoUtils.enCodeString("usrHash", "ended-elsewhere");
        ARouter.getInstance().build("/lib_main/MainActivity").withInt("index", 3).navigation(Host.app());
        Host.next(MainActivity.class);
        assertEquals("登录已失效，请重新登录", Host.toast());
        assertFalse(UserInfoUtils.isLogin());
        ends(LoginActivity.class, "session-lost");
    }
}
