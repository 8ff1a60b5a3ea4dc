package com.mivavik.club;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.lib_login.databinding.ActivityLoginBinding;
import com.dev.lib_login.ui.LoginActivity;
import com.dev.lib_main.databinding.ActivityMainBinding;
import com.dev.lib_main.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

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
        ARouter.getInstance().build("/lib_login/LoginActivity").navigation(app());
        LoginActivity login = next(LoginActivity.class);
        ActivityLoginBinding form = DataBindingUtil.findBinding(login.findViewById(com.dev.lib_login.R.id.et_account));
        form.etAccount.setText(phone);
        form.etPassword.setText("abc123");
        form.checkbox.setChecked(true);
        click(login, com.dev.lib_login.R.id.tv_login);
        return next(MainActivity.class);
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
}
