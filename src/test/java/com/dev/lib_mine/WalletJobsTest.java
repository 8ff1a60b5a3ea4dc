/*
 * Drives the wallet screens end to end under Robolectric on a 360x900dp screen. Each test changes
 * or reads the backend state obtained from Host, opens the Me tab or the wallet page through
 * MeTabJobsTest helpers, and taps and types through Host. It then checks toasts, shown text and
 * the backend's users, records and recharges. payPassword and walletPage are the shared steps.
 * Balances are compared with assertEquals on BigDecimal, which also compares scale, so 950.00 and
 * 950 would not match.
 */
package com.dev.lib_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.dev.common.password.PayPasswordPopup;
import com.dev.common.popup.BindBankCardPopup;
import com.dev.common.popup.SendPayCodePopup;
import com.dev.lib_main.ui.MainActivity;
import com.dev.lib_mine.entity.WalletMergeMultiEntity;
import com.dev.lib_mine.popup.RechargePopup;
import com.dev.lib_mine.popup.RechargeWithdrawPopup;
import com.dev.lib_mine.popup.TransferPopup;
import com.dev.lib_mine.popup.WithdrawPopup;
import com.dev.lib_mine.ui.activity.WalletActivity;
import com.mivavik.club.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.math.BigDecimal;

import backend.BackendServer;
import backend.State;

/** The wallet: recharge (P4), withdraw (P5), transfer (P6), the wallet page and its trading records (P9). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class WalletJobsTest {
    /**
     * Set from Host before each test. Tests change its users before opening a page and read its
     * records and recharges after an action.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    @After
    public void tearDown() {
        // Only the withdraw test sets this property. Clearing it after every test keeps its
        // account id out of tests that run later in the same JVM.
        System.clearProperty("app.alipayUserId");
    }

    /**
     * Finds a user by phone in the backend's current state. Tests assign fields on the result
     * before opening a page and expect the page to show them.
     */
    private State.User user(String phone) {
        return backend.state().byPhone(phone);
    }

    /** Types the trade password on the pad of the pay password popup. */
    static void payPassword(Activity a, String password) {
        // The popup on top must be the pay password popup, or the assertion fails before any key
        // is pressed.
        View popup = MeTabJobsTest.popup(a);
        assertTrue(popup instanceof PayPasswordPopup);
        GridView pad = popup.findViewById(com.dev.common.R.id.gv_keyBord);
        for (char c : password.toCharArray()) {
            // Maps a digit to its key's child index on the pad: '1' to '9' give 0 to 8 and '0'
            // gives 10. So "123456" taps children 0 to 5, and "10" would tap 0 then 10. Only
            // digits are meant here.
            int key = c == '0' ? 10 : c - '1';
            pad.getChildAt(key).performClick();
        }
        // Lets the app handle the entered password and the backend's reply before the caller
        // checks toasts or state.
        Host.idle();
    }

    /** The Me tab's balance card opens the wallet page. */
    static WalletActivity walletPage(MainActivity main) {
        // Takes the wallet row of the Me tab and clicks position 0 of its inner card list, which
        // is the balance card.
        RecyclerView cards = MeTabJobsTest.row(main, WalletMergeMultiEntity.TYPE_WALLET).findViewById(R.id.rv_wallet);
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.idle();
        // Returns the activity that the click started, so the caller can read the wallet page's
        // views.
        return Host.next(WalletActivity.class);
    }

    @Test
    public void walletPageShowsTheBalanceAndTheTradingRecords() throws Exception {
        // Puts 20 frozen next to the 1000 balance. The page is expected to show ¥1020 and ¥20,
        // which is consistent with balance plus frozen part.
        user("13800000001").freeze = new BigDecimal("20");
        WalletActivity wallet = walletPage(MeTabJobsTest.me("13800000001"));
        // The checks below look for adjacent texts joined by "|", e.g. label|time|amount.
        String shown = MeTabJobsTest.texts(wallet.getWindow().getDecorView());
        assertTrue(shown, shown.contains("¥1020|") && shown.contains("¥20|"));
        // Seeded records: a purchase of 99 and a recharge of 1099 at fixed times. Labels come from
        // string resources, so the expected text follows the app's strings.
        assertTrue(shown, shown.contains(wallet.getString(com.dev.common.R.string.works_purchased_paid_successfully) + "|2023-01-05 12:00:00|-¥99"));
        assertTrue(shown, shown.contains(wallet.getString(com.dev.common.R.string.recharge_successful) + "|2023-01-04 12:00:00|+¥1099"));
        Host.screenshot(wallet, "P9-wallet-records");
    }

    @Test
    public void transferFromTheWalletPageMovesTheAmountToThePayee() throws Exception {
        // Gives the payee the real name that is typed into the popup later.
        user("13800000002").realName = "王小明";
        WalletActivity wallet = walletPage(MeTabJobsTest.me("13800000001"));
        RecyclerView records = wallet.findViewById(R.id.recyclerView);
        // Clicks the transfer button on the first row of the wallet page's list.
        Host.click(records.findViewHolderForAdapterPosition(0).itemView, R.id.tv_transfer);
        View popup = MeTabJobsTest.popup(wallet);
        assertTrue(popup instanceof TransferPopup);
        // Checks run in this order: payee name, payee phone, zero amount, then amount over 1000.
        // Each one stops before the password popup.
        Host.click(popup, R.id.tv_confirm);
        assertEquals(wallet.getString(com.dev.common.R.string.please_enter_real_name_payee), Host.toast());
        Host.type(popup, R.id.et_payeeRealName, "王小明");
        Host.click(popup, R.id.tv_confirm);
        assertEquals(wallet.getString(com.dev.common.R.string.please_enter_phone_number_payee), Host.toast());
        Host.type(popup, R.id.et_payeePhoneNumber, "13900009999");
        Host.type(popup, R.id.et_paymentAmount, "0");
        Host.click(popup, R.id.tv_confirm);
        assertEquals("转账金额不能为0", Host.toast());
        // 1000.01 is one cent over the 1000 limit named in the toast.
        Host.type(popup, R.id.et_paymentAmount, "1000.01");
        Host.click(popup, R.id.tv_confirm);
        assertEquals(wallet.getString(com.dev.common.R.string.please_enter_amount_within, "1000"), Host.toast());
        Host.type(popup, R.id.et_paymentAmount, "50");
        Host.click(popup, R.id.tv_confirm);
        // With a valid form the password popup opens. The unregistered phone is only refused after
        // the password is entered, and the transfer popup stays so the phone can be corrected.
        payPassword(wallet, "123456");
        assertEquals("收款人手机号未注册", Host.toast());
        Host.type(popup, R.id.et_payeePhoneNumber, "13800000002");
        Host.click(popup, R.id.tv_confirm);
        payPassword(wallet, "123456");
        assertEquals(wallet.getString(com.dev.common.R.string.transfer_successful), Host.toast());
        // A successful transfer detaches the transfer popup from its parent.
        assertNull(popup.getParent());
        // 50 moves the payer from 1000 to 950.00 and the payee from 200 to 250.00. Scale 2 is
        // needed for equals to pass.
        assertEquals(new BigDecimal("950.00"), user("13800000001").balance);
        assertEquals(new BigDecimal("250.00"), user("13800000002").balance);
        // Index 0 holds the payee's record and index 1 the payer's. Each record has the other
        // user's id as account.
        State.Record in = backend.state().records.get(0), out = backend.state().records.get(1);
        assertEquals("11|10002|10001", in.type + "|" + in.usrId + "|" + in.account);
        assertEquals("10|10001|10002", out.type + "|" + out.usrId + "|" + out.account);
        // The wallet page refreshes after the transfer and shows the new ¥950 and a transfer-out
        // entry.
        String shown = MeTabJobsTest.texts(wallet.getWindow().getDecorView());
        assertTrue(shown, shown.contains("¥950|") && shown.contains(wallet.getString(com.dev.common.R.string.transfer_out)));
        Host.screenshot(wallet, "P6-transfer");
    }

    @Test
    public void withdrawChecksTheAmountThenPaysOutToTheAuthorisedAlipayAccount() throws Exception {
        // The withdrawal record ends up with this property's value as its account.
        System.setProperty("app.alipayUserId", "2088000000000001");
        MainActivity main = MeTabJobsTest.me("13800000001");
        // Withdraw opens from the icon row of the Me tab.
        Host.click(MeTabJobsTest.row(main, WalletMergeMultiEntity.TYPE_ICON_POAP), R.id.cl_withdraw);
        View popup = MeTabJobsTest.popup(main);
        assertTrue(popup instanceof WithdrawPopup);
        assertEquals("支付宝", Host.text(popup, R.id.tv_withdrawType));
        // Amount checks in order: empty, zero, below the 10 minimum.
        Host.click(popup, R.id.tv_withdraw);
        assertEquals("请输入提现金额", Host.toast());
        Host.type(popup, R.id.et_withdrawAmount, "0");
        Host.click(popup, R.id.tv_withdraw);
        assertEquals("提现金额不能为0", Host.toast());
        Host.type(popup, R.id.et_withdrawAmount, "5");
        Host.click(popup, R.id.tv_withdraw);
        assertEquals("提现金额不能小于10元", Host.toast());
        // "all" fills the whole balance
        Host.click(popup, R.id.tv_allWithdraw);
        assertEquals("1000", Host.text(popup, R.id.et_withdrawAmount));
        // A wrong password shows an error and leaves the withdraw popup open, so withdraw is
        // tapped again.
        Host.click(popup, R.id.tv_withdraw);
        payPassword(main, "111111");
        assertEquals("交易密码错误", Host.toast());
        Host.click(popup, R.id.tv_withdraw);
        payPassword(main, "123456");
        // Success shows the moderated toast, closes the popup and takes the whole 1000 out at
        // once, leaving 0.00.
        assertEquals(main.getString(com.dev.common.R.string.moderated), Host.toast());
        assertNull(popup.getParent());
        assertEquals(new BigDecimal("0.00"), user("13800000001").balance);
        // The newest record is the withdrawal. Its time is reused at the end to find it on the
        // wallet page.
        State.Record withdrawal = backend.state().records.get(0);
        assertEquals("2", withdrawal.type);
        assertEquals(new BigDecimal("1000"), withdrawal.amount);
        assertEquals("2088000000000001", withdrawal.account);
        // The Me tab shows ¥0 without being reopened.
        assertTrue(MeTabJobsTest.texts(MeTabJobsTest.page(main)).contains("¥0|"));
        Host.screenshot(main, "P5-withdraw");
        // nothing left to withdraw
        Host.click(MeTabJobsTest.row(main, WalletMergeMultiEntity.TYPE_ICON_POAP), R.id.cl_withdraw);
        popup = MeTabJobsTest.popup(main);
        // 10 passes the minimum, so the toast here comes from the zero balance check.
        Host.type(popup, R.id.et_withdrawAmount, "10");
        Host.click(popup, R.id.tv_withdraw);
        assertEquals("可提现金额为0,无法进行提现操作", Host.toast());
        // Closes the popup so the wallet card underneath can be clicked.
        Host.click(popup, R.id.iv_close);
        // the withdrawal under review among the wallet's trading records
        WalletActivity wallet = walletPage(main);
        // The pending withdrawal is listed as -¥1000 with the record's own time.
        assertTrue(MeTabJobsTest.texts(wallet.getWindow().getDecorView()).contains(
                wallet.getString(com.dev.common.R.string.withdrawal_confirmation) + "|" + withdrawal.time + "|-¥1000|"));
    }

    @Test
    public void rechargeByWeChatAlipayOrSandPayStaysUnpaid() throws Exception {
        MainActivity main = MeTabJobsTest.me("13800000001");
        Host.click(MeTabJobsTest.row(main, WalletMergeMultiEntity.TYPE_ICON_POAP), R.id.cl_recharge);
        View popup = MeTabJobsTest.popup(main);
        assertTrue(popup instanceof RechargePopup);
        // An empty amount is refused before any payment method is used.
        Host.click(popup, R.id.tv_recharge);
        assertEquals("请输入充值金额", Host.toast());
        // the amount takes at most five digits before the point and two after it
        EditText amount = popup.findViewById(R.id.et_rechargeAmount);
        // Characters are appended one at a time so the field's input rules run on each keystroke,
        // as they do when typing. "1234567" stops at 12345 and "100.555" stops at 100.55.
        for (char c : "1234567".toCharArray()) amount.append(String.valueOf(c));
        assertEquals("12345", amount.getText().toString());
        amount.setText("");
        for (char c : "100.555".toCharArray()) amount.append(String.valueOf(c));
        assertEquals("100.55", amount.getText().toString());
        // Each pass picks a method in the chooser by its label, confirms it, checks the label
        // shown and requests a recharge of 100.55.
        for (String method : new String[]{"微信", "支付宝", "云闪付"}) {
            Host.click(popup, R.id.cl_rechargeType);
            View chooser = MeTabJobsTest.popup(main);
            assertTrue(chooser instanceof RechargeWithdrawPopup);
            RecyclerView methods = chooser.findViewById(R.id.recyclerView);
            for (int i = 0; i < methods.getChildCount(); i++) {
                if (Host.text(methods.getChildAt(i), R.id.tv_name).equals(method)) methods.getChildAt(i).performClick();
            }
            Host.click(chooser, R.id.tv_confirm);
            assertEquals(method, Host.text(popup, R.id.tv_rechargeType));
            Host.click(popup, R.id.tv_recharge);
        }
        // Three requests give three orders, all still at status "0" with amount 100.55. The
        // balance stays 1000.00.
        assertEquals(3, backend.state().recharges.size());
        for (State.Recharge r : backend.state().recharges) {
            assertEquals("0", r.status);
            assertEquals(new BigDecimal("100.55"), r.amount);
        }
        assertEquals(new BigDecimal("1000.00"), user("13800000001").balance);
        Host.screenshot(main, "P4-recharge-unpaid");
    }

    @Test
    public void rechargeByBankCardBindsTheCardThenCreditsTheBalanceWithTheSmsCode() throws Exception {
        MainActivity main = MeTabJobsTest.me("13800000001");
        Host.click(MeTabJobsTest.row(main, WalletMergeMultiEntity.TYPE_ICON_POAP), R.id.cl_recharge);
        View popup = MeTabJobsTest.popup(main);
        // Bank card is the method preselected when the popup opens.
        assertEquals("银行卡", Host.text(popup, R.id.tv_rechargeType));
        Host.type(popup, R.id.et_rechargeAmount, "200");
        // no card yet: the bind-card popup first
        Host.click(popup, R.id.tv_recharge);
        View card = MeTabJobsTest.popup(main);
        assertTrue(card instanceof BindBankCardPopup);
        // Card details plus the SMS code last sent to the user's phone. Confirming binds the card
        // and returns to the recharge popup.
        Host.type(card, com.dev.common.R.id.et_bankCardNumber, "6222020000001111");
        Host.type(card, com.dev.common.R.id.et_name, "张三");
        Host.type(card, com.dev.common.R.id.et_identityNumber, "110101199001011234");
        Host.click(card, com.dev.common.R.id.tv_getVerificationCode);
        Host.type(card, com.dev.common.R.id.et_verificationCode, backend.lastSmsCode("13800000001"));
        Host.click(card, com.dev.common.R.id.tv_confirm);
        // With a card bound, recharge creates an order and opens the pay code popup.
        Host.click(popup, R.id.tv_recharge);
        View code = MeTabJobsTest.popup(main);
        assertTrue(code instanceof SendPayCodePopup);
        State.Recharge order = backend.state().recharges.get(0);
        assertEquals("9", order.channelType);
        Host.click(code, com.dev.common.R.id.tv_confirm);
        assertEquals("请输入验证码", Host.toast());
        // Types a code that always differs from the last one sent: "111111" if that code is
        // "000000", else "000000".
        Host.type(code, com.dev.common.R.id.et_verificationCode, "000000".equals(backend.lastSmsCode("13800000001")) ? "111111" : "000000");
        Host.click(code, com.dev.common.R.id.tv_confirm);
        assertEquals("验证码错误", Host.toast());
        // Starting the recharge again creates a second order at index 1. The code for it is read
        // from the backend again.
        Host.click(popup, R.id.tv_recharge);
        code = MeTabJobsTest.popup(main);
        order = backend.state().recharges.get(1);
        Host.type(code, com.dev.common.R.id.et_verificationCode, backend.lastSmsCode("13800000001"));
        Host.click(code, com.dev.common.R.id.tv_confirm);
        assertEquals(main.getString(com.dev.common.R.string.recharge_application), Host.toast());
        // The paid order gets status "1". The balance rises by 200, from 1000 to 1200.00, and a
        // record of type "1" is first in the list.
        assertEquals("1", order.status);
        assertEquals(new BigDecimal("1200.00"), user("13800000001").balance);
        assertEquals("1", backend.state().records.get(0).type);
        assertTrue(MeTabJobsTest.texts(MeTabJobsTest.page(main)).contains("¥1200|"));
        Host.screenshot(main, "P4-recharge-bank-card");
        WalletActivity wallet = walletPage(main);
        // The wallet page lists the recharge as +¥200 with the record's time.
        assertTrue(MeTabJobsTest.texts(wallet.getWindow().getDecorView()).contains(
                wallet.getString(com.dev.common.R.string.recharge_successful) + "|" + backend.state().records.get(0).time + "|+¥200|"));
    }
}
