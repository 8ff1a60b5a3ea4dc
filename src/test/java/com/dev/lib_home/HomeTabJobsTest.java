/*
 * Robolectric tests of the home tab's own jobs: the feed with refresh and load-more, the shortcut
 * buttons, the banners, the sell calendar strip and page with their draw results, the
 * exchange-code popup, and the older home fragment's picture scan. Two pieces of state outlive a
 * single test, the click filter's last tap and the event bus's HOME_SEAL_CLICK entry, so setUp
 * resets both. later() must also run between taps within one test so the next tap is not filtered
 * out. Tests change the backend's State before login or between taps, then check the started
 * intents, the toasts and what the backend recorded. ShadowGallery and picture() together let the
 * scanner read a real PNG holding a QR code from the cache directory.
 */
package com.dev.lib_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.lib_box.ui.BlindBoxDetailsActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.popup.SharePosterPopup2;
import com.dev.common.util.RoutePath;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.dev.common.popup.YaoQingPopup;
import com.dev.common.util.ClickFilter;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.dev.lib_compound.ui.CompoundActivity;
import com.dev.lib_compound.ui.CompoundDetailsActivity;
import com.dev.lib_home.ui.activity.CollectionDetailsActivity;
import com.dev.lib_home.ui.activity.CustomScanActivity;
import com.dev.lib_home.ui.activity.H5Activity;
import com.dev.lib_home.ui.activity.HomeSellCalendarActivity;
import com.dev.lib_home.ui.activity.HomeSellCalendarResultActivity;
import com.dev.lib_hot.ui.HotDetailsActivity;
import com.dev.lib_main.databinding.ActivityMainBinding;
import com.dev.lib_home.ui.fragment.HomeFragment;
import com.dev.lib_mine.ui.activity.InviteFriendsActivity;
import com.dev.lib_mine.ui.activity.SetUpActivity;
import com.dev.lib_mine.ui.activity.WebViewActivity;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.youth.banner.Banner;
import com.dev.lib_main.ui.MainActivity;
import com.mivavik.club.Host;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.State;

/** Jobs of the home tab: H1 feed, H2 shortcuts, H3 exchange code, H4 banners, H8 the calendar strip, H13 scan. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp", shadows = HomeTabJobsTest.ShadowGallery.class)
public class HomeTabJobsTest {
    /**
     * Tests read coupons, redeemed codes and calendar statuses back from this backend's State
     * after tapping.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
        // A tap from the previous test may still be inside a click filter's window, so the filters
        // are reset before anything here is tapped.
        later();
        // the event bus is one per JVM: the home pages of earlier tests would take this test's calendar taps
        Field bus = LiveEventBusCore.class.getDeclaredField("bus");
        // The map is private, so reflection opens it. Removing the key drops every observer that
        // earlier tests registered under it.
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(LiveEventBusCore.get())).remove("HOME_SEAL_CLICK");
    }

    /** The home tab's page. */
    private static View home(MainActivity main) {
        // ViewPager2 tags its first page's fragment "f0", and requireView throws if that fragment
        // has no view, so call this only after logIn.
        return main.getSupportFragmentManager().findFragmentByTag("f0").requireView();
    }

    /** Lets the app's click filters pass the next tap: a second later, and the calendar's filter (700 ms of the wall clock, which a test can't wait for) forgets the last tap. */
    private static void later() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // lastClickTime is static, hence it is set with a null target. Zero puts the last tap far
        // enough in the past for any current time.
        Field last = ClickFilter.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
    }

    @Test
    public void feedRefreshesLoadsMoreAndOpensACardOrABox() throws Exception {
        // a second page of content: 30 more collections than one page holds
        for (int i = 0; i < 30; i++) {
            State.Arts a = new State.Arts();
            a.id = String.valueOf(200 + i);
            a.title = "藏品" + i;
            a.artsType = "1";
            a.collectionType = 1;
            a.curPrice = "9";
            a.stocks = 10;
            backend.state().arts.add(a);
        }
        // The extra collections are in State before login, so the first feed load already counts
        // them.
        MainActivity main = Host.logIn("13800000001");
        View page = home(main);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // banner, fast buttons, calendar title, calendar, content title and 30 cards
        assertEquals(35, list.getAdapter().getItemCount());
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Load-more adds six rows, from 35 to 41: the 5 of the 35 collections the first page left
        // out, plus the box.
        assertEquals(41, list.getAdapter().getItemCount());
        // the box came with the second page
        Host.click(Host.row(list, 40), com.dev.common.R.id.layout_content);
        // The box opens with status "0" passed next to its id.
        Intent box = Host.started(BlindBoxDetailsActivity.class);
        assertEquals("301", box.getStringExtra("blind_box_id"));
        assertEquals("0", box.getStringExtra("blind_box_status"));
        // Renaming the first collection in State shows whether a refresh reloads from the backend
        // rather than keeping the old rows.
        backend.state().arts.get(0).title = "星河漫游·新版";
        refresh.autoRefresh();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Refresh replaces the list with the first page again, back to 35 rows, so the rows added
        // by load-more are gone.
        assertEquals(35, list.getAdapter().getItemCount());
        // Row 5 is the first card after the five header rows, here collection 101 with its new
        // title.
        assertTrue(Host.texts(Host.row(list, 5), new StringBuilder()).toString().contains("星河漫游·新版"));
        Host.click(Host.row(list, 5), com.dev.common.R.id.layout_content);
        // Peeking leaves the intent queued, so Host.next can still open that page for the
        // screenshot.
        Intent detail = shadowOf(Host.app()).peekNextStartedActivity();
        assertEquals("101", detail.getStringExtra("collectionId"));
        Host.screenshot(Host.next(CollectionDetailsActivity.class), "H1-collection-details");
    }

    @Test
    public void shortcutsOpenCompoundHotTabPosterCodeAndWebPage() throws Exception {
        MainActivity main = Host.logIn("13800000001");
        RecyclerView list = home(main).findViewById(R.id.recyclerView);
        RecyclerView buttons = Host.row(list, 1).findViewById(com.dev.common.R.id.fast_list_view);
        // Host.texts ends each text it finds with "|", so this first button shows a single label.
        assertEquals("合成|", Host.texts(Host.row(buttons, 0)));
        Host.row(buttons, 0).performClick();
        Host.started(CompoundActivity.class);
        // Every shortcut tap goes through the click filter, so later() runs before the next one.
        later();
        // The second button switches the main pager to tab 1 instead of starting an activity. Tab
        // 0 is picked again afterwards so the buttons are back on screen.
        Host.row(buttons, 1).performClick();
        Host.idle();
        // The pager is read through the main activity's data binding.
        ActivityMainBinding tabs = DataBindingUtil.findBinding(main.findViewById(com.dev.lib_main.R.id.viewPager2));
        assertEquals(1, tabs.viewPager2.getCurrentItem());
        Host.tab(main, 0);
        later();
        Host.row(buttons, 4).performClick();
        Intent web = Host.started(H5Activity.class);
        assertEquals("https://h5.app.example/activity", web.getStringExtra("url"));
        later();
        // The fourth button opens the share poster popup.
        Host.row(buttons, 3).performClick();
        Host.idle();
        SharePosterPopup2 poster = Host.find(main.getWindow().getDecorView(), SharePosterPopup2.class);
        assertNotNull(poster);
        // the poster's QR code holds the share URL with the user's invite code
        Field shared = SharePosterPopup2.class.getDeclaredField("nestedScrollView");
        shared.setAccessible(true);
        ImageView qr = ((View) shared.get(poster)).findViewById(com.dev.common.R.id.iv_shareQrCode);
        Bitmap code = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // Decoding the bitmap checks the link inside it, not just that an image is present.
        // IV10001 is the invite code the backend gives user 10001.
        assertEquals("https://h5.app.example/register?code=IV10001", ScanUtil.decodeWithBitmap(main, code, null)[0].getOriginalValue());
        // the popup shows the poster from the image host, and its QR code once the poster has loaded
        ImageView shownPoster = poster.findViewById(com.dev.common.R.id.iv_poster), shownCode = poster.findViewById(com.dev.common.R.id.iv_qrCode);
        // Both images arrive asynchronously, so Host.until waits for both drawables before the
        // screenshot.
        Host.until(() -> shownPoster.getDrawable() != null && shownCode.getDrawable() != null);
        Host.screenshot(main, "H2-share-poster");
    }

    @Test
    public void eachBannerOpensItsPage() throws Exception {
        MainActivity main = Host.logIn("13800000001");
        Banner<?, ?> banner = Host.row(home(main).findViewById(R.id.recyclerView), 0).findViewById(com.dev.common.R.id.banner);
        // The pages that the banners, in backend order, should open: one per banner.
        Class<?>[] pages = {HotDetailsActivity.class, BlindBoxDetailsActivity.class, InviteFriendsActivity.class,
                WebViewActivity.class, CollectionDetailsActivity.class, CompoundDetailsActivity.class};
        Intent[] opened = new Intent[pages.length];
        for (int i = 0; i < pages.length; i++) {
            // With looping, the banner's pager holds an extra item at position 0, so banner i sits
            // at position i + 1. Setting it without smooth scroll binds that row at once.
            banner.setCurrentItem(i + 1, false);
            // ViewPager2's only child is its internal RecyclerView, whose rows are the banner
            // pages.
            RecyclerView pager = (RecyclerView) banner.getViewPager2().getChildAt(0);
            Host.row(pager, i + 1).performClick();
            opened[i] = Host.started(pages[i]);
        }
        assertEquals("1", opened[0].getStringExtra("hotId"));
        assertEquals("301", opened[1].getStringExtra("blind_box_id"));
        assertEquals("0", opened[1].getStringExtra("blind_box_status"));
        assertEquals("https://h5.app.example/rules", opened[3].getStringExtra("webUrl"));
        assertEquals("103", opened[4].getStringExtra("collectionId"));
        assertEquals(1, opened[4].getIntExtra("collectionType", 0));
        assertEquals("1", opened[5].getStringExtra("id"));
        Host.screenshot(main, "H4-home-banners");
    }

    /** The test user's calendar status of 城市光影 (0 reminder offered, 1 set). */
    private int reminder() {
        // When the user has no status of their own, this falls back to the event's startStatus.
        // That is why it reads 0 after the refused request below.
        return backend.state().sellCals.get(1).userStatus.getOrDefault("10001", backend.state().sellCals.get(1).startStatus);
    }

    @Test
    public void calendarStripAsksForTheCalendarThenSetsTheReminder() throws Exception {
        // Registers a calendar provider under the authority com.android.calendar, so the event the
        // app inserts lands in calendarProvider.events.
        Host.CalendarProvider calendarProvider = Robolectric.setupContentProvider(Host.CalendarProvider.class, "com.android.calendar");
        MainActivity main = Host.logIn("13800000001");
        RecyclerView list = home(main).findViewById(R.id.recyclerView);
        // Row 3 of the home list is the calendar strip; row 2 is its title.
        RecyclerView strip = Host.row(list, 3).findViewById(com.dev.common.R.id.caldar_list);
        // in time order: 山海奇遇 (sign up), 城市光影 (remind me)
        assertTrue(Host.texts(Host.row(strip, 1)), Host.texts(Host.row(strip, 1)).contains("城市光影"));
        assertTrue(Host.texts(Host.row(strip, 1)), Host.texts(Host.row(strip, 1)).contains("报名提醒"));
        String[] calendar = {android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR};
        // Denied in the shadow, so the permission check fails and the tap has to request the
        // permissions.
        shadowOf(Host.app()).denyPermissions(calendar);
        // refused for good: the settings hint, no reminder
        later();
        Host.click(Host.row(strip, 1), com.dev.common.R.id.tv_btn_ok);
        // The request's answer is delivered by hand with both permissions refused, and the
        // activity then shows the settings dialog.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Host.idle();
        AlertDialog hint = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(hint.getWindow().getDecorView()).contains("请前往设置中打开相关权限"));
        hint.dismiss();
        // Still 0: the refused request wrote no reminder to the backend.
        assertEquals(0, reminder());
        // granted on first asking: the event goes into the calendar and the reminder is set
        later();
        Host.click(Host.row(strip, 1), com.dev.common.R.id.tv_btn_ok);
        asked = shadowOf(main).getLastRequestedPermission();

        // The same two calendar permissions are asked for again.
        assertEquals(List.of(calendar), List.of(asked.requestedPermissions));
        // Granted in the shadow first, so checks made after the result also pass.
        shadowOf(Host.app()).grantPermissions(calendar);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Host.idle();
        // Exactly one event is inserted, and it is titled with the item's name.
        assertEquals(1, calendarProvider.events.size());
        assertTrue(calendarProvider.events.get(0).getAsString("title").contains("城市光影"));
        assertEquals(1, reminder());
        // The strip is found again from row 3, so the checks below read the rows as they are bound
        // after the status change.
        strip = Host.row(list, 3).findViewById(com.dev.common.R.id.caldar_list);
        assertTrue(Host.texts(Host.row(strip, 1)), Host.texts(Host.row(strip, 1)).contains("已设置提醒"));
        // Once set, the button is disabled and takes no further taps.
        assertTrue(!Host.row(strip, 1).findViewById(com.dev.common.R.id.tv_btn_ok).isEnabled());
        // another status opens the detail page
        later();
        // Row 0 has another status, so its button opens collection 102 instead of asking for
        // permissions.
        Host.click(Host.row(strip, 0), com.dev.common.R.id.tv_btn_ok);
        assertEquals("102", Host.started(CollectionDetailsActivity.class).getStringExtra("collectionId"));
        Host.screenshot(main, "H8-home-calendar-strip");
    }

    @Test
    public void exchangeCodeChecksTheCodeThenGivesItsCoupon() throws Exception {
        MainActivity main = Host.logIn("13800000001");
        RecyclerView buttons = Host.row(home(main).findViewById(R.id.recyclerView), 1).findViewById(com.dev.common.R.id.fast_list_view);
        // The third shortcut opens the exchange-code popup.
        Host.row(buttons, 2).performClick();
        Host.idle();
        View popup = Host.find(main.getWindow().getDecorView(), YaoQingPopup.class);
        TextView code = popup.findViewById(com.dev.common.R.id.et_code);
        // An empty code gets only a toast.
        Host.click(popup, com.dev.common.R.id.tv_btn);
        assertEquals("兑换码不能为空", Host.toast());
        // An unknown code is refused, and the popup stays open for another try.
        code.setText("NOPE2026");
        Host.click(popup, com.dev.common.R.id.tv_btn);
        assertEquals("兑换码无效", Host.toast());
        assertNotNull(Host.find(main.getWindow().getDecorView(), YaoQingPopup.class));
        // The coupon count before redeeming, used to check that exactly one coupon is added.
        int before = backend.state().coupons.size();
        // The valid code with spaces around it still succeeds.
        code.setText(" CITY2026 ");
        Host.screenshot(main, "H3-exchange-code");
        Host.click(popup, com.dev.common.R.id.tv_btn);
        assertEquals("操作成功", Host.toast());
        // Success closes the popup, adds one coupon and records user 10001 as the user of the
        // code.
        assertEquals(null, Host.find(main.getWindow().getDecorView(), YaoQingPopup.class));
        assertEquals(before + 1, backend.state().coupons.size());
        assertEquals("10001", backend.state().couponCodes.get(0).usedBy);
        // the same code a second time
        later();
        // Reopened after later() so the click filter lets the shortcut tap through.
        Host.row(buttons, 2).performClick();
        Host.idle();
        popup = Host.find(main.getWindow().getDecorView(), YaoQingPopup.class);
        ((TextView) popup.findViewById(com.dev.common.R.id.et_code)).setText("CITY2026");
        Host.click(popup, com.dev.common.R.id.tv_btn);
        // A used code is refused, the popup stays open, and no coupon is added.
        assertEquals("兑换码已被使用", Host.toast());
        assertNotNull(Host.find(main.getWindow().getDecorView(), YaoQingPopup.class));
        assertEquals(before + 1, backend.state().coupons.size());
    }

    @Test
    public void sellCalendarPageSetsAReminderAndDrawResultsOpenTheirItems() throws Exception {
        Host.CalendarProvider calendarProvider = Robolectric.setupContentProvider(Host.CalendarProvider.class, "com.android.calendar");
        // the user won the draw of 山海奇遇 and lost that of the box
        State.SellCal signUp = backend.state().sellCals.get(0);
        signUp.userStatus.put("10001", 4);
        signUp.drawStatus.put("10001", 2);
        // A third calendar entry for box 301, with its own user and draw statuses, gives the page
        // and the results a box row.
        State.SellCal box = new State.SellCal();
        box.id = "603";
        box.boxId = "301";
        box.drawApplyStartTime = "2026-02-01 10:00:00";
        box.drawApplyEndTime = "2026-02-02 10:00:00";
        box.startStatus = 6;
        box.userStatus.put("10001", 5);
        box.drawStatus.put("10001", 3);
        backend.state().sellCals.add(box);
        // Login comes after the State edits, so the calendar data already holds the new entry.
        MainActivity main = Host.logIn("13800000001");
        // The calendar title row opens the full sell calendar page.
        Host.click(Host.row(home(main).findViewById(R.id.recyclerView), 2), com.dev.common.R.id.layout_calendar_title);
        HomeSellCalendarActivity calendar = Host.next(HomeSellCalendarActivity.class);
        View page = calendar.getWindow().getDecorView();
        for (String shown : new String[]{"山海奇遇", "城市光影", "神秘盲盒·第一季", "立即购买", "无资格购买"}) {
            assertNotNull(shown, Host.withText(page, shown));
        }
        // The reminder button asks for calendar permissions, and everything asked for is granted
        // below in one step.
        Host.withText(page, "报名提醒").performClick();
        Host.idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(calendar).getLastRequestedPermission();
        shadowOf(Host.app()).grantPermissions(asked.requestedPermissions);
        calendar.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Host.idle();
        assertTrue(calendarProvider.events.get(0).getAsString("title").contains("城市光影"));
        assertEquals(1, reminder());
        // The page rebinds the row in place with the reminder-set text.
        assertNotNull(Host.withText(page, "已设置提醒"));
        Host.screenshot(calendar, "H8-sell-calendar");
        // another status, or the item itself, opens its detail page
        Host.withText(page, "立即购买").performClick();
        assertEquals("102", Host.started(CollectionDetailsActivity.class).getStringExtra("collectionId"));
        // The title's text view has no listener, so the loop below climbs to the first ancestor
        // that has one, the item's row.
        View item = Host.withText(page, "神秘盲盒·第一季");
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        assertEquals("301", Host.started(BlindBoxDetailsActivity.class).getStringExtra("blind_box_id"));

        // The toolbar's right action opens the draw results.
        Host.click(calendar, com.dev.common.R.id.tv_right);
        HomeSellCalendarResultActivity results = Host.next(HomeSellCalendarResultActivity.class);
        View list = results.getWindow().getDecorView();
        assertNotNull(Host.withText(list, "中签了"));
        assertNotNull(Host.withText(list, "未中签"));
        Host.screenshot(results, "H9-draw-results");
        RecyclerView rows = results.findViewById(R.id.recyclerView);
        // Row 0's button opens collection 102. Row 1 has its button hidden, so tapping its row
        // layout opens box 301 instead.
        Host.click(Host.row(rows, 0), com.dev.common.R.id.tv_btn_ok);
        assertEquals("102", Host.started(CollectionDetailsActivity.class).getStringExtra("collectionId"));
        assertEquals(View.GONE, Host.row(rows, 1).findViewById(com.dev.common.R.id.tv_btn_ok).getVisibility());
        Host.click(Host.row(rows, 1), R.id.layout);
        assertEquals("301", Host.started(BlindBoxDetailsActivity.class).getStringExtra("blind_box_id"));
    }

    /** The host's gallery: a picked picture is read from its file (Robolectric's own answer is a blank 100×100 bitmap). */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowGallery {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // Decodes the picked file itself. The resolver's stream is closed by
            // try-with-resources even if decoding throws.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** A gallery picture (PNG) with a QR code of the text in it, or a blank one. */
    private static Uri picture(String text, int number) throws Exception {
        // A white 600×800 canvas. With text, the 300×300 QR matrix is drawn in black from (150,
        // 250), so it spans x 150 to 450 and sits centred across the width.
        Bitmap photo = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    if (code.get(x, y)) photo.setPixel(150 + x, 250 + y, Color.BLACK);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG keeps every pixel exact, so the code decodes as it was drawn.
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The number keeps one test's pictures apart, as picture1.png and picture2.png.
        java.io.File file = new java.io.File(Host.app().getCacheDir(), "picture" + number + ".png");
        java.nio.file.Files.write(file.toPath(), png.toByteArray());
        // A file Uri, which the resolver in ShadowGallery can open.
        return Uri.fromFile(file);
    }

    @Test
    public void olderHomeScansAPictureAndOpensTheLinkedPage() throws Exception {
        MainActivity main = Host.logIn("13800000001");
        // the older home page, by its route, in the home tab's place
        Fragment older = (Fragment) ARouter.getInstance().build(RoutePath.HomeFragment).navigation();
        // The route must resolve to HomeFragment.
        assertTrue(older instanceof HomeFragment);
        // Replaces the activity's content root, so the older page is the one on screen.
        main.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, older).commitNow();
        Host.idle();
        View page = older.requireView();
        assertTrue(Host.texts(page), Host.texts(page).contains("山海奇遇"));
        Host.screenshot(main, "H13-older-home");
        // The avatar opens the settings page.
        Host.click(page, R.id.iv_avatar);
        Host.started(SetUpActivity.class);
        // camera and storage refused: the hint, no scanner
        Host.click(page, R.id.iv_scan);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Every requested permission is refused, however many the page asked for.
        int[] refused = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        Host.idle();
        assertEquals("请前往应用管理中打开相关权限", Host.toast());
        // Drains every intent started for a result and checks that none of them is the scanner.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
            assertTrue(next.intent.toString(), next.intent.getComponent() == null
                    || !next.intent.getComponent().getClassName().equals(CustomScanActivity.class.getName()));
        }
        // With camera and storage granted, the next tap starts the scanner without asking.
        shadowOf(Host.app()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Host.click(page, R.id.iv_scan);
        ShadowActivity.IntentForResult scanning = shadowOf(main).getNextStartedActivityForResult();
        // The scanner's answer must come back under request code 1.
        assertEquals(1, scanning.requestCode);
        assertEquals(CustomScanActivity.class.getName(), scanning.intent.getComponent().getClassName());
        // The scanner is built from that intent, because Robolectric only records started
        // activities and does not run them.
        CustomScanActivity scan = Robolectric.buildActivity(CustomScanActivity.class, scanning.intent).setup().get();
        // a picture without a code keeps the scanner open
        Host.click(scan, R.id.iv_image);
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        // The gallery is opened with ACTION_PICK, and its result is delivered by hand as if a
        // picture had been picked.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture(null, 1)));
        assertTrue(!scan.isFinishing());
        Host.screenshot(scan, "H13-scan");
        Host.click(scan, R.id.iv_image);
        pick = shadowOf(scan).getNextStartedActivityForResult();
        // A picture holding the item link finishes the scanner with RESULT_OK.
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture("https://h5.app.example/item/103", 2)));
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // The scanner's result intent goes back to main as the answer to request 1, and main then
        // opens the item the link names, 103.
        shadowOf(main).receiveResult(scanning.intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        Host.idle();
        Intent item = Host.started(CollectionDetailsActivity.class);
        assertEquals("103", item.getStringExtra("collectionId"));
        Host.screenshot(Robolectric.buildActivity(CollectionDetailsActivity.class, item).setup().get(), "H13-scanned-item");
    }
}
