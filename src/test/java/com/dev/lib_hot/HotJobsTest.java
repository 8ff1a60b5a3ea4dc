/*
 * Drives the hot tab through the real activities and popups against an in-process backend, and
 * checks each outcome both on screen and in the backend's `State`. `hotPage` switches the main
 * screen to the hot tab and selects one of its three inner tabs. `text` and `row` turn view trees
 * into searchable strings and rows. `spent` and the inline order setup seed backend records before
 * a user logs in, so the screens load them on first fetch.
 */
package com.dev.lib_hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.common.password.PayPasswordPopup;
import com.dev.common.popup.MaxPeakPaySuccessPopup;
import com.dev.common.popup.PayPopup;
import com.dev.common.popup.SharePosterPopup2;
import com.dev.common.popup.SuccessPopup;
import com.dev.common.popup.ResetPayPopup;
import com.dev.lib_box.ui.BlindBoxDetailsActivity;
import com.dev.lib_home.ui.activity.CollectionDetailsActivity;
import com.dev.lib_hot.ui.HotDetailsActivity;
import com.dev.lib_hot.ui.MaxPeakRecordActivity;
import com.dev.lib_hot.ui.MaxPeakRuleActivity;
import com.dev.lib_hot.ui.fragment.H5HotFragment;
import com.dev.lib_hot.ui.pop.MaxPeakSelectPopup;
import com.dev.lib_main.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.mivavik.club.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import backend.BackendServer;
import backend.State;

/** Hot tab jobs T1-T6 against the backend stand-in; each end screen goes to target/screenshots. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class HotJobsTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Every test reads and edits this backend's `State` directly, both to seed data before
        // login and to check results after an action.
        backend = Host.backend();
    }

    /** Logs in and opens the hot tab; returns the page fragment of the hot tab's own tab index. */
    private static Fragment hotPage(MainActivity main, int index) {
        // Expects a `MainActivity` that is already logged in. Tab 1 of the main screen holds the
        // hot page, whose fragment is found under the tag "f1", the "f" plus position tag the page
        // adapter gives its fragments.
        Host.tab(main, 1);
        Fragment hot = main.getSupportFragmentManager().findFragmentByTag("f1");
        TabLayout tabs = hot.requireView().findViewById(R.id.tabLayout);
        tabs.getTabAt(index).view.performClick();
        // Runs the queued main-looper work so the selected inner page is created before its tag is
        // looked up.
        Host.idle();
        return hot.getChildFragmentManager().findFragmentByTag("f" + index);
    }

    private static String text(View v) {
        // Joins every text under the view with "|", so a row showing a masked phone and then a
        // count reads as "138****0002|5". The ranking assertion depends on that adjacency.
        return String.join("|", Host.texts(v, new ArrayList<>()));
    }

    /** The row of a list that shows the text. */
    private static View row(RecyclerView list, String shown) {
        // Scans only the rows currently laid out, not the whole adapter. The match is on a whole
        // text element, because `contains` is called on the list, not on a substring.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i), new ArrayList<>()).contains(shown)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + shown + " in " + text(list));
    }

    /**
     * Adds a spend record for collection 101 in project 1 straight into the backend. Called before
     * login so the record and ranking screens fetch it.
     */
    private void spent(String usrId, int num) {
        State.GasRecord g = new State.GasRecord();
        g.usrId = usrId;
        g.activityId = "2";
        g.projectId = "1";
        g.artsId = "101";
        g.num = num;
        g.time = "2024-05-01 10:00:00";
        backend.state().gasRecords.add(g);
    }

    /**
     * T1: the hot page has three inner tabs, and its themes list shows the three themes in the
     * asserted order. The top help button opens the record screen, and a theme row opens its
     * details with that theme's id.
     */
    @Test
    public void hotTabListsItsActivitiesAndThemesByHeat() throws Exception {
        MainActivity main = Host.logIn("13800000001");
        Fragment all = hotPage(main, 0);
        TabLayout tabs = main.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        RecyclerView themes = all.requireView().findViewById(R.id.recyclerView);
        String shown = text(themes);
        assertTrue(shown, shown.indexOf("星河系列") < shown.indexOf("金章系列") && shown.indexOf("金章系列") < shown.indexOf("城市系列"));
        Host.screenshot(main, "T1-hot-tab");
        // The help button sits in the hot tab's own fragment, not in the inner page, so it is
        // found from "f1".
        Host.click(main.getSupportFragmentManager().findFragmentByTag("f1").requireView(), com.dev.common.R.id.layout_top_help);
        Host.next(MaxPeakRecordActivity.class);
        Host.tap(row(themes, "金章系列"));
        // Tapping the second theme must pass hotId "3" to the details screen.
        assertEquals("3", Host.next(HotDetailsActivity.class).getIntent().getStringExtra("hotId"));
    }

    /**
     * T2: a theme's details list mixes collections and a blind box, and each kind opens its own
     * screen with its own id extra.
     */
    @Test
    public void aThemeShowsItsCollectionsAndOpensOne() throws Exception {
        MainActivity main = Host.logIn("13800000001");
        Host.tap(row(hotPage(main, 0).requireView().findViewById(R.id.recyclerView), "星河系列"));
        HotDetailsActivity details = Host.next(HotDetailsActivity.class);
        RecyclerView list = details.findViewById(R.id.recyclerView);
        String shown = text(list);
        assertTrue(shown, shown.contains("星河漫游") && shown.contains("山海奇遇") && shown.contains("神秘盲盒·第一季"));
        // the heart of a row (the row keeps it hidden, its tap is wired) adds, then removes the favourite
        Host.tap(row(list, "星河漫游").findViewById(com.dev.common.R.id.iv_collect));
        assertEquals(details.getString(com.dev.common.R.string.collection_success), Host.toast());
        // The logged-in user is 10001, and "101" is the collection id behind this row. The second
        // tap must take it out again.
        assertTrue(backend.state().user("10001").favorites.contains("101"));
        Host.tap(row(list, "星河漫游").findViewById(com.dev.common.R.id.iv_collect));
        assertEquals(details.getString(com.dev.common.R.string.cancel_collection), Host.toast());
        assertFalse(backend.state().user("10001").favorites.contains("101"));
        Host.screenshot(details, "T2-theme-details");
        Host.tap(row(list, "山海奇遇"));
        assertEquals("102", Host.next(CollectionDetailsActivity.class).getIntent().getStringExtra("collectionId"));
        Host.tap(row(list, "神秘盲盒·第一季"));
        // The blind box screen lives in another module, so the started intent is read from the
        // application shadow and checked by class name and the "blind_box_id" extra.
        android.content.Intent box = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(BlindBoxDetailsActivity.class.getName(), box.getComponent().getClassName());
        assertEquals("301", box.getStringExtra("blind_box_id"));
    }

    /**
     * T3: spending items on a peak chart validates the typed count, can fill in the maximum, and
     * then asks for the pay password.
     */
    @Test
    public void aPeakChartSpendsTheChosenNumberWithThePayPassword() throws Exception {
        MainActivity main = Host.logIn("13800000001");
        RecyclerView projects = hotPage(main, 1).requireView().findViewById(R.id.recyclerView);
        Host.tap(row(projects, "山海奇遇"));
        MaxPeakSelectPopup select = Host.popup(main, MaxPeakSelectPopup.class);
        assertEquals("我的数量：总2个", ((TextView) select.findViewById(com.dev.common.R.id.tv_num)).getText().toString());
        TextView count = select.findViewById(com.dev.common.R.id.et_val);
        // Each pair is an input and the toast it must raise, checked in order: non-numeric, zero,
        // then 3, which is above the user's 2 usable items.
        String[][] wrong = {{"abc", "输入错误"}, {"0", "输入错误，数量必须大于等于1"}, {"3", "输入错误，数量不能大于可用总数"}};
        for (String[] w : wrong) {
            count.setText(w[0]);
            Host.click(select, com.dev.common.R.id.tv_confirm);
            assertEquals(w[1], Host.toast());
        }
        // The "all" button fills in the whole usable count, 2 here.
        Host.click(select, com.dev.common.R.id.tv_all);
        assertEquals("2", count.getText().toString());
        Host.click(select, com.dev.common.R.id.tv_confirm);
        Host.payPassword(Host.popup(main, PayPasswordPopup.class), "123456");
        MaxPeakPaySuccessPopup done = Host.popup(main, MaxPeakPaySuccessPopup.class);
        assertTrue(text(done), text(done).contains("热度值+20"));
        Host.screenshot(main, "T3-peak-chart");
        State st = backend.state();
        // Project index 1 is the chart's project, and its heat must read 340 after the spend.
        assertEquals(340, st.projects.get(1).hotValue);
        // Both of user 10001's tokens of collection 101 were spent, so no owner entry may still
        // map to that user.
        assertFalse(st.arts("101").owners.containsValue("10001"));
        // No record was seeded in this test, so index 0 is the spend just made.
        assertEquals(2, st.gasRecords.get(0).num);
    }

    /**
     * T3b: the confirm button is disabled for a user with no usable items, and a user without a
     * trade password is sent to set one instead of entering it.
     */
    @Test
    public void aPeakChartNeedsUsableItemsAndATradePassword() throws Exception {
        // 13800000002's two tokens of the chart's collection are both listed on the market
        MainActivity seller = Host.logIn("13800000002");
        Host.tap(row(hotPage(seller, 1).requireView().findViewById(R.id.recyclerView), "星河漫游"));
        MaxPeakSelectPopup select = Host.popup(seller, MaxPeakSelectPopup.class);
        TextView confirm = select.findViewById(com.dev.common.R.id.tv_confirm);
        assertEquals("暂无资格参与", confirm.getText().toString());
        assertFalse(confirm.isEnabled());
        // Cleared before user 10001 logs in, so the app learns of it on the next fetch.
        backend.state().user("10001").payPassword = null;
        MainActivity main = Host.logIn("13800000001");
        Host.tap(row(hotPage(main, 1).requireView().findViewById(R.id.recyclerView), "星河漫游"));
        select = Host.popup(main, MaxPeakSelectPopup.class);
        ((TextView) select.findViewById(com.dev.common.R.id.et_val)).setText("1");
        Host.click(select, com.dev.common.R.id.tv_confirm);
        // With no pay password, confirming opens the reset popup instead of the password popup.
        assertNotNull(Host.popup(main, ResetPayPopup.class));
    }

    /**
     * T4: the rules page renders its HTML from data, and the ranking tab orders users by the
     * amount they spent.
     */
    @Test
    public void rulesAndRankingOfAPeakChart() throws Exception {
        spent("10001", 2);
        spent("10002", 5);
        MainActivity main = Host.logIn("13800000001");
        Host.click(hotPage(main, 1).requireView(), R.id.iv_help);
        MaxPeakRuleActivity rules = Host.next(MaxPeakRuleActivity.class);
        Host.idle();
        // The rules come in through `loadDataWithBaseURL`, not a URL, so the HTML is read from the
        // web view shadow after `Host.idle` lets the load run.
        String html = shadowOf((android.webkit.WebView) rules.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("每消耗1个星河漫游"));
        Host.click(rules, R.id.layout_right);
        // The right header button switches to the second page, tagged "f1", which holds the
        // ranking.
        RecyclerView ranking = rules.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.recyclerView);
        String shown = text(ranking);
        // The masked phones carry their spent counts: user 10002 with 5 must come before user
        // 10001 with 2.
        assertTrue(shown, shown.indexOf("138****0002|5") >= 0 && shown.indexOf("138****0002") < shown.indexOf("138****0001|2"));
        Host.screenshot(rules, "T4-rules-ranking");
    }

    /**
     * T5: the record screen lists only the logged-in user's own spends, so user 10001's -2 appears
     * and user 10002's -5 does not.
     */
    @Test
    public void theGasRecordListsWhatWasSpent() throws Exception {
        spent("10001", 2);
        spent("10002", 5);
        MainActivity main = Host.logIn("13800000001");
        hotPage(main, 0);
        Host.click(main.getSupportFragmentManager().findFragmentByTag("f1").requireView(), com.dev.common.R.id.layout_top_help);
        MaxPeakRecordActivity record = Host.next(MaxPeakRecordActivity.class);
        String shown = text(record.findViewById(R.id.recyclerView));
        assertTrue(shown, shown.contains("星河漫游") && shown.contains("-2") && !shown.contains("-5"));
        Host.screenshot(record, "T5-gas-record");
    }

    /** A link the page follows, as the web engine hands it to the page's client. */
    private static WebResourceRequest link(String url) {
        // A main-frame GET with a user gesture and no headers, enough to call
        // `shouldOverrideUrlLoading(WebView, WebResourceRequest)` directly.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /**
     * T6: the third inner tab hosts a web page, and the test drives its JavaScript bridge and web
     * client as the page would.
     */
    @Test
    public void theWebActivityAnswersItsPageOpensLinksPaysAnOrderAndShares() throws Exception {
        State st = backend.state();
        State.Order order = new State.Order();
        order.id = "900001";
        order.usrId = "10001";
        order.orderType = "6";
        order.status = "11";
        order.amount = new BigDecimal("39");
        order.boxId = "301";
        order.num = 1;
        // The pending order expires 300000 ms, five minutes, after setup, and amounts to 39 for
        // one box 301.
        order.expireAt = System.currentTimeMillis() + 300_000;
        st.orders.add(order);
        MainActivity main = Host.logIn("13800000001");
        WebView web = Host.find(hotPage(main, 2).requireView(), WebView.class);
        ShadowWebView engine = shadowOf(web);
        assertEquals("https://h5.app.example/hot/3", engine.getLastLoadedUrl());
        // The fragment registers its bridge under the name "app", the object the page calls.
        H5HotFragment.AndroidInterface app = (H5HotFragment.AndroidInterface) engine.getJavascriptInterface("app");
        WebViewClient client = engine.getWebViewClient();
        assertTrue(app.getLoginStatus(), app.getLoginStatus().contains("\"isLogin\":1"));
        // User info depends on the page's host: a page started on another host gets no user id,
        // and the app's own host with an added query gets it.
        client.onPageStarted(web, "https://other.example/hot/3", null);
        assertFalse(app.getUserInfo(), app.getUserInfo().contains("10001"));
        client.onPageStarted(web, "https://h5.app.example/hot/3?page=2", null);
        assertTrue(app.getUserInfo(), app.getUserInfo().contains("\"userId\":\"10001\""));

        client.shouldOverrideUrlLoading(web, link("js://webview?param=" + Uri.encode("{\"type\":\"collection\",\"id\":\"1\"}")));
        Host.idle();
        assertEquals("1", Host.next(HotDetailsActivity.class).getIntent().getStringExtra("hotId"));

        // the page may send the order's fields as JSON numbers
        app.payOrder("{\"payIntentType\":3,\"orderId\":900001,\"amount\":39}");
        Host.idle();
        // Dismissed so that the second call, with string fields, raises its own popup and goes on
        // to pay.
        Host.popup(main, PayPopup.class).dismiss();
        app.payOrder("{\"payIntentType\":\"3\",\"orderId\":\"900001\",\"amount\":\"39\"}");
        Host.idle();
        Host.click(Host.popup(main, PayPopup.class), com.dev.common.R.id.tv_confirm);
        Host.payPassword(Host.popup(main, PayPasswordPopup.class), "123456");
        // Paying moves the order from status "11" to "14" and adds the box to the user's holdings.
        assertEquals("14", order.status);
        assertEquals(Integer.valueOf(2), st.user("10001").boxes.get("301"));
        // `compareTo` is used so the balance's scale does not matter: 961 and 961.00 both compare
        // equal.
        assertEquals(0, new BigDecimal("961").compareTo(st.user("10001").balance));
        SuccessPopup done = Host.popup(main, SuccessPopup.class);
        assertTrue(text(done), text(done).contains("购买成功"));
        Host.screenshot(main, "T6-web-pay");
        // The success popup is closed first, so the share popup is the one the next check finds.
        Host.click(done, com.dev.common.R.id.tv_confirm);

        // `shareWx` with a poster image and page URL must open the poster share popup.
        app.shareWx("{\"bgUrl\":\"poster/hot3.png\",\"h5Url\":\"https://h5.app.example/hot/3\"}");
        Host.idle();
        assertNotNull(Host.popup(main, SharePosterPopup2.class));
        Host.screenshot(main, "T6-web-share");
    }
}
