/*
 * Exercises the owned-collection screens under Robolectric. Each test puts listings or field
 * changes into the backend state from Host, logs a user in, and reaches a collection page through
 * the Me tab. It then drives popups with Host's click, type and password helpers. Results are
 * checked three ways: toasts and popup titles, the activities and intents started, and the
 * backend's owners, listings and orders. Private helpers find rows by adapter view type and tab
 * pages by an "f" plus index fragment tag. price walks the price popup through its error cases
 * before confirming.
 */
package com.dev.lib_nft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dev.common.popup.PayPopup;
import com.dev.common.popup.ResaleConfirmOrderPopup;
import com.google.android.material.tabs.TabLayout;

import com.dev.lib_hot.ui.HotDetailsActivity;
import com.dev.lib_main.ui.MainActivity;
import com.dev.lib_mine.ui.activity.AuthenticationActivity;
import com.dev.lib_nft.ui.activity.ConsignmentActivity;
import com.dev.lib_nft.ui.activity.NftCollectionDetailsActivity;
import com.dev.lib_nft.ui.activity.PoapListActivity;
import com.dev.module_market.ui.ConsignmentDetailActivity;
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

/** Owned-collection jobs N1-N5: the owned collection's page, give away, consign, consignment records, POAP badges. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class NftJobsTest {
    /**
     * Taken from Host before each test. listing() adds to its state, and assertions read owners,
     * listings and orders from it.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    /** The Me tab's page. */
    private static View mine(MainActivity main) {
        // The Me tab is index 3, so its fragment is looked up under tag "f3". requireView throws
        // if that fragment has no view yet.
        return main.getSupportFragmentManager().findFragmentByTag("f3").requireView();
    }

    /** Logs in and opens the Me tab's owned collection of this title. */
    private static NftCollectionDetailsActivity owned(MainActivity main, String title) {
        // The caller must already be logged in. Selects tab 3, taps the row showing the title and
        // takes the details activity that starts.
        Host.tab(main, 3);
        Host.tapRow(mine(main), title);
        return Host.next(NftCollectionDetailsActivity.class);
    }

    private State.Listing listing(String artsId, String tokenId, String price, String status) {
        State.Listing l = new State.Listing();
        // Ids count up from 900 by list size, so the first listing added is "900" and the next
        // "901". Every listing has seller 10001 and keeps the status given. Tests add listings
        // before logging in, so the pages load them.
        l.id = String.valueOf(900 + backend.state().listings.size());
        l.seller = "10001";
        l.artsId = artsId;
        l.tokenId = tokenId;
        l.price = new BigDecimal(price);
        l.status = status;
        backend.state().listings.add(l);
        return l;
    }

    /** The first row of the page's list of this view type, scrolled into view. */
    private static View rowOfType(Activity a, int type) {
        // Walks adapter positions rather than child views, because off-screen rows have no view.
        // Scrolling to the first match and idling lets the list bind it, so its view holder is
        // found. Throws AssertionError when no position has the type.
        RecyclerView list = a.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == type) {
                list.scrollToPosition(i);
                Host.idle();
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    private static void tapRowOfType(Activity a, int type) {
        // Idles after the click so any started activity is in place before the next check.
        rowOfType(a, type).performClick();
        Host.idle();
    }

    @Test
    public void ownedCollectionShowsItsRowsAndOpensItsLinks() throws Exception {
        // Number 2 is listed at 180 with status "1" and number 1 at 160 with status "6". The first
        // listing row is expected to show ¥180.
        listing("101", "2", "180", "1");
        listing("101", "1", "160", "6");
        // Sets collection 104's transferLock. Its page, opened at the end, is expected to hide
        // give-away.
        backend.state().arts("104").transferLock = "0";
        MainActivity main = Host.logIn("13800000001");
        NftCollectionDetailsActivity page = owned(main, "星河漫游");
        View v = page.getWindow().getDecorView();
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_giveAway).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_consignment).getVisibility());
        // Both numbers the user holds of this collection show, joined by a comma.
        assertEquals("1,2", Host.text(v, com.dev.common.R.id.tv_number));

        // Copy puts a text starting with "0x" on the clipboard and shows a toast.
        Host.click(v, com.dev.common.R.id.iv_copy);
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("0x"));
        assertEquals("复制成功", Host.toast());

        // the theme row opens the theme's page
        tapRowOfType(page, 2011);
        // getNextStartedActivity removes the intent from the queue, so later checks only see later
        // starts.
        Intent theme = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(HotDetailsActivity.class.getName(), theme.getComponent().getClassName());
        assertEquals("1", theme.getStringExtra("hotId"));
        // the listed number shows among the listings; "all orders" opens the records of this collection
        assertEquals("¥180", Host.text(rowOfType(page, 2020), com.dev.common.R.id.tv_price));
        tapRowOfType(page, 2021);
        // peek leaves the intent queued, so Host.next can still take ConsignmentActivity. The
        // records open for collection 101 with resale_type 1.
        Intent records = shadowOf(Host.app()).peekNextStartedActivity();
        assertEquals(1, records.getIntExtra("resale_type", 0));
        assertEquals("101", records.getStringExtra("collectionId"));
        Host.next(ConsignmentActivity.class);
        // the certificate preview opens the image
        tapRowOfType(page, 2017);
        // The certificate opens as an ACTION_VIEW intent whose data ends with the collection's
        // certificate image path.
        Intent preview = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertTrue(preview.getDataString().endsWith("arts/101-cert.png"));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Scrolls back to the top so the screenshot shows the head of the page.
        list.scrollToPosition(0);
        Host.screenshot(page, "N1-owned-collection");

        // a collection that may not be given away shows only the consign button
        View other = owned(main, "限量金章").getWindow().getDecorView();
        // Give-away is gone while consign stays visible.
        assertEquals(View.GONE, other.findViewById(R.id.tv_giveAway).getVisibility());
        assertEquals(View.VISIBLE, other.findViewById(R.id.tv_consignment).getVisibility());
    }

    @Test
    public void giveAwayOfTheOnlyNumberGoesToThePhonesUser() throws Exception {
        MainActivity main = Host.logIn("13800000001");
        NftCollectionDetailsActivity page = owned(main, "限量金章");
        // With only one number held, no number popup is expected. The phone popup is on top
        // straight away.
        Host.click(page, R.id.tv_giveAway);
        Host.click(Host.top(page), R.id.tv_confirm);
        assertEquals("请输入转赠人手机号", Host.toast());
        // a phone that no user has is refused by the stand-in; the phone popup stays for another try
        Host.typeAndIdle(Host.top(page), R.id.et_phoneNumber, "13900000000");
        Host.click(Host.top(page), R.id.tv_confirm);
        // The refusal comes after the pay password, and number 2 of 104 stays with user 10001.
        Host.payPassword(Host.top(page), "123456");
        assertEquals("该手机号未注册", Host.toast());
        assertEquals("10001", backend.state().arts("104").owners.get("2"));

        Host.typeAndIdle(Host.top(page), R.id.et_phoneNumber, "13800000002");
        Host.click(Host.top(page), R.id.tv_confirm);
        Host.payPassword(Host.top(page), "123456");
        // The user with that phone, 10002, now owns number 2, and a delivered popup is on top.
        assertEquals("10002", backend.state().arts("104").owners.get("2"));
        assertEquals("转赠已送达", Host.text(Host.top(page), com.dev.common.R.id.tv_title));
        Host.screenshot(page, "N2-give-away");
        // Confirming it finishes the page. The Me tab drops this title but keeps the other
        // collection.
        Host.click(Host.top(page), com.dev.common.R.id.tv_confirm);
        assertTrue(page.isFinishing());
        assertNull(Host.withText(mine(main), "限量金章"));
        assertNotNull(Host.withText(mine(main), "星河漫游"));
    }

    @Test
    public void giveAwayOfSeveralNumbersPicksOneInThePopup() throws Exception {
        // Number 1 is listed, so it cannot be picked for give-away.
        listing("101", "1", "180", "1");
        MainActivity main = Host.logIn("13800000001");
        NftCollectionDetailsActivity page = owned(main, "星河漫游");
        Host.click(page, R.id.tv_giveAway);
        View popup = Host.top(page);
        View numbers = popup.findViewById(R.id.recyclerView);
        // number 1 is listed: not preselected, not selectable
        Host.click(popup, R.id.tv_confirm);
        assertEquals("请选择藏品编号", Host.toast());
        Host.tapRow(numbers, "1");
        assertEquals("编号寄售中", Host.toast());
        TextView search = popup.findViewById(R.id.et_number);
        // Enter on an empty search field is refused with a toast. Enter is sent as a key-up event.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入藏品编号搜索", Host.toast());
        search.setText("2");
        // Searching for 2 leaves only number 2 in the list, and it is then tapped.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Host.idle();
        assertNull(Host.withText(numbers, "1"));
        Host.tapRow(numbers, "2");
        // clearing the search keeps the number picked in it
        search.setText("");
        Host.idle();
        // Confirming after the search is cleared still gives away number 2, while number 1 stays
        // with 10001.
        Host.click(popup, R.id.tv_confirm);
        Host.typeAndIdle(Host.top(page), R.id.et_phoneNumber, "13800000002");
        Host.click(Host.top(page), R.id.tv_confirm);
        Host.payPassword(Host.top(page), "123456");
        assertEquals("转赠已送达", Host.text(Host.top(page), com.dev.common.R.id.tv_title));
        assertEquals("10002", backend.state().arts("101").owners.get("2"));
        assertEquals("10001", backend.state().arts("101").owners.get("1"));
    }

    @Test
    public void aNumberPickedInASearchIsTheOneGivenAway() throws Exception {
        MainActivity main = Host.logIn("13800000001");
        NftCollectionDetailsActivity page = owned(main, "星河漫游");
        Host.click(page, R.id.tv_giveAway);
        // number 1 comes preselected; the pick made in a search replaces it
        pickInSearch(Host.top(page), "2");
        Host.click(Host.top(page), R.id.tv_confirm);
        Host.typeAndIdle(Host.top(page), R.id.et_phoneNumber, "13800000002");
        Host.click(Host.top(page), R.id.tv_confirm);
        Host.payPassword(Host.top(page), "123456");
        // Number 2 moved and number 1 did not, so the search pick replaced the preselected number.
        assertEquals("10002", backend.state().arts("101").owners.get("2"));
        assertEquals("10001", backend.state().arts("101").owners.get("1"));
    }

    @Test
    public void aNumberPickedInASearchIsTheOneConsigned() throws Exception {
        MainActivity main = Host.logIn("13800000001");
        NftCollectionDetailsActivity page = owned(main, "星河漫游");
        Host.click(page, R.id.tv_consignment);
        pickInSearch(Host.top(page), "2");
        Host.click(Host.top(page), R.id.tv_confirm);
        Host.typeAndIdle(Host.top(page), com.dev.common.R.id.et_conPrice, "188");
        Host.click(Host.top(page), com.dev.common.R.id.tv_confirm);
        Host.payPassword(Host.top(page), "123456");
        // The newest listing is for number 2, the one picked in the search.
        assertEquals("2", backend.state().listings.get(backend.state().listings.size() - 1).tokenId);
    }

    /** Searches the number popup for a number and taps it, staying in search mode. */
    private static void pickInSearch(View popup, String number) {
        TextView search = popup.findViewById(R.id.et_number);
        // setText plus an Enter key-up runs the search. The idle lets the filtered list refresh
        // before the tap.
        search.setText(number);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Host.idle();
        Host.tapRow(popup.findViewById(R.id.recyclerView), number);
    }

    @Test
    public void giveAwayAndConsignAskForRealNameFirst() throws Exception {
        // Clearing the real name makes both buttons toast and open authentication. Host.next takes
        // each start, so the second button is checked on its own.
        backend.state().user("10001").realName = null;
        MainActivity main = Host.logIn("13800000001");
        NftCollectionDetailsActivity page = owned(main, "限量金章");
        Host.click(page, R.id.tv_giveAway);
        assertEquals("请先实名认证", Host.toast());
        Host.next(AuthenticationActivity.class);
        Host.click(page, R.id.tv_consignment);
        assertEquals("请先实名认证", Host.toast());
        Host.next(AuthenticationActivity.class);
        // Neither attempt changed who owns number 2 of 104.
        assertEquals("10001", backend.state().arts("104").owners.get("2"));
    }

    /** The price popup on top: each wrong price shows its toast, then the price is confirmed. */
    private static void price(Activity a, String price) {
        View popup = Host.top(a);
        // Each wrong price goes into the same popup in turn. The limit in the message is 10000, so
        // 20000 is over it.
        Host.typeAndIdle(popup, com.dev.common.R.id.et_conPrice, "");
        Host.click(popup, com.dev.common.R.id.tv_confirm);
        assertEquals(a.getString(com.dev.common.R.string.resale_price_cannot_empty), Host.toast());
        Host.typeAndIdle(popup, com.dev.common.R.id.et_conPrice, "0");
        Host.click(popup, com.dev.common.R.id.tv_confirm);
        assertEquals(a.getString(com.dev.common.R.string.resale_price_must_greater_than_zero), Host.toast());
        Host.typeAndIdle(popup, com.dev.common.R.id.et_conPrice, "20000");
        Host.click(popup, com.dev.common.R.id.tv_confirm);
        assertEquals(String.format(a.getString(com.dev.common.R.string.resale_price_exceeds_maximum_limit), "10000"), Host.toast());
        Host.typeAndIdle(popup, com.dev.common.R.id.et_conPrice, price);
        // This confirm leaves whatever opens next on top for the caller; in the tests that is the
        // pay password popup.
        Host.click(popup, com.dev.common.R.id.tv_confirm);
    }

    @Test
    public void consignChangePriceAndCancel() throws Exception {
        listing("101", "1", "180", "1");
        MainActivity main = Host.logIn("13800000001");
        NftCollectionDetailsActivity page = owned(main, "星河漫游");
        Host.click(page, R.id.tv_consignment);
        View numbers = Host.top(page).findViewById(R.id.recyclerView);
        // Number 1 is already listed, so only number 2 can be chosen.
        Host.tapRow(numbers, "1");
        assertEquals("编号寄售中", Host.toast());
        Host.tapRow(numbers, "2");
        Host.click(Host.top(page), R.id.tv_confirm);
        price(page, "188");
        Host.payPassword(Host.top(page), "123456");
        assertEquals("寄售已发起", Host.text(Host.top(page), com.dev.common.R.id.tv_title));
        Host.click(Host.top(page), com.dev.common.R.id.tv_confirm);
        // The new listing is the last one added: number 2 at 188 with status "1". compareTo is
        // used so scale does not matter.
        State.Listing listed = backend.state().listings.get(backend.state().listings.size() - 1);
        assertEquals("2", listed.tokenId);
        assertEquals("1", listed.status);
        assertEquals(0, new BigDecimal("188").compareTo(listed.price));

        // the listing is on the market
        Host.tab(main, 2);
        assertNotNull(Host.withText(main.getSupportFragmentManager().findFragmentByTag("f2").requireView(), "188"));

        // its row on the page: change the price, then cancel
        View row = rowOfType(page, 2020);
        assertEquals("2", Host.text(row, com.dev.common.R.id.tv_tokenId));
        Host.click(row, com.dev.common.R.id.tv_btn2);
        Host.typeAndIdle(Host.top(page), com.dev.common.R.id.et_conPrice, "200");
        Host.click(Host.top(page), com.dev.common.R.id.tv_confirm);
        Host.payPassword(Host.top(page), "123456");
        assertEquals("价格已更新！", Host.text(Host.top(page), com.dev.common.R.id.tv_title));
        // The price update changed this same listing to 200.
        assertEquals(0, new BigDecimal("200").compareTo(listed.price));
        Host.click(Host.top(page), com.dev.common.R.id.tv_confirm);
        assertEquals("¥200", Host.text(rowOfType(page, 2020), com.dev.common.R.id.tv_price));

        Host.click(rowOfType(page, 2020), com.dev.common.R.id.tv_btn);
        Host.click(Host.top(page), com.dev.common.R.id.tv_confirm);
        // Cancel sets status "6". The first listing row then shows number 1, which was listed
        // before the page opened.
        assertEquals("6", listed.status);
        assertEquals("1", Host.text(rowOfType(page, 2020), com.dev.common.R.id.tv_tokenId));
        Host.screenshot(page, "N3-consign");
    }

    /** The rows shown by the page of this tab of the consignment records. */
    private static RecyclerView records(ConsignmentActivity a, int tab) {
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(tab).view.performClick();
        // Selects the tab by clicking its view, then finds that tab's page under "f" plus the
        // index and returns its list.
        Host.idle();
        return a.getSupportFragmentManager().findFragmentByTag("f" + tab).requireView().findViewById(R.id.recyclerView);
    }

    @Test
    public void consignmentRecordsByStatusWithChangePriceCancelAndOrderNumber() throws Exception {
        // Three listings: number 2 of 101 open, number 1 of 101 to be bought, and number 2 of 104
        // already at status "6".
        State.Listing open = listing("101", "2", "180", "1");
        State.Listing sold = listing("101", "1", "160", "1");
        listing("104", "2", "600", "6");
        // another user buys number 1 in the market and pays with the balance
        backend.state().user("10002").realName = "王小明";
        MainActivity buyer = Host.logIn("13800000002");
        Host.tab(buyer, 2);
        Host.tapRow(buyer.getSupportFragmentManager().findFragmentByTag("f2").getChildFragmentManager().findFragmentByTag("f1").requireView(), "1/100");
        ConsignmentDetailActivity market = Host.next(ConsignmentDetailActivity.class);
        Host.click(market, com.dev.module_market.R.id.tv_buyNow);
        Host.click(Host.popup(market, ResaleConfirmOrderPopup.class), com.dev.common.R.id.tv_confirm);
        Host.click(Host.popup(market, PayPopup.class), com.dev.common.R.id.tv_confirm);
        Host.payPassword(Host.root(market), "123456");
        // The sale sets the bought listing to status "4". The first order's number is kept to find
        // it in the records.
        assertEquals("4", sold.status);
        String orderSn = backend.state().orders.get(0).orderSn;
        // The seller logs in and opens the consignment records from the Me tab.
        MainActivity main = Host.logIn("13800000001");
        Host.tab(main, 3);
        Host.click(mine(main), com.dev.lib_mine.R.id.cl_consignment);
        ConsignmentActivity page = Host.next(ConsignmentActivity.class);

        RecyclerView listed = records(page, 0);
        // Tab 0 lists only the open listing, one of the three, since the others have status "4"
        // and "6".
        assertEquals(1, listed.getAdapter().getItemCount());
        Host.click(listed.getChildAt(0), R.id.tv_btn2);
        Host.typeAndIdle(Host.top(page), com.dev.common.R.id.et_conPrice, "200");
        Host.click(Host.top(page), com.dev.common.R.id.tv_confirm);
        Host.payPassword(Host.top(page), "123456");
        assertEquals("价格已更新！", Host.text(Host.top(page), com.dev.common.R.id.tv_title));
        Host.click(Host.top(page), com.dev.common.R.id.tv_confirm);
        assertEquals(0, new BigDecimal("200").compareTo(open.price));
        assertEquals("¥200", Host.text(listed.getChildAt(0), R.id.tv_price));
        Host.click(listed.getChildAt(0), R.id.tv_btn);
        assertEquals("是否确定取消寄售？", Host.text(Host.top(page), com.dev.common.R.id.tv_content));
        Host.click(Host.top(page), com.dev.common.R.id.tv_confirm);
        assertEquals("6", open.status);
        // After cancel, the adapter's data list is empty.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) listed.getAdapter()).getData().size());

        RecyclerView done = records(page, 1);
        // Tab 1 shows the sold order by its number. More opens a bubble, and tapping the number
        // copies it.
        assertEquals(orderSn, Host.text(done.getChildAt(0), R.id.tv_orderSn));
        Host.click(done.getChildAt(0), R.id.iv_more);
        assertEquals(View.VISIBLE, done.getChildAt(0).findViewById(R.id.bubbleView).getVisibility());
        Host.click(done.getChildAt(0), R.id.tv_orderSn);
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(orderSn, clip.getPrimaryClip().getItemAt(0).getText().toString());
        Host.screenshot(page, "N4-consignment-records");

        RecyclerView cancelled = records(page, 2);
        // Tab 2 now holds two: the 104 listing set to "6" at the start and the 101 number 2 just
        // cancelled.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) cancelled.getAdapter()).getData().size());
        assertNotNull(Host.withText(cancelled, "限量金章"));
    }

    @Test
    public void poapBadgesOpenTheirOwnedCollection() throws Exception {
        MainActivity main = Host.logIn("13800000001");
        Host.tab(main, 3);
        // The badge list opens from the Me tab. Tapping a badge title opens collection 102,
        // showing number 1.
        Host.click(mine(main), com.dev.lib_mine.R.id.tv_poap);
        PoapListActivity badges = Host.next(PoapListActivity.class);
        Host.screenshot(badges, "N5-poap-badges");
        Host.tapRow(badges.getWindow().getDecorView(), "山海奇遇");
        NftCollectionDetailsActivity page = Host.next(NftCollectionDetailsActivity.class);
        assertEquals("102", page.getIntent().getStringExtra("collectionId"));
        assertEquals("1", Host.text(page.getWindow().getDecorView(), com.dev.common.R.id.tv_number));
    }
}
