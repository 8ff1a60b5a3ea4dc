/*
 * Drives the one-tap login screen by opening its route, with the SIM's phone number supplied
 * through the JVM-wide system property app.oneLoginPhone. The first test wraps the app's one-tap
 * service in a counting proxy. It checks that a known phone leads to exactly one token request and
 * a stored session. The second test checks that an unknown phone receives one SMS and goes on to
 * the register screen, where a password is set. The third runs with the property unset and expects
 * no new screen, no toast and no login.
 */
package com.dev.lib_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.module_sdk.one_login.OneLoginImpl;
import com.dev.common.module_sdk.one_login.OneLoginService;
import com.dev.common.util.UserInfoUtils;
import com.dev.lib_login.ui.OneLoginActivity;
import com.dev.lib_login.ui.OneLoginRegisterActivity;
import com.dev.lib_main.ui.MainActivity;
import com.mivavik.club.Host;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/** The one-tap login page, started by its route (nothing in the app opens it). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class OneLoginPageTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Kept so tests can read the backend's users, SMS records and passwords after the UI has
        // acted.
        backend = Host.backend();
    }

    @After
    public void tearDown() {
        // System properties outlive a test, so a number left over here would give the
        // property-less test a phone.
        System.clearProperty("app.oneLoginPhone");
    }

    private static OneLoginActivity page() {
        // The route is opened with the application as context; the resulting activity is then
        // taken from Host.next and returned.
        ARouter.getInstance().build("/lib_login/OneLoginActivity").navigation(Host.app());
        return Host.next(OneLoginActivity.class);
    }

    @Test
    public void theSimsRegisteredPhoneLogsIn() throws Exception {
        System.setProperty("app.oneLoginPhone", "13800000001");
        // counts the page's token requests to the carrier, through the app's own one-tap service
        Field service = OneLoginImpl.class.getDeclaredField("oneLoginService");
        service.setAccessible(true);
        OneLoginService carrier = (OneLoginService) service.get(OneLoginImpl.getInstance());
        AtomicInteger asked = new AtomicInteger();
        // The dynamic proxy forwards every call to the real service with the same arguments and
        // only counts those named requestToken, so the page behaves as it would without it.
        service.set(OneLoginImpl.getInstance(), Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{OneLoginService.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("requestToken")) asked.incrementAndGet();
                    return method.invoke(carrier, args);
                }));
        try {
            page();
        } finally {
            // Restored in finally so the singleton keeps the real service for later tests even if
            // opening the page throws.
            service.set(OneLoginImpl.getInstance(), carrier);
        }
        // a login that succeeds asks for no second token
        assertEquals(1, asked.get());
        Host.screenshot(Host.next(MainActivity.class), "L3-one-login-page");
        // one login, one start
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
        assertEquals("10001", UserInfoUtils.getUsrId());
        // The stored hash must match the backend's record for user 10001, which shows the whole
        // login result was saved and not only the id.
        assertEquals(backend.state().user("10001").usrHash, UserInfoUtils.getUsrHash());
    }

    @Test
    public void aNewPhoneGoesOnToSetAPassword() throws Exception {
        System.setProperty("app.oneLoginPhone", "13900000004");
        page();
        OneLoginRegisterActivity register = Host.next(OneLoginRegisterActivity.class);
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
        // Exactly one SMS record for this number: the new phone triggers one code on the way to
        // the register screen.
        assertEquals(1, backend.state().sms.values().stream().filter(m -> m.phone.equals("13900000004")).count());
        View v = register.getWindow().getDecorView();
        // The register screen shows the phone it received from the one-tap flow.
        assertEquals("13900000004", ((TextView) v.findViewById(R.id.tv_account)).getText().toString());
        ((TextView) v.findViewById(R.id.et_password)).setText("pass456");
        ((TextView) v.findViewById(R.id.et_againPassword)).setText("pass456");
        // The checkbox is clicked before tv_register; the backend's password for the phone is then
        // expected to be the one typed into both fields.
        Host.click(v, R.id.checkbox);
        Host.click(v, R.id.tv_register);
        Host.screenshot(Host.next(MainActivity.class), "L3-one-login-page-register");
        assertEquals("pass456", backend.state().byPhone("13900000004").password);
    }

    @Test
    public void leavingTheCarriersPageStaysSilent() throws Exception {
        OneLoginActivity a = page();
        // No number was set, so the page must start nothing, show no toast and leave the user
        // logged out.
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
        assertNull(Host.toast());
        assertFalse(UserInfoUtils.isLogin());
        Host.screenshot(a, "L3-one-login-page-left");
    }
}
