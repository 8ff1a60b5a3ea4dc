package com.dev.lib_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dev.common.library.manager.ThreadPoolManager;
import com.dev.common.util.UserInfoUtils;
import com.dev.lib_login.ui.LoginActivity;
import com.dev.lib_main.ui.MainActivity;
import com.dev.lib_mine.adapter.SetUpMultiAdapter;
import com.dev.lib_mine.ui.activity.SetUpActivity;
import com.dev.lib_mine.ui.activity.WebViewActivity;
import com.mivavik.club.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.State;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/** Settings jobs P15-P27 and the agreement rows, from the Me tab's settings icon. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class SetUpJobsTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    @After
    public void tearDown() {
        System.clearProperty("app.wechatOpenid");
    }

    private static SetUpActivity settings(String phone) {
        MainActivity main = Host.logIn(phone);
        Host.tab(main, 3);
        Host.click(main, R.id.iv_set);
        return Host.next(SetUpActivity.class);
    }

    private static RecyclerView list(SetUpActivity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** The adapter position of the settings row with this id (-1 for the bottom log-out row). */
    private static int position(SetUpActivity a, int id) {
        SetUpMultiAdapter adapter = (SetUpMultiAdapter) list(a).getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (id < 0 ? adapter.getItemViewType(i) == 4
                    : adapter.getData().get(i).getDataBean() != null && adapter.getData().get(i).getDataBean().getId() == id) {
                return i;
            }
        }
        throw new AssertionError("no row " + id);
    }

    private static View rowView(SetUpActivity a, int id) {
        int pos = position(a, id);
        list(a).scrollToPosition(pos);
        Host.idle();
        return list(a).findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps the row (a second after the last tap, as the app's click throttles want). */
    private static void tapRow(SetUpActivity a, int id) {
        View row = rowView(a, id);
        ((TestScheduler) Schedulers.computation()).advanceTimeBy(1, TimeUnit.SECONDS);
        row.performClick();
        Host.idle();
    }

    private static String endTitle(SetUpActivity a, int id) {
        return ((TextView) rowView(a, id).findViewById(R.id.tv_endTitle)).getText().toString();
    }

    /** The popup last attached to the activity's window. */
    private static View popup(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static String string(int id) {
        return Host.app().getString(id);
    }

    /** Logs in on the login screen the app went back to. */
    private static void logInAgain(LoginActivity login, String phone, String password) {
        View v = login.getWindow().getDecorView();
        type(v, com.dev.lib_login.R.id.et_account, phone);
        type(v, com.dev.lib_login.R.id.et_password, password);
        ((CheckBox) v.findViewById(com.dev.lib_login.R.id.checkbox)).setChecked(true);
        Host.click(v, com.dev.lib_login.R.id.tv_login);
    }

    private static WebView web(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = web(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void changeTheNickname() throws Exception {
        SetUpActivity a = settings("13800000001");
        tapRow(a, 1);
        View p = popup(a);
        assertEquals("测试用户", ((TextView) p.findViewById(R.id.et_nickname)).getText().toString());
        type(p, R.id.et_nickname, "");
        Host.click(p, R.id.tv_confirm);
        assertEquals("请输入昵称", Host.toast());
        type(p, R.id.et_nickname, "新昵称");
        Host.click(p, R.id.tv_confirm);
        assertNull(p.getParent());
        assertEquals("新昵称", endTitle(a, 1));
        assertEquals("新昵称", backend.state().user("10001").nickname);
        assertEquals("新昵称", UserInfoUtils.getUsrNickname());
        Host.screenshot(a, "P15-nickname");
    }

    @Test
    public void changeThePhoneThenOnlyTheNewOneLogsIn() throws Exception {
        SetUpActivity a = settings("13800000001");
        tapRow(a, 3);
        View p = popup(a);
        Host.click(p, R.id.tv_getVCode);
        assertEquals(string(com.dev.common.R.string.please_new_phone_number), Host.toast());
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.please_new_phone_number), Host.toast());
        type(p, R.id.et_phoneNumber, "13900000009");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.please_enter_verification_code), Host.toast());
        type(p, R.id.et_vCode, "123456");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.verification_code_resend), Host.toast());
        Host.click(p, R.id.tv_getVCode);
        assertEquals(string(com.dev.common.R.string.verification_code_sent_successfully), Host.toast());
        String code = backend.lastSmsCode("13900000009");
        type(p, R.id.et_vCode, code.equals("000000") ? "000001" : "000000");
        Host.click(p, R.id.tv_confirm);
        assertEquals("验证码错误", Host.toast());
        type(p, R.id.et_vCode, code);
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.new_phone_log_in), Host.toast());
        assertFalse(UserInfoUtils.isLogin());
        LoginActivity login = Host.next(LoginActivity.class);
        assertEquals("13900000009", backend.state().user("10001").phone);
        logInAgain(login, "13800000001", "abc123");
        assertEquals("手机号或密码错误", Host.toast());
        logInAgain(login, "13900000009", "abc123");
        Host.screenshot(Host.next(MainActivity.class), "P16-new-phone-login");
        assertEquals("13900000009", UserInfoUtils.getUsrPhone());
    }

    @Test
    public void changeTheLoginPasswordChecksEachFieldAndTheOldPassword() throws Exception {
        SetUpActivity a = settings("13800000001");
        tapRow(a, 4);
        View p = popup(a);
        assertEquals("13800000001", ((TextView) p.findViewById(R.id.tv_phone)).getText().toString());
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.please_enter_your_old_login_password), Host.toast());
        type(p, R.id.et_oldPassword, "abc999");
        type(p, R.id.et_newPassword, "abc");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.please_enter_6_12), Host.toast());
        type(p, R.id.et_newPassword, "new888");
        type(p, R.id.et_againPassword, "new889");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.password_does_not_match), Host.toast());
        type(p, R.id.et_againPassword, "new888");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.please_enter_verification_code), Host.toast());
        type(p, R.id.et_code, "123456");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.verification_code_resend), Host.toast());
        Host.click(p, R.id.tv_getCode);
        type(p, R.id.et_code, backend.lastSmsCode("13800000001"));
        Host.click(p, R.id.tv_confirm);
        assertEquals("原登录密码错误", Host.toast());
        type(p, R.id.et_oldPassword, "abc123");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.re_register), Host.toast());
        LoginActivity login = Host.next(LoginActivity.class);
        logInAgain(login, "13800000001", "abc123");
        assertEquals("手机号或密码错误", Host.toast());
        logInAgain(login, "13800000001", "new888");
        Host.screenshot(Host.next(MainActivity.class), "P17-new-password-login");
    }

    @Test
    public void forgotLinkResetsTheLoginPassword() throws Exception {
        SetUpActivity a = settings("13800000001");
        tapRow(a, 4);
        Host.click(popup(a), R.id.tv_forgetPwd);
        View p = popup(a);
        assertEquals("13800000001", ((TextView) p.findViewById(R.id.tv_phone)).getText().toString());
        assertTrue(p.findViewById(R.id.et_oldPassword) == null);
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.please_enter_verification_code), Host.toast());
        type(p, R.id.et_code, "123456");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.verification_code_resend), Host.toast());
        Host.click(p, R.id.tv_getCode);
        type(p, R.id.et_code, backend.lastSmsCode("13800000001"));
        type(p, R.id.et_newPassword, "abc");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.please_enter_6_12), Host.toast());
        type(p, R.id.et_newPassword, "reset99");
        type(p, R.id.et_againPassword, "reset98");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.password_does_not_match), Host.toast());
        Host.screenshot(a, "P18-reset-login-password-popup");
        type(p, R.id.et_againPassword, "reset99");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.re_register), Host.toast());
        logInAgain(Host.next(LoginActivity.class), "13800000001", "reset99");
        Host.screenshot(Host.next(MainActivity.class), "P18-reset-then-login");
    }

    @Test
    public void tradePasswordRowSetsThePayPassword() throws Exception {
        SetUpActivity a = settings("13800000002");
        tapRow(a, 5);
        View p = popup(a);
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.please_enter_verification_code), Host.toast());
        type(p, R.id.et_code, "123456");
        type(p, R.id.et_newPassword, "654321");
        type(p, R.id.et_againPassword, "654321");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.verification_code_resend), Host.toast());
        Host.click(p, R.id.tv_getCode);
        type(p, R.id.et_code, backend.lastSmsCode("13800000002"));
        Host.screenshot(a, "P19-trade-password-popup");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.payment_password_set_successfully), Host.toast());
        assertNull(p.getParent());
        assertEquals("654321", backend.state().user("10002").payPassword);
        assertTrue(UserInfoUtils.isSetPayPassword());
    }

    @Test
    public void bankCardRowWithNoCardBindsOne() throws Exception {
        SetUpActivity a = settings("13800000002");
        assertEquals("绑定银行卡", endTitle(a, 15));
        tapRow(a, 15);
        View p = popup(a);
        Host.click(p, R.id.tv_confirm);
        assertEquals("请输入银行卡号", Host.toast());
        type(p, com.dev.common.R.id.et_bankCardNumber, "6222020000005678");
        type(p, com.dev.common.R.id.et_name, "王五");
        type(p, com.dev.common.R.id.et_identityNumber, "110101199202021234");
        Host.click(p, R.id.tv_confirm);
        assertEquals("请输入验证码", Host.toast());
        Host.click(p, R.id.tv_getVerificationCode);
        type(p, R.id.et_verificationCode, backend.lastSmsCode("13800000002"));
        Host.click(p, R.id.tv_confirm);
        assertNull(p.getParent());
        assertEquals("6222020000005678", backend.state().user("10002").cardNo);
        assertEquals("6222********5678", endTitle(a, 15));
        Host.screenshot(a, "P20-card-bound");
    }

    @Test
    public void unbindTheBankCard() throws Exception {
        State.User u = backend.state().user("10001");
        u.cardNo = "6222020000001234";
        u.cardPhone = "13800000001";
        u.cardUsername = "张三";
        u.cardCertificateNo = "110101199001011234";
        u.cardBindId = "900";
        SetUpActivity a = settings("13800000001");
        assertEquals("6222********1234", endTitle(a, 15));
        tapRow(a, 15);
        View p = popup(a);
        assertEquals("6222********1234", ((TextView) p.findViewById(R.id.tv_bankCardNumber)).getText().toString());
        assertEquals("张三", ((TextView) p.findViewById(R.id.tv_realName)).getText().toString());
        assertEquals("13800000001", ((TextView) p.findViewById(R.id.tv_phoneNumber)).getText().toString());
        Host.screenshot(a, "P21-unbind-card-popup");
        Host.click(p, R.id.tv_confirm);
        assertEquals("请输入验证码", Host.toast());
        type(p, R.id.et_verificationCode, "123456");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.verification_code_resend), Host.toast());
        Host.click(p, R.id.tv_getVerificationCode);
        String code = backend.lastSmsCode("13800000001");
        type(p, R.id.et_verificationCode, code.equals("000000") ? "000001" : "000000");
        Host.click(p, R.id.tv_confirm);
        assertEquals("验证码错误", Host.toast());
        type(p, R.id.et_verificationCode, code);
        Host.click(p, R.id.tv_confirm);
        assertNull(p.getParent());
        assertNull(u.cardNo);
        assertEquals("", UserInfoUtils.getUserBankCard());
        assertEquals("绑定银行卡", endTitle(a, 15));
        Host.screenshot(a, "P21-card-unbound");
    }

    @Test
    public void unbindThenBindWeChatWhichThenLogsIn() throws Exception {
        SetUpActivity a = settings("13800000001");
        assertEquals("已绑定", endTitle(a, 8));
        tapRow(a, 8);
        Host.click(popup(a), R.id.tv_confirm);
        assertNull(backend.state().user("10001").openid);
        assertEquals(string(com.dev.common.R.string.to_bind), endTitle(a, 8));
        Host.screenshot(a, "P22-wechat-unbound");
        System.setProperty("app.wechatOpenid", "wx-openid-10002");
        backend.state().user("10002").openid = "wx-openid-10002";
        tapRow(a, 8);
        assertEquals("该微信已绑定其他账号", Host.toast());
        assertEquals(string(com.dev.common.R.string.to_bind), endTitle(a, 8));
        System.setProperty("app.wechatOpenid", "wx-openid-new");
        tapRow(a, 8);
        assertEquals("wx-openid-new", backend.state().user("10001").openid);
        assertEquals(string(com.dev.common.R.string.bound), endTitle(a, 8));
        Host.screenshot(a, "P22-wechat-bound");
        tapRow(a, -1);
        View login = Host.next(LoginActivity.class).getWindow().getDecorView();
        Host.click(login, com.dev.lib_login.R.id.checkbox);
        Host.click(login, com.dev.lib_login.R.id.cl_wxLogin);
        Host.next(MainActivity.class);
        assertEquals("10001", UserInfoUtils.getUsrId());
    }

    @Test
    public void checkForAnUpdate() throws Exception {
        SetUpActivity a = settings("13800000001");
        tapRow(a, 9);
        assertEquals(string(com.dev.common.R.string.already_latest_version), Host.toast());
        backend.setVersion("1.3.0", "0");
        tapRow(a, 9);
        View p = popup(a);
        assertEquals("V1.3.0", ((TextView) p.findViewById(com.dev.common.R.id.tv_version)).getText().toString());
        Host.screenshot(a, "P23-update-popup");
    }

    @Test
    public void customerServiceCopiesTheAccount() throws Exception {
        SetUpActivity a = settings("13800000001");
        tapRow(a, 10);
        View p = popup(a);
        Host.screenshot(a, "P24-customer-service");
        Host.click(p, R.id.tv_confirm);
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示例客服号", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(p.getParent());
    }

    @Test
    public void clearTheCache() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(Host.app().getCacheDir(), "old.bin"))) {
            out.write(new byte[2048]);
        }
        ExecutorService worker = Executors.newSingleThreadExecutor();
        Field executor = ThreadPoolManager.class.getDeclaredField("executor");
        executor.setAccessible(true);
        Object appPool = executor.get(ThreadPoolManager.getInstance());
        executor.set(ThreadPoolManager.getInstance(), worker);
        try {
            SetUpActivity a = settings("13800000001");
            String before = endTitle(a, 11);
            tapRow(a, 11);
            worker.submit(() -> { }).get(); // the clearing ran on the worker before this
            Host.idle();
            assertFalse(new File(Host.app().getCacheDir(), "old.bin").exists());
            assertEquals("0.00B", endTitle(a, 11));
            assertFalse(before, before.equals(endTitle(a, 11)));
            Host.screenshot(a, "P25-cache-cleared");
        } finally {
            executor.set(ThreadPoolManager.getInstance(), appPool);
            worker.shutdown();
        }
    }

    @Test
    public void cancelTheAccountLogsOut() throws Exception {
        SetUpActivity a = settings("13800000001");
        tapRow(a, 14);
        Host.screenshot(a, "P26-cancel-account-popup");
        Host.click(popup(a), R.id.tv_cancel);
        assertTrue(UserInfoUtils.isLogin());
        tapRow(a, 14);
        Host.click(popup(a), R.id.tv_apply);
        assertFalse(UserInfoUtils.isLogin());
        Host.screenshot(Host.next(LoginActivity.class), "P26-cancel-account");
    }

    @Test
    public void logOutClearsTheSession() throws Exception {
        SetUpActivity a = settings("13800000001");
        tapRow(a, -1);
        assertFalse(UserInfoUtils.isLogin());
        assertNull(UserInfoUtils.getUsrId());
        LoginActivity login = Host.next(LoginActivity.class);
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(Host.app()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        Host.screenshot(login, "P27-logged-out");
    }

    @Test
    public void agreementRowsOpenTheirPages() throws Exception {
        SetUpActivity a = settings("13800000001");
        tapRow(a, 12);
        WebViewActivity agreement = Host.next(WebViewActivity.class);
        assertEquals("https://h5.app.example/agreement", shadowOf(web(agreement.getWindow().getDecorView())).getLastLoadedUrl());
        Host.screenshot(agreement, "M2-settings-agreement");
        tapRow(a, 13);
        assertEquals("https://h5.app.example/privicy", Host.next(WebViewActivity.class).getIntent().getStringExtra("webUrl"));
    }
}
