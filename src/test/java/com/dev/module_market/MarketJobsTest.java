/*
 * Drives the resale market tab: the listing order under the sort controls, and opening collection,
 * series and blind-box listings. It also covers the filter drawer, buying a resold token with the
 * balance, and the refusals when the account is not verified or someone is already paying.
 * Listings are seeded into backend.state().listings through listed(). Tests then log in, reach the
 * market fragment through market(), and read its pages by their "f" plus index tags. numbers()
 * turns the collections page into one string of token/stock labels, so a sort or filter is checked
 * in one assertion, and listing() opens a listing by that label.
 */
package com.dev.module_market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.common.popup.PayPopup;
import com.dev.common.popup.ResaleConfirmOrderPopup;
import com.dev.common.popup.SuccessPopup;
import com.dev.lib_box.ui.BlindBoxResaleDetailActivity;
import com.dev.lib_home.ui.activity.CollectionSearchActivity;
import com.dev.lib_hot.ui.HotDetailsActivity;
import com.dev.lib_main.ui.MainActivity;
import com.dev.lib_mine.ui.activity.AuthenticationActivity;
import com.dev.module_market.popup.DrawRightPop;
import com.dev.module_market.ui.ConsignmentDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.mivavik.club.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.State;

/** Market jobs K1-K3 against the backend stand-in; each end screen goes to target/screenshots. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class MarketJobsTest {
    /**
     * Set before each test; listed() and listing(String) write and read its state().
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    private static Fragment market(MainActivity main) {
        Host.tab(main, 2);
        // Tag "f2" matches the tab index 2 just selected.
        return main.getSupportFragmentManager().findFragmentByTag("f2");
    }

    /** A page of the market tab, tapped on its tab. */
    private static View page(Fragment market, int index) {
        TabLayout tabs = market.requireView().findViewById(R.id.tabLayout);
        tabs.getTabAt(index).view.performClick();
        // requireView() throws if the page fragment has no view yet, so the looper is run after
        // the tab click and before the lookup.
        Host.idle();
        return market.getChildFragmentManager().findFragmentByTag("f" + index).requireView();
    }

    private static View row(RecyclerView list, String shown) {
        // Only attached child views are searched, so a row that is not laid out is reported
        // missing, along with every text that is shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i), new ArrayList<>()).contains(shown)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + shown + " in " + Host.texts(list, new ArrayList<>()));
    }

    /** The numbers ("token/stocks") of the listings in the order shown. */
    private static String numbers(View page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewByPosition returns null for a position that is not laid out, so every
            // listing must be on screen or this throws.
            View row = list.getLayoutManager().findViewByPosition(i);
            out.add(((TextView) row.findViewById(com.dev.common.R.id.tv_num)).getText().toString());
        }
        // Joined with spaces in adapter order, for example "1/50 1/2 4/100 3/100".
        return String.join(" ", out);
    }

    /** The options of each row of the filter drawer. */
    private static String rows(DrawRightPop filter) {
        RecyclerView rows = filter.findViewById(R.id.recycler);
        List<String> out = new ArrayList<>();
        // Each drawer row becomes its texts joined by commas, heading first, and rows are joined
        // by " / ".
        for (int i = 0; i < rows.getChildCount(); i++) out.add(String.join(",", Host.texts(rows.getChildAt(i), new ArrayList<>())));
        return String.join(" / ", out);
    }

    private static Intent nextIntent() {
        // Removes and returns the oldest started intent still queued, so calls have to follow the
        // order in which activities were started.
        return shadowOf(Host.app()).getNextStartedActivity();
    }

    @Test
    public void theMarketOpensOnItsSecondTabAndSortsByPriceAndTime() throws Exception {
        // Listing 405 is added before login, so it is present when the collections page first
        // loads.
        listed("405", "102", "1", null, "80");
        MainActivity main = Host.logIn("13800000001");
        Fragment market = market(main);
        TabLayout tabs = market.requireView().findViewById(R.id.tabLayout);
        // Position 1 is selected when the market opens, so the collections page is the default.
        assertEquals(1, tabs.getSelectedTabPosition());
        View list = market.getChildFragmentManager().findFragmentByTag("f1").requireView();
        assertEquals("1/50 1/2 4/100 3/100", numbers(list));
        Host.click(list, R.id.l1);
        assertEquals("1/50 4/100 3/100 1/2", numbers(list));
        // The second l1 tap exactly reverses the first: "1/50 4/100 3/100 1/2" becomes "1/2 3/100
        // 4/100 1/50".
        Host.click(list, R.id.l1);
        assertEquals("1/2 3/100 4/100 1/50", numbers(list));
        Host.click(list, R.id.l2);
        Host.click(list, R.id.l2);
        // Only the order after the second l2 tap is asserted.
        assertEquals("3/100 4/100 1/2 1/50", numbers(list));
        Host.screenshot(main, "K1-market");
        Host.tap(row(list.findViewById(R.id.recyclerView), "限量金章"));
        // A collection row opens ConsignmentDetailActivity with the listing id as consignmentId;
        // this row is listing 403.
        assertEquals("403", Host.next(ConsignmentDetailActivity.class).getIntent().getStringExtra("consignmentId"));
        // a derivative is labelled as one, and opens its detail page too
        View shanhai = row(list.findViewById(R.id.recyclerView), "山海奇遇");
        // The row of derivative listing 405 shows the derivative label in tv_version.
        assertEquals("衍生", Host.text(shanhai, com.dev.common.R.id.tv_version));
        Host.tap(shanhai);
        assertEquals("405", Host.next(ConsignmentDetailActivity.class).getIntent().getStringExtra("consignmentId"));

        Host.click(market.requireView(), R.id.cl_search);
        Host.next(CollectionSearchActivity.class);

        View starters = page(market, 0);
        Host.tap(row(starters.findViewById(R.id.recyclerView), "城市系列"));
        // Page 0 lists series, and its row opens HotDetailsActivity with hotId "2".
        assertEquals("2", Host.next(HotDetailsActivity.class).getIntent().getStringExtra("hotId"));

        // The box listing is added before page 2 is first opened, which the row lookup below
        // depends on.
        listed("404", null, null, "301", "45");
        View boxes = page(market, 2);
        Host.click(boxes, R.id.l2);
        Host.tap(row(boxes.findViewById(R.id.recyclerView), "神秘盲盒·第一季"));
        Intent opened = nextIntent();
        assertEquals(BlindBoxResaleDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("404", opened.getStringExtra("blind_box_resale_id"));
        // Box resale details take the listing id under blind_box_resale_id, and SOURCE must equal
        // "jishou".
        assertEquals("jishou", opened.getStringExtra("SOURCE"));
    }

    @Test
    public void theFilterKeepsTheListingsOfTheChosenLabel() throws Exception {
        MainActivity main = Host.logIn("13800000001");
        View list = market(main).getChildFragmentManager().findFragmentByTag("f1").requireView();
        Host.click(list, R.id.iv_filter);
        DrawRightPop filter = Host.find(main.findViewById(android.R.id.content), DrawRightPop.class);
        // Before any choice, the type row offers two types and the series row two series.
        assertEquals("类型,版权品,衍生品 / 系列,星河系列,金章系列", rows(filter));
        Host.tap(option(filter, "金章系列"));
        Host.screenshot(main, "K2-filter");
        Host.click(filter, R.id.tv_ok);
        // Choosing that series and confirming leaves the single listing "1/2".
        assertEquals("1/2", numbers(list));

        Host.click(list, R.id.iv_filter);
        Host.tap(option(filter, "衍生品"));
        // Picking the derivative type replaces the series options with its single series.
        assertEquals("类型,版权品,衍生品 / 系列,山海系列", rows(filter));
        Host.click(filter, R.id.tv_cancel);
        // Cancel brings back the options shown before the derivative pick.
        assertEquals("类型,版权品,衍生品 / 系列,星河系列,金章系列", rows(filter));
        Host.click(filter, R.id.tv_ok);
        // Confirming after the cancel lists all three listings, not only the one the earlier
        // series choice kept.
        assertEquals("1/2 4/100 3/100", numbers(list));
    }

    /** The option of the filter drawer that shows the text. */
    private static View option(DrawRightPop filter, String name) {
        RecyclerView rows = filter.findViewById(R.id.recycler);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Options sit in a nested list (id recycle) inside each drawer row; only attached
            // option views are searched.
            RecyclerView options = rows.getChildAt(i).findViewById(R.id.recycle);
            for (int j = 0; j < options.getChildCount(); j++) {
                if (Host.texts(options.getChildAt(j), new ArrayList<>()).contains(name)) return options.getChildAt(j);
            }
        }
        throw new AssertionError("no option " + name + " in " + rows(filter));
    }

    /** The collections tab of the market. */
    private static View collections(MainActivity main) {
        return market(main).getChildFragmentManager().findFragmentByTag("f1").requireView();
    }

    /** Opens the listing of the collections tab that shows the number ("token/stocks"). */
    private static ConsignmentDetailActivity listing(MainActivity main, String number) {
        // The row is found by its shown number, so if two listings showed the same number the
        // first attached one would open.
        Host.tap(row(collections(main).findViewById(R.id.recyclerView), number));
        return Host.next(ConsignmentDetailActivity.class);
    }

    /** Lists a token (artsId, tokenId) or a box of 10002's on the market. */
    private void listed(String id, String artsId, String tokenId, String boxId, String price) {
        State.Listing l = new State.Listing();
        l.id = id;
        // Every listing made here belongs to 10002. Status "1" is the listed state; the tests
        // expect "2" once an order is made and "4" once it is paid.
        l.seller = "10002";
        l.artsId = artsId;
        l.tokenId = tokenId;
        l.boxId = boxId;
        l.status = "1";
        l.price = new BigDecimal(price);
        backend.state().listings.add(l);
    }

    private State.Listing listing(String id) {
        for (State.Listing l : backend.state().listings) if (l.id.equals(id)) return l;
        // Returns null for an unknown id, so a caller that sets a field on the result needs an id
        // present in the state.
        return null;
    }

    @Test
    public void aResoldCollectionBoughtWithTheBalanceGoesFromSellerToBuyer() throws Exception {
        State st = backend.state();
        st.config.put("resalePurchaseGeetest", "1");
        MainActivity main = Host.logIn("13800000001");
        ConsignmentDetailActivity page = listing(main, "3/100");
        String buy = ((TextView) page.findViewById(R.id.tv_buyNow)).getText().toString();
        // Listing 401 is the "3/100" row, priced 150, and the buy button must show that price.
        assertTrue(buy, buy.contains("150"));
        Host.click(page, R.id.tv_buyNow);
        Host.click(Host.popup(page, ResaleConfirmOrderPopup.class), com.dev.common.R.id.tv_confirm);
        State.Order order = st.orders.get(st.orders.size() - 1);
        assertEquals("401", order.listingId);
        // Confirming the order popup creates the order and moves listing 401 to "2" before any
        // payment.
        assertEquals("2", listing("401").status);
        Host.click(Host.popup(page, PayPopup.class), com.dev.common.R.id.tv_confirm);
        Host.payPassword(Host.root(page), "123456");
        assertEquals("14", order.status);
        assertEquals("10001", st.arts("101").owners.get("3"));
        assertEquals("4", listing("401").status);
        // 850 is 150 below the 1000 the buyer is expected to start with; the seller's 342.50 is
        // checked as an exact amount.
        assertEquals(0, new BigDecimal("850").compareTo(st.user("10001").balance));
        assertEquals(0, new BigDecimal("342.50").compareTo(st.user("10002").balance));
        SuccessPopup done = Host.popup(page, SuccessPopup.class);
        assertNotNull(done);
        Host.screenshot(page, "K3-buy-resale");
        Host.click(done, com.dev.common.R.id.tv_confirm);
        // Closing the success popup finishes the detail page.
        assertTrue(page.isFinishing());
        View list = collections(main);
        Host.click(list, R.id.l1);
        // Sorted once by l1, the sold "3/100" listing no longer appears in the market.
        assertEquals("4/100 1/2", numbers(list));
        Host.tab(main, 3);
        String mine = String.join("|", Host.texts(main.getSupportFragmentManager().findFragmentByTag("f3").requireView(), new ArrayList<>()));
        // The Me tab's texts are joined with "|", so the second check needs those four texts to be
        // consecutive in view order, ending with the holding count 3.
        assertTrue(mine, mine.contains("¥850") && mine.contains("星河漫游|@数字艺术工作室|版权|持有数(3)"));
    }

    @Test
    public void buyingNeedsRealNameAndAListingNobodyIsPaying() throws Exception {
        // Listing 402 is set to "2" before login, as if another buyer had an order open on it.
        listing("402").status = "2";
        MainActivity seller = Host.logIn("13800000002");
        ConsignmentDetailActivity page = listing(seller, "3/100");
        Host.click(page, R.id.tv_buyNow);
        // For this account the buy tap only toasts and starts AuthenticationActivity, instead of
        // opening the order popup.
        assertEquals("请先实名认证", Host.toast());
        assertEquals(AuthenticationActivity.class.getName(), nextIntent().getComponent().getClassName());
        MainActivity main = Host.logIn("13800000001");
        page = listing(main, "4/100");
        // The "4/100" row is listing 402: its status "2" changes the button text, and tapping it
        // repeats that text as a toast without opening the order popup.
        assertEquals("订单支付确认中", ((TextView) page.findViewById(R.id.tv_buyNow)).getText().toString());
        Host.click(page, R.id.tv_buyNow);
        assertEquals("订单支付确认中", Host.toast());
        assertNull(Host.popup(page, ResaleConfirmOrderPopup.class));
    }
}
