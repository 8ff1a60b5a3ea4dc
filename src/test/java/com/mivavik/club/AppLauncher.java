/*
 * Drives the app from a cold start to its main screen, checking each step and saving a screenshot
 * of every screen. Host.backend() runs first so that the app.baseUrl setting is set before the
 * launcher activity exists. Host.next() takes each following screen from the activities the app
 * asked to start, and fails if it is not the expected class. Data-binding objects give direct
 * access to the login form and the tab bar.
 */
package com.mivavik.club;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.dev.lib_login.databinding.ActivityLoginBinding;
import com.dev.lib_login.ui.LoginActivity;
import com.dev.lib_main.databinding.ActivityMainBinding;
import com.dev.lib_main.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): launches the manifest's launcher against the backend stand-in, taps Agree, logs in as the
 * test user, opens the four tabs and writes a screenshot of each screen it reaches into target/screenshots.
 * Run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class AppLauncher {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Host.backend();
        // Permissions granted on the shadow application make the app's own permission checks pass
        // without any dialog.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE);
        Intent launch = Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName());
        // The class is read from the manifest's launch intent rather than named here, so the run
        // follows whichever activity the manifest marks as the launcher; the cast is the unchecked
        // one the annotation allows.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        Host.screenshot(splash, "01-consent");

        // Host.click moves the throttle clock on by one second, taps, and then idles the looper.
        Host.click(splash, com.dev.lib_main.R.id.tv_agreement);
        LoginActivity login = Host.next(LoginActivity.class);
        Host.screenshot(login, "02-login");

        // findBinding is given a view inside the form and returns the binding of the layout that
        // holds it.
        ActivityLoginBinding form = DataBindingUtil.findBinding(login.findViewById(com.dev.lib_login.R.id.et_account));
        form.etAccount.setText("13800000001");
        form.etPassword.setText("abc123");
        form.checkbox.setChecked(true);
        Host.click(login, com.dev.lib_login.R.id.tv_login);
        MainActivity main = Host.next(MainActivity.class);
        ActivityMainBinding tabs = DataBindingUtil.findBinding(main.findViewById(com.dev.lib_main.R.id.viewPager2));
        String[] names = {"03-home", "04-hot", "05-market", "06-mine"};
        for (int i = 0; i < names.length; i++) {
            // Tab clicks bypass Host.click, so they do not advance the throttle clock;
            // screenshot() idles the looper before it draws.
            tabs.tabLayout.getTabAt(i).view.performClick();
            Host.screenshot(main, names[i]);
        }
    }
}
