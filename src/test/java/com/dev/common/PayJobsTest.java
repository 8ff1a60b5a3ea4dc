/*
 * Drives the app's purchase flow end to end under Robolectric and checks both the popups shown and
 * the backend state they leave. Each test logs in and reaches the pay popup of an order, either
 * through collection 101 on the home tab (payPopup) or through an unpaid order on the Me tab. It
 * then picks a method row with pay and confirms. Assertions read toasts, which popups are still
 * shown, and the backend's orders, users and arts, with order status 11 for unpaid and 14 for
 * paid. Screenshots record the end states.
 */
package com.dev.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dev.common.entity.BaseViewMultiEntity;
import com.dev.common.entity.CollectionBean;
import com.dev.common.password.PayPasswordPopup;
import com.dev.common.popup.BindBankCardPopup;
import com.dev.common.popup.PayPopup;
import com.dev.common.popup.ResetPayPopup;
import com.dev.common.popup.SendPayCodePopup;
import com.dev.common.popup.SuccessPopup;
import com.dev.common.popup.YBPayPopup;
import com.dev.common.popup.YBRegisterPopup;
import com.dev.common.util.UserInfoUtils;
import com.dev.lib_home.popup.SelectNumberPopup;
import com.dev.lib_home.ui.activity.CollectionDetailsActivity;
import com.dev.lib_home.ui.fragment.HomeNewFragment;
import com.dev.lib_main.ui.MainActivity;
import com.mivavik.club.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.math.BigDecimal;

import backend.BackendServer;
import backend.State;

/** The shared pay popups ([PAY], [PAYPWD], [RESETPAY], [BINDCARD], the bank card's code) reached from a purchase. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class PayJobsTest {
    /**
     * Set in setUp before each test. Tests change its state directly to set up a case, then read
     * it back to check the result.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    /** Logs in, opens collection 101 from the home tab, takes the first free number: the pay popup of its order. */
    private static CollectionDetailsActivity payPopup(String phone) {
        MainActivity main = Host.logIn(phone);
        Host.tab(main, 0);
        HomeNewFragment home = null;
        // Keeps the last HomeNewFragment the manager holds; if none is there, home stays null and
        // the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeNewFragment) home = (HomeNewFragment) f;
        }
        RecyclerView list = home.getView().findViewById(com.dev.lib_home.R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Walks adapter positions rather than child views, so a row off screen is still found and
        // is scrolled to before its holder is used.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object data = ((BaseViewMultiEntity) adapter.getData().get(i)).getData();
            if (data instanceof CollectionBean && "101".equals(((CollectionBean) data).getId())) {
                list.scrollToPosition(i);
                // Lets the scroll lay the row out, since findViewHolderForAdapterPosition returns
                // null for a position that is not laid out.
                Host.idle();
                Host.click(list.findViewHolderForAdapterPosition(i).itemView, R.id.layout_content);
                CollectionDetailsActivity page = Host.next(CollectionDetailsActivity.class);
                Host.click(page, com.dev.lib_home.R.id.tv_buyNow);
                // Confirming the number picker creates the order, and the pay popup must be shown
                // by then.
                Host.click(find(page, SelectNumberPopup.class), com.dev.lib_home.R.id.tv_confirm);
                assertNotNull(find(page, PayPopup.class));
                return page;
            }
        }
        throw new AssertionError("no collection 101 on the home tab");
    }

    private static <T> T find(Activity page, Class<T> type) {
        // Searches the activity's whole view tree; tests read a null result as "that popup is not
        // shown".
        return Host.find(Host.root(page), type);
    }

    /** Chooses the pay method of a row of the pay popup and confirms. */
    private static void pay(Activity page, int row) {
        View popup = find(page, PayPopup.class);
        RecyclerView methods = popup.findViewById(R.id.recyclerView);
        // getChildAt counts laid-out rows, so row matches a method's adapter position only while
        // the list still starts at its first row.
        methods.getChildAt(row).performClick();
        // Idles so the chosen method is applied before confirm reads it.
        Host.idle();
        Host.click(popup, R.id.tv_confirm);
    }

    private State.Order lastOrder() {
        // The newest order, because orders are appended; throws if there are none.
        return backend.state().orders.get(backend.state().orders.size() - 1);
    }

    @Test
    public void balanceRefusesAWrongPasswordAndAShortBalance() throws Exception {
        CollectionDetailsActivity page = payPopup("13800000001");
        pay(page, 0);
        Host.screenshot(page, "PAYPWD-pad");
        // 654321 is not 123456, the password that pays in the other tests, so the payment is
        // refused.
        Host.payPassword(find(page, PayPasswordPopup.class), "654321");
        assertEquals("支付密码错误", Host.toast());
        // Lowering the balance to 50 makes the correct password fail on funds instead.
        backend.state().user("10001").balance = new BigDecimal("50");
        pay(page, 0);
        Host.payPassword(find(page, PayPasswordPopup.class), "123456");
        assertEquals("余额不足", Host.toast());
        // Both refusals leave the order unpaid at 11 with no success popup.
        assertEquals("11", lastOrder().status);
        assertNull(find(page, SuccessPopup.class));
        // closing the popup leaves the order unpaid and reloads the page: its number is held, 95 left
        Host.click(find(page, PayPopup.class), R.id.iv_close);
        assertNull(find(page, PayPopup.class));
        // textLines puts each text on its own line, so the newline-bounded 95 matches a whole text
        // 95 and not, say, 195.
        assertTrue(Host.textLines(page.getWindow().getDecorView()).contains("\n95\n"));
        assertEquals("11", lastOrder().status);
        Host.screenshot(page, "PAY-closed");
    }

    @Test
    public void noPayPasswordResetsItThenPays() throws Exception {
        // With no pay password, choosing the balance opens the reset popup instead of the password
        // pad.
        backend.state().user("10001").payPassword = null;
        CollectionDetailsActivity page = payPopup("13800000001");
        pay(page, 0);
        View reset = find(page, ResetPayPopup.class);
        assertNotNull(reset);
        Host.click(reset, R.id.tv_confirm);
        // Confirm checks run in order: a code is present, the password has six digits, both
        // passwords match, then the code itself. 1234 was never sent, so it fails only at the last
        // step.
        assertEquals(page.getString(R.string.please_enter_verification_code), Host.toast());
        Host.typeAndIdle(reset, R.id.et_code, "1234");
        Host.click(reset, R.id.tv_confirm);
        assertEquals(page.getString(R.string.please_enter_a_6_digit_password), Host.toast());
        Host.typeAndIdle(reset, R.id.et_newPassword, "112233");
        Host.typeAndIdle(reset, R.id.et_againPassword, "112234");
        Host.click(reset, R.id.tv_confirm);
        assertEquals(page.getString(R.string.password_does_not_match), Host.toast());
        Host.typeAndIdle(reset, R.id.et_againPassword, "112233");
        Host.click(reset, R.id.tv_confirm);
        assertEquals(page.getString(R.string.verification_code_resend), Host.toast());
        // the code through the captcha stand-in; a wrong one is refused by the stand-in
        Host.click(reset, R.id.tv_getCode);
        // The code is fetched through the getCode button and read back from the backend.
        assertEquals(page.getString(R.string.verification_code_sent_successfully), Host.toast());
        String code = backend.lastSmsCode("13800000001");
        // Types whichever of 000000 and 111111 differs from the sent code, so the entry is wrong
        // whatever code was drawn; for example, a sent 000000 gets 111111.
        Host.typeAndIdle(reset, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        Host.click(reset, R.id.tv_confirm);
        assertEquals("验证码错误", Host.toast());
        Host.typeAndIdle(reset, R.id.et_code, code);
        Host.click(reset, R.id.tv_confirm);
        assertEquals(page.getString(R.string.payment_password_set_successfully), Host.toast());
        // The reset stores 112233 on the backend user and also updates the client's cached
        // pay-password flag.
        assertEquals("112233", backend.state().user("10001").payPassword);
        assertTrue(UserInfoUtils.isSetPayPassword());
        // now the balance pays with it
        pay(page, 0);
        // The new password now pays the same order, moving it to 14.
        Host.payPassword(find(page, PayPasswordPopup.class), "112233");
        assertEquals("14", lastOrder().status);
        Host.screenshot(page, "RESETPAY-then-paid");
    }

    @Test
    public void forgotPasswordLinkOpensTheReset() throws Exception {
        CollectionDetailsActivity page = payPopup("13800000001");
        pay(page, 0);
        Host.click(find(page, PayPasswordPopup.class), R.id.tv_forgetPwd);
        // The link replaces the pad with the reset popup rather than stacking the two.
        assertNull(find(page, PayPasswordPopup.class));
        assertNotNull(find(page, ResetPayPopup.class));
        Host.screenshot(page, "PAYPWD-forgot");
    }

    @Test
    public void bankCardIsBoundThenPaysWithItsCode() throws Exception {
        CollectionDetailsActivity page = payPopup("13800000001");
        // no card: the bind-card popup
        pay(page, 1);
        // Row 1 is the bank card. This user has no card, so the bind popup comes up instead of a
        // payment.
        View bind = find(page, BindBankCardPopup.class);
        assertNotNull(bind);
        // Each confirm reports only the first empty field, in this order: card number, name, ID
        // number, code.
        Host.click(bind, R.id.tv_confirm);
        assertEquals("请输入银行卡号", Host.toast());
        Host.typeAndIdle(bind, R.id.et_bankCardNumber, "6222021234567891234");
        Host.click(bind, R.id.tv_confirm);
        assertEquals("请输入姓名", Host.toast());
        Host.typeAndIdle(bind, R.id.et_name, "张三");
        Host.click(bind, R.id.tv_confirm);
        assertEquals("请输入身份证号", Host.toast());
        Host.typeAndIdle(bind, R.id.et_identityNumber, "110101199001011234");
        Host.click(bind, R.id.tv_confirm);
        assertEquals("请输入验证码", Host.toast());
        Host.click(bind, R.id.tv_getVerificationCode);
        assertEquals(page.getString(R.string.verification_code_sent_successfully), Host.toast());
        String code = backend.lastSmsCode("13800000001");
        Host.typeAndIdle(bind, R.id.et_verificationCode, code.equals("000000") ? "111111" : "000000");
        Host.click(bind, R.id.tv_confirm);
        assertEquals("验证码错误", Host.toast());
        Host.typeAndIdle(bind, R.id.et_verificationCode, code);
        Host.screenshot(page, "BINDCARD-filled");
        Host.click(bind, R.id.tv_confirm);
        assertNull(find(page, BindBankCardPopup.class));
        assertEquals("6222021234567891234", backend.state().user("10001").cardNo);
        // The client keeps a masked copy: the first 4 and the last 4 of the 19 digits, with 11
        // stars between.
        assertEquals("6222***********1234", UserInfoUtils.getUserBankCard());
        Host.screenshot(page, "BINDCARD-bound");
        // the bound card: a code is sent on opening; empty and wrong codes are refused
        pay(page, 1);
        View sms = find(page, SendPayCodePopup.class);
        Host.click(sms, R.id.tv_confirm);
        assertEquals("请输入验证码", Host.toast());
        // Read again after the pay popup opened, so this is the code sent for this payment and not
        // the binding code.
        code = backend.lastSmsCode("13800000001");
        Host.typeAndIdle(sms, R.id.et_verificationCode, code.equals("000000") ? "111111" : "000000");
        Host.click(sms, R.id.tv_confirm);
        assertEquals("验证码错误", Host.toast());
        assertEquals("11", lastOrder().status);
        // Opening the popup again sends another code, which is why lastSmsCode is asked once more
        // below.
        pay(page, 1);
        sms = find(page, SendPayCodePopup.class);
        Host.screenshot(page, "SMS-pay-code");
        Host.typeAndIdle(sms, R.id.et_verificationCode, backend.lastSmsCode("13800000001"));
        Host.click(sms, R.id.tv_confirm);
        assertEquals("14", lastOrder().status);
        // Token 5 of collection 101, the number the purchase took, now belongs to user 10001.
        assertEquals("10001", backend.state().arts("101").owners.get("5"));
        // Paying by card leaves the balance at 1000; compareTo ignores scale, whereas
        // BigDecimal.equals would tell 1000 from 1000.00.
        assertEquals(0, new BigDecimal("1000").compareTo(backend.state().user("10001").balance));
        assertNotNull(find(page, SuccessPopup.class));
        Host.screenshot(page, "PAY-bank-card");
    }

    @Test
    public void otherMethodsLeaveTheOrderUnpaid() throws Exception {
        CollectionDetailsActivity page = payPopup("13800000001");
        // WeChat, Alipay, SandPay and the Sand cloud wallet: their stand-ins never report a payment
        for (int row : new int[]{2, 3, 5, 6}) {
            // pay looks up the PayPopup on every round, so the popup has to stay open after each
            // method that does not finish.
            pay(page, row);
            assertEquals("11", lastOrder().status);
            assertNull(find(page, SuccessPopup.class));
        }
        // YeePay without a wallet: its registration page
        pay(page, 4);
        // Row 4 without a wallet gives the registration popup; its back button closes it for the
        // next try.
        View register = find(page, YBRegisterPopup.class);
        assertNotNull(register);
        Host.click(register, R.id.iv_back);
        // YeePay with a wallet: its pay page; closed, the order's status says it was not paid
        backend.state().user("10001").bindYeepay = "1";
        // Setting bindYeepay to 1 is what turns row 4 from registration into the pay page.
        pay(page, 4);
        View yeePay = find(page, YBPayPopup.class);
        assertNotNull(yeePay);
        Host.screenshot(page, "PAY-yeepay");
        Host.click(yeePay, R.id.iv_back);
        // Backing out of the YeePay page raises a toast and leaves the order at 11.
        assertEquals("取消支付", Host.toast());
        assertEquals("11", lastOrder().status);
    }

    @Test
    public void theMeTabPaysAnUnpaidBoxOrderAndAResaleOrder() throws Exception {
        State st = backend.state();
        // Seeds an unpaid box order directly: order type 3, one box 301 at 39, expiring 300000 ms
        // (five minutes) from now.
        State.Order box = new State.Order();
        box.id = "900001";
        box.usrId = "10001";
        box.orderType = "3";
        box.status = "11";
        box.boxId = "301";
        box.num = 1;
        box.amount = new BigDecimal("39");
        box.frontPage = "box/301.png";
        box.expireAt = System.currentTimeMillis() + 300_000;
        // Added before login, so the Me tab shows it on its first load.
        st.orders.add(box);
        MainActivity main = Host.logIn("13800000001");
        Host.tab(main, 3);
        View mine = Host.mine(main);
        Host.click(mine, com.dev.lib_mine.R.id.tv_pay);
        // The same pay helper works here because the Me tab's pay button opens the same PayPopup
        // on the main activity.
        pay(main, 0);
        Host.payPassword(find(main, PayPasswordPopup.class), "123456");
        // The seeded order itself becomes paid; no new order is created for it.
        assertEquals("14", box.status);
        // Box 301 goes to 2, one more than the single box the user starts with.
        assertEquals(Integer.valueOf(2), st.user("10001").boxes.get("301"));
        // 961 is the starting 1000 less the 39 of the order.
        assertEquals(0, new BigDecimal("961").compareTo(st.user("10001").balance));
        // a resale order of listing 401 (token #3 of seller 10002, 150)
        State.Order resale = new State.Order();
        // Order type 4, tied to a listing and its seller rather than to a box.
        resale.id = "900002";
        resale.usrId = "10001";
        resale.orderType = "4";
        resale.status = "11";
        resale.listingId = "401";
        resale.sellerId = "10002";
        resale.amount = new BigDecimal("150");
        resale.frontPage = "arts/101.png";
        resale.expireAt = System.currentTimeMillis() + 300_000;
        st.orders.add(resale);
        // Marks the first listing as locked (status 2), the state a listing has while its order is
        // being paid; paying later moves it to 4.
        st.listings.get(0).status = "2";
        // the success popup's button reloads the Me tab, which shows that order to pay
        Host.click(find(main, SuccessPopup.class), R.id.tv_confirm);
        // The Me tab is looked up again because the success popup's button reloaded it.
        Host.click(Host.mine(main), com.dev.lib_mine.R.id.tv_pay);
        pay(main, 0);
        Host.payPassword(find(main, PayPasswordPopup.class), "123456");
        // The resale order is paid, and token 3 of collection 101 passes to the buyer.
        assertEquals("14", resale.status);
        assertEquals("10001", st.arts("101").owners.get("3"));
        assertEquals("4", st.listings.get(0).status);
        // 811 is 961 less the 150 resale price; the seller's credit is checked on the next line.
        assertEquals(0, new BigDecimal("811").compareTo(st.user("10001").balance));
        assertEquals(0, new BigDecimal("342.5").compareTo(st.user("10002").balance));
        Host.screenshot(main, "PAY-resale-from-me-tab");
    }
}
