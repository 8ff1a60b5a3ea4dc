package com.dev.lib_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dev.common.util.UserInfoUtils;
import com.dev.lib_login.ui.LoginActivity;
import com.dev.lib_main.ui.SplashActivity;
import com.dev.lib_mine.ui.activity.WebViewActivity;
import com.mivavik.club.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Jobs M1–M3: the start from the launcher through consent, the update check and on to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
        // At this baseline, with flag "0", agreeing leads straight to the login screen, as the
        // first test expects.
        backend.setVersion("1.2.0.4", "0");
        // Granted before each launch, so every test runs with the phone-number permission already
        // held.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS);
    }

    private Activity launch() {
        // Taking the launcher intent from the package manager checks that the manifest's launcher
        // entry is the splash screen.
        Intent launch = Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, and the idle call lets the
        // posted popup appear.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Host.idle();
        return splash;
    }

    @Test
    public void agreeStoresConsentAndEndsOnTheLoginScreen() {
        Activity splash = launch();
        Host.click(splash, R.id.tv_agreement);
        // Agreeing both saves the consent and finishes the splash screen.
        assertTrue(UserInfoUtils.isPrivacyPolicy());
        assertTrue(splash.isFinishing());
        LoginActivity login = Host.next(LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(com.dev.lib_login.R.id.et_account).getVisibility());
    }

    @Test
    public void aStoredConsentSkipsThePopupOnTheNextStart() {
        // Seeds the same stored flag that isPrivacyPolicy reads, so the popup's agree button must
        // be absent.
        UserInfoUtils.enCodeBool("isPrivacyPolicy", true);
        Activity splash = launch();
        assertEquals(null, splash.findViewById(R.id.tv_agreement));
        Host.next(LoginActivity.class);
    }

    @Test
    public void disagreeShowsTheToastAndKeepsThePopup() {
        Activity splash = launch();
        Host.click(splash, R.id.tv_disagree);
        assertEquals(splash.getString(com.dev.common.R.string.unable_to_serve_you), Host.toast());
        assertTrue(splash.findViewById(R.id.tv_agreement).isShown());
        assertFalse(UserInfoUtils.isPrivacyPolicy());
        // Disagreeing starts nothing; the popup stays for another try.
        assertEquals(null, shadowOf(Host.app()).getNextStartedActivity());
    }

    @Test
    public void theAgreementLinkOpensItsPage() {
        Activity splash = launch();
        TextView content = splash.findViewById(R.id.tv_content);
        // The first clickable span in the popup's text is taken as the agreement link, which must
        // open a web page at the agreement URL.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        WebViewActivity page = Host.next(WebViewActivity.class);
        WebView web = Host.findWebView(page.getWindow().getDecorView());
        assertNotNull(web);
        assertEquals("https://h5.shop.example/agreement", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndCancelGoesOn() {
        backend.setVersion("1.2.1.0", "0");
        Activity splash = launch();
        Host.click(splash, R.id.tv_agreement);
        TextView version = splash.findViewById(com.dev.common.R.id.tv_version);
        // The dialog shows the backend's version with a V before it.
        assertEquals("V1.2.1.0", version.getText().toString());
        // While the dialog is up nothing has been started yet; only cancel moves on to login.
        assertEquals(null, shadowOf(Host.app()).getNextStartedActivity());
        Host.click(splash, com.dev.common.R.id.tv_cancel);
        Host.next(LoginActivity.class);
    }

    @Test
    public void aForcedUpdateHasNoCancel() {
        backend.setVersion("1.2.1.0", "1");
        Activity splash = launch();
        Host.click(splash, R.id.tv_agreement);
        // With the forced flag "1" the cancel button is hidden and only the update button shows.
        assertFalse(splash.findViewById(com.dev.common.R.id.tv_cancel).isShown());
        assertTrue(splash.findViewById(com.dev.common.R.id.tv_update).isShown());
    }
}
