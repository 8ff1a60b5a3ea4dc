/*
 * Tests the start-up advert screen, opened by its route, with its countdown driven by hand through
 * the TestScheduler that Schedulers.computation() returns in this setup. seconds() moves that
 * clock on and then lets the main thread run, so the time label shows the new value. With a
 * session, the label reads 3 and then 2, and a tap on it finishes the advert and leads to
 * MainActivity. Without a session, the countdown runs out and the login screen follows.
 */
package com.dev.lib_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.lib_login.ui.LoginActivity;
import com.dev.lib_main.ui.AdActivity;
import com.dev.lib_main.ui.MainActivity;
import com.mivavik.club.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/** M6: the start-up advert, started by its route (nothing in the app opens it). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class AdJobsTest {
    @Before
    public void setUp() throws Exception {
        Host.backend();
    }

    private static AdActivity advert() {
        ARouter.getInstance().build("/lib_main/AdActivity").navigation(Host.app());
        return Host.next(AdActivity.class);
    }

    /** Moves the countdown's clock on (the app's interval runs on the computation scheduler). */
    private static void seconds(long s) {
        ((TestScheduler) Schedulers.computation()).advanceTimeBy(s, TimeUnit.SECONDS);
        // Work posted by the interval to the main thread runs here, so the label is updated before
        // it is read.
        Host.idle();
    }

    private static String time(AdActivity a) {
        return ((TextView) a.findViewById(R.id.tv_time)).getText().toString();
    }

    @Test
    public void advertCountsDownAndATapSkipsToMain() throws Exception {
        // the home tab stores the start picture that the home page names
        Host.logIn("13800000001");
        AdActivity a = advert();
        ImageView picture = a.findViewById(R.id.iv_bg);
        // Waits until the background shows the expected colour, which is the stored start picture
        // having loaded.
        Host.until(() -> Host.shows(picture, Color.rgb(0x3D, 0x5A, 0x80)));
        // Advancing by zero runs only what is due at time zero, the interval's first tick, so the
        // label reads 3.
        seconds(0);
        assertEquals(a.getString(com.dev.common.R.string.jump_over, 3L), time(a));
        seconds(1);
        // One second later the label reads 2.
        assertEquals(a.getString(com.dev.common.R.string.jump_over, 2L), time(a));
        Host.screenshot(a, "M6-advert");
        a.findViewById(R.id.tv_time).performClick();
        Host.idle();
        // The tap on the time label finishes the advert at once, without waiting for the
        // countdown.
        assertTrue(a.isFinishing());
        Host.next(MainActivity.class);
    }

    @Test
    public void advertEndsOnTheLoginScreenWithoutASession() throws Exception {
        AdActivity a = advert();
        // Worked trace: 3 at 0 s, 2 at 1 s and 1 at 2 s, after which the activity is already
        // finishing; with no session the next screen is the login screen.
        seconds(0);
        seconds(1);
        seconds(1);
        assertEquals(a.getString(com.dev.common.R.string.jump_over, 1L), time(a));
        assertTrue(a.isFinishing());
        Host.screenshot(Host.next(LoginActivity.class), "M6-advert-then-login");
    }
}
