package com.mivavik.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.lib_login.databinding.ActivityLoginBinding;
import com.dev.lib_login.ui.LoginActivity;
import com.dev.lib_main.databinding.ActivityMainBinding;
import com.dev.lib_main.ui.MainActivity;
import com.dev.lib_mine.ui.fragment.WalletFragment2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/**
 * What the tests and the start share: the backend stand-in on a loopback port (the app reaches it through the
 * app.baseUrl setting), requests run in line so that idling the main looper delivers their answers, and a few
 * steps of driving the screens.
 */
public final class Host {
    private static BackendServer server;
    /** The clock of the app's click throttles (one tap a second): each tap comes a second after the last. */
    private static final TestScheduler CLOCK = new TestScheduler();

    private Host() {
    }

    public static BackendServer backend() throws Exception {
        if (server == null) {
            server = BackendServer.start();
            System.setProperty("app.baseUrl", server.baseUrl());
        }
        server.reset();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> CLOCK);
        // ARouter starts once per JVM: a later test's application skips its init, so point it at this one
        for (String name : new String[]{"com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter"}) {
            Field context = Class.forName(name).getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app());
        }
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (30 s at most) until the condition holds, running the main looper: for the app's own threads and Glide's. */
    public static void until(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.yield();
        }
        assertTrue("waited 30 s", condition.getAsBoolean());
    }

    /** Whether the view shows a picture of this colour (at the middle of its lower half). */
    public static boolean shows(ImageView view, int colour) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() * 3 / 4) == colour;
    }

    public static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    public static void click(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        CLOCK.advanceTimeBy(1, TimeUnit.SECONDS);
        view.performClick();
        idle();
    }

    /** Logs in on the login screen as a user of the stand-in (password abc123) and returns the main screen. */
    public static MainActivity logIn(String phone) {
        logIn(loginScreen(), phone, "abc123");
        return next(MainActivity.class);
    }

    /** Opens the login screen by its route. */
    public static LoginActivity loginScreen() {
        ARouter.getInstance().build("/lib_login/LoginActivity").navigation(app());
        return next(LoginActivity.class);
    }

    /** Fills in the phone and the password on the login screen, ticks the agreement and taps log in. */
    public static void logIn(LoginActivity login, String phone, String password) {
        ActivityLoginBinding form = DataBindingUtil.findBinding(login.findViewById(com.dev.lib_login.R.id.et_account));
        form.etAccount.setText(phone);
        form.etPassword.setText(password);
        form.checkbox.setChecked(true);
        click(login, com.dev.lib_login.R.id.tv_login);
    }

    /** Selects a tab of the main screen (0 home, 1 hot, 2 market, 3 mine). */
    public static void tab(MainActivity main, int index) {
        ActivityMainBinding tabs = DataBindingUtil.findBinding(main.findViewById(com.dev.lib_main.R.id.viewPager2));
        tabs.tabLayout.getTabAt(index).view.performClick();
        idle();
    }

    /** The text of the last toast (the app's toasts carry their text in a view of their own). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : firstText(view);
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The next activity the app started, created and resumed as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but started " + intent);
        }
        T activity = (T) Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    /** Draws what the activity's window shows into target/screenshots/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screenshots", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The activity's window: the page and the popups over it. */
    public static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The topmost popup (or the page when none shows). */
    public static View top(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Sets the text of the text view of the id (the looper is not run). */
    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Sets the text of the text view of the id, then runs the main looper. */
    public static void typeAndIdle(View root, int id, String text) {
        type(root, id, text);
        idle();
    }

    /** The text of the text view of the id. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts shown under the view, each followed by '|'. */
    public static String texts(View v) {
        return texts(v, new StringBuilder()).toString();
    }

    public static StringBuilder texts(View v, StringBuilder out) {
        if (v instanceof TextView && v.isShown()) out.append(((TextView) v).getText()).append('|');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** The texts shown under the view, added to out. */
    public static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Every text the view shows, one line each. */
    public static String textLines(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView && view.isShown()) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(textLines(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The shown view with exactly this text, or null. */
    public static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The first view of the class under v (v itself included), or null. */
    public static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The popup of the class over the activity's page, or null. */
    public static <T extends View> T popup(Activity a, Class<T> type) {
        return find(a.findViewById(android.R.id.content), type);
    }

    /** The first WebView under v, or null. */
    public static WebView findWebView(View v) {
        return find(v, WebView.class);
    }

    /** Taps the view and runs the main looper. */
    public static void tap(View v) {
        v.performClick();
        idle();
    }

    /** The list row (the child of a RecyclerView) that shows the text. */
    public static View row(View root, String text) {
        View v = withText(root, text);
        assertNotNull("no row " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the list row that shows the text. */
    public static void tapRow(View root, String text) {
        tap(row(root, text));
    }

    /** The row at a position of a list, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Types a six-digit password on the number pad of the pay password popup, running the looper after each key. */
    public static void payPassword(View popup, String digits) {
        GridView pad = popup.findViewById(com.dev.common.R.id.gv_keyBord);
        assertNotNull("no password pad", pad);
        for (char c : digits.toCharArray()) tap(pad.getChildAt(c == '0' ? 10 : c - '1'));
    }

    /** The activity that the last tap started, checked against the expected class, and its intent. */
    public static Intent started(Class<?> expected) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The Me tab's view. */
    public static View mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WalletFragment2) return f.getView();
        }
        throw new AssertionError("no Me tab");
    }

    /** The host's calendar provider: one calendar account; events and reminders are kept in memory. */
    public static class CalendarProvider extends ContentProvider {
        public final List<ContentValues> events = new ArrayList<>(), reminders = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor accounts = new MatrixCursor(new String[]{"_id"});
            accounts.addRow(new Object[]{1});
            return accounts;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            List<ContentValues> table = uri.getPath().contains("reminders") ? reminders : events;
            table.add(values);
            return ContentUris.withAppendedId(uri, table.size());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
