/*
 * Tests the Me tab and the pages, popups and cards it starts, and supplies static helpers that
 * other test classes in this package reuse. me() logs in and switches to tab 3, page() and list()
 * find that tab's view and list, and row() finds a row by item type. popup() takes the topmost
 * view over the content, texts() flattens visible texts with '|' after each, and opened() checks
 * the next started intent. The tests cover the entries, the older Me fragment, the share poster's
 * QR code and saving it, paying a pending order, and two wallet cards. Album stands in for the
 * photo album.
 */
package com.dev.lib_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.popup.PayPopup;
import com.dev.common.popup.SuccessPopup;
import com.dev.common.popup.YBRegisterPopup;
import com.dev.common.util.RoutePath;
import com.dev.lib_box.ui.BlindBoxHoldDetailsActivity;
import com.dev.lib_main.ui.MainActivity;
import com.dev.lib_mine.adapter.WalletAdapter;
import com.dev.lib_mine.adapter.WalletMergeMultiAdapter2;
import com.dev.lib_mine.entity.WalletMergeMultiEntity;
import com.dev.lib_mine.popup.RechargePopup;
import com.dev.lib_mine.popup.SharePosterPopup;
import com.dev.lib_mine.popup.WithdrawPopup;
import com.dev.lib_mine.ui.activity.CollectActivity;
import com.dev.lib_mine.ui.activity.PullNewActivity;
import com.dev.lib_mine.ui.activity.SetUpActivity;
import com.dev.lib_mine.ui.activity.WalletActivity;
import com.dev.lib_nft.ui.activity.ConsignmentActivity;
import com.dev.lib_nft.ui.activity.NftCollectionDetailsActivity;
import com.dev.lib_nft.ui.activity.PoapListActivity;
import com.dev.lib_order.ui.activity.OrderActivity;
import com.dev.module_coupon.ui.CouponActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mivavik.club.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.State;

/** The Me tab (P1) and what its header, wallet cards and pending-order bubble start (P2, P3, P7, P8, P10). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class MeTabJobsTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Kept so tests can seed and read users, orders and artworks in the backend.
        backend = Host.backend();
    }

    /** Logs in as the test user and opens the Me tab. */
    static MainActivity me(String phone) {
        MainActivity main = Host.logIn(phone);
        // The tab must have been shown before page() can find its fragment.
        Host.tab(main, 3);
        return main;
    }

    /** The Me tab's page. */
    static View page(MainActivity main) {
        // ViewPager2 tags page 3's fragment "f3"; requireView throws if the fragment has no view
        // yet.
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("f3");
        return f.requireView();
    }

    static RecyclerView list(MainActivity main) {
        return page(main).findViewById(R.id.recyclerView);
    }

    /** The view of the first row of the given type, scrolled into sight. */
    static View row(MainActivity main, int type) {
        RecyclerView rv = list(main);
        // The cast requires the list's adapter to be WalletMergeMultiAdapter2, and rows are
        // matched on each data item's type.
        WalletMergeMultiAdapter2 adapter = (WalletMergeMultiAdapter2) rv.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getItemType() == type) {
                // Scrolled and laid out first, since only laid-out positions have a holder.
                rv.scrollToPosition(i);
                Host.idle();
                return rv.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    /** The popup shown last over the activity, or null. */
    static View popup(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        // A view counts as a popup when its class is in the popup library's package or its class
        // name contains Popup; for any other view null is returned, so instanceof checks fail.
        return last.getClass().getName().startsWith("com.lxj.xpopup") || last.getClass().getName().contains("Popup") ? last : null;
    }

    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        texts(v, out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        // Any view that is not VISIBLE is skipped with its whole subtree, so hidden parts add no
        // text; for example, two shown labels "a" and "b" give "a|b|".
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The page that the last tap started (a page of another issue's jobs: its intent is checked, not the page run). */
    static Intent opened(Class<? extends Activity> page) {
        // Takes the next started intent from the shadow, so each call checks one start; a null
        // intent compares as a null class name rather than throwing.
        Intent intent = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(page.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void meTabShowsTheAccountAndEachEntryOpensItsPage() throws Exception {
        MainActivity main = me("13800000001");
        View page = page(main);
        String shown = texts(page);
        assertTrue(shown, shown.contains("测试用户") && shown.contains("10001") && shown.contains("¥1000"));
        assertTrue(shown, shown.contains("星河漫游") && shown.contains("限量金章"));
        Host.screenshot(main, "P1-me-tab");

        Host.click(page, R.id.iv_set);
        // Each page opened is finished straight away so the main screen is on top for the next
        // click.
        Host.next(SetUpActivity.class).finish();
        Host.click(page, R.id.iv_avatar);
        Host.next(SetUpActivity.class).finish();
        Host.click(page, R.id.iv_collect);
        Host.next(CollectActivity.class).finish();

        View icons = row(main, WalletMergeMultiEntity.TYPE_ICON_POAP);
        Host.click(icons, R.id.cl_recharge);
        assertTrue(popup(main) instanceof RechargePopup);
        // The popup is closed before the next entry, so popup() then finds only the new one.
        Host.click(popup(main), R.id.iv_close);
        Host.click(icons, R.id.cl_withdraw);
        assertTrue(popup(main) instanceof WithdrawPopup);
        Host.click(popup(main), R.id.iv_close);
        Host.click(icons, R.id.cl_consignment);
        // Pages outside this test's scope are checked only by the intent they start.
        opened(ConsignmentActivity.class);
        Host.click(icons, R.id.cl_order);
        opened(OrderActivity.class);
        Host.click(icons, R.id.cl_couponPackage);
        opened(CouponActivity.class);
        Host.click(icons, R.id.tv_poap);
        opened(PoapListActivity.class);
        Host.click(icons, R.id.iv_pullNew);
        Host.next(PullNewActivity.class).finish();

        // the owned items of the first tab (copyright) open the owned-collection page, the blind-box tab's the box page
        row(main, WalletMergeMultiEntity.TYPE_BOTTOM_DATA).performClick();
        Host.idle();
        assertEquals("101", opened(NftCollectionDetailsActivity.class).getStringExtra("collectionId"));
        TabLayout tabs = row(main, WalletMergeMultiEntity.TYPE_BOTTOM_TAB).findViewById(R.id.tabLayout);
        // Tab 2 shows blind boxes, so the first data row now opens box 301.
        tabs.getTabAt(2).select();
        Host.idle();
        assertTrue(texts(page).contains("神秘盲盒·第一季"));
        row(main, WalletMergeMultiEntity.TYPE_BOTTOM_DATA).performClick();
        Host.idle();
        assertEquals("301", opened(BlindBoxHoldDetailsActivity.class).getStringExtra("blind_box_id"));
        Host.screenshot(main, "P1-me-tab-blind-boxes");
    }

    @Test
    public void theOlderMeFragmentLoadsTheSameAccount() throws Exception {
        MainActivity main = me("13800000001");
        // A fragment route navigated without a context returns a new fragment instance.
        Fragment older = (Fragment) ARouter.getInstance().build(RoutePath.WalletFragment).navigation();
        ViewGroup content = main.findViewById(android.R.id.content);
        // The main content is hidden so the older fragment, added on top of it, is all that shows.
        content.getChildAt(0).setVisibility(View.INVISIBLE);
        // commitNow attaches the fragment at once, so its view exists for the reads below.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, older).commitNow();
        Host.idle();
        String shown = texts(older.requireView());
        assertTrue(shown, shown.contains("测试用户") && shown.contains("¥1000"));
        Host.screenshot(main, "P1-older-me-fragment");
    }

    @Test
    public void sharePosterCarriesTheInviteLinkWithTheUsersCode() throws Exception {
        MainActivity main = me("13800000001");
        Host.click(page(main), R.id.iv_share);
        View popup = popup(main);
        assertTrue(popup instanceof SharePosterPopup);
        // the picture that is shared and saved: the poster, the QR code of the invite link and the invite code
        Field field = SharePosterPopup.class.getDeclaredField("nestedScrollView");
        field.setAccessible(true);
        View picture = (View) field.get(popup);
        assertEquals("IV10001", ((TextView) picture.findViewById(R.id.tv_shareInvitationCode)).getText().toString());
        Bitmap qr = ((BitmapDrawable) ((ImageView) picture.findViewById(R.id.iv_shareQrCode)).getDrawable()).getBitmap();
        // The bitmap's pixels are handed to the QR reader; decode throws if no code can be read
        // from them.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("https://h5.app.example/invite?code=IV10001", link);
        // the popup shows the poster from the image host, and its QR code once the poster has loaded
        ImageView shownPoster = popup.findViewById(R.id.iv_poster), shownCode = popup.findViewById(R.id.iv_qrCode);
        // Waits until both the poster and its QR code have loaded.
        Host.until(() -> shownPoster.getDrawable() != null && shownCode.getDrawable() != null);
        Host.screenshot(main, "P10-share-poster");
        Host.click(popup, R.id.tv_wechatFriends);
        // In this environment the friends-share button finds no sharing service and says so in a
        // toast.
        assertEquals("No sharing service for WEIXIN", Host.toast());
        // Registers Album under the media store's authority, so saving the picture writes into
        // Album's files; the popup is opened again before saving.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        Host.click(page(main), R.id.iv_share);
        Host.click(popup(main), R.id.tv_savePicture);
        assertEquals("保存成功", Host.toast());
        // The last file is the one this save wrote.
        byte[] jpeg = java.nio.file.Files.readAllBytes(Album.files.get(Album.files.size() - 1).toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The saved image has the width of the picture view it was drawn from.
        assertEquals(picture.getWidth(), saved.getWidth());
    }

    /** The device's photo album (the host's media store takes no "image/*" pictures): keeps each picture in a file. */
    public static class Album extends ContentProvider {
        /**
         * Static, so it outlives a test; each file's index is the id in the Uri that insert
         * returns.
         */
        static final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            try {
                File file = File.createTempFile("album", ".jpg");
                files.add(file);
                // The new row's id is its index in files, which query uses to find the path again.
                Uri picture = ContentUris.withAppendedId(uri, files.size() - 1);
                // Registers a supplier on Robolectric's content resolver so output opened on this
                // Uri is written into the temp file.
                shadowOf(Host.app().getContentResolver()).registerOutputStreamSupplier(picture, () -> {
                    try {
                        return new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                });
                return picture;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            // Ignores projection and selection and returns one row holding the path of the file
            // for the Uri's id.
            c.addRow(new Object[]{files.get((int) ContentUris.parseId(uri)).getPath()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Nothing is deleted and update reports one row; neither touches the stored files.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 1;
        }
    }

    @Test
    public void pendingOrderBubblePaysWithTheBalanceThenGoes() throws Exception {
        State.Order order = new State.Order();
        order.id = "900001";
        order.orderSn = "SN900001";
        order.usrId = "10001";
        order.orderType = "2";
        // An unpaid order of 199 for artwork 103's token 1, due to expire in 600 000 ms, which is
        // ten minutes.
        order.status = "11";
        order.amount = new BigDecimal("199");
        order.frontPage = "arts/103.png";
        order.artsId = "103";
        order.tokenIds.add("1");
        order.expireAt = System.currentTimeMillis() + 600_000;
        backend.state().orders.add(order);
        MainActivity main = me("13800000001");
        View icons = row(main, WalletMergeMultiEntity.TYPE_ICON_POAP);
        assertEquals(View.VISIBLE, icons.findViewById(R.id.bubbleView).getVisibility());
        assertEquals(View.VISIBLE, icons.findViewById(R.id.orderDot).getVisibility());
        Host.click(icons, R.id.tv_pay);
        // Worked example: 600 000 ms is 00:10:00, so a few seconds later the countdown reads
        // 00:09:5x.
        assertTrue(((TextView) icons.findViewById(R.id.tv_countdown)).getText().toString().startsWith("待支付，剩余 00:09:5"));
        View pay = popup(main);
        assertTrue(pay instanceof PayPopup);
        assertTrue(texts(pay).contains("199"));
        Host.click(pay, com.dev.common.R.id.tv_confirm);
        // The trade password is entered with WalletJobsTest's helper.
        WalletJobsTest.payPassword(main, "123456");
        assertEquals("14", order.status);
        assertEquals("10001", backend.state().arts("103").owners.get("1"));
        // 1000 − 199 = 801.00; BigDecimal equals also compares scale, so the expected value
        // carries two decimals.
        assertEquals(new BigDecimal("801.00"), backend.state().user("10001").balance);
        assertTrue(popup(main) instanceof SuccessPopup);
        Host.screenshot(main, "P2-pending-order-paid");
        Host.click(popup(main), com.dev.common.R.id.tv_confirm);
        // The row is looked up again because the list has reloaded after payment.
        icons = row(main, WalletMergeMultiEntity.TYPE_ICON_POAP);
        assertEquals(View.GONE, icons.findViewById(R.id.bubbleView).getVisibility());
        assertEquals(View.GONE, icons.findViewById(R.id.orderDot).getVisibility());
        assertTrue(texts(page(main)).contains("¥801|"));
        // the purchase is among the wallet's trading records
        WalletActivity wallet = WalletJobsTest.walletPage(main);
        // The trading record joins label, the payment time the backend put on the order, and the
        // amount with a minus sign.
        assertTrue(texts(wallet.getWindow().getDecorView()).contains(wallet.getString(com.dev.common.R.string.works_purchased_paid_successfully)
                + "|" + order.payTime + "|-¥199|"));
    }

    /** The wallet card of a type (1 balance, 2 YeePay, 3 SandPay) in the Me tab's card row. */
    static View card(MainActivity main, int type) {
        // The cards live in a nested list inside the wallet row, so the same scroll-then-read rule
        // applies there.
        RecyclerView cards = row(main, WalletMergeMultiEntity.TYPE_WALLET).findViewById(R.id.rv_wallet);
        WalletAdapter adapter = (WalletAdapter) cards.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getType() == type) {
                cards.scrollToPosition(i);
                Host.idle();
                return cards.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no wallet card of type " + type);
    }

    @Test
    public void yeePayCardOpensTheWalletRegistrationAndClosingItReloads() throws Exception {
        MainActivity main = me("13800000001");
        // The type-2 card starts as not opened for this user.
        assertTrue(texts(card(main, 2)).contains("未开通"));
        card(main, 2).performClick();
        Host.idle();
        View popup = popup(main);
        assertTrue(popup instanceof YBRegisterPopup);
        WebView web = Host.findWebView(popup);
        String url = shadowOf(web).getLastLoadedUrl();
        // The popup's web page registers this user; its URL ends with the user's id.
        assertTrue(url, url.endsWith("/register?usrId=10001"));
        Host.screenshot(main, "P7-yeepay-register");
        // the wallet opened on the YeePay page: closing the page reloads the tab
        backend.state().user("10001").bindYeepay = "1";
        Host.click(popup, com.dev.common.R.id.iv_back);
        String shown = texts(card(main, 2));
        assertTrue(shown, shown.contains("已开通") && shown.contains("YB10001"));
    }

    @Test
    public void sandPayCardAsksWhetherTheWalletMayOpenThenOpensItThroughTheSdk() throws Exception {
        // Status "01" makes the type-3 card show as opened.
        backend.state().user("10001").sandStatus = "01";
        MainActivity main = me("13800000001");
        assertTrue(texts(card(main, 3)).contains("已开通"));
        // The log is cleared so only messages from this click are read.
        ShadowLog.clear();
        card(main, 3).performClick();
        Host.idle();
        List<ShadowLog.LogItem> sdk = ShadowLog.getLogsForTag("SdPayServiceImpl");
        // The payment SDK's last message under this tag must report the wallet not opened, carry
        // product code 00000001 and name user 10001.
        String opened = sdk.get(sdk.size() - 1).msg;
        assertTrue(opened, opened.contains("wallet not opened") && opened.contains("\"productCode\":\"00000001\"") && opened.contains("10001"));
        Host.screenshot(main, "P8-sandpay-wallet");
    }
}
