/*
 * Exercises the collection detail page and its purchase popups under Robolectric, against backend
 * state that each test edits first and reads back afterwards. Tests reach a page through details,
 * which finds the collection's row in the home tab's list by id and clicks it. Within a page, row
 * finds a row by its view type. The tests then drive the buy button, number picker, quantity
 * popup, pay popup and password entry, and check toasts, started intents and shown texts. They
 * also assert the orders, owners, balance, coupons, favourites and sell-calendar state that the
 * requests changed.
 */
package com.dev.lib_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.common.entity.BaseViewMultiEntity;
import com.dev.common.entity.CollectionBean;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.popup.BuyBlindBoxPopup;
import com.dev.lib_home.popup.SelectNumberPopup;
import com.dev.lib_home.ui.activity.CollectionDetailsActivity;
import com.dev.lib_home.ui.fragment.HomeNewFragment;
import com.dev.lib_main.ui.MainActivity;
import com.mivavik.club.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.math.BigDecimal;

import backend.BackendServer;
import backend.State;

/** Jobs H10-H12 of the collection detail page and the pay popups, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class CollectionJobsTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Each test edits backend state through this field before opening pages, so the edits
        // reach what the pages load.
        backend = Host.backend();
    }

    /** Logs in, taps the collection on the home tab and returns its detail page. */
    private static CollectionDetailsActivity details(MainActivity main, String artsId) {
        // Switches to tab 0 first so the home fragment exists and its list is filled before it is
        // searched.
        Host.tab(main, 0);
        HomeNewFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeNewFragment) home = (HomeNewFragment) f;
        }
        RecyclerView list = home.getView().findViewById(R.id.recyclerView);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each adapter item is a multi-type entity wrapping a payload; only CollectionBean
            // payloads carry the id compared against artsId.
            Object data = ((BaseViewMultiEntity) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getData().get(i)).getData();
            if (data instanceof CollectionBean && artsId.equals(((CollectionBean) data).getId())) {
                // Scrolling and then idling lays the row out; findViewHolderForAdapterPosition
                // returns null for a position that is not bound.
                list.scrollToPosition(i);
                Host.idle();
                Host.click(list.findViewHolderForAdapterPosition(i).itemView, com.dev.common.R.id.layout_content);
                return Host.next(CollectionDetailsActivity.class);
            }
        }
        throw new AssertionError("no collection " + artsId + " on the home tab");
    }

    @Test
    public void h11BuyACollectionWithTheBalance() throws Exception {
        // the user holds none of this collection yet: the first number (#1) is on sale
        backend.state().arts("101").owners.remove("1");
        // With tokens 1 and 2 removed, the user holds none of 101, which the Me tab check before
        // buying relies on.
        backend.state().arts("101").owners.remove("2");
        MainActivity main = Host.logIn("13800000001");
        Host.tab(main, 3);
        // The Me tab must not list the collection before the purchase, so the later check proves
        // the purchase added it.
        assertFalse(Host.textLines(Host.mine(main)).contains("星河漫游"));
        CollectionDetailsActivity page = details(main, "101");
        assertEquals("立即购买", Host.text(Host.root(page), R.id.tv_buyNow));
        Host.click(page, R.id.tv_buyNow);
        // the number picker: the first unsold number (#5) is chosen on opening
        Host.click(page, R.id.tv_confirm);
        // The newest order is the last in the list; status "11" is its state right after placing
        // and before payment.
        State.Order order = backend.state().orders.get(backend.state().orders.size() - 1);
        assertEquals("[1]", order.tokenIds.toString());
        assertEquals("11", order.status);
        // the pay popup: the balance is the first method
        Host.click(page, com.dev.common.R.id.tv_confirm);
        Host.payPassword(Host.root(page), "123456");
        // After the password, the order status becomes "14", token 1 maps to the user and the
        // balance drops: 901 plus the ¥99 price shown in h10 makes 1000 before buying.
        assertEquals("14", order.status);
        assertEquals("10001", backend.state().arts("101").owners.get("1"));
        assertEquals(0, new BigDecimal("901").compareTo(backend.state().user("10001").balance));
        assertTrue(Host.textLines(Host.root(page)).contains("购买成功"));
        Host.screenshot(page, "H11-buy-with-balance");
        // the success popup's button reloads the page (one number fewer left) and tells the Me tab
        Host.click(page, com.dev.common.R.id.tv_confirm);
        assertTrue(Host.textLines(Host.root(page)).contains("97"));
        // the Me tab: the collection is among the owned items, the balance lowered by its price
        page.finish();
        // Idling lets the finish complete and the main activity resume before switching to the Me
        // tab.
        Host.idle();
        Host.tab(main, 3);
        String mine = Host.textLines(Host.mine(main));
        assertTrue(mine, mine.contains("星河漫游"));
        assertTrue(mine, mine.contains("¥901"));
        Host.screenshot(main, "H11-me-tab-owned");
    }

    /** The detail page's list row of a view type (bound on screen). */
    private static View row(CollectionDetailsActivity page, int viewType) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Returns the first position of the given view type, scrolled into view so its holder is
        // bound; 2014, 2017 and 2019 are view type values of the detail adapter.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == viewType) {
                list.scrollToPosition(i);
                Host.idle();
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row " + viewType);
    }

    @Test
    public void h10ViewCopyPreviewShareAndFavourite() throws Exception {
        MainActivity main = Host.logIn("13800000001");
        CollectionDetailsActivity page = details(main, "101");
        String shown = Host.textLines(Host.root(page));
        assertTrue(shown, shown.contains("星河漫游") && shown.contains("¥99"));
        // copy the contract address
        Host.click(row(page, 2014), com.dev.common.R.id.iv_copy);
        assertEquals("复制成功", Host.toast());
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is read back from the system clipboard, so the check covers the copy
        // itself and not only the toast.
        assertEquals("0x5f1c0101a7e3", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // the certificate image opens in the preview
        row(page, 2017).performClick();
        Host.idle();
        // Robolectric records started activities instead of running them; getNextStartedActivity
        // returns the view intent fired by the certificate row.
        Intent preview = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertTrue(preview.getDataString().endsWith("arts/101-cert.png"));
        // share: the share sheet, whose WeChat target the stand-in can't reach
        Host.click(page, com.dev.common.R.id.iv_end2);
        // text1 is the first entry of the share sheet list; choosing it ends in a toast because no
        // sharing service handles that target.
        Host.click(page, android.R.id.text1);
        assertEquals("No sharing service for WEIXIN", Host.toast());
        // favourite, then unfavourite: the stand-in keeps it per user
        Host.click(page, com.dev.common.R.id.iv_end);
        assertEquals(page.getString(com.dev.common.R.string.collection_success), Host.toast());
        // The first tap adds 101 to the user's favourites on the backend and the second tap
        // empties the list again.
        assertEquals("[101]", backend.state().user("10001").favorites.toString());
        Host.screenshot(page, "H10-collection-details");
        Host.click(page, com.dev.common.R.id.iv_end);
        assertEquals(page.getString(com.dev.common.R.string.cancel_collection), Host.toast());
        assertTrue(backend.state().user("10001").favorites.isEmpty());
    }

    @Test
    public void h11GatesBeforeBuying() throws Exception {
        State.User user = backend.state().user("10001");
        user.realName = null;
        MainActivity main = Host.logIn("13800000001");
        // no real name: to the authentication page
        CollectionDetailsActivity page = details(main, "101");
        Host.click(page, R.id.tv_buyNow);
        assertEquals("请先实名认证", Host.toast());
        // The authentication page is checked by the class name of the next started intent rather
        // than by running that activity.
        assertEquals("com.dev.lib_mine.ui.activity.AuthenticationActivity", shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());
        page.finish();
        // sellBtn 21 needs no real name: without a bank card the bind-card popup
        backend.state().arts("101").sellBtn = "21";
        backend.state().arts("101").sellBtnMsg = "拉新购买";
        page = details(main, "101");
        Host.click(page, R.id.tv_buyNow);
        assertNotNull(page.findViewById(com.dev.common.R.id.et_bankCardNumber));
        page.finish();
        // with a bound card (what binding leaves behind): the pull-new page
        UserInfoUtils.enCodeString("userBankCard", "6222***********1234");
        page = details(main, "101");
        Host.click(page, R.id.tv_buyNow);
        assertEquals("com.dev.lib_mine.ui.activity.PullNewActivity", shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());
        page.finish();
        // sellBtn 3: the pull-new page
        user.realName = "张三";
        // The local identity flag is set along with the backend real name so the page passes the
        // real-name check for sellBtn 3.
        UserInfoUtils.enCodeString("usrIsIdentity", "1");
        backend.state().arts("101").sellBtn = "3";
        page = details(main, "101");
        Host.click(page, R.id.tv_buyNow);
        assertEquals("com.dev.lib_mine.ui.activity.PullNewActivity", shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());
        page.finish();
        // presale (its series opens in 2099): the countdown, and a tap only says it is not on sale yet
        backend.state().themes.get(2).preSaleTime = "2099-01-01 10:00:00";
        page = details(main, "104");
        Host.click(page, R.id.tv_buyNow);
        assertEquals(page.getString(com.dev.common.R.string.not_ready_for_sale), Host.toast());
        assertTrue(Host.text(Host.root(page), R.id.tv_buyNow), Host.text(Host.root(page), R.id.tv_buyNow).startsWith(page.getString(com.dev.common.R.string.coming_soon)));
        Host.screenshot(page, "H11-presale");
    }

    @Test
    public void h11NumberPickerRefusesSoldNumbersAndTheLimit() throws Exception {
        MainActivity main = Host.logIn("13800000001");
        CollectionDetailsActivity page = details(main, "101");
        Host.click(page, R.id.tv_buyNow);
        // Host.find locates the popup view by its class inside the page's view tree.
        View popup = Host.find(Host.root(page), SelectNumberPopup.class);
        RecyclerView numbers = popup.findViewById(R.id.recyclerView);
        // a searched sold number is refused
        EditText search = popup.findViewById(R.id.et_number);
        search.setText("3");
        // Enter on key up runs the search; the sold number then shows as the first row, and
        // tapping it gives the sold toast with "3" filled in.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Host.idle();
        numbers.getChildAt(0).performClick();
        Host.idle();
        assertEquals(String.format(page.getString(com.dev.common.R.string.works_number_sold), "3"), Host.toast());
        // an empty search says so
        search.setText("");
        Host.idle();
        // Enter on an empty field gives the input prompt instead of searching.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(page.getString(com.dev.common.R.string.input_collection_number), Host.toast());
        // #5 is chosen on opening; four more reach the limit of 5, a sixth is refused
        for (int i = 1; i <= 5; i++) {
            // With one number already chosen on opening, the first four clicks reach the limit of
            // 5 and the fifth click would be a sixth choice, so the last toast is the limit
            // message.
            numbers.getChildAt(i).performClick();
            Host.idle();
        }
        assertEquals(String.format(page.getString(com.dev.common.R.string.only_buy_most), "5"), Host.toast());
        // unchoose all: confirm with none chosen
        for (int i = 0; i <= 4; i++) {
            // Clicking the first five rows again toggles each choice off, leaving nothing chosen
            // for the confirm below.
            numbers.getChildAt(i).performClick();
            Host.idle();
        }
        Host.click(popup, R.id.tv_confirm);
        assertEquals("请选择藏品编号", Host.toast());
        Host.screenshot(page, "H11-number-picker");
        // None of the refused steps created an order.
        assertTrue(backend.state().orders.isEmpty());
    }

    @Test
    public void h11BuyAQuantityWithTheBalance() throws Exception {
        MainActivity main = Host.logIn("13800000001");
        CollectionDetailsActivity page = details(main, "105");
        Host.click(page, R.id.tv_buyNow);
        View popup = Host.find(Host.root(page), BuyBlindBoxPopup.class);
        Host.click(popup, com.dev.common.R.id.tv_confirm);
        // An empty field, then "0", then "6" are refused in turn, each with its own toast; "6"
        // exceeds the limit of 5.
        assertEquals(page.getString(com.dev.common.R.string.please_enter_works_purchased_quantity), Host.toast());
        Host.typeAndIdle(popup, com.dev.common.R.id.et_number, "0");
        Host.click(popup, com.dev.common.R.id.tv_confirm);
        assertEquals(page.getString(com.dev.common.R.string.purchase_quantity_cannot_be_zero), Host.toast());
        Host.typeAndIdle(popup, com.dev.common.R.id.et_number, "6");
        Host.click(popup, com.dev.common.R.id.tv_confirm);
        assertEquals(String.format(page.getString(com.dev.common.R.string.maximum_limit_collection), "5"), Host.toast());
        Host.typeAndIdle(popup, com.dev.common.R.id.et_number, "2");
        Host.click(popup, com.dev.common.R.id.tv_confirm);
        State.Order order = backend.state().orders.get(0);
        // A quantity of 2 reserves tokens 1 and 2; the ¥98 amount is twice 49, and 1000 minus 98
        // gives the 902 balance checked after paying.
        assertEquals("[1, 2]", order.tokenIds.toString());
        // Stripping ".00" keeps the check independent of how the amount's decimals are formatted.
        assertEquals("¥98", Host.text(Host.root(page), com.dev.common.R.id.tv_amount).replace(".00", ""));
        Host.click(page, com.dev.common.R.id.tv_confirm);
        Host.payPassword(Host.root(page), "123456");
        assertEquals("14", order.status);
        assertEquals(0, new BigDecimal("902").compareTo(backend.state().user("10001").balance));
        Host.screenshot(page, "H11-buy-quantity");
    }

    @Test
    public void h11BuyWithACoupon() throws Exception {
        MainActivity main = Host.logIn("13800000001");
        // a collection whose sell calendar has not opened its priority sale refuses the coupon
        CollectionDetailsActivity page = details(main, "102");
        // Row type 2019 holds the coupon button; for 102 the backend refuses it because the
        // priority sale has not started.
        Host.click(row(page, 2019), com.dev.common.R.id.tv_btn);
        assertEquals("优先购暂未开始", Host.toast());
        page.finish();
        // the coupon buys at most limitCount (2) numbers and is used up by the order
        page = details(main, "101");
        Host.click(row(page, 2019), com.dev.common.R.id.tv_btn);
        View popup = Host.find(Host.root(page), SelectNumberPopup.class);
        Host.click(popup, R.id.tv_confirm);
        State.Order order = backend.state().orders.get(0);
        // The order records coupon 501, and the coupon's status is already "1" once the order is
        // placed, before payment.
        assertEquals("[501]", order.couponIds.toString());
        assertEquals("1", backend.state().coupons.get(0).status);
        Host.click(page, com.dev.common.R.id.tv_confirm);
        Host.payPassword(Host.root(page), "123456");
        assertEquals("14", order.status);
        Host.screenshot(page, "H11-coupon");
    }

    @Test
    public void h12SignUpForADraw() throws Exception {
        MainActivity main = Host.logIn("13800000001");
        CollectionDetailsActivity page = details(main, "102");
        assertEquals("立即报名", Host.text(Host.root(page), R.id.tv_buyNow));
        Host.click(page, R.id.tv_buyNow);
        assertTrue(Host.textLines(Host.root(page)).contains("报名成功"));
        // Signing up stores draw status 1 for the user on the first sell-calendar entry and
        // changes the button label.
        assertEquals(Integer.valueOf(1), backend.state().sellCals.get(0).drawStatus.get("10001"));
        assertEquals("等待抽签", Host.text(Host.root(page), R.id.tv_buyNow));
        Host.screenshot(page, "H12-sign-up");
    }

    @Test
    public void h12SetAReminder() throws Exception {
        // Registers a calendar provider under the calendar authority so events the page inserts
        // land in calendar.events.
        Host.CalendarProvider calendar = Robolectric.setupContentProvider(Host.CalendarProvider.class, "com.android.calendar");
        MainActivity main = Host.logIn("13800000001");
        CollectionDetailsActivity page = details(main, "103");
        assertEquals("报名提醒", Host.text(Host.root(page), R.id.tv_buyNow));
        // the calendar permission is asked for; denied for good, a dialog sends the user to the settings and closes the page
        Host.click(page, R.id.tv_buyNow);
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        // The results array holds one entry per requested permission, and the test passes two; -1
        // is PERMISSION_DENIED and 0 is PERMISSION_GRANTED.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        Host.idle();
        AlertDialog denied = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(((TextView) denied.findViewById(android.R.id.message)).getText().toString().contains("请前往设置中打开相关权限"));
        // The dialog's positive button finishes the page; no reminder is stored, as the empty
        // userStatus shows.
        denied.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertTrue(page.isFinishing());
        assertTrue(backend.state().sellCals.get(1).userStatus.isEmpty());
        // granted: the event goes into the calendar and the reminder is set
        page = details(main, "103");
        Host.click(page, R.id.tv_buyNow);
        asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CALENDAR, asked.requestedPermissions[0]);
        // Granting through the shadow as well makes later permission checks on the page pass, not
        // only the result callback.
        shadowOf(Host.app()).grantPermissions(asked.requestedPermissions);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        Host.idle();
        assertEquals("添加日历成功", Host.toast());
        assertTrue(calendar.events.get(0).getAsString("title").contains("城市光影"));
        // Setting the reminder stores status 1 for the user on the second sell-calendar entry.
        assertEquals(Integer.valueOf(1), backend.state().sellCals.get(1).userStatus.get("10001"));
        assertEquals("已设置提醒", Host.text(Host.root(page), R.id.tv_buyNow));
        Host.screenshot(page, "H12-reminder");
    }
}
