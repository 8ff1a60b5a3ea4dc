/*
 * Drives the settings screen end to end under Robolectric against an in-process backend. Each test
 * logs a seeded user in through settings(), finds a row by its data-bean id, taps it through
 * tapRow, works the popup that opens, then checks the toast, the backend's stored user, the local
 * UserInfoUtils session and the row's right-hand text. The helpers chain settings → position →
 * rowView → tapRow: find the adapter index, scroll it into view so a holder exists, advance the
 * RxJava test clock past click throttling, click, then idle. MediaStoreProvider serves one PNG
 * under the "media" authority for the avatar picker. The tests share the backend fetched in setUp
 * and the main field that settings() fills.
 */
package com.dev.lib_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dev.common.library.manager.ThreadPoolManager;
import com.dev.common.util.UserInfoUtils;
import com.dev.lib_login.ui.LoginActivity;
import com.dev.lib_main.ui.MainActivity;
import com.dev.lib_mine.adapter.SetUpMultiAdapter;
import com.dev.lib_mine.ui.activity.SetUpActivity;
import com.dev.lib_mine.ui.activity.WebViewActivity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.mivavik.club.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.Random;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.State;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/** Settings jobs P15-P27 and the agreement rows, from the Me tab's settings icon. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class SetUpJobsTest {
    /**
     * The backend whose state() tests both seed before opening settings (card fields, openid) and
     * read back after each action to prove the change reached the server.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Fetched before every test, so a test's seeding and its later assertions both act on the
        // instance Host.backend() returns for that test.
        backend = Host.backend();
    }

    @After
    public void tearDown() {
        // Only the binding test sets this property, but clearing it after every test keeps its
        // openid from reaching later tests in the same JVM.
        System.clearProperty("app.wechatOpenid");
    }

    /**
     * Filled by settings(); the avatar test reads the Me tab's avatar from it after closing
     * settings, so it must be the activity from that same login.
     */
    private MainActivity main;

    /**
     * Logs in by phone, switches to tab index 3, taps the settings icon and returns the
     * SetUpActivity that tap started; the order matters because the icon is looked up on the tab
     * just shown.
     */
    private SetUpActivity settings(String phone) {
        main = Host.logIn(phone);
        Host.tab(main, 3);
        Host.click(main, R.id.iv_set);
        return Host.next(SetUpActivity.class);
    }

    /**
     * The settings rows' RecyclerView; every row helper goes through it.
     */
    private static RecyclerView list(SetUpActivity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** The adapter position of the settings row with this id (-1 for the bottom log-out row). */
    private static int position(SetUpActivity a, int id) {
        // Scans the adapter's data in order and returns the first match. A negative id matches
        // view type 4 (the log-out row) instead of a bean id, and rows whose getDataBean() is null
        // never match a positive id. For example id 15 gives whatever index holds the bean with id
        // 15, wherever it sits. With no match the AssertionError names the id, so a missing row
        // fails here instead of tapping the wrong one.
        SetUpMultiAdapter adapter = (SetUpMultiAdapter) list(a).getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (id < 0 ? adapter.getItemViewType(i) == 4
                    : adapter.getData().get(i).getDataBean() != null && adapter.getData().get(i).getDataBean().getId() == id) {
                return i;
            }
        }
        throw new AssertionError("no row " + id);
    }

    private static View rowView(SetUpActivity a, int id) {
        int pos = position(a, id);
        // RecyclerView binds holders only for laid-out positions, so an off-screen row must be
        // scrolled in first; otherwise findViewHolderForAdapterPosition returns null and itemView
        // throws NullPointerException.
        list(a).scrollToPosition(pos);
        // Lets the layout pass triggered by the scroll run so the holder exists before it is
        // looked up.
        Host.idle();
        return list(a).findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps the row (a second after the last tap, as the app's click throttles want). */
    private static void tapRow(SetUpActivity a, int id) {
        View row = rowView(a, id);
        ((TestScheduler) Schedulers.computation()).advanceTimeBy(1, TimeUnit.SECONDS);
        row.performClick();
        // Runs the main-looper work the click posts (popup, toast, reply handling) before the
        // caller asserts.
        Host.idle();
    }

    private static String endTitle(SetUpActivity a, int id) {
        // The row's right-hand text, for example "6222********5678" for a bound card or the cache
        // size. It goes through rowView so it reads the currently bound holder after the row is
        // refreshed.
        return ((TextView) rowView(a, id).findViewById(R.id.tv_endTitle)).getText().toString();
    }

    private static String string(int id) {
        // Resolves app string resources, so assertions compare against the text the app itself
        // shows for the configured qualifiers.
        return Host.app().getString(id);
    }

    /** The host's media store: one picture, stored as a file, which the picker lists and reads. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static because Robolectric constructs the provider itself. The avatar test assigns it
         * before setupContentProvider, and query and openFile dereference it, so it must be set
         * before the picker runs.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        /**
         * Forwards the Bundle form of query to the five-argument form, passing the SQL limit
         * string in the sortOrder slot so the offset check there sees the picker's paging. A
         * request with no args passes null, which still yields the row.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            // the picker pages with a limit and an offset: the one picture is on the first page
            return query(uri, projection, null, null, args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The default column set is used when the caller asks for all columns. Each requested
            // column is filled by name below, and any name not listed gets 0.
            String[] columns = projection != null ? projection : new String[]{"_id", "_data", "mime_type", "width", "height",
                    "duration", "_size", "bucket_display_name", "_display_name", "bucket_id", "date_added", "orientation"};
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    // Id, bucket id and count are all 1, so a bucket count sees one picture in one
                    // bucket.
                    case "_id": case "bucket_id": case "count": row[i] = 1L; break;
                    case "_data": row[i] = picture.getAbsolutePath(); break;
                    case "mime_type": row[i] = "image/png"; break;
                    // 200 matches the 200×200 bitmap the avatar test writes.
                    case "width": case "height": row[i] = 200; break;
                    case "_size": row[i] = picture.length(); break;
                    case "bucket_display_name": row[i] = "Camera"; break;
                    case "_display_name": row[i] = picture.getName(); break;
                    // lastModified is in milliseconds and these columns are in seconds, so 5500 ms
                    // becomes 5.
                    case "date_added": case "date_modified": row[i] = picture.lastModified() / 1000; break;
                    default: row[i] = 0;
                }
            }
            // Only a limit string with a nonzero offset returns an empty cursor. "limit 60 offset
            // 0", a plain sort order or null all get the row, while "limit 60 offset 60" does not,
            // so the picture shows once, on the first page.
            if (sortOrder == null || !sortOrder.matches(".*offset [1-9].*")) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Ignores the URI and mode and opens the one picture read-only, so every media URI the
            // picker reads yields the same bytes.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Matches the mime_type column that query reports.
            return "image/png";
        }

        /**
         * The write operations change nothing: insert returns no URI, and delete and update report
         * zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Taps the avatar a second later (the picker refuses a start within 600 ms of the device clock's last). */
    private static void tapAvatar(SetUpActivity a) {
        // Advances the main looper's clock, which the picker's 600 ms check reads. The
        // TestScheduler advance in tapRow does not move this clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.click(a, R.id.iv_avatar);
    }

    @Test
    public void changeTheAvatarWithAPictureFromThePicker() throws Exception {
        // The body is one red; pixel (100,100), checked after upload, lies below the 20-row noise
        // band and so stays that red.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(220, 60, 40));
        Random noise = new Random(1); // a top band of noise: the picker skips pictures under 1 KB
        // OR-ing in 0xff000000 makes every noise pixel opaque. Random pixels compress poorly,
        // which pushes the PNG past the picker's 1 KB floor, while a flat-colour PNG would fall
        // far below it.
        for (int y = 0; y < 20; y++) for (int x = 0; x < 200; x++) bitmap.setPixel(x, y, noise.nextInt() | 0xff000000);
        // The file sits in the app's external files directory, from which openFile later opens it.
        MediaStoreProvider.picture = new File(Host.app().getExternalFilesDir(null), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(MediaStoreProvider.picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers the provider only after the file exists, since any query reads its size and
        // path.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        SetUpActivity a = settings("13800000001");
        // the permissions denied
        Host.click(a, R.id.iv_avatar);
        // The first avatar tap, with nothing granted, asks for permissions; the request's code and
        // permission list are captured so the denial below can answer exactly that request.
        PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(Host.app()).getNextStartedActivity().getAction());
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Calls the result callback directly with every requested permission denied, as the system
        // dialog would, which must produce the go-to-settings toast.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        Host.idle();
        assertEquals("请前往应用管理中打开相关权限", Host.toast());
        // granted: the picker lists the media store's picture; back out of it
        shadowOf(Host.app()).grantPermissions(asked.requestedPermissions);
        // Grants both what the activity asked for and READ_MEDIA_IMAGES, so the next tap opens the
        // picker instead of asking again.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        tapAvatar(a);
        PictureSelectorSupporterActivity picker = Host.next(PictureSelectorSupporterActivity.class);
        // Leaving the picker by its back arrow must report a cancelled selection.
        Host.click(picker, com.luck.picture.lib.R.id.ps_iv_left_back);
        assertEquals(string(com.dev.common.R.string.cancel_selection), Host.toast());
        // pick it
        tapAvatar(a);
        picker = Host.next(PictureSelectorSupporterActivity.class);
        RecyclerView grid = picker.findViewById(com.luck.picture.lib.R.id.recycler);
        // Waits for the grid to fill, since loading is asynchronous. Two items are expected with
        // the picture at position 1, which the check-box click below relies on.
        Host.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        Host.screenshot(picker, "P14-picker");
        Host.click(grid.findViewHolderForAdapterPosition(1).itemView, com.luck.picture.lib.R.id.btnCheck);
        Host.click(picker, com.luck.picture.lib.R.id.ps_complete_select);
        State.User u = backend.state().user("10001");
        // Polls the backend user until a path starting with "upload/" is recorded; the captured u
        // is the backend's own object, so later reads see updated fields.
        Host.until(() -> u.headPortrait.startsWith("upload/"));
        Host.idle();
        assertTrue(picker.isFinishing());
        assertEquals(u.headPortrait, UserInfoUtils.getUsrHeadPortrait());
        // Fetches the stored file through the configured srcHost plus the saved path and checks
        // its centre pixel is the same red, proving the uploaded bytes are the chosen picture.
        byte[] served = new URL(backend.state().config.get("srcHost") + u.headPortrait).openStream().readAllBytes();
        assertEquals(Color.rgb(220, 60, 40), BitmapFactory.decodeByteArray(served, 0, served.length).getPixel(100, 100));
        // the seeded avatar may show first: each view ends on the uploaded picture
        ImageView row = a.findViewById(R.id.iv_avatar);
        // Image loading is asynchronous and the seeded avatar can appear first, so both the
        // settings avatar and the Me-tab avatar are polled until they show the red.
        Host.until(() -> Host.shows(row, Color.rgb(220, 60, 40)));
        Host.screenshot(a, "P14-avatar");
        ImageView me = main.findViewById(R.id.iv_avatar);
        Host.until(() -> Host.shows(me, Color.rgb(220, 60, 40)));
        // Closes settings so the Me tab is on screen for its screenshot.
        a.finish();
        Host.screenshot(main, "P14-me-tab");
    }

    @Test
    public void changeTheNickname() throws Exception {
        SetUpActivity a = settings("13800000001");
        // Row 1 is the nickname row; its popup is the top view and is prefilled with the current
        // nickname.
        tapRow(a, 1);
        View p = Host.top(a);
        assertEquals("测试用户", ((TextView) p.findViewById(R.id.et_nickname)).getText().toString());
        // An empty nickname is rejected locally before anything is sent.
        Host.type(p, R.id.et_nickname, "");
        Host.click(p, R.id.tv_confirm);
        assertEquals("请输入昵称", Host.toast());
        Host.type(p, R.id.et_nickname, "新昵称");
        Host.click(p, R.id.tv_confirm);
        // A null parent means the popup's view was removed after a successful save.
        assertNull(p.getParent());
        // The new nickname must appear in the row, on the backend and in the local session.
        assertEquals("新昵称", endTitle(a, 1));
        assertEquals("新昵称", backend.state().user("10001").nickname);
        assertEquals("新昵称", UserInfoUtils.getUsrNickname());
        Host.screenshot(a, "P15-nickname");
    }

    @Test
    public void changeThePhoneThenOnlyTheNewOneLogsIn() throws Exception {
        SetUpActivity a = settings("13800000001");
        tapRow(a, 3);
        View p = Host.top(a);
        // Asking for a code, or confirming, with no number entered is refused with the new-number
        // prompt.
        Host.click(p, R.id.tv_getVCode);
        assertEquals(string(com.dev.common.R.string.please_new_phone_number), Host.toast());
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.please_new_phone_number), Host.toast());
        Host.type(p, R.id.et_phoneNumber, "13900000009");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.please_enter_verification_code), Host.toast());
        // A code typed before any code was requested gets the resend prompt, not a server check.
        Host.type(p, R.id.et_vCode, "123456");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.verification_code_resend), Host.toast());
        Host.click(p, R.id.tv_getVCode);
        assertEquals(string(com.dev.common.R.string.verification_code_sent_successfully), Host.toast());
        String code = backend.lastSmsCode("13900000009");
        // Picks a code guaranteed to differ from the sent one: if the sent code is 000000 it types
        // 000001, otherwise 000000.
        Host.type(p, R.id.et_vCode, code.equals("000000") ? "000001" : "000000");
        Host.click(p, R.id.tv_confirm);
        assertEquals("验证码错误", Host.toast());
        Host.type(p, R.id.et_vCode, code);
        Host.click(p, R.id.tv_confirm);
        // A correct code changes the phone, logs the session out and opens login.
        assertEquals(string(com.dev.common.R.string.new_phone_log_in), Host.toast());
        assertFalse(UserInfoUtils.isLogin());
        LoginActivity login = Host.next(LoginActivity.class);
        assertEquals("13900000009", backend.state().user("10001").phone);
        // The old number no longer logs in with the same password, while the new one does.
        Host.logIn(login, "13800000001", "abc123");
        assertEquals("手机号或密码错误", Host.toast());
        Host.logIn(login, "13900000009", "abc123");
        Host.screenshot(Host.next(MainActivity.class), "P16-new-phone-login");
        assertEquals("13900000009", UserInfoUtils.getUsrPhone());
    }

    @Test
    public void changeTheLoginPasswordChecksEachFieldAndTheOldPassword() throws Exception {
        SetUpActivity a = settings("13800000001");
        // Row 4 is the login-password row; the popup shows the account's phone without input.
        tapRow(a, 4);
        View p = Host.top(a);
        assertEquals("13800000001", ((TextView) p.findViewById(R.id.tv_phone)).getText().toString());
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.please_enter_your_old_login_password), Host.toast());
        // Local checks run in order: old password present, new password 6–12 characters ("abc" has
        // 3), the two new entries match, a code entered, a code sent. The wrong old password
        // "abc999" is caught only by the server after all of those pass.
        Host.type(p, R.id.et_oldPassword, "abc999");
        Host.type(p, R.id.et_newPassword, "abc");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.please_enter_6_12), Host.toast());
        Host.type(p, R.id.et_newPassword, "new888");
        Host.type(p, R.id.et_againPassword, "new889");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.password_does_not_match), Host.toast());
        Host.type(p, R.id.et_againPassword, "new888");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.please_enter_verification_code), Host.toast());
        Host.type(p, R.id.et_code, "123456");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.verification_code_resend), Host.toast());
        Host.click(p, R.id.tv_getCode);
        Host.type(p, R.id.et_code, backend.lastSmsCode("13800000001"));
        Host.click(p, R.id.tv_confirm);
        assertEquals("原登录密码错误", Host.toast());
        Host.type(p, R.id.et_oldPassword, "abc123");
        Host.click(p, R.id.tv_confirm);
        // Success ends the session and opens login, where only the new password works.
        assertEquals(string(com.dev.common.R.string.re_register), Host.toast());
        LoginActivity login = Host.next(LoginActivity.class);
        Host.logIn(login, "13800000001", "abc123");
        assertEquals("手机号或密码错误", Host.toast());
        Host.logIn(login, "13800000001", "new888");
        Host.screenshot(Host.next(MainActivity.class), "P17-new-password-login");
    }

    @Test
    public void forgotLinkResetsTheLoginPassword() throws Exception {
        SetUpActivity a = settings("13800000001");
        tapRow(a, 4);
        // The forgot link replaces the change popup, so the top view is fetched again for the
        // reset popup.
        Host.click(Host.top(a), R.id.tv_forgetPwd);
        View p = Host.top(a);
        assertEquals("13800000001", ((TextView) p.findViewById(R.id.tv_phone)).getText().toString());
        // The reset popup has no old-password field, and it checks the code before the password
        // length, the reverse of the change popup.
        assertTrue(p.findViewById(R.id.et_oldPassword) == null);
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.please_enter_verification_code), Host.toast());
        Host.type(p, R.id.et_code, "123456");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.verification_code_resend), Host.toast());
        Host.click(p, R.id.tv_getCode);
        Host.type(p, R.id.et_code, backend.lastSmsCode("13800000001"));
        Host.type(p, R.id.et_newPassword, "abc");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.please_enter_6_12), Host.toast());
        Host.type(p, R.id.et_newPassword, "reset99");
        Host.type(p, R.id.et_againPassword, "reset98");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.password_does_not_match), Host.toast());
        Host.screenshot(a, "P18-reset-login-password-popup");
        Host.type(p, R.id.et_againPassword, "reset99");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.re_register), Host.toast());
        Host.logIn(Host.next(LoginActivity.class), "13800000001", "reset99");
        Host.screenshot(Host.next(MainActivity.class), "P18-reset-then-login");
    }

    @Test
    public void tradePasswordRowSetsThePayPassword() throws Exception {
        // Uses the second seeded account (backend id 10002) for the trade-password row, row 5.
        SetUpActivity a = settings("13800000002");
        tapRow(a, 5);
        View p = Host.top(a);
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.please_enter_verification_code), Host.toast());
        // A made-up code with valid passwords still gets the resend prompt because no code was
        // sent yet.
        Host.type(p, R.id.et_code, "123456");
        Host.type(p, R.id.et_newPassword, "654321");
        Host.type(p, R.id.et_againPassword, "654321");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.verification_code_resend), Host.toast());
        Host.click(p, R.id.tv_getCode);
        Host.type(p, R.id.et_code, backend.lastSmsCode("13800000002"));
        Host.screenshot(a, "P19-trade-password-popup");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.payment_password_set_successfully), Host.toast());
        assertNull(p.getParent());
        // The backend must hold the pay password and the session must show one is set.
        assertEquals("654321", backend.state().user("10002").payPassword);
        assertTrue(UserInfoUtils.isSetPayPassword());
    }

    @Test
    public void bankCardRowWithNoCardBindsOne() throws Exception {
        SetUpActivity a = settings("13800000002");
        // Row 15 is the bank-card row; an account without a card shows the bind label.
        assertEquals("绑定银行卡", endTitle(a, 15));
        tapRow(a, 15);
        View p = Host.top(a);
        // Confirming with nothing entered asks for the card number first; after card, name and ID
        // are filled, the missing code is what is refused.
        Host.click(p, R.id.tv_confirm);
        assertEquals("请输入银行卡号", Host.toast());
        Host.type(p, com.dev.common.R.id.et_bankCardNumber, "6222020000005678");
        Host.type(p, com.dev.common.R.id.et_name, "王五");
        Host.type(p, com.dev.common.R.id.et_identityNumber, "110101199202021234");
        Host.click(p, R.id.tv_confirm);
        assertEquals("请输入验证码", Host.toast());
        Host.click(p, R.id.tv_getVerificationCode);
        Host.type(p, R.id.et_verificationCode, backend.lastSmsCode("13800000002"));
        Host.click(p, R.id.tv_confirm);
        assertNull(p.getParent());
        assertEquals("6222020000005678", backend.state().user("10002").cardNo);
        // The row masks the middle of the card: "6222020000005678" shows its first 4 and last 4
        // digits with 8 stars between, as "6222********5678".
        assertEquals("6222********5678", endTitle(a, 15));
        Host.screenshot(a, "P20-card-bound");
    }

    @Test
    public void unbindTheBankCard() throws Exception {
        // Seeds a bound card on the backend user before login, so the settings screen loads with
        // that card.
        State.User u = backend.state().user("10001");
        u.cardNo = "6222020000001234";
        u.cardPhone = "13800000001";
        u.cardUsername = "张三";
        u.cardCertificateNo = "110101199001011234";
        u.cardBindId = "900";
        SetUpActivity a = settings("13800000001");
        assertEquals("6222********1234", endTitle(a, 15));
        tapRow(a, 15);
        View p = Host.top(a);
        // The unbind popup shows the masked card, holder name and phone as read-only text.
        assertEquals("6222********1234", ((TextView) p.findViewById(R.id.tv_bankCardNumber)).getText().toString());
        assertEquals("张三", ((TextView) p.findViewById(R.id.tv_realName)).getText().toString());
        assertEquals("13800000001", ((TextView) p.findViewById(R.id.tv_phoneNumber)).getText().toString());
        Host.screenshot(a, "P21-unbind-card-popup");
        Host.click(p, R.id.tv_confirm);
        assertEquals("请输入验证码", Host.toast());
        Host.type(p, R.id.et_verificationCode, "123456");
        Host.click(p, R.id.tv_confirm);
        assertEquals(string(com.dev.common.R.string.verification_code_resend), Host.toast());
        Host.click(p, R.id.tv_getVerificationCode);
        String code = backend.lastSmsCode("13800000001");
        // Same wrong-code choice as in the phone test: a value that cannot equal the sent code.
        Host.type(p, R.id.et_verificationCode, code.equals("000000") ? "000001" : "000000");
        Host.click(p, R.id.tv_confirm);
        assertEquals("验证码错误", Host.toast());
        Host.type(p, R.id.et_verificationCode, code);
        Host.click(p, R.id.tv_confirm);
        assertNull(p.getParent());
        // Unbinding clears the card on the backend and empties the local value, and the row
        // returns to the bind label.
        assertNull(u.cardNo);
        assertEquals("", UserInfoUtils.getUserBankCard());
        assertEquals("绑定银行卡", endTitle(a, 15));
        Host.screenshot(a, "P21-card-unbound");
    }

    @Test
    public void unbindThenBindWeChatWhichThenLogsIn() throws Exception {
        SetUpActivity a = settings("13800000001");
        // Row 8 starts bound for account 10001; confirming its popup removes the backend openid.
        assertEquals("已绑定", endTitle(a, 8));
        tapRow(a, 8);
        Host.click(Host.top(a), R.id.tv_confirm);
        assertNull(backend.state().user("10001").openid);
        assertEquals(string(com.dev.common.R.string.to_bind), endTitle(a, 8));
        Host.screenshot(a, "P22-wechat-unbound");
        // Sets the openid for the next bind and gives account 10002 that same openid, so the bind
        // must be refused and the row stays unbound.
        System.setProperty("app.wechatOpenid", "wx-openid-10002");
        backend.state().user("10002").openid = "wx-openid-10002";
        tapRow(a, 8);
        assertEquals("该微信已绑定其他账号", Host.toast());
        assertEquals(string(com.dev.common.R.string.to_bind), endTitle(a, 8));
        // A fresh openid binds to 10001, and the row shows the bound label.
        System.setProperty("app.wechatOpenid", "wx-openid-new");
        tapRow(a, 8);
        assertEquals("wx-openid-new", backend.state().user("10001").openid);
        assertEquals(string(com.dev.common.R.string.bound), endTitle(a, 8));
        Host.screenshot(a, "P22-wechat-bound");
        // Logs out through the bottom row, then logs in with the bound openid after ticking the
        // login checkbox; getting account 10001 back proves the new binding is what logs in.
        tapRow(a, -1);
        View login = Host.next(LoginActivity.class).getWindow().getDecorView();
        Host.click(login, com.dev.lib_login.R.id.checkbox);
        Host.click(login, com.dev.lib_login.R.id.cl_wxLogin);
        Host.next(MainActivity.class);
        assertEquals("10001", UserInfoUtils.getUsrId());
    }

    @Test
    public void checkForAnUpdate() throws Exception {
        SetUpActivity a = settings("13800000001");
        // Row 9 checks for updates: the backend's version starts current, then setVersion makes a
        // newer one whose popup shows it prefixed with V.
        tapRow(a, 9);
        assertEquals(string(com.dev.common.R.string.already_latest_version), Host.toast());
        backend.setVersion("1.3.0", "0");
        tapRow(a, 9);
        View p = Host.top(a);
        assertEquals("V1.3.0", ((TextView) p.findViewById(com.dev.common.R.id.tv_version)).getText().toString());
        Host.screenshot(a, "P23-update-popup");
    }

    @Test
    public void customerServiceCopiesTheAccount() throws Exception {
        SetUpActivity a = settings("13800000001");
        // Row 10 opens the customer-service popup; confirming copies the account to the clipboard
        // and closes the popup.
        tapRow(a, 10);
        View p = Host.top(a);
        Host.screenshot(a, "P24-customer-service");
        Host.click(p, R.id.tv_confirm);
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示例客服号", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(p.getParent());
    }

    @Test
    public void clearTheCache() throws Exception {
        // A 2048-byte file guarantees a non-zero cache size before clearing.
        try (FileOutputStream out = new FileOutputStream(new File(Host.app().getCacheDir(), "old.bin"))) {
            out.write(new byte[2048]);
        }
        // Reflection swaps ThreadPoolManager's private executor for a single-thread one, so the
        // test can wait for the clearing work the app queues on it.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        Field executor = ThreadPoolManager.class.getDeclaredField("executor");
        executor.setAccessible(true);
        Object appPool = executor.get(ThreadPoolManager.getInstance());
        executor.set(ThreadPoolManager.getInstance(), worker);
        try {
            SetUpActivity a = settings("13800000001");
            String before = endTitle(a, 11);
            tapRow(a, 11);
            // A single-thread executor runs tasks in submission order, so once this empty task
            // finishes, the clearing queued by the tap has finished too; the idle then lets the
            // row refresh.
            worker.submit(() -> { }).get(); // the clearing ran on the worker before this
            Host.idle();
            assertFalse(new File(Host.app().getCacheDir(), "old.bin").exists());
            assertEquals("0.00B", endTitle(a, 11));
            // Passing the earlier text as the message shows the size before clearing if the row
            // did not change.
            assertFalse(before, before.equals(endTitle(a, 11)));
            Host.screenshot(a, "P25-cache-cleared");
        } finally {
            // Restores the app's own pool even when an assertion fails, so later tests do not run
            // on the shut-down worker.
            executor.set(ThreadPoolManager.getInstance(), appPool);
            worker.shutdown();
        }
    }

    @Test
    public void cancelTheAccountLogsOut() throws Exception {
        SetUpActivity a = settings("13800000001");
        // Row 14 opens the cancel-account popup: cancel keeps the session, apply ends it and opens
        // login.
        tapRow(a, 14);
        Host.screenshot(a, "P26-cancel-account-popup");
        Host.click(Host.top(a), R.id.tv_cancel);
        assertTrue(UserInfoUtils.isLogin());
        tapRow(a, 14);
        Host.click(Host.top(a), R.id.tv_apply);
        assertFalse(UserInfoUtils.isLogin());
        Host.screenshot(Host.next(LoginActivity.class), "P26-cancel-account");
    }

    @Test
    public void logOutClearsTheSession() throws Exception {
        SetUpActivity a = settings("13800000001");
        // Position -1 selects the bottom log-out row; the session's logged-in flag and user id
        // must both be cleared.
        tapRow(a, -1);
        assertFalse(UserInfoUtils.isLogin());
        assertNull(UserInfoUtils.getUsrId());
        LoginActivity login = Host.next(LoginActivity.class);
        // Back on the login screen must start the home screen rather than return to the logged-in
        // app.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(Host.app()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        Host.screenshot(login, "P27-logged-out");
    }

    @Test
    public void agreementRowsOpenTheirPages() throws Exception {
        SetUpActivity a = settings("13800000001");
        // Row 12 loads its agreement page in a WebView, checked by the last URL loaded. Row 13 is
        // checked only through the webUrl extra on the WebViewActivity it starts.
        tapRow(a, 12);
        WebViewActivity agreement = Host.next(WebViewActivity.class);
        assertEquals("https://h5.app.example/agreement", shadowOf(Host.findWebView(agreement.getWindow().getDecorView())).getLastLoadedUrl());
        Host.screenshot(agreement, "M2-settings-agreement");
        tapRow(a, 13);
        assertEquals("https://h5.app.example/privicy", Host.next(WebViewActivity.class).getIntent().getStringExtra("webUrl"));
    }
}
