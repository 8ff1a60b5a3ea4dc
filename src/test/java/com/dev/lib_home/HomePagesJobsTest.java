/*
 * Robolectric tests that log in through Host and walk from the home tab's list into the notice
 * center, the discover list, collection search and the in-app web page. Each test checks which
 * page each tap starts and with which extras. Where a test needs more data, it adds rows to the
 * backend's State before logging in, so the first load after login already includes them.
 * Screenshots are taken only after the checks that make them meaningful. tapLink hands a link URL
 * to the web view's WebViewClient as if the page had followed it.
 */
package com.dev.lib_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dev.common.library.CarouselFlipperView;
import com.dev.lib_box.ui.BlindBoxDetailsActivity;
import com.dev.lib_home.ui.activity.CollectionDetailsActivity;
import com.dev.lib_home.ui.activity.CollectionSearchActivity;
import com.dev.lib_home.ui.activity.H5Activity;
import com.dev.lib_home.ui.activity.HomeFindActivity;
import com.dev.lib_home.ui.activity.HomeNoticeActivity;
import com.dev.lib_home.ui.activity.NativateHtmlActivity;
import com.dev.lib_hot.ui.HotDetailsActivity;
import com.dev.lib_main.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.mivavik.club.Host;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Map;

import backend.BackendServer;
import backend.State;

/** Pages the home tab leads to: H5 announcements, H6 discover, H7 search, H14 in-app web pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class HomePagesJobsTest {
    /**
     * Tests add rows to this backend's State and read users' favorites back from it to see what
     * the app sent.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Taken again before each test, so each test gets the backend that Host currently holds.
        backend = Host.backend();
    }

    /**
     * ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, so "f0" is the
     * home tab's page. requireView throws if that fragment has no view yet, so call this only
     * after logIn.
     */
    private static RecyclerView homeList(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.recyclerView);
    }

    @Test
    public void announcementsByTypeOpenNativeOrWebPages() throws Exception {
        MainActivity main = Host.logIn("13800000001");
        // Row 0 of the home list is the banner row, which also holds the notice ticker and its
        // more link.
        View banner = Host.row(homeList(main), 0);
        // the ticker opens its notice at once
        ((CarouselFlipperView) banner.findViewById(com.dev.common.R.id.viewFlipper)).getCurrentView().performClick();
        // The ticker's notice with id "1" opens the native HTML page directly rather than the
        // notice center.
        assertEquals("1", Host.started(NativateHtmlActivity.class).getStringExtra("id"));
        Host.click(banner, com.dev.common.R.id.banner_more);
        HomeNoticeActivity notices = Host.next(HomeNoticeActivity.class);
        View page = notices.getWindow().getDecorView();
        TabLayout tabs = notices.findViewById(R.id.tabLayout);
        // Only the first tab's notices are loaded at first, so the second tab's notice must not
        // appear until that tab is picked.
        assertEquals(2, tabs.getTabCount());
        assertNotNull(Host.withText(page, "平台公告"));
        assertNotNull(Host.withText(page, "平台上线公告"));
        assertNull(Host.withText(page, "星河系列发售说明"));
        // A notice of the web kind opens H5Activity with its link instead of the native page.
        Host.tapRow(page, "年终活动专题");
        assertEquals("https://h5.app.example/activity", Host.started(H5Activity.class).getStringExtra("url"));
        tabs.getTabAt(1).view.performClick();
        // Picking the tab loads the second category through the backend, so the main looper must
        // run before the new row exists.
        Host.idle();
        assertNotNull(Host.withText(page, "星河系列发售说明"));
        Host.screenshot(notices, "H5-notice-center");
        Host.tapRow(page, "星河系列发售说明");
        NativateHtmlActivity detail = Host.next(NativateHtmlActivity.class);
        WebView web = detail.findViewById(R.id.webview);
        // The native page renders the notice body with loadDataWithBaseURL rather than loading a
        // URL, so the shadow's last data holds the HTML.
        assertEquals("<p>发售时间与规则</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        Host.screenshot(detail, "H5-notice-detail");
    }

    @Test
    public void discoverPagesThroughTheListAndOpensACollectionOrABox() throws Exception {
        // With the seeded collections this makes 35 in total, more than the 30 rows the first page
        // shows, so load-more has something to fetch.
        for (int i = 0; i < 30; i++) {
            State.Arts a = new State.Arts();
            a.id = String.valueOf(200 + i);
            a.title = "藏品" + i;
            a.artsType = "1";
            a.collectionType = 2;
            a.curPrice = "9";
            a.stocks = 10;
            backend.state().arts.add(a);
        }
        MainActivity main = Host.logIn("13800000001");
        // Row 4 of the home list is the content title row, and its more link opens the discover
        // page.
        Host.click(Host.row(homeList(main), 4), com.dev.common.R.id.tv_content_title_more);
        HomeFindActivity find = Host.next(HomeFindActivity.class);
        RecyclerView list = find.findViewById(R.id.recyclerView);
        assertEquals(30, list.getAdapter().getItemCount());
        Host.screenshot(find, "H6-discover");
        ((SmartRefreshLayout) find.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Runs the main looper forward three seconds of virtual time so the delayed load-more and
        // its response are both handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // the five seeded collections and 30 more, then the box
        assertEquals(36, list.getAdapter().getItemCount());
        // Row 35 is the last row, the box, which opens its detail page with box id 301.
        Host.click(Host.row(list, 35), com.dev.common.R.id.layout_content);
        assertEquals("301", Host.started(BlindBoxDetailsActivity.class).getStringExtra("blind_box_id"));
        // Row 1 holds collection 102, and its type travels in the intent as collectionType 1.
        Host.click(Host.row(list, 1), com.dev.common.R.id.layout_content);
        Intent item = Host.started(CollectionDetailsActivity.class);
        assertEquals("102", item.getStringExtra("collectionId"));
        assertEquals(1, item.getIntExtra("collectionType", 0));
    }

    @Test
    public void searchFindsByKeywordKeepsHistoryAndTogglesTheHeart() throws Exception {
        MainActivity main = Host.logIn("13800000001");
        Host.click(main.getSupportFragmentManager().findFragmentByTag("f0").requireView(), com.dev.common.R.id.layout_search);
        CollectionSearchActivity search = Host.next(CollectionSearchActivity.class);
        TextView field = search.findViewById(R.id.et_name);
        // An empty field only shows the prompt toast.
        Host.click(search, R.id.tv_search);
        assertEquals("请输入藏品名称", Host.toast());
        field.setText("不存在");
        Host.click(search, R.id.tv_search);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> results = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // A keyword with no match leaves the adapter's data empty and shows its empty layout.
        assertEquals(0, results.getData().size());
        assertTrue(results.getEmptyLayout().isShown());
        field.setText("星河");
        Host.click(search, R.id.tv_search);
        assertEquals(1, results.getData().size());
        assertNotNull(Host.withText(search.getWindow().getDecorView(), "星河漫游"));
        // User 10001 is the one this phone number signs in as, and its favorites record what each
        // heart tap did on the backend.
        State.User user = backend.state().user("10001");
        // Each tap on the heart flips the favorite (added, removed, added again), and each flip
        // shows its own toast.
        Host.click(Host.row(list, 0), com.dev.common.R.id.iv_collect);
        assertEquals(search.getString(com.dev.common.R.string.collection_success), Host.toast());
        assertTrue(user.favorites.contains("101"));
        Host.click(Host.row(list, 0), com.dev.common.R.id.iv_collect);
        assertEquals(search.getString(com.dev.common.R.string.cancel_collection), Host.toast());
        assertTrue(!user.favorites.contains("101"));
        Host.click(Host.row(list, 0), com.dev.common.R.id.iv_collect);
        assertTrue(user.favorites.contains("101"));
        Host.screenshot(search, "H7-search-results");
        // Tapping the row itself, not the heart, opens the item's details.
        Host.row(list, 0).performClick();
        Host.idle();
        assertEquals("101", Host.started(CollectionDetailsActivity.class).getStringExtra("collectionId"));
        // clearing the field brings back the history; a chip fills the field
        Host.click(search, R.id.iv_delete);
        // Both searched keywords are kept in the history, including the one that found nothing.
        View history = search.findViewById(R.id.flowLayout);
        assertNotNull(Host.withText(history, "星河"));
        assertNotNull(Host.withText(history, "不存在"));
        // withText finds the inner text view, so the loop below climbs to the flow layout's direct
        // child, the chip, which is the view that takes the click.
        View chip = Host.withText(history, "不存在");
        while (chip.getParent() != history) chip = (View) chip.getParent();
        chip.performClick();
        Host.idle();
        assertEquals("不存在", field.getText().toString());
        Host.screenshot(search, "H7-search-history");
    }

    @Test
    public void webPageLoadsItsUrlAndItsLinksOpenPages() throws Exception {
        MainActivity main = Host.logIn("13800000001");
        // Row 1 of the home list holds the shortcut buttons, and the fifth one opens the activity
        // web page.
        RecyclerView buttons = Host.row(homeList(main), 1).findViewById(com.dev.common.R.id.fast_list_view);
        Host.row(buttons, 4).performClick();
        Host.idle();
        H5Activity h5 = Host.next(H5Activity.class);
        WebView web = Host.find(h5.getWindow().getDecorView(), WebView.class);
        assertEquals("https://h5.app.example/activity", shadowOf(web).getLastLoadedUrl());
        // The web view's settings carry this custom user-agent string.
        assertEquals("arkezone", web.getSettings().getUserAgentString());
        // Each link type pairs with a page and with the extra that carries the id: collection
        // opens hot details as hotId, item opens collection details as collectionId, and
        // mysteryBox opens the box page as blind_box_id.
        String[][] links = {{"collection", "hotId"}, {"item", "collectionId"}, {"mysteryBox", "blind_box_id"}};
        Class<?>[] pages = {HotDetailsActivity.class, CollectionDetailsActivity.class, BlindBoxDetailsActivity.class};
        for (int i = 0; i < links.length; i++) {
            tapLink(web, "js://webview?param=" + Uri.encode("{\"type\":\"" + links[i][0] + "\",\"id\":\"7\"}"));
            assertEquals("7", Host.started(pages[i]).getStringExtra(links[i][1]));
        }
        // a link without an id opens nothing
        tapLink(web, "js://webview?param=" + Uri.encode("{\"type\":\"item\"}"));
        // Null here means that the link without an id started no activity.
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
        Host.screenshot(h5, "H14-web-page");
    }

    /** What the web view does when its page follows a link. */
    private static void tapLink(WebView web, String url) {
        Uri uri = Uri.parse(url);
        // The request is a main-frame GET with a gesture and no redirect, the form a followed link
        // takes when it reaches shouldOverrideUrlLoading.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return uri;
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        });
        // Runs the main looper so that anything the client posted, such as starting a page, has
        // happened before the caller checks.
        Host.idle();
    }
}
