/*
 * Runs the blind-box flows with a logged-in user: buying boxes from the home tab, the buy button's
 * gates, buying a consigned box in the market, signing up for a draw and setting a reminder,
 * listing held boxes, opening one, and consigning one. Small helpers search the live view tree.
 * withText and find return the first shown match depth first, last returns the last shown view
 * with an id, and row scrolls a RecyclerView until a bound row shows a text. Tests seed and read
 * backend State directly, with order status 11 unpaid and 14 paid.
 */
package com.dev.lib_box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.R;
import com.dev.common.entity.BaseViewMultiEntity;
import com.dev.common.entity.CollectionBean;
import com.dev.lib_box.ui.BlindBoxActivity;
import com.dev.lib_box.ui.BlindBoxDetailsActivity;
import com.dev.lib_box.ui.BlindBoxHoldDetailsActivity;
import com.dev.lib_box.ui.BlindBoxResaleDetailActivity;
import com.dev.lib_home.ui.activity.CollectionDetailsActivity;
import com.dev.lib_hot.ui.HotDetailsActivity;
import com.dev.lib_main.ui.MainActivity;
import com.dev.lib_mine.ui.activity.AuthenticationActivity;
import com.dev.lib_mine.ui.activity.PullNewActivity;
import com.dev.lib_nft.ui.activity.ConsignmentActivity;
import com.google.android.material.tabs.TabLayout;
import com.mivavik.club.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;
import backend.State;

/** Blind-box jobs B1-B5 from the program's start against the backend stand-in; end screens go to target/screenshots. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class BlindBoxJobsTest {
    private BackendServer backend;
    /**
     * User 10001's backend record, kept so tests can seed and check its boxes, balance and real
     * name.
     */
    private State.User user;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
        user = backend.state().user("10001");
    }

    /** The first shown view under root whose text contains the given text. */
    private static View withText(View v, String text) {
        // Only shown TextViews count, so texts in hidden tabs or closed popups are skipped.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return v;
        // The loop condition doubles as the ViewGroup check, so a leaf view returns null without a
        // cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The row of the list that shows the text: the list scrolls to each row until one shows it. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to each position gets its holder bound; a position still not laid out
            // gives null and is skipped.
            list.scrollToPosition(i);
            Host.idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && withText(holder.itemView, text) != null) return holder.itemView;
        }
        // The failure lists every text in the list, to show what was there instead.
        throw new AssertionError("no row shows " + text + " in " + Host.texts(list));
    }

    private static void tapRow(RecyclerView list, String text) {
        row(list, text).performClick();
        Host.idle();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // The root itself is tested first, then children depth first; the first shown match wins.
        if (type.isInstance(v) && v.isShown()) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The last shown view of the id under v (the topmost popup's, where several popups carry it). */
    private static View last(View v, int id) {
        // Children are walked in order and each match overwrites found, so the view drawn last
        // (the top popup) is returned.
        View found = v.getId() == id && v.isShown() ? v : null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View inner = last(((ViewGroup) v).getChildAt(i), id);
            if (inner != null) found = inner;
        }
        return found;
    }

    private static void tap(Activity a, int id) {
        View v = last(Host.root(a), id);
        // On failure, names the id by its resource entry name and lists the screen's texts.
        assertTrue(a.getResources().getResourceEntryName(id) + " not shown in " + Host.texts(Host.root(a)), v != null);
        Host.click(v, id);
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) last(Host.root(a), id)).setText(text);
    }

    /** Types the pay password on the password popup's own number pad. */
    private static void payPassword(Activity a, String password) {
        // The pad is looked up with last, so the password popup on top is the one used.
        GridView pad = (GridView) last(Host.root(a), R.id.gv_keyBord);
        for (char c : password.toCharArray()) {
            // Children 0 to 8 are the digits 1 to 9 and child 10 is 0; child 9 is never pressed.
            // For example, "123456" presses children 0 to 5.
            pad.getChildAt(c == '0' ? 10 : c - '1').performClick();
        }
        Host.idle();
    }

    /** Home tab → the box's card. */
    private static BlindBoxDetailsActivity boxOnHome(MainActivity main, String boxId) {
        Host.tab(main, 0);
        // The home fragment is found by its tag f0 in the activity's fragment manager.
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(com.dev.lib_home.R.id.recyclerView);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object data = ((BaseViewMultiEntity) adapter.getData().get(i)).getData();
            // The arts type 5 check keeps a collection that shares the box's id from being picked.
            if (data instanceof CollectionBean && "5".equals(((CollectionBean) data).getArtsType()) && boxId.equals(((CollectionBean) data).getId())) {
                list.scrollToPosition(i);
                Host.idle();
                // The click goes to the card's layout_content child, not to the whole row.
                Host.click(list.findViewHolderForAdapterPosition(i).itemView, R.id.layout_content);
                return Host.next(BlindBoxDetailsActivity.class);
            }
        }
        throw new AssertionError("no box " + boxId + " on the home tab");
    }

    /** A listing of a box 301 by user 10002 (the box already off the seller's count). */
    private State.Listing boxListing(String id, String price, String status) {
        State.Listing l = new State.Listing();
        l.id = id;
        l.seller = "10002";
        l.boxId = "301";
        l.price = new java.math.BigDecimal(price);
        // Status 1 is a listing for sale and 2 one whose order is being paid, as the market test
        // below uses them.
        l.status = status;
        // Appended, so the market shows it on its next load. The seller's box count is left as it
        // is.
        backend.state().listings.add(l);
        return l;
    }

    /** Market tab → its blind-box page → the listing of that price. */
    private static BlindBoxResaleDetailActivity listingInMarket(MainActivity main, String price) {
        Host.tab(main, 2);
        Fragment market = main.getSupportFragmentManager().findFragmentByTag("f2");
        TabLayout tabs = market.requireView().findViewById(com.dev.module_market.R.id.tabLayout);
        // Tab 2 is the blind-box page, whose fragment is tagged f2 in the market fragment's child
        // manager.
        tabs.getTabAt(2).view.performClick();
        Host.idle();
        RecyclerView list = market.getChildFragmentManager().findFragmentByTag("f2").requireView().findViewById(com.dev.module_market.R.id.recyclerView);
        // The listing is picked by its price text, so listings shown together need different
        // prices.
        tapRow(list, price);
        return Host.next(BlindBoxResaleDetailActivity.class);
    }

    /** Me tab → the owned items' blind-box tab → the box's row. */
    private static BlindBoxHoldDetailsActivity heldBox(MainActivity main) {
        Host.tab(main, 3);
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("f3").requireView().findViewById(com.dev.lib_mine.R.id.recyclerView);
        // Scrolls through every row first so the tab row lower down gets bound and find can reach
        // it.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Host.idle();
        }
        TabLayout tabs = find(list, TabLayout.class);
        // The third tab switches the list to owned blind boxes.
        tabs.getTabAt(2).view.performClick();
        Host.idle();
        tapRow(list, "神秘盲盒·第一季");
        return Host.next(BlindBoxHoldDetailsActivity.class);
    }

    @Test
    public void buyBlindBoxesWithTheBalance() throws Exception {
        BlindBoxDetailsActivity page = boxOnHome(Host.logIn("13800000001"), "301");
        TextView buy = page.findViewById(com.dev.lib_box.R.id.tv_buyNow);
        assertEquals("立即购买", buy.getText().toString());
        Host.click(page, com.dev.lib_box.R.id.tv_buyNow);
        // Quantity checks run in order: empty, zero, then above the limit of 5. So 6 fails on the
        // limit and 2 passes.
        tap(page, R.id.tv_confirm);
        assertEquals(page.getString(R.string.please_enter_blind_box_purchase_quantity), Host.toast());
        type(page, R.id.et_number, "0");
        tap(page, R.id.tv_confirm);
        assertEquals(page.getString(R.string.purchase_quantity_cannot_be_zero), Host.toast());
        type(page, R.id.et_number, "6");
        tap(page, R.id.tv_confirm);
        assertEquals(String.format(page.getString(R.string.maximum_limit_blind_box), "5"), Host.toast());
        type(page, R.id.et_number, "2");
        tap(page, R.id.tv_confirm);
        // Confirming the quantity already creates an unpaid order for two boxes 301.
        State.Order order = backend.state().orders.get(backend.state().orders.size() - 1);
        assertEquals("301", order.boxId);
        assertEquals(2, order.num);
        assertEquals("11", order.status);
        // the pay popup: the balance is the first method
        tap(page, R.id.tv_confirm);
        payPassword(page, "123456");
        assertEquals("14", order.status);
        // 3 is the one box the user starts with plus the 2 bought.
        assertEquals(3, (int) user.boxes.get("301"));
        // 922 is 1000 less 78, that is 39 for each of the two boxes.
        assertEquals(0, new java.math.BigDecimal("922").compareTo(user.balance));
        // The box's remaining count falls by the 2 boxes sold.
        assertEquals(88, backend.state().box("301").countsLefts);
        assertTrue(Host.texts(Host.root(page)), withText(Host.root(page), "购买成功") != null);
        Host.screenshot(page, "B1-buy-blind-box");
        // Closing the success popup reloads the page, whose rows then show 88.
        tap(page, R.id.tv_confirm);
        RecyclerView rows = page.findViewById(com.dev.lib_box.R.id.recyclerView);
        assertTrue(Host.texts(rows), row(rows, "88") != null);
        // a collection of the box opens its page, the theme row its theme
        View grid = row(rows, "城市光影");
        // From the text, the loop climbs to the view directly under a RecyclerView (the nested
        // grid's item), because that view carries the click.
        View card = withText(grid, "城市光影");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        card.performClick();
        Host.idle();
        // The collection card opens collection 103's page.
        assertEquals("103", Host.next(CollectionDetailsActivity.class).getIntent().getStringExtra("collectionId"));
        tapRow(rows, "星河系列");
        // The theme row opens theme 1.
        assertEquals("1", Host.next(HotDetailsActivity.class).getIntent().getStringExtra("hotId"));
    }

    @Test
    public void theBuyButtonsGates() throws Exception {
        // pull-new gate (sellBtn 3), then the bank-card gate (21) of a user without a card
        MainActivity main = Host.logIn("13800000001");
        // The backend fields are changed after login; the page reads them when it opens.
        backend.state().box("301").sellBtn = "3";
        backend.state().box("301").sellBtnMsg = "邀请好友获得购买资格";
        BlindBoxDetailsActivity page = boxOnHome(main, "301");
        assertEquals("邀请好友获得购买资格", ((TextView) page.findViewById(com.dev.lib_box.R.id.tv_buyNow)).getText().toString());
        Host.click(page, com.dev.lib_box.R.id.tv_buyNow);
        Host.next(PullNewActivity.class);
        // This page is closed so that the next boxOnHome opens a new one, which reads sellBtn 21.
        page.finish();
        backend.state().box("301").sellBtn = "21";
        backend.state().box("301").sellBtnMsg = "绑卡购买";
        page = boxOnHome(main, "301");
        Host.click(page, com.dev.lib_box.R.id.tv_buyNow);
        // The card number field being shown means the bind-card popup opened instead of a
        // purchase.
        assertTrue(Host.texts(Host.root(page)), last(Host.root(page), R.id.et_bankCardNumber) != null);
        // a user without a real name is sent to authenticate
        backend.state().box("301").sellBtn = null;
        // With sellBtn cleared there is no gate, so the second user reaches the real-name check.
        page = boxOnHome(Host.logIn("13800000002"), "301");
        Host.click(page, com.dev.lib_box.R.id.tv_buyNow);
        assertEquals("请先实名认证", Host.toast());
        Host.next(AuthenticationActivity.class);
        // None of the gated taps created an order.
        assertTrue(backend.state().orders.isEmpty());
    }

    @Test
    public void buyAConsignedBoxFromTheMarket() throws Exception {
        // Two listings by user 10002: 404 at 46, already being paid (status 2), and 405 at 45, for
        // sale (status 1).
        State.Listing locked = boxListing("404", "46", "2");
        State.Listing listing = boxListing("405", "45", "1");
        MainActivity main = Host.logIn("13800000001");
        // a listing whose order is being paid
        BlindBoxResaleDetailActivity page = listingInMarket(main, "46");
        assertEquals("订单支付确认中", ((TextView) page.findViewById(com.dev.lib_box.R.id.tv_buyNow)).getText().toString());
        // On a locked listing the button only shows its text as a toast; no order is made.
        Host.click(page, com.dev.lib_box.R.id.tv_buyNow);
        assertEquals("订单支付确认中", Host.toast());
        page.finish();
        page = listingInMarket(main, "45");
        Host.click(page, com.dev.lib_box.R.id.tv_buyNow);
        tap(page, R.id.tv_confirm);
        // Creating the order locks listing 405 at 2 before anything is paid.
        assertEquals("2", listing.status);
        State.Order order = backend.state().orders.get(backend.state().orders.size() - 1);
        assertEquals("405", order.listingId);
        // the pay popup: the balance is the first method
        tap(page, R.id.tv_confirm);
        payPassword(page, "123456");
        assertEquals("14", order.status);
        // Paying moves the listing to 4 and adds the box to the buyer, who goes from 1 box to 2.
        assertEquals("4", listing.status);
        assertEquals(2, (int) user.boxes.get("301"));
        // 955 is 1000 less the 45 price.
        assertEquals(0, new java.math.BigDecimal("955").compareTo(user.balance));
        // The seller, user 10002, is credited in the same payment.
        assertEquals(0, new java.math.BigDecimal("242.75").compareTo(backend.state().user("10002").balance));
        assertTrue(Host.texts(Host.root(page)), withText(Host.root(page), "购买成功") != null);
        Host.screenshot(page, "B5-buy-consigned-box");
        tap(page, R.id.tv_confirm);
        // Closing the success popup finishes the detail page.
        assertTrue(page.isFinishing());
        // This purchase leaves the other locked listing, 404, at 2.
        assertEquals("2", locked.status);
    }

    @Test
    public void signUpForTheBoxsDrawThenSetASaleReminder() throws Exception {
        // A sell calendar entry for box 301 with draw sign-up start and end times. Status 3 with
        // startStatus 2 is the state in which the button offers sign-up, as asserted below.
        State.SellCal cal = new State.SellCal();
        cal.id = "611";
        cal.boxId = "301";
        cal.drawApplyStartTime = "2026-01-01 10:00:00";
        cal.drawApplyEndTime = "2099-01-01 10:00:00";
        cal.status = 3;
        cal.startStatus = 2;
        backend.state().sellCals.add(cal);
        MainActivity main = Host.logIn("13800000001");
        BlindBoxDetailsActivity page = boxOnHome(main, "301");
        TextView button = page.findViewById(com.dev.lib_box.R.id.tv_buyNow);
        assertEquals("立即报名", button.getText().toString());
        Host.click(page, com.dev.lib_box.R.id.tv_buyNow);
        assertTrue(Host.texts(Host.root(page)), withText(Host.root(page), "报名成功") != null);
        // Signing up records drawStatus 1 for the user, and the button turns to its waiting text.
        assertEquals(Integer.valueOf(1), cal.drawStatus.get("10001"));
        assertEquals("等待抽签", button.getText().toString());
        Host.screenshot(page, "B1-sign-up");
        // a sale to come: the reminder goes into the calendar once its permission is granted
        page.finish();
        // With startStatus 0 and no reminder recorded for the user, the button offers a reminder.
        cal.startStatus = 0;
        cal.userStatus.clear();
        // Registers a calendar provider under the com.android.calendar authority, so the
        // reminder's insert has a provider to reach.
        Host.CalendarProvider calendar = Robolectric.setupContentProvider(Host.CalendarProvider.class, "com.android.calendar");
        page = boxOnHome(main, "301");
        button = page.findViewById(com.dev.lib_box.R.id.tv_buyNow);
        assertEquals("报名提醒", button.getText().toString());
        Host.click(page, com.dev.lib_box.R.id.tv_buyNow);
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CALENDAR, asked.requestedPermissions[0]);
        // Robolectric does not answer a permission request by itself. The test grants the
        // permissions, then delivers the result with two codes of 0 (PERMISSION_GRANTED).
        shadowOf(Host.app()).grantPermissions(asked.requestedPermissions);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        Host.idle();
        assertEquals("添加日历成功", Host.toast());
        // Setting the reminder records userStatus 1 for the user and changes the button text.
        assertEquals(Integer.valueOf(1), cal.userStatus.get("10001"));
        assertEquals("已设置", button.getText().toString());
        Host.screenshot(page, "B1-reminder");
    }

    @Test
    public void myUnopenedBoxesListAndOpenTheirHoldDetails() throws Exception {
        // Two boxes 301, so the list row shows the count 2.
        user.boxes.put("301", 2);
        Host.logIn("13800000001");
        // Opens the list page through its ARouter path instead of through the Me tab.
        ARouter.getInstance().build("/lib_box/BlindBoxActivity").navigation(Host.app());
        BlindBoxActivity list = Host.next(BlindBoxActivity.class);
        RecyclerView rows = list.findViewById(com.dev.lib_box.R.id.recyclerView);
        // Only box 301 is held, so the list has exactly one row.
        assertEquals(1, rows.getAdapter().getItemCount());
        String shown = Host.texts(rows);
        // Host.texts joins the texts with |, so the box name is followed directly by its count.
        assertTrue(shown, shown.contains("神秘盲盒·第一季|2|"));
        Host.screenshot(list, "B2-blind-box-list");
        tapRow(rows, "神秘盲盒·第一季");
        BlindBoxHoldDetailsActivity hold = Host.next(BlindBoxHoldDetailsActivity.class);
        assertEquals("301", hold.getIntent().getStringExtra("blind_box_id"));
        // The list opens hold details with status 0.
        assertEquals("0", hold.getIntent().getStringExtra("blind_box_status"));
    }

    @Test
    public void openAHeldBoxDrawsOneOfItsCollections() throws Exception {
        user.boxes.put("301", 2);
        BlindBoxHoldDetailsActivity hold = heldBox(Host.logIn("13800000001"));
        // Counts the user's tokens of collections 102 and 103 together, since the draw may land on
        // either.
        int before = owned("102") + owned("103");
        Host.click(hold, com.dev.lib_box.R.id.tv_open);
        View popup = withText(Host.root(hold), "盲盒开启成功!");
        assertTrue(Host.texts(Host.root(hold)), popup != null);
        // Opening uses up one of the two boxes.
        assertEquals(1, (int) user.boxes.get("301"));
        assertEquals(before + 1, owned("102") + owned("103"));
        assertTrue(Host.texts(Host.root(hold)), withText(Host.root(hold), "PRODUCE DATE: ") != null);
        Host.screenshot(hold, "B3-open-blind-box");
        // closing the popup with a box left reloads the page; a box that is locked again gives the time toast
        backend.state().box("301").openLock = "0";
        // openLock 0 locks opening again; closing the popup reloads the page before the next open
        // is tried.
        Host.click(hold, R.id.iv_close);
        assertTrue(Host.texts(Host.root(hold)), withText(Host.root(hold), "盲盒开启成功!") == null);
        Host.click(hold, com.dev.lib_box.R.id.tv_open);
        assertEquals(hold.getString(R.string.blind_box_not_opening_time), Host.toast());
        // The refused open leaves the count at 1.
        assertEquals(1, (int) user.boxes.get("301"));
    }

    @Test
    public void openingNeedsARealName() throws Exception {
        // No boxes are seeded here, so the user keeps the one box 301 the state starts with.
        user.realName = null;
        BlindBoxHoldDetailsActivity hold = heldBox(Host.logIn("13800000001"));
        Host.click(hold, com.dev.lib_box.R.id.tv_open);
        assertEquals("请先实名认证", Host.toast());
        Host.next(AuthenticationActivity.class);
        // The refused open leaves that box unopened.
        assertEquals(1, (int) user.boxes.get("301"));
    }

    @Test
    public void consignAHeldBoxChangeItsPriceAndCancelIt() throws Exception {
        user.boxes.put("301", 2);
        for (int i = 1; i <= 3; i++) { // boxes the user sold before: the page shows the newest three listings
            State.Listing sold = new State.Listing();
            // Ids 491 to 493, all status 4, so the new listing is appended after them and read as
            // the last.
            sold.id = String.valueOf(490 + i);
            sold.seller = "10001";
            sold.boxId = "301";
            sold.price = new java.math.BigDecimal("50");
            sold.status = "4";
            backend.state().listings.add(sold);
        }
        BlindBoxHoldDetailsActivity hold = heldBox(Host.logIn("13800000001"));
        Host.click(hold, com.dev.lib_box.R.id.tv_resale);
        // Price checks run in order: empty, not above zero, above the limit of 10000. So 20000
        // fails on the limit and 88 passes.
        tap(hold, R.id.tv_confirm);
        assertEquals(hold.getString(R.string.resale_price_cannot_empty), Host.toast());
        type(hold, R.id.et_conPrice, "0");
        tap(hold, R.id.tv_confirm);
        assertEquals(hold.getString(R.string.resale_price_must_greater_than_zero), Host.toast());
        type(hold, R.id.et_conPrice, "20000");
        tap(hold, R.id.tv_confirm);
        assertEquals(String.format(hold.getString(R.string.resale_price_exceeds_maximum_limit), "10000"), Host.toast());
        type(hold, R.id.et_conPrice, "88");
        tap(hold, R.id.tv_confirm);
        // Starting the consignment asks for the pay password on the same pad.
        payPassword(hold, "123456");
        assertTrue(Host.texts(Host.root(hold)), withText(Host.root(hold), "寄售已发起") != null);
        State.Listing listing = backend.state().listings.get(backend.state().listings.size() - 1);
        assertEquals("301", listing.boxId);
        assertEquals("10001", listing.seller);
        assertEquals("1", listing.status);
        assertEquals(0, new java.math.BigDecimal("88").compareTo(listing.price));
        // Listing the box takes it off the user's count, from 2 to 1.
        assertEquals(1, (int) user.boxes.get("301"));
        Host.screenshot(hold, "B4-consign-blind-box");
        tap(hold, R.id.tv_confirm);
        // the listing's row: change the price
        RecyclerView rows = hold.findViewById(com.dev.lib_box.R.id.recyclerView);
        // tv_btn2 on the listing's row opens the price change; the row is found by that button's
        // text.
        Host.click(row(rows, "修改价格"), com.dev.lib_box.R.id.tv_btn2);
        type(hold, R.id.et_conPrice, "66");
        tap(hold, R.id.tv_confirm);
        payPassword(hold, "123456");
        // The change edits the same listing in place, so the earlier reference sees price 66.
        assertTrue(Host.texts(Host.root(hold)), withText(Host.root(hold), "价格已更新！") != null);
        assertEquals(0, new java.math.BigDecimal("66").compareTo(listing.price));
        Host.screenshot(hold, "B4-change-price");
        tap(hold, R.id.tv_confirm);
        // cancel it: the listing closes, the box comes back, the records row leads to the consignment records
        Host.click(row(rows, "修改价格"), com.dev.lib_box.R.id.tv_btn);
        // tv_btn on the same row asks for confirmation before cancelling.
        tap(hold, R.id.tv_confirm);
        // A cancelled listing moves to 6, and the box returns to the user, 1 to 2.
        assertEquals("6", listing.status);
        assertEquals(2, (int) user.boxes.get("301"));
        assertTrue(Host.texts(Host.root(hold)), withText(Host.root(hold), "修改价格") == null);
        tapRow(rows, "寄售记录");
        ConsignmentActivity records = Host.next(ConsignmentActivity.class);
        assertEquals("301", records.getIntent().getStringExtra("blind_box_id"));
        // The records page is opened for the box, with resale_type 2.
        assertEquals(2, records.getIntent().getIntExtra("resale_type", 0));
        find(Host.root(records), TabLayout.class).getTabAt(2).view.performClick();
        Host.idle();
        // Tab 2 of the records holds the cancelled listing. Its |-joined row has the name, a
        // status text, an empty cell and the last price, 66.
        assertTrue(Host.texts(Host.root(records)), Host.texts(Host.root(records)).contains("神秘盲盒·第一季|已取消||¥66|"));
        Host.screenshot(records, "B4-consignment-records");
    }

    private int owned(String artsId) {
        // Counts token numbers whose owner is 10001, so each owned token of the collection adds 1.
        return (int) backend.state().arts(artsId).owners.values().stream().filter("10001"::equals).count();
    }
}
