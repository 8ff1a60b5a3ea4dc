/*
 * Walks the Me tab's set-up header, which names the next missing account step, using
 * MeTabJobsTest's helpers to log in, find rows and popups, and read texts. header() returns the
 * header's joined text, or "" when it is hidden, and dot() returns the visibility of the Me tab's
 * dot. User 13800000003 binds a card through the card popup and then sets a trade password, after
 * which the header and dot disappear. User 13800000002, given a card directly in the backend, goes
 * to the real-name page, which rejects bad input before recording the name.
 */
package com.dev.lib_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dev.common.popup.BindBankCardPopup;
import com.dev.common.popup.ResetPayPopup;
import com.dev.common.util.UserInfoUtils;
import com.dev.lib_main.databinding.ActivityMainBinding;
import com.dev.lib_main.ui.MainActivity;
import com.dev.lib_mine.entity.WalletMergeMultiEntity;
import com.dev.lib_mine.ui.activity.AuthenticationActivity;
import com.mivavik.club.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;
import backend.State;

/** Finishing the account set-up from the Me tab's header (P3) and verifying the real name (P13). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class AccountSetupJobsTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    /** The set-up header of the Me tab: its text, or "" when hidden. */
    private static String header(MainActivity main) {
        // The header lives inside the first wallet-type row of the Me tab's list.
        View head = MeTabJobsTest.row(main, WalletMergeMultiEntity.TYPE_WALLET).findViewById(R.id.cl_head);
        // texts joins each text with '|', so a check such as startsWith("x|") matches the header's
        // first text exactly; "" stands for a hidden header.
        return head.getVisibility() == View.VISIBLE ? MeTabJobsTest.texts(head) : "";
    }

    private static int dot(MainActivity main) {
        // The pager belongs to the activity's own layout, so its binding gives the tab bar; tab 3
        // is the Me tab.
        ActivityMainBinding b = DataBindingUtil.findBinding(main.findViewById(com.dev.lib_main.R.id.viewPager2));
        return b.tabLayout.getTabAt(3).getCustomView().findViewById(com.dev.lib_main.R.id.vPoint).getVisibility();
    }

    private static void clickHeader(MainActivity main) {
        Host.click(MeTabJobsTest.row(main, WalletMergeMultiEntity.TYPE_WALLET), R.id.cl_head);
    }

    @Test
    public void headerLeadsThroughBankCardAndTradePasswordThenHides() throws Exception {
        MainActivity main = MeTabJobsTest.me("13800000003");
        assertEquals(View.VISIBLE, dot(main));
        // The header text is the failure message, so a wrong step shows what was there instead.
        assertTrue(header(main), header(main).startsWith("绑定银行卡|"));
        clickHeader(main);
        View card = MeTabJobsTest.popup(main);
        assertTrue(card instanceof BindBankCardPopup);
        Host.type(card, com.dev.common.R.id.et_bankCardNumber, "6222020000003333");
        Host.type(card, com.dev.common.R.id.et_name, "王五");
        Host.type(card, com.dev.common.R.id.et_identityNumber, "110101199203031234");
        // The code must be requested first; lastSmsCode then reads the code the backend sent to
        // this phone.
        Host.click(card, com.dev.common.R.id.tv_getVerificationCode);
        Host.type(card, com.dev.common.R.id.et_verificationCode, backend.lastSmsCode("13800000003"));
        Host.click(card, com.dev.common.R.id.tv_confirm);
        // Later assertions read this same backend record after further requests.
        State.User u = backend.state().byPhone("13800000003");
        assertEquals("6222020000003333", u.cardNo);
        // a bound card counts as the real name: the next step is the trade password
        assertTrue(header(main), header(main).startsWith("设置支付密码|"));
        Host.screenshot(main, "P3-header-trade-password");
        clickHeader(main);
        View reset = MeTabJobsTest.popup(main);
        assertTrue(reset instanceof ResetPayPopup);
        // Again the code is requested before it is read and typed.
        Host.click(reset, com.dev.common.R.id.tv_getCode);
        Host.type(reset, com.dev.common.R.id.et_code, backend.lastSmsCode("13800000003"));
        Host.type(reset, com.dev.common.R.id.et_newPassword, "654321");
        Host.type(reset, com.dev.common.R.id.et_againPassword, "654321");
        Host.click(reset, com.dev.common.R.id.tv_confirm);
        assertEquals("654321", u.payPassword);
        // With card and trade password set, this user's header is hidden.
        assertEquals("", header(main));
        assertEquals(View.GONE, dot(main));
        Host.screenshot(main, "P3-setup-done");
    }

    @Test
    public void realNameFromTheHeaderChecksItsFieldsThenRecordsIt() throws Exception {
        State.User u = backend.state().byPhone("13800000002");
        // Set before login, so the header skips the card step and asks for the real name.
        u.cardNo = "6222020000002222";
        MainActivity main = MeTabJobsTest.me("13800000002");
        assertTrue(header(main), header(main).startsWith("前往实名认证|"));
        clickHeader(main);
        AuthenticationActivity page = Host.next(AuthenticationActivity.class);
        View v = page.getWindow().getDecorView();
        // An empty form fails first on the name, then on the ID number.
        Host.click(v, R.id.tv_confirm);
        assertEquals(page.getString(com.dev.common.R.string.please_enter_real_name), Host.toast());
        Host.type(v, R.id.et_realName, "王小明");
        Host.click(v, R.id.tv_confirm);
        assertEquals(page.getString(com.dev.common.R.string.please_enter_id_card_number), Host.toast());
        // 17 characters, one short of 18, gives the wrong-format toast.
        Host.type(v, R.id.et_idCardNumber, "11010119900101123");
        Host.click(v, R.id.tv_confirm);
        assertEquals("请输入正确的身份证号", Host.toast());
        // A well-formed number that the backend already holds for another user gives the
        // already-verified toast.
        Host.type(v, R.id.et_idCardNumber, "110101199001011234");
        Host.click(v, R.id.tv_confirm);
        assertEquals("该身份证号已被认证", Host.toast());
        // 18 characters ending in X are accepted; the page finishes and the backend stores name
        // and number.
        Host.type(v, R.id.et_idCardNumber, "11010119950505123X");
        Host.screenshot(page, "P13-real-name");
        Host.click(v, R.id.tv_confirm);
        assertTrue(page.isFinishing());
        assertEquals("王小明", u.realName);
        assertEquals("11010119950505123X", u.idCardNumber);
        assertTrue(UserInfoUtils.isRealName());
        // card, real name and trade password are all there: the header and the tab's dot go
        assertEquals("", header(main));
        assertEquals(View.GONE, dot(main));
        Host.screenshot(main, "P13-setup-done");
    }
}
